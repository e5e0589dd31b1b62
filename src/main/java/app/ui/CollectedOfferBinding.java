package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_view_collected_offer_grid.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CollectedOfferBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomImageView offerImage;

    @NonNull
    public final CustomTextView brandName;

    @NonNull
    public final CustomTextView offerDetails;

    @NonNull
    public final CustomTextView validity;

    @NonNull
    public final CardView root;

    public CollectedOfferBinding(@NonNull CardView rootView, @NonNull CustomImageView offerImage, @NonNull CustomTextView brandName, @NonNull CustomTextView offerDetails, @NonNull CustomTextView validity) {
        this.rootView = rootView;
        this.offerImage = offerImage;
        this.brandName = brandName;
        this.offerDetails = offerDetails;
        this.validity = validity;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
