package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvProductName;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPointsShort;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPoints;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivProduct;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDate;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivBadge;

    /** Looked up by id; null where the layout lacks it. */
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
        this.tvProductName = ViewBindings.findChildViewById(rootView, R.id.tvProductName);
        this.tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
        this.tvPointsShort = ViewBindings.findChildViewById(rootView, R.id.tvPointsShort);
        this.tvPoints = ViewBindings.findChildViewById(rootView, R.id.tvPoints);
        this.ivProduct = ViewBindings.findChildViewById(rootView, R.id.ivProduct);
        this.tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
        this.ivBadge = ViewBindings.findChildViewById(rootView, R.id.ivBadge);
        this.ivStatusIcon = ViewBindings.findChildViewById(rootView, R.id.ivStatusIcon);
        this.cardIcon = cardView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
