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
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout hotelListTabLayout;

    @NonNull
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerViewHotelList;

    @NonNull
    public final ShimmerFrameLayout shimmerHotelListView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final RecyclerView rvHotels;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RelativeLayout root;

    public HotelListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout hotelListTabLayout, @NonNull EliteErrorBinding layoutEmptyView, @NonNull RecyclerView recyclerViewHotelList, @NonNull ShimmerFrameLayout shimmerHotelListView) {
        this.rootView = rootView;
        this.hotelListTabLayout = hotelListTabLayout;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerViewHotelList = recyclerViewHotelList;
        this.shimmerHotelListView = shimmerHotelListView;
        this.tabLayout = hotelListTabLayout;
        this.emptyView = layoutEmptyView;
        this.rvHotels = recyclerViewHotelList;
        this.shimmerView = shimmerHotelListView;
        this.shimmerLayout = shimmerHotelListView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
