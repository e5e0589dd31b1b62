package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;

/**
 * Switches the image to a selected drawable on click; the image tag decides which one.
 */
public final class SleeperToggleListener implements View.OnClickListener {
    public final ProductViewHolder3 owner;
    public final CustomImageView imageView;

    public SleeperToggleListener(ProductViewHolder3 owner,
                            CustomImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The tag must be set before any click, since a null tag throws on toString.
        var imageTag = imageView.getTag();
        var imageUrl = imageTag.toString();

        // A tag containing "NA" leaves the image unchanged.
        if (!imageUrl.contains("NA")) {
            // Tags containing "SL" get the sleeper variant; all others get the plain selected
            // drawable.
            if (!imageTag.toString().contains("SL")) {
                Context context = owner.adapter.activity;
                ImageView img = imageView;
                // With a null adapter activity no drawable is set.
                if (context != null) {
                    img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_selected));
                }
            } else {
                Context context = owner.adapter.activity;
                ImageView img = imageView;
                if (context != null) {
                    img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_sleeper_selected));
                }
            }

        }
    }
}
