/*
 * Adds a separate anti-aliased outline paint next to the shared fill paint.
 */
package com.pelrolia.cboi.common.pageindicatorview.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.pelrolia.cboi.common.pageindicatorview.draw.data.Indicator;

public class BasicDrawer extends BaseDrawer{

    public Paint strokePaint;

    public BasicDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // The width is read once here, so later changes to indicator.stroke do not reach this
        // paint.
        strokePaint.setStrokeWidth(indicator.stroke);
    }
}
