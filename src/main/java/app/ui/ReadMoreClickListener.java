/*
 * Toggles a hotel description between expanded and collapsed. The fragment's isReady flag records
 * the expanded state. Expanding animates maxLines up to 100 and collapsing animates it back to 3,
 * each over 100 ms. The link text switches between "read less" and "read more".
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import com.zaltelin.CentralBank.R;

public final class ReadMoreClickListener implements View.OnClickListener {

    public final HotelDetailFragment fragment;

    public ReadMoreClickListener(HotelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.fragment.isReady) {
            this.fragment.isReady = true;
            // ObjectAnimator drives the TextView's maxLines property by name, so the height
            // changes step by step rather than all at once.
            ObjectAnimator.ofInt(this.fragment.binding.layoutProperyDetail.placeDescription, "maxLines", 100).setDuration(100).start();
            this.fragment.binding.layoutProperyDetail.readMoreDescription.setText(this.fragment.getString(R.string.elite_sdk_text_read_less));
        } else {
            this.fragment.isReady = false;
            ObjectAnimator.ofInt(this.fragment.binding.layoutProperyDetail.placeDescription, "maxLines", 3).setDuration(100).start();
            this.fragment.binding.layoutProperyDetail.readMoreDescription.setText(this.fragment.getString(R.string.elite_sdk_text_read_more));
            HotelDetailBinding binding = this.fragment.binding;
            // After collapsing, the fragment's scrollToView helper is called with the scroll view
            // and the description label.
            HotelDetailFragment.scrollToView(binding.anchorScrollView, binding.tvDescriptionLabel);
        }
    }
}
