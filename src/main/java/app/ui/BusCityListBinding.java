package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_city_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BusCityListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyListView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final RecyclerView recities;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final EliteErrorBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvCities;

    @NonNull
    public final ConstraintLayout root;

    public BusCityListBinding(@NonNull ConstraintLayout rootView, @NonNull EliteErrorBinding emptyListView, @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recities, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.emptyListView = emptyListView;
        this.mainLayout = mainLayout;
        this.recities = recities;
        this.shimmerLayout = shimmerLayout;
        this.emptyView = emptyListView;
        this.errorLayout = emptyListView;
        this.recyclerView = recities;
        this.rvCities = recities;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
