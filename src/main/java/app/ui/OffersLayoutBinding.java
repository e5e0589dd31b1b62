package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.elite_sdk_home_exclusive_deals.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OffersLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EliteErrorBinding errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout productListLayout;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ShimmerFrameLayout offersShimmer;

    @NonNull
    public final RecyclerView offersRecycler;

    @NonNull
    public final RelativeLayout offersContainer;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar loadMoreProgress;

    public OffersLayoutBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding errorView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout productListLayout, @NonNull RecyclerView offersList, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.productListLayout = productListLayout;
        this.offersList = offersList;
        this.shimmerLayout = shimmerLayout;
        this.offersShimmer = shimmerLayout;
        this.offersRecycler = offersList;
        this.offersContainer = productListLayout;
        this.emptyView = errorView.container;
        this.loadMoreProgress = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
