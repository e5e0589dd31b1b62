/*
 * On Yes in the set-default confirmation, sends a ChangeDefaultAccMapping request with flag Y for
 * the account last copied by handleAccountAction.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class SetDefaultAccountConfirmListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public SetDefaultAccountConfirmListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PaymentAddressFragment.sendAccountParamRequest(fragment, "ChangeDefaultAccMapping", "Y");
    }
}
