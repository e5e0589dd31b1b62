/*
 * A no-op button handler: pressing OK on the alert for a rejected account update only closes it
 * and reloads nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class AccountUpdateFailListener implements DialogInterface.OnClickListener {
    public AccountUpdateFailListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
