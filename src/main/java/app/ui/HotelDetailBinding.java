package app.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomButton continueButton;

    @NonNull
    public final AmenitiesLayoutBinding amenitiesBinding;

    @NonNull
    public final DescriptionLayoutBinding descriptionBinding;

    @NonNull
    public final LocationLayoutBinding locationBinding;

    @NonNull
    public final RoomListLayoutBinding roomListBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final RatingBar roomRating;

    @NonNull
    public final CustomTextView tvAmenitiesLabel;

    @NonNull
    public final CustomTextView tvDescriptionLabel;

    @NonNull
    public final CustomTextView tvHotelName;

    @NonNull
    public final CustomTextView tvHotelPrice;

    @NonNull
    public final CustomTextView tvLocationLabel;

    @NonNull
    public final CustomTextView tvNightStay;

    @NonNull
    public final CustomTextView tvPoints;

    @NonNull
    public final CustomTextView tvRoomTypeLabel;

    @NonNull
    public final RelativeLayout root;

    public HotelDetailBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout, @NonNull CustomButton continueButton, @NonNull AmenitiesLayoutBinding amenitiesBinding, @NonNull DescriptionLayoutBinding descriptionBinding, @NonNull LocationLayoutBinding locationBinding, @NonNull RoomListLayoutBinding roomListBinding, @NonNull NestedScrollView scrollView, @NonNull RecyclerView imageRecyclerView, @NonNull RatingBar roomRating, @NonNull CustomTextView tvAmenitiesLabel, @NonNull CustomTextView tvDescriptionLabel, @NonNull CustomTextView tvHotelName, @NonNull CustomTextView tvHotelPrice, @NonNull CustomTextView tvLocationLabel, @NonNull CustomTextView tvNightStay, @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvRoomTypeLabel) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.continueButton = continueButton;
        this.amenitiesBinding = amenitiesBinding;
        this.descriptionBinding = descriptionBinding;
        this.locationBinding = locationBinding;
        this.roomListBinding = roomListBinding;
        this.scrollView = scrollView;
        this.imageRecyclerView = imageRecyclerView;
        this.roomRating = roomRating;
        this.tvAmenitiesLabel = tvAmenitiesLabel;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvHotelName = tvHotelName;
        this.tvHotelPrice = tvHotelPrice;
        this.tvLocationLabel = tvLocationLabel;
        this.tvNightStay = tvNightStay;
        this.tvPoints = tvPoints;
        this.tvRoomTypeLabel = tvRoomTypeLabel;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
