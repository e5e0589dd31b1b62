package app.ui;

import android.view.View;

import com.talletor.common.customviews.CustomImageView;

/**
 * Passes a tap on the row to the seat image, so the seat is chosen or released as by its own click.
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
            imageView.performClick();
        }
    }
}
