/*
 * View click listener that forwards every click to its ItineraryFragment's onClick, whatever mode
 * it was built with.
 */
package app.ui;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final int mode;
    public final ItineraryFragment handler;

    public ClickDelegate(ItineraryFragment fragment, int mode) {
        this.mode = mode;
        handler = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Each case, default included, makes the same call, so the value of mode has no effect on
        // what happens.
        switch (mode) {
            case 0:
                handler.onClick(v);
                return;
            case 1:
                handler.onClick(v);
                return;
            case 2:
                handler.onClick(v);
                return;
            case 3:
                handler.onClick(v);
                return;
            default:
                handler.onClick(v);
                return;
        }
    }

}
