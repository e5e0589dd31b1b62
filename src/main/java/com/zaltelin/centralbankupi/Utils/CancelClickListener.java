/*
 * Cancel-button handler for a dialog: it calls the listener's onConfirm when a listener was given,
 * then always dismisses the dialog.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    public final AppUtils.ConfirmationListener callback;
    public final Dialog dialog;

    public CancelClickListener(AppUtils.ConfirmationListener callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        Log.d("NPCI", "OnClick Cancel");
        dialog.dismiss();
    }
}
