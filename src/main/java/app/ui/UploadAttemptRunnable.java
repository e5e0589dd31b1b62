/*
 * Runs one upload attempt for a transport context and then always runs the given callback, even
 * when an exception is thrown. First a DispatchingCallback built on the uploader's event store
 * (mode 4) is run through g on the guard. If the device has a connected active network, the
 * uploader's a is called with the context and attempt number. Otherwise a ScheduleUploadSection
 * for the same arguments is run through g. A SynchronizationException instead hands the context
 * and the next attempt number to the scheduler.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadAttemptRunnable implements Runnable {
    public final Runnable callback;
    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;

    public UploadAttemptRunnable(Uploader uploader, TransportContext context, int i, Runnable runnable) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        TransportContext context = this.context;
        int i = this.attempt;
        Runnable runnable = this.callback;
        Uploader uploader2 = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader2.f;

        try {
            EventStore eventStore = uploader2.c;
            // A null event store throws NullPointerException here; that exception is not caught,
            // but the finally block still runs the callback.
            Objects.requireNonNull(eventStore);
            DispatchingCallback scratch = new DispatchingCallback(eventStore, 4);
            ((SQLiteEventStore) synchronizationGuard).g(scratch);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader2.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network counts as offline.
            boolean deviceActiveNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (deviceActiveNetwork) {
                uploader2.a(context, i);
            } else {
                ScheduleUploadSection scratch2 = new ScheduleUploadSection(uploader2, context, i);
                ((SQLiteEventStore) synchronizationGuard).g(scratch2);
            }
        } catch (SynchronizationException unused) {
            ((JobInfoScheduler) uploader2.d).a(context, i + 1, false);
        } finally {
            // Runs on success, on offline scheduling and on failure alike.
            runnable.run();
        }
    }
}
