/*
 * A dialog button listener whose click handler does nothing at all.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.content.DialogInterface;

class DialogNoOpListener2 implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
