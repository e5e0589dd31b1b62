/*
 * Dialog button that sets the static AccountFragment.pinFlowDone flag and then pops the fragment
 * back stack; setting the flag first means it is already true when the pop runs.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissFlagClickListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener holder;
    public DismissFlagClickListener(SubmitClickListener holder) { this.holder = holder; }
    @Override
    public void onClick(DialogInterface d, int w) {
        AccountFragment.pinFlowDone = true;
        FragmentNavigator.popBackStack(holder.owner.getFragmentManager());
    }
}
