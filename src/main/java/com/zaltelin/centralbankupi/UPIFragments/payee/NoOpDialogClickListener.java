/*
 * Dialog button handler with an empty body; the AlertDialog closes itself after the click.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
