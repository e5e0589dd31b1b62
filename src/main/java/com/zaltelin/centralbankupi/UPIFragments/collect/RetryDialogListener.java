/*
 * Dialog button handler that passes the owning fragment to RequestMoneyFragment.openAppSettings;
 * the id of the pressed button is ignored.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener { public final RequestMoneyFragment fragment;
    public RetryDialogListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(DialogInterface dialog, int id) { RequestMoneyFragment.openAppSettings(fragment); }
}
