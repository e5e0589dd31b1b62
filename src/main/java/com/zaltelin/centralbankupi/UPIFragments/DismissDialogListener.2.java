package com.zaltelin.centralbankupi.UPIFragments;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of the reject dialog, which closes it without sending anything.
 */
class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
