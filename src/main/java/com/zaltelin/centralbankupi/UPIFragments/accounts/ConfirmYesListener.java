/*
 * Handles the "Yes" answer of the same default-account dialog, using the pendingToken test of
 * ConfirmNoListener to pick addAccountToVpa or proceedWithDefaultFlag, and passes "Y" to whichever
 * it picks.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class ConfirmYesListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener h;
    public ConfirmYesListener(SubmitClickListener h1) { h = h1; }
    @Override public final void onClick(DialogInterface d, int i) {
        AccountListFragment f = h.f;
        // "Y" when a UPI PIN already exists for the selected account
        if (f.pendingToken.equals("Y") || f.pendingToken.equals("y")) AccountListFragment.addAccountToVpa(f, "Y"); else AccountListFragment.proceedWithDefaultFlag(f, "Y");
    }
}
