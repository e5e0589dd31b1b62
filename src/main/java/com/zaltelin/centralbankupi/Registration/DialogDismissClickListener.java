/*
 * Dismisses its dialog on click. The biometric-enable dialog uses it for its button, since that
 * dialog can't be cancelled any other way.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
