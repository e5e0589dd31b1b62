/*
 * Keeps the fragment's iinAadharInput text containing iinPrefix: after any edit that removes it,
 * the field is reset to the prefix alone.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class IinPrefixTextWatcher implements TextWatcher {
    public final SendMoneyFragment fragment;
    public IinPrefixTextWatcher(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void afterTextChanged(Editable s) {
        SendMoneyFragment f = fragment;
        try {
            if (s.length() >= 0 && !s.toString().contains(f.iinPrefix)) {
                // Resetting the text fires this watcher again, but the prefix is then present, so
                // the nested call changes nothing.
                f.iinAadharInput.setText(f.iinPrefix);
                // Puts the cursor after the restored prefix.
                Selection.setSelection(f.iinAadharInput.getText(), f.iinAadharInput.getText().length());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
