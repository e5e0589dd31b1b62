/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.DialogInterface;

public class BannerDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
