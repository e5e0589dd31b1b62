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

    public final CustomTextView tvProductName;

    public final CustomTextView tvPrice;

    public final CustomTextView tvPointsShort;

    public final CustomTextView tvPoints;

    public final CustomImageView ivProduct;

    public final CustomTextView tvDate;

    public final CustomImageView ivBadge;

    public final CustomImageView ivStatusIcon;

    @NonNull
    public final CardView cardIcon;

    @NonNull
    public final RelativeLayout root;

    public ItemMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView, @NonNull CustomImageView customImageView, @NonNull CustomImageView customImageView2, @NonNull CustomImageView customImageView3, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5) {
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
        this.tvProductName = customTextView5;
        this.tvPrice = customTextView4;
        this.tvPointsShort = customTextView3;
        this.tvPoints = customTextView2;
        this.ivProduct = customImageView2;
        this.tvDate = customTextView;
        this.ivBadge = customImageView;
        this.ivStatusIcon = customImageView3;
        this.cardIcon = cardView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
