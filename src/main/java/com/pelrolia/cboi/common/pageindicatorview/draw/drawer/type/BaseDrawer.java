/*
 * Holds the Paint and Indicator a drawer subtype uses, stored as the references passed in.
 */
package com.pelrolia.cboi.common.pageindicatorview.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.pelrolia.cboi.common.pageindicatorview.draw.data.Indicator;

public class BaseDrawer {

    public Paint paint;
    public Indicator indicator;

    public BaseDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }

}
