/*
 * Adds nothing to the base drawer; it only carries the Paint and Indicator it is given.
 */
package com.pelrolia.cboi.common.pageindicatorview.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.pelrolia.cboi.common.pageindicatorview.draw.data.Indicator;

public class SlideDrawer extends BaseDrawer {

    public SlideDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }
}
