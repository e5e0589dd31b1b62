/*
 * Does nothing on click; a dialog button given it just follows default dialog handling.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    public NoOpDialogListener2() { }
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
