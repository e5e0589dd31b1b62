/*
 * Shows the banner pager's currentPage, then advances the counter, wrapping to page zero once it
 * reaches the item count, and reposts itself every three seconds.
 */
package app.ui;

public final class AutoScrollTask2 implements Runnable {
    public final BannerIndicator carousel;

    public AutoScrollTask2(BannerIndicator indicator) {
        carousel = indicator;
    }

    @Override
    public final void run() {
        if (carousel.currentPage == carousel.items.size()) {
            carousel.currentPage = 0;
        }
        carousel.pager.setCurrentItem(carousel.currentPage++, true);
        carousel.handler.postDelayed(this, 3000L);
    }
}
