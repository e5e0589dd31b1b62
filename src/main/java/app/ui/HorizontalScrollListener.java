/*
 * Gesture listener that consumes a scroll only when it moves more sideways than vertically, so
 * vertical scrolls pass through.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener
{
	@Override
	public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			return true;
		}
		return false;
	}
}
