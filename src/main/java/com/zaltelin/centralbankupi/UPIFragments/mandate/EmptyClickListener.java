/*
 * Dialog button handler with an empty body, so a click gets only the dialog's default handling.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    public EmptyClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
