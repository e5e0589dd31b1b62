package com.zaltelin.centralbankupi.Utils;

import android.app.Dialog;
import android.view.View;

/**
 * The positive button of the common confirmation dialog: like ProceedClickListener without the
 * terms check, it hands the click to the callback's onCancel and closes the dialog.
 */
class PositiveClickListener implements View.OnClickListener {
    public final AppUtils.ConfirmationListener callback;
    public final Dialog dialog;

    public PositiveClickListener(AppUtils.ConfirmationListener callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }
}
