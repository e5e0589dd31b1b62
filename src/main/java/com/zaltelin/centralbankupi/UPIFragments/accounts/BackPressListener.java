/*
 * Dialog button handler that calls back-press on the fragment's host activity, whatever button
 * index it receives.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class BackPressListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public BackPressListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) { f.getActivity().onBackPressed(); }
}
