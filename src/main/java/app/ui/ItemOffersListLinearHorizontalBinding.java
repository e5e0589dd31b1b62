package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemOffersListLinearHorizontalBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatCheckBox cbPinned;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final CustomImageView ivBrandLogo;

    @NonNull
    public final LinearLayout llRecommendedOffer;

    @NonNull
    public final CustomTextView tvBrandName;

    @NonNull
    public final CustomTextView tvBuyNow;

    @NonNull
    public final CustomTextView tvKnowMore;

    @NonNull
    public final CustomTextView tvOfferTag;

    @NonNull
    public final CustomTextView tvOfferTitle;

    @NonNull
    public final CardView root;

    public ItemOffersListLinearHorizontalBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox cbPinned, @NonNull CardView cardview, @NonNull CustomImageView ivBrandLogo, @NonNull LinearLayout llRecommendedOffer, @NonNull CustomTextView tvBrandName, @NonNull CustomTextView tvBuyNow, @NonNull CustomTextView tvKnowMore, @NonNull CustomTextView tvOfferTag, @NonNull CustomTextView tvOfferTitle) {
        this.rootView = rootView;
        this.cbPinned = cbPinned;
        this.cardview = cardview;
        this.ivBrandLogo = ivBrandLogo;
        this.llRecommendedOffer = llRecommendedOffer;
        this.tvBrandName = tvBrandName;
        this.tvBuyNow = tvBuyNow;
        this.tvKnowMore = tvKnowMore;
        this.tvOfferTag = tvOfferTag;
        this.tvOfferTitle = tvOfferTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
