/*
 * A no-op handler: OK on the alert for a failed balance reply only closes the alert.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class BalanceErrorOkListener implements DialogInterface.OnClickListener {
    public BalanceErrorOkListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
