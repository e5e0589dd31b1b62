/*
 * Pages a ViewPager forward on a timer, and pauses while the user touches it or while the window
 * is hidden or unfocused. startAutoScroll creates a java.util.Timer that runs an AutoScrollTask
 * built with this view on the Timer's background thread. The touch, focus and visibility callbacks
 * share the scrollTimer and isTimerActive pair. Each stop path cancels the timer, nulls it and
 * clears the flag, and each resume path calls startAutoScroll. None of the callbacks act until
 * setAutoScroll(true) has set autoScroll.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;

import app.ui.AutoScrollPageListener;
import app.ui.AutoScrollTask;
import app.ui.HorizontalScrollListener;

public class AutoScrollViewPager extends ViewPager {
    /**
     * True once the GestureDetector reports that it consumed an event of the current gesture, and
     * stays true until ACTION_UP or ACTION_CANCEL.
     */
    public boolean isDragging        = false;
    /**
     * Bound to the main Looper, so work posted to it runs on the UI thread and not on the Timer
     * thread.
     */
    public final Handler handler      = new Handler(Looper.getMainLooper());
    public boolean isTimerActive      = false;
    public boolean autoScroll                   = false;
    public final GestureDetector gestureDetector;
    public Timer scrollTimer                   = null;
    /**
     * Page shown again when the window regains focus or becomes visible; this class only reads it,
     * and it starts at 0.
     */
    public int lastPage = 0;
    /** Milliseconds between pages. */
    public long interval = 4000;
    /** Whether the last page is followed by the first again. */
    public boolean cycle = true;
    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalScrollListener());
    }

    /**
     * The isTimerActive check keeps touch-up, focus and visibility callbacks from stacking a
     * second timer. The first tick comes interval ms after start, then one every interval ms.
     */
    public final void startAutoScroll(){
        if (!isTimerActive){
            // A fresh Timer each time, because a cancelled java.util.Timer cannot take new tasks.
            this.scrollTimer = new Timer();

            AutoScrollTask scrollTask = new AutoScrollTask(this);

            this.scrollTimer.scheduleAtFixedRate(scrollTask, interval, interval);
            isTimerActive = true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging)
            isDragging = gestureDetector.onTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            isDragging = false;
            if (this.autoScroll)
                startAutoScroll();
        } else {
            // Any other action, such as ACTION_DOWN or ACTION_MOVE, stops the timer so the pager
            // does not move under the finger.
            if (this.autoScroll && isTimerActive && scrollTimer!=null){
                scrollTimer.cancel();
                scrollTimer = null;
                isTimerActive = false;
            }
        }
        // If the user is dragging, we receive all the motion events.
        getParent().requestDisallowInterceptTouchEvent(isDragging);
        return super.onTouchEvent(ev);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        if (this.autoScroll){
            if (hasWindowFocus){
                this.setCurrentItem(lastPage);
                startAutoScroll();
            } else if (isTimerActive && scrollTimer!=null){
                scrollTimer.cancel();
                scrollTimer = null;
                isTimerActive = false;
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (this.autoScroll){
            if (visibility == View.VISIBLE) {
                this.setCurrentItem(lastPage);
                startAutoScroll();
            } else if (isTimerActive && scrollTimer!=null){
                scrollTimer.cancel();
                scrollTimer = null;
                isTimerActive = false;
            }
        }
    }

    /**
     * Only startAutoScroll reads this, so a running timer keeps its old period until it is stopped
     * and started again.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Passing false clears the flag and cancels a timer that is already running.
     */
    public void setAutoScroll(boolean autoScroll){
        this.autoScroll = autoScroll;
        if (this.autoScroll){
            // Each call with true registers another AutoScrollPageListener on this pager.
            this.addOnPageChangeListener(new AutoScrollPageListener(this));
            startAutoScroll();
        } else if (isTimerActive && scrollTimer!=null){
            scrollTimer.cancel();
            scrollTimer = null;
            isTimerActive = false;
        }
    }
}
