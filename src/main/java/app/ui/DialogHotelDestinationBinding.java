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
    public final View rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CustomImageView ivClose;

    @NonNull
    public final CustomImageView ivHomeIcon;

    @NonNull
    public final EliteErrorBinding emptyViewBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerViewHotelDestinations;

    @NonNull
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final ShimmerFrameLayout shimmerHotelDestinationList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View root;

    public DialogHotelDestinationBinding(@NonNull View rootView, @NonNull EditText editTextSearch, @NonNull ImageView ivBack, @NonNull CustomImageView ivClose, @NonNull CustomImageView ivHomeIcon, @NonNull EliteErrorBinding emptyViewBinding, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerViewHotelDestinations, @NonNull EliteErrorBinding layoutEmptyView, @NonNull ShimmerFrameLayout shimmerHotelDestinationList, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHomeIcon = ivHomeIcon;
        this.emptyViewBinding = emptyViewBinding;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerViewHotelDestinations = recyclerViewHotelDestinations;
        this.layoutEmptyView = layoutEmptyView;
        this.shimmerHotelDestinationList = shimmerHotelDestinationList;
        this.contentLayout = contentLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
