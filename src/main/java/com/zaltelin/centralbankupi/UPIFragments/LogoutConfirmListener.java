/*
 * Positive-button handler of the logout confirmation dialog; it calls performLogout, which stops
 * the session service, sends the LogOut request and schedules the finish.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

/**
 * Listener for the logout confirmation dialog.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final DBC dashboard;

    public LogoutConfirmListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dashboard.performLogout();
    }
}
