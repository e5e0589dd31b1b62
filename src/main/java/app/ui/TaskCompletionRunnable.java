/*
 * Runs one blocking call on whichever thread executes it and reports the outcome to a
 * TaskCompletionSource. mode 1 expects a FirebaseMessaging target, and any other mode an
 * ImageDownload target. In both cases the call's value goes to one completion method and any
 * Exception to the other.
 */
package app.ui;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.messaging.Store;

// Completes the source with the target's blocking result, or fails it with the thrown exception.
public final class TaskCompletionRunnable implements Runnable
{
    public final int mode;
    /**
     * Must be a FirebaseMessaging when mode is 1 and an ImageDownload otherwise; a mismatch makes
     * run throw ClassCastException.
     */
    public final Object target;
    /**
     * Typed as Object, but the constructor accepts only a TaskCompletionSource, so the casts in
     * run always succeed.
     */
    public final Object source;

    public TaskCompletionRunnable(int mode, Object target, TaskCompletionSource source)
    {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
        case 1:
            {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource completionSource = (TaskCompletionSource) source;
                Store store = FirebaseMessaging.l;
                try
                {
                    completionSource.b(messaging.a());
                }
                catch (Exception exception)
                {
                    // Only Exception is caught, so an Error thrown by the call propagates and
                    // leaves the source incomplete.
                    completionSource.a(exception);
                }
                return;
            }
        default:
            {
                ImageDownload download = (ImageDownload) target;
                TaskCompletionSource completionSource = (TaskCompletionSource) source;
                try
                {
                    completionSource.b(download.a());
                }
                catch (Exception exception)
                {
                    completionSource.a(exception);
                }
                return;
            }
        }
    }
}
