/*
 * Toggles the fragment's QR image between a fixed size taken from dimension resources and a
 * stretched view filling its parent. The fragment's initialised flag records which state is
 * showing.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.zaltelin.CentralBank.R;

class QrImageToggleListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;

    public QrImageToggleListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClickEvent) {
        int widthinPixel;

        int heightinPixel;
        // True means the image is currently enlarged, so this click shrinks it and clears the
        // flag.
        if (fragment.initialised) {
            fragment.initialised = false;
            // getDimension returns pixels as a float, and the cast truncates, so 180.6 becomes
            // 180.
            widthinPixel = (int) fragment.getResources().getDimension(R.dimen.qr_img_width);
            heightinPixel = (int) fragment.getResources().getDimension(R.dimen.qr_img_hight);
            fragment.qrImageView.setLayoutParams(new LinearLayout.LayoutParams(widthinPixel, heightinPixel));
            fragment.qrImageView.setAdjustViewBounds(true);
        } else {
            fragment.initialised = true;
            // FIT_XY stretches the image to fill.
            fragment.qrImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            fragment.qrImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The scroll is posted as ScrollToBottomTask rather than run now, so it runs on a
            // later UI-thread turn after this click returns.
            android.widget.ScrollView scrollView = fragment.scrollView;
            scrollView.post(new ScrollToBottomTask(this));
        }
    }
}
