/*
 * Handles OK on the fragment's result dialog. A deactivation acknowledged with finish false ends
 * the process through System.exit, so the back-stack pop only takes effect in the other cases.
 * Every other case sets pinFlowDone and pops the back stack.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DialogClickListener implements DialogInterface.OnClickListener {

    private final AccountFragment owner;
    private final boolean finish;

    public DialogClickListener(AccountFragment owner, boolean finishOnDismiss) {
        this.owner = owner;
        this.finish = finishOnDismiss;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if ("DeActivateAccount".equals(owner.flowIdentifier) && !finish)
            System.exit(0);
        else
            AccountFragment.pinFlowDone = true;
        FragmentNavigator.popBackStack(owner.getFragmentManager());
    }
}
