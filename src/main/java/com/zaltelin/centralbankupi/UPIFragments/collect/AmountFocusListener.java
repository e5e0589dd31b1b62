/*
 * When the amount field loses focus with non-empty text, rewrites it as a plain two-decimal
 * number, or shows an invalid-amount toast if the text does not parse.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class AmountFocusListener implements View.OnFocusChangeListener { public final RequestMoneyFragment fragment;
    public AmountFocusListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        RequestMoneyFragment fragment = this.fragment;
        if (!hasFocus) {
            if (fragment.amountField.getText().length() > 0) {
                try {
                    // Locale.US symbols keep a dot as the decimal separator and the pattern has no
                    // grouping, so 1234.5 becomes 1234.50 and 7 becomes 7.00.
                    NumberFormat f = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    fragment.amountField.setText("" + f.format(Double.parseDouble(fragment.amountField.getText().toString())));
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
