package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView recyclerViewHotelDestinations;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout shimmerHotelDestinationList;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contentLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding layoutEmptyView;

    @NonNull
    public final View root;

    public DialogHotelDestinationBinding(@NonNull View rootView, @NonNull EditText editTextSearch, @NonNull ImageView ivBack, @NonNull CustomImageView ivClose, @NonNull CustomImageView ivHomeIcon, @NonNull EliteErrorBinding emptyViewBinding, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHomeIcon = ivHomeIcon;
        this.emptyViewBinding = emptyViewBinding;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerViewHotelDestinations = ViewBindings.findChildViewById(rootView, R.id.recyclerViewHotelDestinations);
        this.shimmerHotelDestinationList = ViewBindings.findChildViewById(rootView, R.id.shimmerHotelDestinationList);
        this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        View layoutEmptyViewView = ViewBindings.findChildViewById(rootView, R.id.layoutEmptyView);
        this.layoutEmptyView = layoutEmptyViewView == null ? null : EliteErrorBinding.bind(layoutEmptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
