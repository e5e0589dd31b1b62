/*
 * Dialog button handler with an empty body, for buttons that need no action of their own.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() { }
    @Override public final void onClick(DialogInterface dialog, int id) { }
}
