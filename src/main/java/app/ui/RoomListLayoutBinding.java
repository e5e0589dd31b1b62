package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the room list block (layoutRoomList) of R.layout.fragment_elite_sdk_hotel_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RoomListLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView roomsRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    public RoomListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView roomsRecyclerView) {
        this.rootView = rootView;
        this.roomsRecyclerView = roomsRecyclerView;
        this.recyclerView = roomsRecyclerView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
