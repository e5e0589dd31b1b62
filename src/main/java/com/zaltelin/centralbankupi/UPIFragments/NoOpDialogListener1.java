/*
 * Dialog click listener with an empty onClick, for buttons that need no action.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class NoOpDialogListener1 implements DialogInterface.OnClickListener {
    public NoOpDialogListener1() { }
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
