/*
 * OK handler for the dialog shown when only one address exists; like CannotDeleteBackListener, it
 * leaves the screen by sending a back press to the hosting activity.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

class SingleAddressBackListener implements DialogInterface.OnClickListener {

    public final DeleteAddressClickListener owner;

    public SingleAddressBackListener(DeleteAddressClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.getActivity().onBackPressed();
    }
}
