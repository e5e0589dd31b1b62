package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView rvCities;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout errorLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

    @NonNull
    public final View root;

    public BusCityListBinding(@NonNull View rootView, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.emptyViewBinding = emptyViewBinding;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.rvCities = ViewBindings.findChildViewById(rootView, R.id.rvCities);
        this.errorLayout = ViewBindings.findChildViewById(rootView, R.id.errorLayout);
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
