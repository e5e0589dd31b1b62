package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_layout_bus_seat.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BusSeatLayoutBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout mainTabLayout;

    @NonNull
    public final RecyclerView recSeatType;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView txtBusSeats;

    @NonNull
    public final ConstraintLayout seatContainer;

    @NonNull
    public final CustomTextView seatInfoText;

    @NonNull
    public final RecyclerView seatRecyclerView;

    @NonNull
    public final MaterialCardView root;

    public BusSeatLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout mainTabLayout, @NonNull RecyclerView recSeatType, @NonNull CustomTextView txtBusName, @NonNull CustomTextView txtBusSeats) {
        this.rootView = rootView;
        this.mainTabLayout = mainTabLayout;
        this.recSeatType = recSeatType;
        this.txtBusName = txtBusName;
        this.txtBusSeats = txtBusSeats;
        this.seatContainer = mainTabLayout;
        this.seatInfoText = txtBusSeats;
        this.seatRecyclerView = recSeatType;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
