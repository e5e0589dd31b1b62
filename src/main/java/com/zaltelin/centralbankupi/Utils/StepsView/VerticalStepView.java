package com.zaltelin.centralbankupi.Utils.StepsView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical progress of steps: each step is an icon with its text beside it, joined by lines.
 * Steps before the completing position are done (complete icon, completed colours), the step at
 * it is the current one (attention icon) and later ones are pending (default icon). With reverse
 * drawing the first step is at the bottom. Setters return the view so they can be chained.
 */
public class VerticalStepView extends View {
    private final List<String> texts = new ArrayList<>();
    private int completingPosition;
    private boolean reverse;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int completedLineColor = Color.GREEN;
    private int unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon, defaultIcon, attentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(dp(2));
        setTextSize(14);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        completingPosition = position;
        requestLayout();
        return this;
    }

    public VerticalStepView reverseDraw(boolean reverse) {
        this.reverse = reverse;
        invalidate();
        return this;
    }

    public VerticalStepView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<String> steps) {
        texts.clear();
        texts.addAll(steps);
        requestLayout();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        invalidate();
        return this;
    }

    private float rowHeight() {
        return Math.max(dp(24), textPaint.getFontSpacing()) + dp(24);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * texts.size() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = texts.size();
        float row = rowHeight();
        float icon = dp(24);
        float cx = getPaddingLeft() + icon / 2f;
        for (int i = 0; i < n; i++) {
            int slot = reverse ? n - 1 - i : i;
            float cy = getPaddingTop() + slot * row + icon / 2f;
            boolean done = i < completingPosition;
            if (i < n - 1) {
                int nextSlot = reverse ? slot - 1 : slot + 1;
                linePaint.setColor(i + 1 < completingPosition ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(cx, cy, cx, getPaddingTop() + nextSlot * row + icon / 2f, linePaint);
            }
            Drawable d = done ? completeIcon : (i == completingPosition ? attentionIcon : defaultIcon);
            if (d != null) {
                d.setBounds((int) (cx - icon / 2f), (int) (cy - icon / 2f), (int) (cx + icon / 2f), (int) (cy + icon / 2f));
                d.draw(canvas);
            }
            textPaint.setColor(done ? completedTextColor : unCompletedTextColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(texts.get(i), cx + icon, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
