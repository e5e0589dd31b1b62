/*
 * Runnable that, when run, pops the back stack of the FragmentManager that belongs to
 * MBankingHandler's fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackTask2 implements Runnable {
    public final MBankingHandler h;
    public PopBackStackTask2(MBankingHandler h1) { h = h1; }
    @Override public final void run() { FragmentNavigator.popBackStack(h.f.getFragmentManager()); }
}
