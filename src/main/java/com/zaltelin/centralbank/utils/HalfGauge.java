/*
 * Draws a half-circle gauge from the value, min, max, ranges, paints, rectangle and scale ratio
 * that AbstractGauge holds. onDraw paints each part in its own save/restore block, using the same
 * centring translate and scale: the background arc, one coloured arc per Range, three fixed
 * labels, the needle, the formatted value, and the min and max numbers. setValue stores the value
 * and a target angle. Each later draw moves needleAngle one degree toward that target and posts
 * another invalidate 5 ms later, so the needle animates frame by frame until it arrives.
 */
package com.zaltelin.centralbank.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dravitor.gruzer.gaugelibrary.AbstractGauge;
import com.dravitor.gruzer.gaugelibrary.contract.ValueFormatter;

import java.util.List;

public class HalfGauge extends AbstractGauge {
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so starting at 180 and sweeping 180
     * draws the upper half from 9 o'clock over the top to 3 o'clock.
     */
    public final float startAngle = 180;
    public final float fullSweepAngle = 180;
    public final float sweepAngle = 180;
    /**
     * Current needle rotation in degrees, where 0 points at the arc start and 180 at its end;
     * targetAngle stays null until the first setValue.
     */
    public float needleAngle = 0;
    public Integer targetAngle;
    public final Handler handler = new Handler();
    public boolean backGroundShadowEnabled = true;
    public boolean needleShadowEnabled = true;
    public final boolean animateNeedle = true;
    public int minValueTextColor = Color.GRAY;
    public int maxValueTextColor = Color.GRAY;


    /**
     * Posted by getNeedleAngle to request the next animation frame.
     */
    public final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public HalfGauge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        getGaugeBackGround().setStrokeWidth(60);   // set the base stroke width
        // With one float argument this resolves to the class's own setPadding, which stores the
        // padding used to place the min and max text, not the view padding.
        setPadding(20);
    }

    public final void addRange(final Range range) {
        ranges.add(range);
    }

    public int getGaugeBackgroundColor() {
        return gaugeBackgroundColor;
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }

    public int getMaxValueTextColor() {
        return maxValueTextColor;
    }

    @Override
    public int getMinValue() {
        return minValue;
    }

    public int getMinValueTextColor() {
        return minValueTextColor;
    }

    /**
     * Called from onDraw. While the needle differs from targetAngle it moves one degree per call
     * and schedules a redraw 5 ms later, so going from 0 to 90 degrees takes 90 frames. Without a
     * target it jumps straight to the angle for the current value, so a percentage of 50 gives 180
     * / 100 * 50 = 90.
     */
    public int getNeedleAngle() {
        if (this.targetAngle != null && animateNeedle) {
            if (this.targetAngle != this.needleAngle) {
                if (this.targetAngle < this.needleAngle) {
                    this.needleAngle -= 1;
                } else {
                    this.needleAngle += 1;
                }
                handler.postDelayed(invalidateRunnable, 5);
            }
        } else {
            needleAngle = fullSweepAngle / 100 * getCalculateValuePercentage();
        }
        return (int) this.needleAngle;
    }

    public float getPadding() {
        return padding;
    }

    /**
     * Raw list, which onDraw casts to List<Range>, so every element must be a Range.
     */
    public List getRanges() {
        return ranges;
    }

    @Override
    public double getValue() {
        return value;
    }

    public int getValueColor() {
        return getTextPaint().getColor();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null)
            return;
        if (backGroundShadowEnabled) {
            // Blur radius 15 with a 5 px downward offset; the same paint is then handed to a
            // hardware layer.
            getGaugeBackGround().setShadowLayer(15, 0, 5, 0x50000000);
            this.setLayerType(View.LAYER_TYPE_HARDWARE, getGaugeBackGround());

        }
        if (needleShadowEnabled) {
            getNeedlePaint().setShadowLayer(10, 0, 5, 0x50000000);
            this.setLayerType(View.LAYER_TYPE_HARDWARE, getNeedlePaint());
        }
////////////// gauge half circle
        canvas.save();
        // Centres the scaled gauge rectangle horizontally and lifts it 50 scaled units above the
        // view's vertical middle; later blocks repeat this so their fixed coordinates share one
        // space.
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        canvas.drawArc(getRectF(), startAngle, sweepAngle, false, getGaugeBackGround());

//// range color show
        for (final Range range : (List<Range>) getRanges()) {
            // One percent of the value span is 1.8 degrees. A range whose bounds map to 20 and 50
            // percent starts at 180 + 36 = 216 and sweeps 54 + 0.5 = 54.5 degrees, so the extra
            // half degree overlaps the next band.
            final float len = sweepAngle / 100;
            final float start = (startAngle + getValuePercentage(range.start) * len);
            final float sweep = (getValuePercentage(range.end) * len - getValuePercentage(range.start) * len) + 0.5f;
            final RectF rectF = getRectF();
            final int color = range.color;
            final Paint p_range = new Paint();
            p_range.setColor(color);
            p_range.setAntiAlias(true);
            p_range.setStyle(Paint.Style.STROKE);
            // Using the background's stroke width makes each band cover the base arc exactly.
            p_range.setStrokeWidth(getGaugeBackGround().getStrokeWidth());
            canvas.drawArc(rectF, start, sweep, false, p_range);
        }
        canvas.restore();

        ////text  show on gauge arc
        canvas.save();
        // An offset of 80 instead of 50 puts this label 30 scaled units above the others.
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (80 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        // The label text and position are fixed and do not follow min, max or the ranges.
        canvas.drawText("600", 200, 0, getTextRangePaint());
        canvas.restore();

        ////text show on gauge arc
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        canvas.drawText("800", 415, 90, getTextRangePaint());
        canvas.restore();

        ////text show on gauge arc
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        canvas.drawText("700", 320, 0, getTextRangePaint());
        canvas.restore();


////////// needle
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        // Rotates about the rectangle centre. The line runs left from the hub at (200,200), so
        // angle 0 points at the arc start and larger angles turn it clockwise.
        canvas.rotate(getNeedleAngle(), getRectRight() / 2.0f, getRectBottom() / 2.0f);
        canvas.drawLine(10, 200, 200, 200, getNeedlePaint());
        canvas.drawOval(190, 190, 210, 210, getNeedlePaint());
        canvas.restore();

/////second part
        //// show value text in gauge
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        // Concatenation turns the formatter's result into a string, drawn below the hub on
        // baseline 240.
        final String valueTxt = getFormattedValue() + "";
        canvas.drawText(valueTxt, 200, 240, getTextPaint());
        canvas.restore();

        //// show min And max value in gauge
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
////MIN DRAW CANVAS------
        canvas.rotate(0.0f, 10, 130);
        final String minValTxt = "" + getMinValue();
        // Min text is centred at the padding from the left edge, and max text at 400 minus
        // padding, both on the value's baseline.
        final float x1 = getPadding() + 0;
        final Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p1.setColor(getMinValueTextColor());
        p1.setStyle(Paint.Style.FILL);
        p1.setTextSize(25);
        p1.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(minValTxt, x1, 240, p1);
        canvas.restore();

////MAX DRAW CANVAS-----
        canvas.save();
        canvas.translate((this.getWidth() / 2.0f) - (getRectRight() / 2.0f) * getScaleRatio(), this.getHeight() / 2.0f - (50 * getScaleRatio()));
        canvas.scale(getScaleRatio(), getScaleRatio());
        canvas.rotate(0.0f, 400, 130);
        final String maxValTxt = "" + getMaxValue();
        final float x2 = 400 - getPadding();
        final Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(getMaxValueTextColor());
        p2.setStyle(Paint.Style.FILL);
        p2.setTextSize(25);
        p2.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(maxValTxt, x2, 240, p2);
        canvas.restore();
    }

    public void setEnableBackGroundShadow(final boolean enable) {
        this.backGroundShadowEnabled = enable;
    }

    public void setEnableNeedleShadow(final boolean enable) {
        this.needleShadowEnabled = enable;
    }

    public void setFormatter(final ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setGaugeBackGroundColor(final int color) {
        // Updates both the live paint and the stored colour that getGaugeBackgroundColor returns.
        backgroundPaint.setColor(color);
        gaugeBackgroundColor = color;
    }

    public void setMaxValue(final int value) {
        this.maxValue = value;
    }

    public void setMaxValueTextColor(final int color) {
        this.maxValueTextColor = color;
    }

    public void setMinValue(final int value) {
        this.minValue = value;
    }

    public void setMinValueTextColor(final int color) {
        this.minValueTextColor = color;
    }

    public void setNeedleColor(final int color) {
        getNeedlePaint().setColor(color);
    }

    public void setPadding(final float padding) {
        this.padding = padding;
    }

    /**
     * Replaces the list reference, so its elements must be Range objects for onDraw.
     */
    public void setRanges(final List ranges) {
        this.ranges = ranges;
    }

    public void setUseRangeBGColor(final boolean useRangeBGColor) {

    }

    public void setValue(final double value) {
        this.value = value;
        this.invalidate();
        // The needle is not moved here; getNeedleAngle walks needleAngle to this whole-degree
        // target during later draws.
        this.targetAngle = (int) (fullSweepAngle / 100 * getCalculateValuePercentage());
    }

    public void setValueColor(final int color) {
        getTextPaint().setColor(color);
    }

}
