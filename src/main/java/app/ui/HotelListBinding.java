package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_hotel_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout shimmerLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView rvHotels;

    @NonNull
    public final RelativeLayout root;

    public HotelListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout, @NonNull EliteErrorBinding emptyView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
        this.rvHotels = ViewBindings.findChildViewById(rootView, R.id.rvHotels);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
