/*
 * Button handler that runs the host activity's back-press for the account fragment, ignoring which
 * button was clicked.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class CancelBackListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public CancelBackListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) { f.getActivity().onBackPressed(); }
}
