/*
 * Holds the card and its one image view; with no inflate helper here, callers pass both views in,
 * and getRoot hands back the card.
 */
package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of R.layout.elite_sdk_hotel_detail_imageview.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomImageView ivHotelDetail;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CardView root;

    /**
     * image refers to the same view object as ivHotelDetail, and root to the same card as
     * rootView.
     */
    public ImageCardBinding(@NonNull CardView rootView, @NonNull CustomImageView ivHotelDetail) {
        this.rootView = rootView;
        this.ivHotelDetail = ivHotelDetail;
        this.image = ivHotelDetail;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
