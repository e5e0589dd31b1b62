/*
 * A stateless dialog button handler that dismisses its dialog; its body is the same as the other
 * dismiss listeners.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissMandateFailureListener implements DialogInterface.OnClickListener {
    DismissMandateFailureListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
