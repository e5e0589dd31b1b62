/*
 * Runnable that hands an intent to EnhancedIntentService.b and then completes the task source with
 * null. The completion sits in a finally block, so the task completes even when handling throws,
 * and anything waiting on it is released either way. Any exception still propagates out of run
 * after the task completes.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

public final class ServiceIntentTask implements Runnable {
    public final EnhancedIntentService service;
    public final Intent intent;
    public final TaskCompletionSource completionSource;

    public ServiceIntentTask(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.service = enhancedIntentService;
        this.intent = intent;
        this.completionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = this.intent;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        int i = EnhancedIntentService.f;
        EnhancedIntentService enhancedIntentService = this.service;
        enhancedIntentService.getClass();
        try {
            enhancedIntentService.b(intent);
        } finally {
            taskCompletionSource.b(null);
        }
    }
}
