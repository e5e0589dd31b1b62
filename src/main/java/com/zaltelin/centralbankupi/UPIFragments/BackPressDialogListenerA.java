/*
 * Dialog button that goes back from the FAQ screen by calling onBackPressed on the FaqFragment's
 * activity, which must still be attached.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class BackPressDialogListenerA implements DialogInterface.OnClickListener {
    public final FaqFragment owner;
    public BackPressDialogListenerA(FaqFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.getActivity().onBackPressed();
    }
}
