/*
 * Runs one of two static helpers on the view it was built with, choosing the helper by the integer
 * given at construction.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final View target;

    public DispatchRunnable2(int n, View view) {
        kind = n;
        target = view;
    }

    // kind 0 runs the BottomAppBar action, any other kind the DateSelector one
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BottomAppBar.a(target);
                break;
            }
            // Every kind other than 0, negatives included, lands here.
            default: {
                DateSelector.a(target);
            }
        }
    }
}
