package app.ui;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverTouchRunnable implements Runnable {
    public AlarmReceiverTouchRunnable() {
    }

    // Only reads the static field of the receiver class; the value is not used.
    @Override
    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
