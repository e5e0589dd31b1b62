// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here):
// the easing functions that chart animations take. Only the one the app uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    /** An easing curve: maps the animation's elapsed fraction to its progress. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
