/*
 * A no-op handler: pressing No on the remove or set-default confirmation only closes it, and no
 * request is sent.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {
    public CancelRemoveListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
