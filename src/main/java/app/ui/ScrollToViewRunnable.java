/*
 * Smoothly scrolls a NestedScrollView vertically to the target's top edge when run. getTop() is
 * measured from the target's parent, so the position is right only when that parent is the
 * scrolled content and layout has already happened.
 */
package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talletor.common.customviews.CustomTextView;

public final class ScrollToViewRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final View target;

    public ScrollToViewRunnable(NestedScrollView scrollView, CustomTextView target) {
        this.scrollView = scrollView;
        this.target = target;
    }

    @Override
    public void run() {
        int top = target.getTop();
        scrollView.smoothScrollTo(0, top);
    }
}
