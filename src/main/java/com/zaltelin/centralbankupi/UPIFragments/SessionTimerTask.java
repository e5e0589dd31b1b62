/*
 * Runs on the Timer thread once AppConfig.timeout elapses after the latest resetSessionTimer call;
 * since views may only be touched on the main thread, it posts SessionExpiredTask to the main
 * looper.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.TimerTask;

/**
 * Fires when the session times out.
 */
class SessionTimerTask extends TimerTask {
    public final DBC dashboard;

    public SessionTimerTask(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        if (dashboard.sessionListener != null) {
            try {
                Log.d("NPCI", "Session TimeOut!!!");
            } catch (Exception exp) {
            }
            // Show the session-expired dialog on the main thread
            DBC listener = (DBC) dashboard.sessionListener;
            new Handler(Looper.getMainLooper()).post(new SessionExpiredTask(listener));
        }
    }
}
