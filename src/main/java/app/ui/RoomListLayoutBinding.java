package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout.
 */
public final class RoomListLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView roomsRecyclerView;

    public RoomListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView roomsRecyclerView) {
        this.rootView = rootView;
        this.roomsRecyclerView = roomsRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
