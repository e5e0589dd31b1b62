/*
 * Keeps a BannerIndicator's dot strip in step with a ViewPager2. On each page change it marks the
 * dot for that page as selected, using the page number modulo the dot count. It then scrolls the
 * strip toward that dot and records the page in currentPage.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zaltelin.CentralBank.R;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final BannerIndicator carousel;

    public IndicatorPageListener(BannerIndicator carousel) {
        super();
        this.carousel = carousel;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        for (int j = 0; j < carousel.dots.length; j++) {
            // The modulo maps pages beyond the dot count back onto the dots; for example, 5 dots
            // and page 7 select dot 2.
            if (j == position % carousel.dots.length) {
                carousel.dots[j].setImageResource(R.drawable.indicator_selected);
            } else {
                carousel.dots[j].setImageResource(R.drawable.indicator_unselected);
            }
        }

        // Guards the modulo below, which would divide by zero with no dots; with no dots the loop
        // above simply does nothing.
        if (carousel.dots.length > 0) {
            final BannerIndicator carousel = this.carousel;
            final ImageView imageView = carousel.dots[position % carousel.dots.length];

            // Scrolls the indicator strip so the selected dot stays in view
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // A dot at or left of the current scroll animates back to 0. For example, left
                    // 300, dot_width 16 and dimen_24 24 give a target of 260.
                    int scrollDistance = 0;
                    if (imageView.getLeft() > carousel.dotsScroll.getScrollX()) {
                        scrollDistance = (int) imageView.getLeft()
                                - (int) carousel.activity.getResources().getDimension(R.dimen.dot_width)
                                - (int) carousel.activity.getResources().getDimension(R.dimen.dimen_24);
                    }

                    // Animates scrollX from its current value to the target over 800 ms.
                    ObjectAnimator
                            .ofInt(carousel.dotsScroll, "scrollX", scrollDistance)
                            .setDuration(800)
                            .start();
                }
            };
            // Posted to the strip's queue so it runs after the current pass, reading getLeft() and
            // getScrollX() at that later point.
            carousel.dotsScroll.post(myRunnable);

        }

        // Stores the raw position, not the wrapped dot index.
        carousel.currentPage = position;
    }

}
