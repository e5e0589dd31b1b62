package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout firstTarget;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout secondTarget;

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
        this.firstTarget = ViewBindings.findChildViewById(rootView, R.id.firstTarget);
        this.secondTarget = ViewBindings.findChildViewById(rootView, R.id.secondTarget);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
