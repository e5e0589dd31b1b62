/*
 * Runs one of four static methods of ContentLoadingProgressBar on the stored bar, picked by
 * action: 0 calls d, 1 calls b, 2 calls a, and any other value calls c. The action is final, so
 * each instance always makes the same call, and a different call needs another instance.
 */
package app.ui;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int action) {
        this.action = action;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ContentLoadingProgressBar.d(this.progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.b(this.progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.c(this.progressBar);
                return;
        }
    }
}
