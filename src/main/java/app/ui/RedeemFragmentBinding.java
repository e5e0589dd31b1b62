package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_redeem.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RedeemFragmentBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvExclusiveProducts;

    @NonNull
    public final RecyclerView rvRecommendedProducts;

    @NonNull
    public final RecyclerView rvRedemptionOptions;

    @NonNull
    public final ShimmerFrameLayout shimmerExclusiveProducts;

    @NonNull
    public final ShimmerFrameLayout shimmerRecommendedProducts;

    @NonNull
    public final CustomTextView txtViewAllExclusiveProducts;

    @NonNull
    public final CustomTextView txtViewAllRecommendedProducts;

    @NonNull
    public final LinearLayout viewExclusiveProducts;

    @NonNull
    public final LinearLayout viewRecommendedProducts;

    @NonNull
    public final NestedScrollView root;

    public RedeemFragmentBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvExclusiveProducts, @NonNull RecyclerView rvRecommendedProducts, @NonNull RecyclerView rvRedemptionOptions, @NonNull ShimmerFrameLayout shimmerExclusiveProducts, @NonNull ShimmerFrameLayout shimmerRecommendedProducts, @NonNull CustomTextView txtViewAllExclusiveProducts, @NonNull CustomTextView txtViewAllRecommendedProducts, @NonNull LinearLayout viewExclusiveProducts, @NonNull LinearLayout viewRecommendedProducts) {
        this.rootView = rootView;
        this.rvExclusiveProducts = rvExclusiveProducts;
        this.rvRecommendedProducts = rvRecommendedProducts;
        this.rvRedemptionOptions = rvRedemptionOptions;
        this.shimmerExclusiveProducts = shimmerExclusiveProducts;
        this.shimmerRecommendedProducts = shimmerRecommendedProducts;
        this.txtViewAllExclusiveProducts = txtViewAllExclusiveProducts;
        this.txtViewAllRecommendedProducts = txtViewAllRecommendedProducts;
        this.viewExclusiveProducts = viewExclusiveProducts;
        this.viewRecommendedProducts = viewRecommendedProducts;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
