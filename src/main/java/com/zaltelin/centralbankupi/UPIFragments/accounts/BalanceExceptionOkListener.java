/*
 * A no-op handler: OK on the alert for an unreadable balance reply only closes the alert.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class BalanceExceptionOkListener implements DialogInterface.OnClickListener {
    public BalanceExceptionOkListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
