/*
 * Dialog button listener that first dismisses the dialog and then calls validateToken on the
 * validator, so validation starts only after the dialog is closed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    public final SsoTokenValidator callback;

    public DismissClickListener2(SsoTokenValidator callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.validateToken();
    }
}
