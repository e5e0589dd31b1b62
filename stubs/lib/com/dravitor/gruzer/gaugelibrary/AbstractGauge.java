// Stand-in for the gauge library behind com/dravitor/gruzer (not served by any registry here):
// the base class of its gauges, which the app's HalfGauge extends. It holds the value, the bounds
// and the ranges, the paints (track, needle, value text, range labels) and the geometry: the gauge
// is drawn in fixed units (a 400 x 400 rect) scaled to fit the view. Only the members HalfGauge
// uses.
package com.dravitor.gruzer.gaugelibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravitor.gruzer.gaugelibrary.contract.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGauge extends View {
    /** Gauge units: the arc's bounding rect. Labels and stroke reach this far past it. */
    private static final float RECT_SIZE = 400f;
    private static final float OVERHANG = 40f;

    protected List ranges = new ArrayList();
    protected double value = 0;
    protected int minValue = 0;
    protected int maxValue = 100;
    protected float padding = 0f;
    protected int gaugeBackgroundColor = Color.parseColor("#EAEAEA");
    protected ValueFormatter formatter;

    protected final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF(0, 0, RECT_SIZE, RECT_SIZE);

    public AbstractGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(20f);
        backgroundPaint.setColor(gaugeBackgroundColor);
        needlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needlePaint.setStrokeWidth(5f);
        needlePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textRangePaint.setColor(Color.GRAY);
        textRangePaint.setTextSize(20f);
        textRangePaint.setTextAlign(Paint.Align.CENTER);
    }

    public double getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public Paint getGaugeBackGround() {
        return backgroundPaint;
    }

    public Paint getNeedlePaint() {
        return needlePaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getTextRangePaint() {
        return textRangePaint;
    }

    public RectF getRectF() {
        return rectF;
    }

    public float getRectRight() {
        return rectF.right;
    }

    public float getRectBottom() {
        return rectF.bottom;
    }

    /** View pixels per gauge unit: the rect and what overhangs it fit the smaller side. */
    public float getScaleRatio() {
        float side = Math.min(getWidth(), getHeight());
        return side <= 0 ? 0f : side / (RECT_SIZE + 2 * OVERHANG);
    }

    /** Where {@code v} lies between the bounds, in percent (0..100). */
    public float getValuePercentage(double v) {
        if (maxValue <= minValue) return 0f;
        double percent = (v - minValue) / (maxValue - minValue) * 100.0;
        return (float) Math.max(0.0, Math.min(100.0, percent));
    }

    /** Where the gauge's value lies between the bounds, in percent (0..100). */
    public float getCalculateValuePercentage() {
        return getValuePercentage(value);
    }

    /** The value as shown in the gauge: whole values without decimals. */
    public String getFormattedValue() {
        if (value == Math.rint(value) && !Double.isInfinite(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }
}
