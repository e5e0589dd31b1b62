/*
 * Dialog button handler whose click does nothing beyond what the dialog itself does on any button.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
