package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of R.layout.elite_sdk_hotel_destination_bottomsheet_dialog.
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

    public DialogHotelDestinationBinding(@NonNull View rootView, @NonNull EditText editTextSearch, @NonNull ImageView ivBack, @NonNull CustomImageView ivClose, @NonNull CustomImageView ivHomeIcon, @NonNull EliteErrorBinding emptyViewBinding, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHomeIcon = ivHomeIcon;
        this.emptyViewBinding = emptyViewBinding;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
