/*
 * OK handler for the dialog shown when every address is selected; it leaves the screen by sending
 * a back press to the hosting activity.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

class CannotDeleteBackListener implements DialogInterface.OnClickListener {

    public final DeleteAddressClickListener owner;

    public CannotDeleteBackListener(DeleteAddressClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.getActivity().onBackPressed();
    }
}
