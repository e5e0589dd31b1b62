/*
 * Critical section that, when the synchronization guard runs it, schedules another upload job for
 * the transport context with the attempt number raised by one.
 */
package app.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleUploadSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext context;
  public final int attempt;

  public ScheduleUploadSection(Uploader uploader, TransportContext transportContext, int i2) {
    this.uploader = uploader;
    this.context = transportContext;
    this.attempt = i2;
  }

  @Override
  public final Object execute() {
    Uploader uploader = this.uploader;
    TransportContext transportContext = this.context;
    // For example, an attempt of 2 schedules attempt 3.
    int nextAttempt = this.attempt + 1;
    // The uploader's scheduler field d is cast to JobInfoScheduler, so any other scheduler type
    // there throws ClassCastException.
    JobInfoScheduler jobInfoScheduler = (JobInfoScheduler) uploader.d;
    jobInfoScheduler.a(transportContext, nextAttempt, false);
    // The guard expects a result, but scheduling yields none, so null is returned.
    return null;
  }
}
