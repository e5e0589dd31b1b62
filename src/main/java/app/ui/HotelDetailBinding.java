package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout firstTabSection;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout secondTabSection;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout thirdTabSection;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout fourthTabSection;

    @NonNull
    public final RecyclerView imagesRecyclerView;

    @NonNull
    public final CustomTextView hotelNameText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView pointsText;

    @NonNull
    public final CustomTextView nightsText;

    @NonNull
    public final DescriptionLayoutBinding descriptionLayout;

    @NonNull
    public final RoomListLayoutBinding roomRatesLayout;

    @NonNull
    public final LocationLayoutBinding addressLayout;

    @NonNull
    public final AmenitiesLayoutBinding amenitiesLayout;

    @NonNull
    public final DescriptionLayoutBinding layoutProperyDetail;

    @NonNull
    public final NestedScrollView anchorScrollView;

    @NonNull
    public final NestedScrollView scrollContainer;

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
        this.firstTabSection = ViewBindings.findChildViewById(rootView, R.id.firstTabSection);
        this.secondTabSection = ViewBindings.findChildViewById(rootView, R.id.secondTabSection);
        this.thirdTabSection = ViewBindings.findChildViewById(rootView, R.id.thirdTabSection);
        this.fourthTabSection = ViewBindings.findChildViewById(rootView, R.id.fourthTabSection);
        this.imagesRecyclerView = imageRecyclerView;
        this.hotelNameText = tvHotelName;
        this.ratingBar = roomRating;
        this.priceText = tvHotelPrice;
        this.pointsText = tvPoints;
        this.nightsText = tvNightStay;
        this.descriptionLayout = descriptionBinding;
        this.roomRatesLayout = roomListBinding;
        this.addressLayout = locationBinding;
        this.amenitiesLayout = amenitiesBinding;
        this.layoutProperyDetail = descriptionBinding;
        this.anchorScrollView = scrollView;
        this.scrollContainer = scrollView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
