/*
 * Confirmation listener for the terms dialog. Its onCancel ticks the fragment's terms check box,
 * which the submit check requires, while onConfirm does nothing.
 */
package com.zaltelin.centralbankupi.upinumber;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class TermsAcceptCallback implements AppUtils.ConfirmationListener {
    public final CreateUpiNumberFragment fragment;

    public TermsAcceptCallback(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        fragment.termsCheckBox.setChecked(true);
    }
}
