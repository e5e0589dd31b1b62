/*
 * A no-op handler: OK on the alert for a rejected block request only closes the alert.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class FailureOkListener implements DialogInterface.OnClickListener {
    public FailureOkListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
