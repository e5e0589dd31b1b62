package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_save_for_later.
 * Several fields name the same view: the names its callers use for it.
 */
public final class SaveForLaterItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final CustomImageView productImage;

    @NonNull
    public final CustomTextView amountText;

    @NonNull
    public final CustomTextView description;

    @NonNull
    public final CustomTextView moveToCartButton;

    @NonNull
    public final CustomTextView originalAmountText;

    @NonNull
    public final CustomTextView pointsText;

    @NonNull
    public final CustomTextView discountText;

    @NonNull
    public final ConstraintLayout root;

    public SaveForLaterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout discountLayout, @NonNull ConstraintLayout itemLayout, @NonNull CardView itemCard, @NonNull CustomImageView productImage, @NonNull CustomTextView amountText, @NonNull CustomTextView description, @NonNull CustomTextView moveToCartButton, @NonNull CustomTextView originalAmountText, @NonNull CustomTextView pointsText, @NonNull CustomTextView discountText) {
        this.rootView = rootView;
        this.discountLayout = discountLayout;
        this.itemLayout = itemLayout;
        this.itemCard = itemCard;
        this.productImage = productImage;
        this.amountText = amountText;
        this.description = description;
        this.moveToCartButton = moveToCartButton;
        this.originalAmountText = originalAmountText;
        this.pointsText = pointsText;
        this.discountText = discountText;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
