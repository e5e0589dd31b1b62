package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.elite_sdk_fragment_milestone_history.
 * Several fields name the same view: the names its callers use for it.
 */
public final class MilestoneHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EliteErrorBinding errorBinding;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public final ShimmerFrameLayout loadingView;

    public final EliteErrorBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout root;

    public MilestoneHistoryBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding errorBinding, @NonNull RecyclerView recycler, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.errorBinding = errorBinding;
        this.recycler = recycler;
        this.shimmer = shimmer;
        this.loadingView = shimmer;
        this.errorLayout = errorBinding;
        this.recyclerView = recycler;
        this.shimmerLayout = shimmer;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
