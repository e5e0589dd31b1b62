package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A list row whose front view (the last child) slides left to uncover the action views behind it
 * (the first child). The listener hears when a swipe starts and the state the row settles in.
 */
public class SwipeLayout extends FrameLayout {
    public static final int STATE_DRAGGING = 0;
    public static final int STATE_CLOSED = 1;
    public static final int STATE_OPEN = 2;

    /** Told when a swipe starts and, with STATE_CLOSED or STATE_OPEN, where the row came to rest. */
    public interface SwipeListener {
        void onSwipeStart();

        void onSwipeStateChanged(int state);
    }

    public SwipeListener swipeListener;
    private boolean swipeEnabled = true;
    private final ViewDragHelper dragHelper;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && getChildCount() > 1 && child == getChildAt(getChildCount() - 1);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (swipeListener != null) swipeListener.onSwipeStart();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-actionWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return actionWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = releasedChild.getLeft() < -actionWidth() / 2 || xvel < 0;
                dragHelper.settleCapturedViewAt(open ? -actionWidth() : 0, releasedChild.getTop());
                invalidate();
                if (swipeListener != null) swipeListener.onSwipeStateChanged(open ? STATE_OPEN : STATE_CLOSED);
            }
        });
    }

    private int actionWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void setEnabledSwipe(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
