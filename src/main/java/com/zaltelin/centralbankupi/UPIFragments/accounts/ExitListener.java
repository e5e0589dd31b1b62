/*
 * Exit button handler that calls the fragment's host activity back-press and ignores the dialog
 * and button index.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public ExitListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) { f.getActivity().onBackPressed(); }
}
