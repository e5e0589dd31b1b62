/*
 * A no-op button handler: pressing OK on the alert for an account update that failed to parse only
 * closes that alert.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class AccountUpdateErrorListener implements DialogInterface.OnClickListener {
    public AccountUpdateErrorListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
