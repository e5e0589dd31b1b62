package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.cardview_hotel_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout childConstraint;

    @NonNull
    public final CustomImageView ivHotel;

    @NonNull
    public final CustomTextView tvHotelAddress;

    @NonNull
    public final CustomTextView tvHotelName;

    @NonNull
    public final CustomTextView tvHotelPrice;

    @NonNull
    public final CustomTextView tvHotelRating;

    @NonNull
    public final CustomTextView tvNightStay;

    @NonNull
    public final CustomTextView tvNumberOfFacilities;

    @NonNull
    public final CustomTextView tvNumberOfRooms;

    @NonNull
    public final CustomTextView tvPoints;

    @NonNull
    public final ConstraintLayout root;

    public HotelCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout childConstraint, @NonNull CustomImageView ivHotel, @NonNull CustomTextView tvHotelAddress, @NonNull CustomTextView tvHotelName, @NonNull CustomTextView tvHotelPrice, @NonNull CustomTextView tvHotelRating, @NonNull CustomTextView tvNightStay, @NonNull CustomTextView tvNumberOfFacilities, @NonNull CustomTextView tvNumberOfRooms, @NonNull CustomTextView tvPoints) {
        this.rootView = rootView;
        this.childConstraint = childConstraint;
        this.ivHotel = ivHotel;
        this.tvHotelAddress = tvHotelAddress;
        this.tvHotelName = tvHotelName;
        this.tvHotelPrice = tvHotelPrice;
        this.tvHotelRating = tvHotelRating;
        this.tvNightStay = tvNightStay;
        this.tvNumberOfFacilities = tvNumberOfFacilities;
        this.tvNumberOfRooms = tvNumberOfRooms;
        this.tvPoints = tvPoints;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
