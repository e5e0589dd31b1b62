/*
 * Renders the receipt's whole scrollable content into a bitmap and passes it to
 * ReceiptFragment.saveAndShare, hiding the check-status and home buttons around the capture.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Click listener for capturing and sharing receipt as screenshot.
 */
class ScreenshotClickListener implements View.OnClickListener {

    private final ReceiptFragment fragment;

    ScreenshotClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        try {

            // Children set to GONE are skipped when the parent draws, so these buttons stay out of
            // the image.
            fragment.checkStatusButton.setVisibility(View.GONE);
            fragment.homeButton.setVisibility(View.GONE);

            NestedScrollView scrollView = fragment.scrollView;

            // The single child holds the full content, including rows scrolled off screen, so a
            // 1080 by 2400 child needs about 10 MB. A zero size before layout makes createBitmap
            // throw into the catch.
            int totalHeight = scrollView.getChildAt(0).getHeight();
            int totalWidth = scrollView.getChildAt(0).getWidth();

            Bitmap bitmap = fragment.loadBitmapFromView(totalHeight, totalWidth);

            Canvas canvas = new Canvas(bitmap);

            Drawable background = scrollView.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(android.graphics.Color.WHITE);
            }

            scrollView.getChildAt(0).draw(canvas);

            // The millisecond suffix gives each share its own file name.
            ReceiptFragment.saveAndShare(fragment.getContext(), bitmap, "transactionReceipt_" + System.currentTimeMillis());

            fragment.checkStatusButton.setVisibility(View.VISIBLE);
            fragment.homeButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
