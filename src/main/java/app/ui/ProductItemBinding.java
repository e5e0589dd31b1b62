package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ProductItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatCheckBox cbWishList;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ConstraintLayout clDiscount;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomImageView ivProductImg;

    @NonNull
    public final CustomTextView tvOriginalPrice;

    @NonNull
    public final CustomTextView tvProductDiscount;

    @NonNull
    public final CustomTextView tvProductName;

    @NonNull
    public final CustomTextView tvProductPoint;

    @NonNull
    public final CustomTextView tvProductPrice;

    @NonNull
    public final CardView root;

    public ProductItemBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox cbWishList, @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clDiscount, @NonNull CardView cardView, @NonNull View divider, @NonNull CustomImageView ivProductImg, @NonNull CustomTextView tvOriginalPrice, @NonNull CustomTextView tvProductDiscount, @NonNull CustomTextView tvProductName, @NonNull CustomTextView tvProductPoint, @NonNull CustomTextView tvProductPrice) {
        this.rootView = rootView;
        this.cbWishList = cbWishList;
        this.clCard = clCard;
        this.clDiscount = clDiscount;
        this.cardView = cardView;
        this.divider = divider;
        this.ivProductImg = ivProductImg;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvProductDiscount = tvProductDiscount;
        this.tvProductName = tvProductName;
        this.tvProductPoint = tvProductPoint;
        this.tvProductPrice = tvProductPrice;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
