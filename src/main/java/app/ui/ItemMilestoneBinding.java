package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemMilestoneBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView customImageView;

    @NonNull
    public final CustomImageView customImageView2;

    @NonNull
    public final CustomImageView customImageView3;

    @NonNull
    public final CustomTextView customTextView;

    @NonNull
    public final CustomTextView customTextView2;

    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final CustomTextView customTextView4;

    @NonNull
    public final CustomTextView customTextView5;

    @NonNull
    public final CustomTextView tvProductName;

    @NonNull
    public final CustomTextView tvPrice;

    @NonNull
    public final CustomTextView tvPointsShort;

    @NonNull
    public final CustomTextView tvPoints;

    @NonNull
    public final CustomImageView ivProduct;

    @NonNull
    public final CustomTextView tvDate;

    @NonNull
    public final CustomImageView ivBadge;

    @NonNull
    public final CustomImageView ivStatusIcon;

    @NonNull
    public final CardView cardIcon;

    @NonNull
    public final RelativeLayout root;

    public ItemMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView, @NonNull CustomImageView customImageView, @NonNull CustomImageView customImageView2, @NonNull CustomImageView customImageView3, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5, @NonNull CustomTextView tvProductName, @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvPointsShort, @NonNull CustomTextView tvPoints, @NonNull CustomImageView ivProduct, @NonNull CustomTextView tvDate, @NonNull CustomImageView ivBadge, @NonNull CustomImageView ivStatusIcon) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.customImageView = customImageView;
        this.customImageView2 = customImageView2;
        this.customImageView3 = customImageView3;
        this.customTextView = customTextView;
        this.customTextView2 = customTextView2;
        this.customTextView3 = customTextView3;
        this.customTextView4 = customTextView4;
        this.customTextView5 = customTextView5;
        this.tvProductName = tvProductName;
        this.tvPrice = tvPrice;
        this.tvPointsShort = tvPointsShort;
        this.tvPoints = tvPoints;
        this.ivProduct = ivProduct;
        this.tvDate = tvDate;
        this.ivBadge = ivBadge;
        this.ivStatusIcon = ivStatusIcon;
        this.cardIcon = cardView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
