package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.bottomsheet_hotel_search.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BottomSheetBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout hotelBottomSheet;

    @NonNull
    public final RecyclerView recyclerViewAddRooms;

    @NonNull
    public final CustomTextView tvAddRoom;

    @NonNull
    public final CustomTextView tvCancel;

    @NonNull
    public final CustomTextView txtDone;

    @NonNull
    public final View root;

    public BottomSheetBinding(@NonNull View rootView, @NonNull LinearLayout hotelBottomSheet, @NonNull RecyclerView recyclerViewAddRooms, @NonNull CustomTextView tvAddRoom, @NonNull CustomTextView tvCancel, @NonNull CustomTextView txtDone) {
        this.rootView = rootView;
        this.hotelBottomSheet = hotelBottomSheet;
        this.recyclerViewAddRooms = recyclerViewAddRooms;
        this.tvAddRoom = tvAddRoom;
        this.tvCancel = tvCancel;
        this.txtDone = txtDone;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
