package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_dashboard.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CategoriesLayoutBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final RecyclerView rvCashbackOffers;

    @NonNull
    public final RecyclerView rvEVoucher;

    @NonNull
    public final RecyclerView rvOffers;

    @NonNull
    public final RecyclerView rvPopularCategories;

    @NonNull
    public final RecyclerView rvRecommendedProducts;

    @NonNull
    public final RecyclerView rvRedemptionOptions;

    @NonNull
    public final ShimmerFrameLayout shimmerCashbackOffers;

    @NonNull
    public final ShimmerFrameLayout shimmerEVoucher;

    @NonNull
    public final ShimmerFrameLayout shimmerOffers;

    @NonNull
    public final ShimmerFrameLayout shimmerPopularCategories;

    @NonNull
    public final ShimmerFrameLayout shimmerRecommendedProducts;

    @NonNull
    public final CustomTextView txtViewAllCashbackOffers;

    @NonNull
    public final CustomTextView txtViewAllEVoucher;

    @NonNull
    public final CustomTextView txtViewAllOffers;

    @NonNull
    public final CustomTextView txtViewAllPopularCategories;

    @NonNull
    public final CustomTextView txtViewAllRecommendedProducts;

    @NonNull
    public final LinearLayout viewCashbackOffers;

    @NonNull
    public final LinearLayout viewEVoucher;

    @NonNull
    public final LinearLayout viewOffers;

    @NonNull
    public final LinearLayout viewPopularCategories;

    @NonNull
    public final LinearLayout viewRecommendedProducts;

    @NonNull
    public final ViewPager2 vpBanner;

    @NonNull
    public final NestedScrollView root;

    public CategoriesLayoutBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flBanner, @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout indicator, @NonNull RecyclerView rvCashbackOffers, @NonNull RecyclerView rvEVoucher, @NonNull RecyclerView rvOffers, @NonNull RecyclerView rvPopularCategories, @NonNull RecyclerView rvRecommendedProducts, @NonNull RecyclerView rvRedemptionOptions, @NonNull ShimmerFrameLayout shimmerCashbackOffers, @NonNull ShimmerFrameLayout shimmerEVoucher, @NonNull ShimmerFrameLayout shimmerOffers, @NonNull ShimmerFrameLayout shimmerPopularCategories, @NonNull ShimmerFrameLayout shimmerRecommendedProducts, @NonNull CustomTextView txtViewAllCashbackOffers, @NonNull CustomTextView txtViewAllEVoucher, @NonNull CustomTextView txtViewAllOffers, @NonNull CustomTextView txtViewAllPopularCategories, @NonNull CustomTextView txtViewAllRecommendedProducts, @NonNull LinearLayout viewCashbackOffers, @NonNull LinearLayout viewEVoucher, @NonNull LinearLayout viewOffers, @NonNull LinearLayout viewPopularCategories, @NonNull LinearLayout viewRecommendedProducts, @NonNull ViewPager2 vpBanner) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.horizontalScrollView = horizontalScrollView;
        this.indicator = indicator;
        this.rvCashbackOffers = rvCashbackOffers;
        this.rvEVoucher = rvEVoucher;
        this.rvOffers = rvOffers;
        this.rvPopularCategories = rvPopularCategories;
        this.rvRecommendedProducts = rvRecommendedProducts;
        this.rvRedemptionOptions = rvRedemptionOptions;
        this.shimmerCashbackOffers = shimmerCashbackOffers;
        this.shimmerEVoucher = shimmerEVoucher;
        this.shimmerOffers = shimmerOffers;
        this.shimmerPopularCategories = shimmerPopularCategories;
        this.shimmerRecommendedProducts = shimmerRecommendedProducts;
        this.txtViewAllCashbackOffers = txtViewAllCashbackOffers;
        this.txtViewAllEVoucher = txtViewAllEVoucher;
        this.txtViewAllOffers = txtViewAllOffers;
        this.txtViewAllPopularCategories = txtViewAllPopularCategories;
        this.txtViewAllRecommendedProducts = txtViewAllRecommendedProducts;
        this.viewCashbackOffers = viewCashbackOffers;
        this.viewEVoucher = viewEVoucher;
        this.viewOffers = viewOffers;
        this.viewPopularCategories = viewPopularCategories;
        this.viewRecommendedProducts = viewRecommendedProducts;
        this.vpBanner = vpBanner;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
