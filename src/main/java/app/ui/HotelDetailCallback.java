/*
 * Fills a HotelDetailFragment from the hotel-detail API reply. A failure, an unsuccessful reply,
 * missing data or a missing room-rate list each shows a toast and pops one back-stack entry, so
 * the host must be a HotelActivity. On success, name, rating, price, points and nights come from
 * the fragment's own hotel object. Images, description and room rates come from the reply, and
 * amenities are built from the fragment's hotel into its items list. Each handler first returns if
 * the fragment has no activity, so a reply that arrives after detaching changes nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.Amenities;
import com.talletor.hotel.model.AmenitiesDetail;
import com.talletor.hotel.model.HotelDetailResponse;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.Images;
import com.talletor.hotel.model.RoomRates;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class HotelDetailCallback implements ApiCallback {
    public final HotelDetailFragment fragment;

    public HotelDetailCallback(HotelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(AppException exception) {
        HotelDetailFragment hotelDetailFragment = fragment;
        // Detached fragment: getActivity() is null, so there is nothing to toast or pop.
        if (hotelDetailFragment.getActivity() == null) {
            return;
        }
        // An error leaves the screen: the message is shown, then the top back-stack entry is popped on the
        // host HotelActivity.
        Utils.getToastMsg(hotelDetailFragment.getActivity(), exception.getMessage(), 0);
        ((HotelActivity) hotelDetailFragment.getActivity()).popBackStackEntries(1);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel hotelDetail) {
        HotelDetailFragment hotelDetailFragment = fragment;
        if (hotelDetailFragment.getActivity() == null) {
            return;
        }
        // Same exit path as onFailure, with the server's message in place of the exception's.
        Utils.getToastMsg(hotelDetailFragment.getActivity(), hotelDetail.getMessage(), 0);
        ((HotelActivity) hotelDetailFragment.getActivity()).popBackStackEntries(1);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel hotelDetail = (CommonJsonObjModel) obj;
        HotelDetailFragment hotelDetailFragment = fragment;
        if (hotelDetailFragment.getActivity() == null) {
            return;
        }
        // A null reply, a false success flag and null data all share one generic message from
        // R.string.no_hotel_detail_found.
        if (hotelDetail == null || !hotelDetail.isSuccess() || hotelDetail.getData() == null) {
            Utils.getToastMsg(hotelDetailFragment.getActivity(), hotelDetailFragment.getString(R.string.no_hotel_detail_found), 0);
            ((HotelActivity) hotelDetailFragment.getActivity()).popBackStackEntries(1);
            return;
        }
        HotelDetailResponse hotelDetails = (HotelDetailResponse) hotelDetail.getData();
        // Only the country code is copied from the reply onto the fragment's hotel, and only when
        // both basic-info objects exist.
        if (((HotelDetailResponse) hotelDetail.getData()).getBasic_Info() != null && hotelDetailFragment.hotel.getBasic_Info() != null) {
            hotelDetailFragment.hotel.getBasic_Info().setCountry_Code(((HotelDetailResponse) hotelDetail.getData()).getBasic_Info().getCountry_Code());
        }
        // A missing room-rate list is also treated as "no detail found" and leaves the screen.
        if (hotelDetails.getRoom_Rates() == null) {
            Utils.getToastMsg(hotelDetailFragment.getActivity(), hotelDetailFragment.getString(R.string.no_hotel_detail_found), 0);
            ((HotelActivity) hotelDetailFragment.getActivity()).popBackStackEntries(1);
            return;
        }
        // The image strip is filled from the reply's other info and left unset when that is null;
        // setClipToPadding(false) lets items scroll through the padding area.
        if (hotelDetails.getOther_Info() != null) {
            ArrayList<Images> other_info_images = hotelDetails.getOther_Info().getImages();
            HotelImagesAdapter hotelImagesAdapter = new HotelImagesAdapter(hotelDetailFragment.getActivity(), other_info_images);
            hotelDetailFragment.binding.imagesRecyclerView.setLayoutManager(new LinearLayoutManager(hotelDetailFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            hotelDetailFragment.binding.imagesRecyclerView.setClipToPadding(false);
            hotelDetailFragment.binding.imagesRecyclerView.setAdapter(hotelImagesAdapter);
        }
        if (hotelDetailFragment.isAdded()) {
            Hotels hotels = hotelDetailFragment.hotel;
            // Any exception in this header block is swallowed, for example a null or empty
            // room-rate list on the fragment's hotel. The description, rooms, map and amenities
            // below are still filled.
            try {
                if (hotels.getBasic_Info() != null) {
                    hotelDetailFragment.binding.hotelNameText.setText(hotels.getBasic_Info().getHotel_Name());
                    hotelDetailFragment.binding.ratingBar.setRating((float) hotels.getBasic_Info().getStar_Rating());
                }
                // The price is the first room rate's total truncated to an int, so 4599.75 shows
                // as 4599 after the rupee label.
                hotelDetailFragment.binding.priceText.setText(hotelDetailFragment.getResources().getString(R.string.elite_sdk_rupee_item) + " " + ((int) hotels.getRoom_Rates().get(0).getTotalAmount()));
                // Points come from the same first total and a point rate looked up by a fixed
                // identifier, then are truncated to an int before formatting.
                int pointsForAmount = (int) Utils.getPointForAmount(hotels.getRoom_Rates().get(0).getTotalAmount(), Utils.getPointRate(hotelDetailFragment.getActivity(), "e1427d3b-db3f-11e7-960e-00155dc90735"));
                hotelDetailFragment.binding.pointsText.setText(Utils.formatDecimalAndRounded(hotelDetailFragment.getActivity(), pointsForAmount, "#.##") + " " + hotelDetailFragment.getActivity().getString(R.string.elite_sdk_pts));
                // A day count of 1 or less picks the singular label and anything larger the
                // plural, so a count of 3 reads "/3" followed by the plural nights label.
                hotelDetailFragment.binding.nightsText.setText("/" + Utils.getNoOfDays(hotelDetailFragment.checkInDate, hotelDetailFragment.checkOutDate) + " " + (Utils.getNoOfDays(hotelDetailFragment.checkInDate, hotelDetailFragment.checkOutDate) <= 1 ? hotelDetailFragment.getString(R.string.elite_sdk_night_label) : hotelDetailFragment.getString(R.string.elite_sdk_nights_label)));
            } catch (Exception ignored) {
            }
            if (hotelDetails.getOther_Info() != null && hotelDetails.getOther_Info().getDescription() != null) {
                // Newlines become <br /> before HTML parsing, since HTML ignores plain line
                // breaks. The result is trimmed so the later layout comparison can match the text
                // that was set.
                String hotelDescription = Utils.fromHtml(hotelDetails.getOther_Info().getDescription().replace("\n", "<br />")).toString().trim();
                hotelDetailFragment.binding.descriptionLayout.contentText.setText(hotelDescription);
                // Offer "read more" only when the laid-out text does not show the whole description
                if (!hotelDetailFragment.binding.descriptionLayout.contentText.getLayout().getText().toString().equalsIgnoreCase(hotelDescription)) {
                    hotelDetailFragment.binding.descriptionLayout.readMoreText.setText(hotelDetailFragment.getString(R.string.elite_sdk_text_read_more));
                    hotelDetailFragment.binding.descriptionLayout.readMoreText.setVisibility(View.VISIBLE);
                } else {
                    hotelDetailFragment.binding.descriptionLayout.readMoreText.setVisibility(View.GONE);
                }
            }
            hotelDetailFragment.binding.descriptionLayout.readMoreText.setOnClickListener(new ReadMoreClickListener(hotelDetailFragment));
            ArrayList<RoomRates> roomRates = hotelDetails.getRoom_Rates();
            // The room list uses the reply's rates, not the fragment hotel's, and also receives
            // the fragment and both stay dates.
            RoomRatesAdapter roomRatesAdapter = new RoomRatesAdapter(hotelDetailFragment.getActivity(), roomRates, hotelDetailFragment, hotelDetailFragment.checkInDate, hotelDetailFragment.checkOutDate);
            hotelDetailFragment.binding.roomRatesLayout.recyclerView.setLayoutManager(new LinearLayoutManager(hotelDetailFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
            hotelDetailFragment.binding.roomRatesLayout.recyclerView.setAdapter(roomRatesAdapter);
            // The map fragment is looked up in the child fragment manager, and this fragment
            // receives the map when getMapAsync completes. A missing map fragment is skipped.
            SupportMapFragment roomDetailMap = (SupportMapFragment) hotelDetailFragment.getChildFragmentManager().findFragmentById(R.id.hotelMapView);
            if (roomDetailMap != null) {
                roomDetailMap.getMapAsync(hotelDetailFragment);
            }
            if (hotelDetailFragment.hotel.getBasic_Info() != null) {
                hotelDetailFragment.binding.addressLayout.contentText.setText(hotelDetailFragment.hotel.getBasic_Info().getAddress());
            }
            ArrayList amenitiesDetailList = hotelDetailFragment.items;
            // Rows are built only while items is empty, so a second successful reply reuses the
            // existing rows instead of adding duplicates.
            if (amenitiesDetailList.isEmpty() && hotelDetailFragment.hotel.getBasic_Info() != null && hotelDetailFragment.hotel.getBasic_Info().getAmenities() != null) {
                for (Amenities amenities : hotelDetailFragment.hotel.getBasic_Info().getAmenities()) {
                    // Each category becomes a type-0 header row followed by one type-1 row per
                    // amenity; a category with two amenities yields three rows.
                    amenitiesDetailList.add(new AmenitiesDetail(0, amenities.getCategory(), ""));
                    if (amenities.getAmenity() != null) {
                        for (String amenity : amenities.getAmenity()) {
                            amenitiesDetailList.add(new AmenitiesDetail(1, "", amenity));
                        }
                    }
                }
            }
            // If no rows were built, a single header row with the no-amenity text keeps the list
            // from being blank.
            if (amenitiesDetailList.isEmpty()) {
                amenitiesDetailList.add(new AmenitiesDetail(0, " - No amenity found", ""));
            }
            AmenitiesAdapter amenitiesAdapter = new AmenitiesAdapter(hotelDetailFragment.getActivity(), amenitiesDetailList);
            hotelDetailFragment.binding.amenitiesLayout.recyclerView.setAdapter(amenitiesAdapter);
            hotelDetailFragment.binding.amenitiesLayout.recyclerView.setLayoutManager(new LinearLayoutManager(hotelDetailFragment.getActivity()));
        }
    }
}
