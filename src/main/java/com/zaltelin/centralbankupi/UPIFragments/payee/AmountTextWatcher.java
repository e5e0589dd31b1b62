/*
 * Adds the number typed in the watched text to a fixed base amount, shows the sum in the
 * AddPayeeDialog's amount field and records it as the dialog's maxAmount. Only afterTextChanged
 * does any work; the other two callbacks are empty.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    public final AddPayeeDialog fragment;
    public final String baseAmount;

    public AmountTextWatcher(AddPayeeDialog fragment, String baseAmount) {
        this.fragment = fragment;
        this.baseAmount = baseAmount;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable dateText) {
        // Clearing the watched text shows baseAmount alone and leaves maxAmount at its last value.
        if (dateText.toString().isEmpty()) {
            fragment.amountInput.setText(baseAmount);
            return;
        }
        // Displays the sum as a double: base "100" plus "50" gives "150.0". Text that is not yet a
        // number, such as ".", restores baseAmount as empty input does.
        try {
            fragment.amountInput.setText(Double.parseDouble(baseAmount) + Double.parseDouble(dateText.toString()) + "");
            // maxAmount is set only when both values parse, so unparseable text never changes it.
            fragment.maxAmount = Double.parseDouble(baseAmount) + Double.parseDouble(dateText.toString());
        } catch (NumberFormatException e) {
            fragment.amountInput.setText(baseAmount);
        }
    }
}
