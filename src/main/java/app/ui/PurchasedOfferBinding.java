package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PurchasedOfferBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView offerImage;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final CustomTextView brandName;

    @NonNull
    public final CustomTextView offerDetails;

    @NonNull
    public final CustomTextView validity;

    @NonNull
    public final CardView root;

    public PurchasedOfferBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CustomImageView offerImage, @NonNull LinearLayout cardLayout, @NonNull CustomTextView brandName, @NonNull CustomTextView offerDetails, @NonNull CustomTextView validity) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.offerImage = offerImage;
        this.cardLayout = cardLayout;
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
