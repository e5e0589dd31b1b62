/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever the button.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
