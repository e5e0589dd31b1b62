/*
 * No-op dialog click listener; the click is accepted and nothing else happens.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

class NoOpDialogListener5 implements DialogInterface.OnClickListener {
    public NoOpDialogListener5() { }
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
