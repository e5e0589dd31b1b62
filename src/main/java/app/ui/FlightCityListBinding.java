package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_flight_city_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightCityListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyListView;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RecyclerView recities;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final EliteErrorBinding emptyBinding;

    @NonNull
    public final EliteErrorBinding errorLayout;

    @NonNull
    public final ShimmerFrameLayout progressBar;

    @NonNull
    public final ConstraintLayout root;

    public FlightCityListBinding(@NonNull ConstraintLayout rootView, @NonNull EliteErrorBinding emptyListView, @NonNull ConstraintLayout contentRoot, @NonNull RelativeLayout mainLayout, @NonNull RecyclerView recities, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.emptyListView = emptyListView;
        this.contentRoot = contentRoot;
        this.mainLayout = mainLayout;
        this.recities = recities;
        this.shimmerLayout = shimmerLayout;
        this.emptyBinding = emptyListView;
        this.errorLayout = emptyListView;
        this.progressBar = shimmerLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
