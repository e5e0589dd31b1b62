/*
 * Logout action of the session-expired dialog: finishAffinity closes this task's activities, then
 * System.exit(0) ends the process.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

/**
 * Closes all activities and ends the process.
 */
class ExitAppListener implements View.OnClickListener {
    public final DBC dashboard;

    public ExitAppListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        dashboard.finishAffinity();
        System.exit(0);
    }
}
