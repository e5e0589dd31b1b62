/*
 * A ScrollView whose height grows with its content up to maxHeight and then scrolls, and which
 * leaves multi-touch gestures to its children.
 */
package com.zaltelin.centralbank.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.zaltelin.centralbank.R;

public class MaxHeightScrollView extends ScrollView {
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.singleAttrId);
            // Reads the first attribute of the styleable, defaulting to 200 px; in edit mode or
            // without attributes maxHeight stays 0.
            maxHeight = attributes.getDimensionPixelSize(0, 200);
            attributes.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height constraint with AT_MOST maxHeight, so a maxHeight of 0
        // measures the view at zero height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With two or more pointers the view never intercepts, so pinches reach the children.
        if (motionEvent.getPointerCount() < 2) {
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            return false;
        }
    }
}
