/*
 * Runnable that hands its stored context to one of two static AppCompatDelegate methods when run:
 * b for mode 0, a for any other mode, negative values included.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public ThemeRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AppCompatDelegate.b(context);
                return;
            default:
                AppCompatDelegate.a(context);
                return;
        }
    }
}
