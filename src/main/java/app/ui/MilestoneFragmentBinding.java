package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.elite_sdk_fragment_mile_stone_products.
 * Several fields name the same view: the names its callers use for it.
 */
public final class MilestoneFragmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EliteErrorBinding bind;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    public final ShimmerFrameLayout loadingView;

    public final RecyclerView rvProducts;

    public final EliteErrorBinding emptyView;

    @NonNull
    public final LinearLayout root;

    public MilestoneFragmentBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding bind, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.bind = bind;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.loadingView = shimmerFrameLayout;
        this.rvProducts = recyclerView;
        this.emptyView = bind;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
