/*
 * Closes the dialog that shows a failed transaction-check message when its OK button is pressed.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

// check-txn failure — OK: dismiss
class DismissMessageListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
