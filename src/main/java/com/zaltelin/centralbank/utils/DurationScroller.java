package com.zaltelin.centralbank.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that multiplies every requested scroll duration by durationScale, e.g. 2.0 turns 250 ms
 * into 500; the product is truncated to int.
 */
public final class DurationScroller extends Scroller {

    public double durationScale = 1.0;   // use this value to scale the scrolling duration

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Use the requested duration multiplied by durationScale
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }

}
