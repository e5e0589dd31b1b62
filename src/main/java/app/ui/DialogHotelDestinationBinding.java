package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of R.layout.elite_sdk_hotel_destination_bottomsheet_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DialogHotelDestinationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CustomImageView ivClose;

    @NonNull
    public final CustomImageView ivHomeIcon;

    @NonNull
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerViewHotelDestinations;

    @NonNull
    public final ShimmerFrameLayout shimmerHotelDestinationList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView contentLayout;

    @NonNull
    public final View root;

    public DialogHotelDestinationBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch, @NonNull ImageView ivBack, @NonNull CustomImageView ivClose, @NonNull CustomImageView ivHomeIcon, @NonNull EliteErrorBinding layoutEmptyView, @NonNull RecyclerView recyclerViewHotelDestinations, @NonNull ShimmerFrameLayout shimmerHotelDestinationList) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHomeIcon = ivHomeIcon;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerViewHotelDestinations = recyclerViewHotelDestinations;
        this.shimmerHotelDestinationList = shimmerHotelDestinationList;
        this.shimmerLayout = shimmerHotelDestinationList;
        this.contentLayout = recyclerViewHotelDestinations;
        this.root = (View) rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
