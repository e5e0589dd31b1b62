package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_sort_bottomsheet_layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class SortSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView tvPriceAsc;

    @NonNull
    public final CustomTextView tvPriceDes;

    @NonNull
    public final CustomTextView tvPriceFeatured;

    @NonNull
    public final View viewFeatured;

    @NonNull
    public final ConstraintLayout root;

    public SortSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView tvPriceAsc, @NonNull CustomTextView tvPriceDes, @NonNull CustomTextView tvPriceFeatured, @NonNull View viewFeatured) {
        this.rootView = rootView;
        this.tvPriceAsc = tvPriceAsc;
        this.tvPriceDes = tvPriceDes;
        this.tvPriceFeatured = tvPriceFeatured;
        this.viewFeatured = viewFeatured;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
