/*
 * Timer task whose every run posts a BannerAutoScroll to the pager's handler, moving the scroll
 * step off the timer thread.
 */
package app.ui;

import com.talletor.common.customviews.AutoScrollViewPager;

import java.util.TimerTask;

public final class AutoScrollTask extends TimerTask {
    public final AutoScrollViewPager pager;

    public AutoScrollTask(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.handler.post(new BannerAutoScroll(this));

    }
}
