package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the amenities block (layoutAmenities) of R.layout.fragment_elite_sdk_hotel_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AmenitiesLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView amenitiesRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    public AmenitiesLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView amenitiesRecyclerView) {
        this.rootView = rootView;
        this.amenitiesRecyclerView = amenitiesRecyclerView;
        this.recyclerView = amenitiesRecyclerView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
