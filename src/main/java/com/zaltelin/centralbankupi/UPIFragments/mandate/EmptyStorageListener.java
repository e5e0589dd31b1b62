/*
 * A no-op dialog button handler that holds no state and ignores both the dialog and the button
 * index.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class EmptyStorageListener implements DialogInterface.OnClickListener {
    EmptyStorageListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
