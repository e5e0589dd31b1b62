/*
 * Scrolls the banner's row of indicator dots. Action 0 centres the dots container within its
 * horizontal scroll view, and any other action scrolls back to the start.
 */
package app.ui;

import android.widget.HorizontalScrollView;

public final class ScrollRunnable implements Runnable {
    public final int action;
    public final BannerIndicator holder;

    public ScrollRunnable(BannerIndicator bannerIndicator, int action) {
        this.action = action;
        this.holder = bannerIndicator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BannerIndicator bannerIndicator = this.holder;
                int totalDotsWidth = bannerIndicator.dotsContainer.getWidth();
                HorizontalScrollView horizontalScrollView = this.holder.dotsScroll;
                // The offset is half the overflow: a 600-pixel dots row in a 400-pixel scroll view
                // scrolls to 100. Before layout both widths are 0, which gives 0.
                horizontalScrollView.scrollTo((totalDotsWidth - horizontalScrollView.getWidth()) / 2, 0);
                return;
            default:
                this.holder.dotsScroll.scrollTo(0, 0);
                return;
        }
    }
}
