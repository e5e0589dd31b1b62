/*
 * A stateless dialog button handler that only dismisses the dialog it belongs to.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissFailureListener implements DialogInterface.OnClickListener {
    DismissFailureListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
