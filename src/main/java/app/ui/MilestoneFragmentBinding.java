package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout loadingView;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView rvProducts;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

    @NonNull
    public final LinearLayout root;

    public MilestoneFragmentBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding bind, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.bind = bind;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        this.rvProducts = ViewBindings.findChildViewById(rootView, R.id.rvProducts);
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
