// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served by any registry
// here): a View that draws its PieData as a pie (or a ring around a hole with a centre text), each
// slice labelled with its entry label and its formatted value, a legend and the description;
// animateY grows the slices, a tap selects the slice under the finger and tells the listener.
// Only the members the app calls; sizes given in dp as in the library.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private PieData data;
    private boolean usePercentValues;
    private float offLeft, offTop, offRight, offBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener listener;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface = Typeface.DEFAULT;
    private float entryLabelTextSize = 13f;
    /** Share of each slice's sweep drawn, 0..1: animateY runs it up to 1. */
    private float phaseY = 1f;
    private int highlighted = -1;

    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public Typeface getCenterTextTypeface() {
        return centerTextTypeface;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Angle in degrees (clockwise from 3 o'clock) at which the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Selects the given values; null or empty clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    /** Grows the slices from nothing to their full sweep over {@code durationMillis}. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    private float legendWidth() {
        if (data == null || legend.isDrawInsideEnabled()
                || legend.getOrientation() != Legend.LegendOrientation.VERTICAL) return 0f;
        textPaint.setTextSize(dp(11f));
        float widest = 0f;
        for (PieEntry e : data.getDataSet().getEntries()) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(e.getLabel())));
        }
        return widest + dp(8f + 6f + legend.getXEntrySpace());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(offLeft);
        float top = getPaddingTop() + dp(offTop);
        float right = getWidth() - getPaddingRight() - dp(offRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offBottom);
        float legendW = legendWidth();
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right -= legendW;
        else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += legendW;

        if (data == null || data.getDataSet().getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        drawSlices(canvas, set, cx, cy, radius, shift);
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawLabels(canvas, set, cx, cy, radius);
        if (drawHole && drawCenterText && centerText.length() > 0) drawCenterText(canvas, cx, cy, radius);
        drawLegend(canvas, set, right, left, top, bottom, legendW);
        if (description.isEnabled() && description.getText().length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setTextSize(dp(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), textPaint);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float shift) {
        float sum = data.getYValueSum();
        if (sum <= 0f) return;
        float angle = rotationAngle;
        List<PieEntry> entries = set.getEntries();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f * phaseY;
            paint.setColor(set.getColor(i));
            if (i == highlighted) {
                RectF shifted = new RectF(circle);
                shifted.inset(-shift, -shift);
                canvas.drawArc(shifted, angle, sweep, true, paint);
            } else {
                canvas.drawArc(circle, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        if (set.getSliceSpace() > 0f && entries.size() > 1) {
            paint.setColor(holeColor);
            paint.setStrokeWidth(dp(set.getSliceSpace()));
            paint.setStyle(Paint.Style.STROKE);
            angle = rotationAngle;
            for (PieEntry e : entries) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * (radius + shift),
                        cy + (float) Math.sin(rad) * (radius + shift), paint);
                angle += e.getValue() / sum * 360f * phaseY;
            }
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float cx, float cy, float radius) {
        float sum = data.getYValueSum();
        if (sum <= 0f) return;
        ValueFormatter formatter = data.getValueFormatter();
        DecimalFormat fallback = new DecimalFormat("###,###,##0.0");
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float labelRadius = drawHole ? (radius + inner) / 2f : radius * 0.6f;
        float angle = rotationAngle;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (PieEntry e : set.getEntries()) {
            float sweep = e.getValue() / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            float shown = usePercentValues ? e.getValue() / sum * 100f : e.getValue();
            String value = formatter != null ? formatter.getFormattedValue(shown) : fallback.format(shown);
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTypeface(data.getValueTypeface());
            textPaint.setTextSize(dp(data.getValueTextSize()));
            canvas.drawText(value, x, y, textPaint);
            if (e.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTypeface(entryLabelTypeface);
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), x, y + textPaint.getTextSize() * 1.2f, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        float width = Math.max(1f, radius * holeRadius / 100f * 2f * 0.9f);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(centerTextTypeface);
        textPaint.setTextSize(dp(12f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, (int) width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float pieRight, float pieLeft, float top, float bottom,
                            float legendW) {
        List<PieEntry> entries = set.getEntries();
        float box = dp(8f);
        float lineHeight = dp(11f) * 1.2f + dp(legend.getYEntrySpace());
        textPaint.setTextSize(dp(11f));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? (legendW > 0 ? pieRight + dp(legend.getXEntrySpace()) : pieLeft) : getPaddingLeft() + dp(5f);
        float height = vertical ? lineHeight * entries.size() : lineHeight;
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) y = top + dp(legend.getYOffset());
        else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) y = (top + bottom - height) / 2f;
        else y = bottom - height - dp(legend.getYOffset());
        for (int i = 0; i < entries.size(); i++) {
            String label = String.valueOf(entries.get(i).getLabel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (lineHeight - box) / 2f, x + box, y + (lineHeight + box) / 2f, paint);
            canvas.drawText(label, x + box + dp(6f), y + lineHeight * 0.75f, textPaint);
            if (vertical) y += lineHeight;
            else x += box + dp(6f) + textPaint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int index = sliceAt(event.getX(), event.getY());
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            if (listener != null) listener.onNothingSelected();
        } else {
            highlighted = index;
            PieEntry entry = data.getDataSet().getEntries().get(index);
            if (listener != null) listener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
        }
        invalidate();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Index of the slice at (x, y), or -1 when the point is off the pie or in its hole. */
    private int sliceAt(float x, float y) {
        float cx = circle.centerX();
        float cy = circle.centerY();
        float radius = circle.width() / 2f;
        double dist = Math.hypot(x - cx, y - cy);
        if (dist > radius || (drawHole && dist < radius * holeRadius / 100f)) return -1;
        float sum = data.getYValueSum();
        if (sum <= 0f) return -1;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float fromStart = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float acc = 0f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            acc += entries.get(i).getValue() / sum * 360f;
            if (fromStart <= acc) return i;
        }
        return -1;
    }
}
