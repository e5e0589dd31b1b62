/*
 * Page transformer for a ViewPager. Pages more than one page-width away become invisible. A nearer
 * page shrinks to 90% and fades to half alpha as it leaves the centre, and it is shifted back
 * toward the centre so the gap between neighbours closes.
 */
package com.zaltelin.centralbankupi.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CarouselPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            // Worked example: at position 0.05, the scale is 0.95 and the alpha is 0.5 + 0.5 × 0.5
            // = 0.75. From 0.1 outward both are at their floor of 0.9 and 0.5. With a 1000×2000
            // page at scale 0.9, the margins are 50 and 100, giving a shift of 50 − 50 = 0.
            float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));

            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

            // Determine the direction of the swipe
            if (position < 0) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            // Scale the page
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size
            page.setAlpha(0.5f + (scaleFactor - 0.9f) / (1 - 0.9f) * (1 - 0.5f));
        }
    }
}
