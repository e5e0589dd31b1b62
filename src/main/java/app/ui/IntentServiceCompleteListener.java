/*
 * Runs when a Play services Task completes and hands the stored intent to the service's a method;
 * the task's result is never inspected, so success and failure lead to the same call.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

public final class IntentServiceCompleteListener implements OnCompleteListener {
    public final EnhancedIntentService service;
    public final Intent intent;

    public IntentServiceCompleteListener(EnhancedIntentService svc, Intent intent) {
        this.service = svc; this.intent = intent;
    }

    @Override
    public void onComplete(Task task) {
        service.a(intent);
    }
}
