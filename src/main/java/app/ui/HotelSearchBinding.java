package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;

/**
 * View binding of R.layout.fragment_elite_sdk_hotel_search.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnHotelSearch;

    @NonNull
    public final CustomEditText etHotelCheckin;

    @NonNull
    public final CustomEditText etHotelCheckout;

    @NonNull
    public final CustomEditText etHotelDestination;

    @NonNull
    public final CustomEditText etHotelRooms;

    @NonNull
    public final TextInputLayout tilHotelCheckin;

    @NonNull
    public final TextInputLayout tilHotelCheckout;

    @NonNull
    public final TextInputLayout tilHotelDestination;

    @NonNull
    public final TextInputLayout tilHotelRooms;

    @NonNull
    public final ConstraintLayout root;

    public HotelSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnHotelSearch, @NonNull CustomEditText etHotelCheckin, @NonNull CustomEditText etHotelCheckout, @NonNull CustomEditText etHotelDestination, @NonNull CustomEditText etHotelRooms, @NonNull TextInputLayout tilHotelCheckin, @NonNull TextInputLayout tilHotelCheckout, @NonNull TextInputLayout tilHotelDestination, @NonNull TextInputLayout tilHotelRooms) {
        this.rootView = rootView;
        this.btnHotelSearch = btnHotelSearch;
        this.etHotelCheckin = etHotelCheckin;
        this.etHotelCheckout = etHotelCheckout;
        this.etHotelDestination = etHotelDestination;
        this.etHotelRooms = etHotelRooms;
        this.tilHotelCheckin = tilHotelCheckin;
        this.tilHotelCheckout = tilHotelCheckout;
        this.tilHotelDestination = tilHotelDestination;
        this.tilHotelRooms = tilHotelRooms;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
