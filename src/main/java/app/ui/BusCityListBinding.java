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
    public final View rootView;

    @NonNull
    public final EliteErrorBinding emptyViewBinding;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final RecyclerView rvCities;

    @NonNull
    public final View root;

    public BusCityListBinding(@NonNull View rootView, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull EliteErrorBinding emptyView, @NonNull RecyclerView rvCities) {
        this.rootView = rootView;
        this.emptyViewBinding = emptyViewBinding;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.emptyView = emptyView;
        this.rvCities = rvCities;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
