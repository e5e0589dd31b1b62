package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

/** View.OnClickListener for the "Cancel" button in the validation dialog.
 *  Dismisses the dialog. */
class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            Log.d("NPCI", "OnClick Cancel");
        } catch (Exception e) {
        }
        // Only dismisses the dialog. No fragment state is touched, so the form keeps its values.
        dialog.dismiss();
    }
}
