/*
 * Dialog click listener that logs the user out. It dismisses the dialog, clears the stored session
 * through SessionManager for the TokenManager's activity, then sends that activity back to the
 * home screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final TokenManager host;

    public LogoutDialogListener(TokenManager host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TokenManager host = this.host;
        SessionManager.getInstance(host.activity).clearSession(host.activity);
        Utils.backToHomeScreen(host.activity);
    }
}
