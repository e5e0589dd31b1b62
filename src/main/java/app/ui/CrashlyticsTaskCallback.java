/*
 * Adapts a transport scheduling callback to a task: when scheduling reports back, the stored task
 * source gets either the reported exception or the stored report, so anything waiting on that task
 * sees the outcome.
 */
package app.ui;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public final class CrashlyticsTaskCallback implements TransportScheduleCallback
{
    public final TaskCompletionSource<CrashlyticsReportWithSessionId> taskSource;
    public final CrashlyticsReportWithSessionId report;
    
    public CrashlyticsTaskCallback(final TaskCompletionSource<CrashlyticsReportWithSessionId> taskSource, final CrashlyticsReportWithSessionId report) {
        this.taskSource = taskSource;
        this.report = report;
    }
    
    // fails the task on a scheduling error, otherwise completes it with the report
    @Override
    public final void b(final Exception ex) {
        // A null exception is the only sign of success.
        if (ex != null) {
            this.taskSource.c(ex);
        }
        else {
            this.taskSource.d(this.report);
        }
    }
}
