package com.zaltelin.centralbankupi.UPIFragments;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog fixed at construction when its button is clicked. As the cancel button of the
 * reject dialog, it closes it without sending anything.
 */
class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
