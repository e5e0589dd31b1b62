package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_hotel_list.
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

    public HotelListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout, @NonNull EliteErrorBinding emptyView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
