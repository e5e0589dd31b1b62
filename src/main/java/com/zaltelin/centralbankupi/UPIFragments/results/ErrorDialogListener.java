/*
 * Empty positive-button handler; AlertDialog itself dismisses the dialog when tapped.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
