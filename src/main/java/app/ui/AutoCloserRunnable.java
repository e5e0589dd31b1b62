/*
 * Runnable that passes its AutoCloser to one of two static AutoCloser methods: kind 0 picks one,
 * and every other kind value picks the other, each time run is called.
 */
package app.ui;

import androidx.room.AutoCloser;

public final class AutoCloserRunnable implements Runnable {

    public final int kind;
    public final AutoCloser closer;

    public AutoCloserRunnable(AutoCloser closer, int i) {
        this.kind = i;
        this.closer = closer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AutoCloser autoCloser = this.closer;
        switch (i) {
            case 0:
                AutoCloser.a(autoCloser);
                return;
            default:
                AutoCloser.b(autoCloser);
                return;
        }
    }
}
