/*
 * Runnable that, when run, pops the back stack of the FragmentManager that belongs to
 * PostDismissListener's fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackTask implements Runnable {
    public final PostDismissListener h;
    public PopBackStackTask(PostDismissListener h1) { h = h1; }
    @Override public final void run() { FragmentNavigator.popBackStack(h.fragment.getFragmentManager()); }
}
