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

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView offerList;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout productListLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout loadingShimmer;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView offersRecycler;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout offersHeader;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout noOffersView;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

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
        this.offerList = ViewBindings.findChildViewById(rootView, R.id.offerList);
        this.productListLayout = ViewBindings.findChildViewById(rootView, R.id.productListLayout);
        this.loadingShimmer = ViewBindings.findChildViewById(rootView, R.id.loadingShimmer);
        this.offersRecycler = ViewBindings.findChildViewById(rootView, R.id.offersRecycler);
        this.offersHeader = ViewBindings.findChildViewById(rootView, R.id.offersHeader);
        this.noOffersView = ViewBindings.findChildViewById(rootView, R.id.noOffersView);
        View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        this.emptyView = emptyViewView == null ? null : EliteErrorBinding.bind(emptyViewView);
        this.shimmerLayout = shimmerFrameLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
