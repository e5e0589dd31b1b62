/*
 * Closes the UPI number options dialog from its close icon, after logging the click.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The try block wraps only the log call, so dismiss still runs if logging throws.
        try {

            Log.d("NPCI", "OnClick close");

        } catch (Exception e) {
        }
        dialog.dismiss();
    }
}
