/*
 * Swaps a tapped image to a selected icon. It uses the image's tag to skip NA entries and to
 * choose between the sleeper and the regular selected drawable.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;

public final class ToggleImageClickListener implements View.OnClickListener {
    public final BusViewHolder holder;
    public final CustomImageView imageView;

    public ToggleImageClickListener(BusViewHolder holder, CustomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        CustomImageView imageView = this.imageView;
        // The tag must be set, since toString on a null tag throws; a tag containing NA leaves the
        // image unchanged.
        if (!imageView.getTag().toString().contains("NA")) {
            // For example, a tag of SL1 gets the sleeper icon and S1 gets the regular one.
            boolean isSleeper = imageView.getTag().toString().contains("SL");
            BusViewHolder this_ = holder;
            if (!isSleeper) {
                AppCompatActivity appCompatActivity = this_.parent.activity;
                // Without an activity the drawable cannot be loaded, and the image stays
                // unchanged.
                if (appCompatActivity != null) {
                    imageView.setImageDrawable(AppCompatResources.getDrawable(appCompatActivity, R.drawable.ic_elite_sdk_selected));
                }
            } else {
                AppCompatActivity appCompatActivity2 = this_.parent.activity;
                if (appCompatActivity2 != null) {
                    imageView.setImageDrawable(AppCompatResources.getDrawable(appCompatActivity2, R.drawable.ic_elite_sdk_sleeper_selected));
                }
            }
        }
    }
}
