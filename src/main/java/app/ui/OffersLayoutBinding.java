package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout offersShimmer;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView offersRecycler;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout offersContainer;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout loadMoreProgress;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

    @NonNull
    public final LinearLayout root;

    public OffersLayoutBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding errorView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout productListLayout, @NonNull RecyclerView offersList, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.productListLayout = productListLayout;
        this.offersList = offersList;
        this.shimmerLayout = shimmerLayout;
        this.offersShimmer = ViewBindings.findChildViewById(rootView, R.id.offersShimmer);
        this.offersRecycler = ViewBindings.findChildViewById(rootView, R.id.offersRecycler);
        this.offersContainer = ViewBindings.findChildViewById(rootView, R.id.offersContainer);
        this.loadMoreProgress = ViewBindings.findChildViewById(rootView, R.id.loadMoreProgress);
        View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        this.emptyView = emptyViewView == null ? null : EliteErrorBinding.bind(emptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
