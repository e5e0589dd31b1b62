/*
 * Adapts a BusReviewFragment into a View.OnClickListener that also carries an int mode. Every mode
 * value, including values outside 0 to 4, makes onClick forward the clicked view to the fragment's
 * own onClick, so mode does not change which method runs.
 */
package app.ui;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final BusReviewFragment handler;

    public DispatchClickListener(BusReviewFragment handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                handler.onClick(view);
                break;
            case 1:
                handler.onClick(view);
                break;
            case 2:
                handler.onClick(view);
                break;
            case 3:
                handler.onClick(view);
                break;
            case 4:
                handler.onClick(view);
                break;
            default:
                handler.onClick(view);
                break;
        }
    }
}
