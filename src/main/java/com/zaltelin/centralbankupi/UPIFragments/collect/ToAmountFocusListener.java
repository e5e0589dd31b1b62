/*
 * Formats the minimum-amount field to two decimals when it loses focus with text in it, and shows
 * an invalid-amount toast when the text is not a number.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class ToAmountFocusListener implements View.OnFocusChangeListener { public final RequestMoneyFragment fragment;
    public ToAmountFocusListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        RequestMoneyFragment fragment = this.fragment;
        if (!hasFocus) {
            if (fragment.minAmountField.getText().length() > 0) {
                try {
                    NumberFormat f = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // Double.parseDouble also accepts forms like 1e2, which becomes 100.00; text
                    // such as 12abc throws and reaches the toast. Empty text never gets here.
                    fragment.minAmountField.setText("" + f.format(Double.parseDouble(fragment.minAmountField.getText().toString())));
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
