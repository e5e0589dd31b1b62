package com.zaltelin.centralbankupi.UPIFragments;

/**
 * Clears the pending double-back-to-logout state.
 */
class DoubleBackResetTask implements Runnable {
    public final DBC dashboard;

    public DoubleBackResetTask(DBC dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Posted 1500 ms after the first back press. Once it runs, the next press arms exit again
     * instead of logging out.
     */
    @Override
    public final void run() {
        // Reset the state in the parent activity
        dashboard.exitPending = false;
    }
}
