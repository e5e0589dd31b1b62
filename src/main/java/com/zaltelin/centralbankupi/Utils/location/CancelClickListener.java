/*
 * Dialog button handler that only cancels the dialog it was clicked in, whichever button fired.
 */
package com.zaltelin.centralbankupi.Utils.location;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
