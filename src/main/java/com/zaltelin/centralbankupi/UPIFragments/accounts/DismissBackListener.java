/*
 * Dismisses the clicked dialog first, then calls the host activity's back-press, so the dialog is
 * closed before the screen changes.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class DismissBackListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public DismissBackListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) { d.dismiss(); f.getActivity().onBackPressed(); }
}
