/*
 * Focus listener that, when its field loses focus, runs the fragment's validateFields and calls
 * verifyVpa only if that returns true; gaining focus does nothing further.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

class AccountFocusValidator implements View.OnFocusChangeListener {
    public final SendMoneyFragment fragment;
    public AccountFocusValidator(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            SendMoneyFragment f = fragment;
            if (f.validateFields()) {
                SendMoneyFragment.verifyVpa(f);
            }
        } else {
            fragment.getClass();
        }
    }
}
