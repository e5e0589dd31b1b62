/*
 * Normalizes the self-transfer amount field when it loses focus. Non-empty text is parsed as a
 * double and written back with exactly two decimals. Text that cannot be parsed leaves the field
 * unchanged and shows the invalid-amount toast.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class SecondAmountFocusListener implements View.OnFocusChangeListener {
    public final SendMoneyFragment fragment;
    public SecondAmountFocusListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && fragment.selfAmountInput.getText().length() > 0) {
            try {
                // US symbols force a dot separator on any device locale, and without grouping 1500
                // becomes 1500.00 and 0.5 becomes 0.50.
                NumberFormat formatter = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String formatted = formatter.format(Double.parseDouble(fragment.selfAmountInput.getText().toString()));
                fragment.selfAmountInput.setText(formatted + "");
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
