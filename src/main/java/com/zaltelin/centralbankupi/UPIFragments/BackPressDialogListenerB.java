/*
 * Same action as BackPressDialogListenerA: a dialog click calls onBackPressed on the activity
 * hosting the FaqFragment owner.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class BackPressDialogListenerB implements DialogInterface.OnClickListener {
    public final FaqFragment owner;
    public BackPressDialogListenerB(FaqFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.getActivity().onBackPressed();
    }
}
