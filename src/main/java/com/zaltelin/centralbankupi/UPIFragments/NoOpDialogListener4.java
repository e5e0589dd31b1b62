/*
 * Dialog OnClickListener whose onClick ignores both the dialog and the chosen button index.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class NoOpDialogListener4 implements DialogInterface.OnClickListener {
    public NoOpDialogListener4() { }
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
