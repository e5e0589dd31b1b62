/*
 * Closes the dialog that shows a successful transaction-check message when its OK button is
 * pressed, and does nothing else.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

// check-txn success — OK: dismiss
class DismissSuccessListener implements DialogInterface.OnClickListener {
    DismissSuccessListener() { }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
