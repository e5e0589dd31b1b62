/*
 * Feeds every touch on the attached view into the host fragment's scale detector, which turns
 * pinch movements into scale changes.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final ProductImageFragment gestureHost;

    public GestureTouchListener(ProductImageFragment gestureHost) {
        this.gestureHost = gestureHost;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        gestureHost.scaleDetector.onTouchEvent(event);
        // Returning true consumes each event, so the view keeps getting the rest of the gesture.
        return true;
    }
}
