/*
 * Empty dialog click handler that lets a button exist without triggering any action here.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class NoOpDialogListener3 implements DialogInterface.OnClickListener {
    public NoOpDialogListener3() { }
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
