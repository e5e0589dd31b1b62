package app.ui;

import android.view.View;
import android.widget.FrameLayout;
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
 * View binding of R.layout.fragment_elite_sdk_near_by_offers.
 * Several fields name the same view: the names its callers use for it.
 */
public final class NearByOffersBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyViewBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relLayProductList;

    @NonNull
    public final RecyclerView rvNearByOffers;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout layoutLoadMore;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding llEmptyView;

    @NonNull
    public final FrameLayout root;

    public NearByOffersBinding(@NonNull FrameLayout rootView, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relLayProductList, @NonNull RecyclerView rvNearByOffers, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.emptyViewBinding = emptyViewBinding;
        this.progressBar = progressBar;
        this.relLayProductList = relLayProductList;
        this.rvNearByOffers = rvNearByOffers;
        this.shimmerLayout = shimmerLayout;
        this.layoutLoadMore = ViewBindings.findChildViewById(rootView, R.id.layoutLoadMore);
        View llEmptyViewView = ViewBindings.findChildViewById(rootView, R.id.llEmptyView);
        this.llEmptyView = llEmptyViewView == null ? null : EliteErrorBinding.bind(llEmptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
