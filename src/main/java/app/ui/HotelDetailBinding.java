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
 * View binding of R.layout.fragment_elite_sdk_hotel_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout hotelDetailTabLayout;

    @NonNull
    public final CustomButton customButtonContinue;

    @NonNull
    public final AmenitiesLayoutBinding layoutAmenities;

    @NonNull
    public final DescriptionLayoutBinding layoutDescription;

    @NonNull
    public final LocationLayoutBinding layoutLocation;

    @NonNull
    public final RoomListLayoutBinding layoutRoomList;

    @NonNull
    public final NestedScrollView nestedScrollViewHotelDetails;

    @NonNull
    public final RecyclerView recyclerViewImage;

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
    public final TabLayout tabLayout;

    @NonNull
    public final CustomButton continueButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NestedScrollView anchorScrollView;

    @NonNull
    public final NestedScrollView scrollContainer;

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
    public final DescriptionLayoutBinding layoutProperyDetail;

    @NonNull
    public final RoomListLayoutBinding roomRatesLayout;

    @NonNull
    public final LocationLayoutBinding addressLayout;

    @NonNull
    public final AmenitiesLayoutBinding amenitiesLayout;

    @NonNull
    public final CustomTextView firstTabSection;

    @NonNull
    public final CustomTextView secondTabSection;

    @NonNull
    public final CustomTextView thirdTabSection;

    @NonNull
    public final CustomTextView fourthTabSection;

    @NonNull
    public final RelativeLayout root;

    public HotelDetailBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout hotelDetailTabLayout, @NonNull CustomButton customButtonContinue, @NonNull AmenitiesLayoutBinding layoutAmenities, @NonNull DescriptionLayoutBinding layoutDescription, @NonNull LocationLayoutBinding layoutLocation, @NonNull RoomListLayoutBinding layoutRoomList, @NonNull NestedScrollView nestedScrollViewHotelDetails, @NonNull RecyclerView recyclerViewImage, @NonNull RatingBar roomRating, @NonNull CustomTextView tvAmenitiesLabel, @NonNull CustomTextView tvDescriptionLabel, @NonNull CustomTextView tvHotelName, @NonNull CustomTextView tvHotelPrice, @NonNull CustomTextView tvLocationLabel, @NonNull CustomTextView tvNightStay, @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvRoomTypeLabel) {
        this.rootView = rootView;
        this.hotelDetailTabLayout = hotelDetailTabLayout;
        this.customButtonContinue = customButtonContinue;
        this.layoutAmenities = layoutAmenities;
        this.layoutDescription = layoutDescription;
        this.layoutLocation = layoutLocation;
        this.layoutRoomList = layoutRoomList;
        this.nestedScrollViewHotelDetails = nestedScrollViewHotelDetails;
        this.recyclerViewImage = recyclerViewImage;
        this.roomRating = roomRating;
        this.tvAmenitiesLabel = tvAmenitiesLabel;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvHotelName = tvHotelName;
        this.tvHotelPrice = tvHotelPrice;
        this.tvLocationLabel = tvLocationLabel;
        this.tvNightStay = tvNightStay;
        this.tvPoints = tvPoints;
        this.tvRoomTypeLabel = tvRoomTypeLabel;
        this.tabLayout = hotelDetailTabLayout;
        this.continueButton = customButtonContinue;
        this.scrollView = nestedScrollViewHotelDetails;
        this.anchorScrollView = nestedScrollViewHotelDetails;
        this.scrollContainer = nestedScrollViewHotelDetails;
        this.imagesRecyclerView = recyclerViewImage;
        this.hotelNameText = tvHotelName;
        this.ratingBar = roomRating;
        this.priceText = tvHotelPrice;
        this.pointsText = tvPoints;
        this.nightsText = tvNightStay;
        this.descriptionLayout = layoutDescription;
        this.layoutProperyDetail = layoutDescription;
        this.roomRatesLayout = layoutRoomList;
        this.addressLayout = layoutLocation;
        this.amenitiesLayout = layoutAmenities;
        this.firstTabSection = tvDescriptionLabel;
        this.secondTabSection = tvRoomTypeLabel;
        this.thirdTabSection = tvLocationLabel;
        this.fourthTabSection = tvAmenitiesLabel;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
