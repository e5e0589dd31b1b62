/*
 * Draws one page-indicator dot as a filled, anti-aliased circle, coloured by whether it is the
 * selected page. Both type drawers built here receive the same Paint, so the colour set in
 * drawIndicator carries over to each of them.
 */
package com.pelrolia.cboi.common.pageindicatorview.draw.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.pelrolia.cboi.common.pageindicatorview.draw.data.Indicator;
import com.pelrolia.cboi.common.pageindicatorview.draw.drawer.type.BasicDrawer;
import com.pelrolia.cboi.common.pageindicatorview.draw.drawer.type.SlideDrawer;

public class Drawer {

    /**
     * Position and centre of the dot to draw; drawIndicator reads these directly, so set them
     * before each call.
     */
    public int itemPosition;
    public int centerX;
    public int centerY;

    public BasicDrawer basicDrawer;
    public SlideDrawer slideDrawer;

    public void drawIndicator(@NonNull Canvas canvas, boolean drawFromRtl)
    {
        Indicator indicator = basicDrawer.indicator;
        Paint paint = basicDrawer.paint;
        // The selected item gets the selected colour, every other item the unselected one
        int color = itemPosition != indicator.selectedPosition ? indicator.unselectedColor : indicator.selectedColor;
        paint.setColor(color);
        // The radius comes from the indicator, so every dot shares one size.
        canvas.drawCircle(centerX, centerY, indicator.radius, paint);
    }

    public Drawer(@NonNull Indicator indicator) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        basicDrawer = new BasicDrawer(paint, indicator);
        slideDrawer = new SlideDrawer(paint, indicator);
    }

}
