/*
 * When run, pops the back stack of the fragment manager that belongs to the fragment of its
 * PopBackStackDialogListener2 holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackRunnable2 implements Runnable {
    public final PopBackStackDialogListener2 holder;

    public PopBackStackRunnable2(PopBackStackDialogListener2 holder) {
        this.holder=holder;
    }

    @Override
    public final void run() {
        FragmentNavigator.popBackStack(holder.fragment.getFragmentManager());
    }
}
