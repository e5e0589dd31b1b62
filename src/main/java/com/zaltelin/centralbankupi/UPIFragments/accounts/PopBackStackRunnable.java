/*
 * When run, pops the back stack of the fragment manager that belongs to the fragment of its
 * PopBackStackDialogListener holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackRunnable implements Runnable {
    public final PopBackStackDialogListener holder;

    public PopBackStackRunnable(PopBackStackDialogListener holder) {
        this.holder=holder;
    }

    @Override
    public final void run() {
        FragmentNavigator.popBackStack(holder.fragment.getFragmentManager());
    }
}
