/*
 * Dialog button handler that pops the fragment back stack through FragmentNavigator, using the
 * FragmentManager of the account fragment, so the previous screen returns.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public PopBackStackListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) { FragmentNavigator.popBackStack(f.getFragmentManager()); }
}
