/*
 * Handles the "No" answer from SubmitClickListener's default-account dialog by passing "N" to
 * addAccountToVpa when pendingToken is "Y" or "y", or otherwise to proceedWithDefaultFlag.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class ConfirmNoListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener h;
    public ConfirmNoListener(SubmitClickListener h1) { h = h1; }
    @Override public final void onClick(DialogInterface d, int i) {
        AccountListFragment f = h.f;
        if (f.pendingToken.equals("Y") || f.pendingToken.equals("y")) AccountListFragment.addAccountToVpa(f, "N"); else AccountListFragment.proceedWithDefaultFlag(f, "N");
    }
}
