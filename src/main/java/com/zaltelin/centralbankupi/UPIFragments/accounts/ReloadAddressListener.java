/*
 * On OK after a successful remove or set-default reply, refetches the account list for the current
 * address so the change shows.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class ReloadAddressListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public ReloadAddressListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.fetchPaymentAddressDetails(fragment.selectedPaymentAddress);
    }
}
