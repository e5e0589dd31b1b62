package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_offer_near_by_grid.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OfferItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomImageView ivBrandLogo;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final CustomTextView tvBrandName;

    @NonNull
    public final CustomTextView tvBuyNow;

    @NonNull
    public final CustomTextView tvDistance;

    @NonNull
    public final CustomTextView tvKnowMore;

    @NonNull
    public final CustomTextView tvOfferTag;

    @NonNull
    public final CustomTextView tvOfferTitle;

    @NonNull
    public final CustomTextView tvStoreAddress;

    @NonNull
    public final CustomTextView firstTarget;

    @NonNull
    public final CustomTextView secondTarget;

    @NonNull
    public final CardView root;

    public OfferItemBinding(@NonNull CardView rootView, @NonNull CustomImageView ivBrandLogo, @NonNull LinearLayout llLocation, @NonNull CustomTextView tvBrandName, @NonNull CustomTextView tvBuyNow, @NonNull CustomTextView tvDistance, @NonNull CustomTextView tvKnowMore, @NonNull CustomTextView tvOfferTag, @NonNull CustomTextView tvOfferTitle, @NonNull CustomTextView tvStoreAddress) {
        this.rootView = rootView;
        this.ivBrandLogo = ivBrandLogo;
        this.llLocation = llLocation;
        this.tvBrandName = tvBrandName;
        this.tvBuyNow = tvBuyNow;
        this.tvDistance = tvDistance;
        this.tvKnowMore = tvKnowMore;
        this.tvOfferTag = tvOfferTag;
        this.tvOfferTitle = tvOfferTitle;
        this.tvStoreAddress = tvStoreAddress;
        this.firstTarget = tvKnowMore;
        this.secondTarget = tvBuyNow;
        this.root = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
