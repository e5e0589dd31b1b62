/*
 * Dialog button handler that forwards the click to the hosting activity's back-press handling and
 * leaves the dialog itself as it is.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class PinPadBackPressListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public PinPadBackPressListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.getActivity().onBackPressed();

    }
}
