/*
 * Checks and normalises the mandate amount when the amount field loses focus.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

import java.text.DecimalFormat;

/**
 * View.OnFocusChangeListener that fires on focus-loss and formats the amount
 * field to two decimal places, or flags an empty or non-positive amount.
 */
class AmountFocusFormatListener implements View.OnFocusChangeListener {

    public final CreateMandateFragment fragment;

    public AmountFocusFormatListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
            // Double.valueOf throws NumberFormatException on text such as "abc", which the outer
            // catch turns into a toast; "0" or "-3" parse but fail the positive test and set the
            // field error instead.
            if (fragment.amountField.getText().length() > 0
                    && Double.valueOf(fragment.amountField.getText().toString()) > Double.valueOf("0.0")) {
                try {
                    // The pattern has no grouping and at least one integer digit, so "12.5"
                    // becomes "12.50" and ".5" becomes "0.50".
                    DecimalFormat df = new DecimalFormat("###########0.00");
                    fragment.amountField.setText(""
                            + df.format(Double.parseDouble(fragment.amountField.getText().toString())));
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                }
            } else {
                fragment.amountField.setError("Invalid amount");
            }
            } catch (NumberFormatException e) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
