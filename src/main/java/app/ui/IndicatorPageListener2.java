/*
 * Page-change callback that keeps a BannerIndicator's dots in step with its ViewPager2. On each
 * selection it marks one dot selected and the rest unselected, posts a DeferredCallRunnable for
 * the chosen dot onto dotsScroll, and records the position as currentPage.
 */
package app.ui;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zaltelin.CentralBank.R;

public final class IndicatorPageListener2 extends ViewPager2.OnPageChangeCallback {

    public final BannerIndicator indicatorHost;

    public IndicatorPageListener2(BannerIndicator indicatorHost) {
        this.indicatorHost = indicatorHost;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        int i = 0;

        while (true) {
           BannerIndicator transform = this.indicatorHost;

            if (i >= transform.dots.length) {
                break;
            }
            // Taking the modulo maps positions past the dot count back onto the dots, so position
            // 7 with 3 dots selects dot 1.
            if (i == position % transform.dots.length) {
                transform.dots[i].setImageResource(R.drawable.indicator_selected);
            } else {
                transform.dots[i].setImageResource(R.drawable.indicator_unselected);
            }
            i++;
        }
        // This guard avoids a modulo by zero when there are no dots. The loop above runs zero
        // times in that case.
        if (indicatorHost.dots.length > 0) {
            ImageView dot = indicatorHost.dots[position % indicatorHost.dots.length];
            DeferredCallRunnable deferredCallRunnable = new DeferredCallRunnable(16, indicatorHost, dot);
            // post() runs the runnable later from the view's message queue, not during this
            // callback.
            indicatorHost.dotsScroll.post(deferredCallRunnable);
        }
        indicatorHost.currentPage = position;
    }
}
