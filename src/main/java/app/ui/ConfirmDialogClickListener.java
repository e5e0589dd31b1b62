/*
 * Dialog button listener that dismisses the dialog first, then asks the given TokenManager for a
 * token through requestToken.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final TokenManager callback;

    public ConfirmDialogClickListener(TokenManager tokenManager) {
        this.callback = tokenManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        callback.requestToken();
    }
}
