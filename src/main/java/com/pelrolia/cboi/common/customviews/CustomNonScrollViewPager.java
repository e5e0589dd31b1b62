/*
 * A ViewPager that starts with swipe paging disabled; setPagingEnabled toggles it at any time.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomNonScrollViewPager extends ViewPager {

    public boolean pagingEnabled;

    public CustomNonScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, the short-circuit skips super, so touches fall through to child
        // views and the pager never swipes.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
