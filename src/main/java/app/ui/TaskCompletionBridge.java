/*
 * A Continuation that copies a finished task's outcome onto a TaskCompletionSource and returns
 * null. If task.r() is true, the value of task.n() is passed to the source's d. Otherwise the
 * Exception from task.m() is checked for null and passed to c. Both mode branches run these same
 * steps.
 */
package app.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Forwards the outcome of a finished task to a completion source.
public final class TaskCompletionBridge implements Continuation {
    /**
     * Selects a switch branch, but the branches are identical, so any int gives the same
     * behaviour.
     */
    public final int mode;
    public final TaskCompletionSource completer;

    public TaskCompletionBridge(int i, TaskCompletionSource taskCompletionSource) {
        this.mode = i;
        this.completer = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        int i = this.mode;
        TaskCompletionSource taskCompletionSource = this.completer;
        switch (i) {
            case 0:
                ExecutorService executorService = Utils.a;
                if (task.r()) {
                    taskCompletionSource.d(task.n());
                } else {
                    Exception exception = task.m();
                    // Throws NullPointerException if task.m() returns null, so c is never called
                    // with null.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.c(exception);
                }
                // The continuation's own task completes with null; the outcome is read from the
                // completion source instead.
                return null;
            default:
                ExecutorService executorService2 = Utils.a;
                if (task.r()) {
                    taskCompletionSource.d(task.n());
                } else {
                    Exception failure = task.m();
                    Objects.requireNonNull(failure);
                    taskCompletionSource.c(failure);
                }
                return null;
        }
    }
}
