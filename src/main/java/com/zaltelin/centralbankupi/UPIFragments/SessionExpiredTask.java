/*
 * Builds and shows the session-expired dialog on the main thread once SessionTimerTask posts it.
 * The dialog has no title, cannot be cancelled, has a transparent, full-width window, and hides
 * the keep button. Its only action is log out, which ExitAppListener turns into closing all
 * activities and exiting the process.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;

/**
 * Shows the session-expired dialog.
 */
class SessionExpiredTask implements Runnable {
    public final DBC dashboard;

    public SessionExpiredTask(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        // Skipped when the activity is already finishing, for example after performLogout, so no
        // dialog is attached to a closing window.
        if (!dashboard.activity.isFinishing()) {
            dashboard.sessionDialog = new Dialog(dashboard);
            dashboard.sessionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dashboard.sessionDialog.setCancelable(false);
            dashboard.sessionDialog.setContentView(R.layout.session_expired);

            dashboard.sessionDialog.getWindow().setBackgroundDrawable(
                    dashboard.getDrawable(R.color.transparent));
            dashboard.sessionDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            TextView tvMessage = dashboard.sessionDialog.findViewById(R.id.tvMessage);
            TextView keep = dashboard.sessionDialog.findViewById(R.id.btnKeep);
            TextView logout = dashboard.sessionDialog.findViewById(R.id.btnLogOut);

            keep.setVisibility(View.GONE);
            tvMessage.setText(dashboard.getString(R.string.str_seesionTimeOut_relogin_msg));
            logout.setOnClickListener(new ExitAppListener(dashboard));

            if (!dashboard.activity.isFinishing() &&
                    dashboard.sessionDialog != null &&
                    !dashboard.sessionDialog.isShowing()) {
                dashboard.sessionDialog.show();
            }
        }
    }
}
