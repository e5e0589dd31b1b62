/*
 * Posted by performLogout with a 1000 ms delay, so the dashboard closes even if no logout reply
 * arrives.
 */
package com.zaltelin.centralbankupi.UPIFragments;

/**
 * Finishes the dashboard activity.
 */
class FinishActivityTask implements Runnable {
    public final DBC dashboard;

    public FinishActivityTask(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        dashboard.finish();
    }
}
