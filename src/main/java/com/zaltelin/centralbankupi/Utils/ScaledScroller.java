/*
 * Scroller whose scroll animations last durationScale times the requested duration; with
 * durationScale 2.0, a 250 ms scroll runs 500 ms, and the product is truncated to int.
 */
package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    public double durationScale = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationScale));
    }
}
