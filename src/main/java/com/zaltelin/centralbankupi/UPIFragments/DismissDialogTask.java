/*
 * Runnable that pops the back stack of the fragment manager belonging to its ErrorDialogListener's
 * owning fragment, through FragmentNavigator.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissDialogTask implements Runnable {
    public final ErrorDialogListener owner;

    public DismissDialogTask(ErrorDialogListener errorDialogListener) {
        this.owner = errorDialogListener;
    }

    @Override
    public final void run() {
        FragmentNavigator.popBackStack(this.owner.owner.getFragmentManager());
    }
}
