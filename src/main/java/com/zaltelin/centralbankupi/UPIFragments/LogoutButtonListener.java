/*
 * Wired to the action bar's logout button; a click only opens DBC's confirmation dialog, and
 * logging out waits for confirmation.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

/**
 * OnClickListener for the logout button.
 */
class LogoutButtonListener implements View.OnClickListener {
    public final DBC dashboard;

    public LogoutButtonListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        dashboard.showLogoutConfirm();
    }
}
