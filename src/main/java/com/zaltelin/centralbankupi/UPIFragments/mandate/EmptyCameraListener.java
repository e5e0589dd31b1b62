/*
 * A dialog button handler with an empty body, so clicking it runs no code of its own.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class EmptyCameraListener implements DialogInterface.OnClickListener {
    EmptyCameraListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
