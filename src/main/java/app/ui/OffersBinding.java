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
 * View binding of R.layout.elite_sdk_home_offer_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OffersBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EliteErrorBinding bind;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final RecyclerView offersRecycler;

    @NonNull
    public final RelativeLayout offersHeader;

    @NonNull
    public final LinearLayout noOffersView;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final RecyclerView offerList;

    @NonNull
    public final RelativeLayout productListLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout root;

    public OffersBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding bind, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.bind = bind;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.loadingShimmer = shimmerFrameLayout;
        this.offersRecycler = recyclerView;
        this.offersHeader = relativeLayout;
        this.noOffersView = bind.container;
        this.emptyView = bind;
        this.offerList = recyclerView;
        this.productListLayout = relativeLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
