/*
 * On Yes in the remove-account confirmation, sends a DeleteAccountToVPA request with default flag
 * N for the account whose details handleAccountAction last copied into the fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public DeleteAccountConfirmListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PaymentAddressFragment.sendAccountParamRequest(fragment, "DeleteAccountToVPA", "N");
    }
}
