/*
 * Shows the detail screen for one hotel: it reads the hotel and search parameters from the
 * fragment arguments, requests the hotel's details from the hotel API, and fills the screen from
 * the inner response listener once the reply arrives. Scrolling and the tab bar are kept in step:
 * scrolling selects the tab whose section label is visible, and picking a tab scrolls to that
 * label. The map is requested only after a successful reply, and onMapReady then places the hotel
 * marker. A failed reply, or one with no room rates, shows a toast and pops one fragment.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.hotel.activity.HotelActivity;
import com.pelrolia.cboi.hotel.adapter.HotelAmenitiesAdapter;
import com.pelrolia.cboi.hotel.adapter.HotelDetailImageViewAdapter;
import com.pelrolia.cboi.hotel.adapter.RoomTypeAdapter;
import com.pelrolia.cboi.hotel.interfacce.RoomSelectionClickListener;
import com.pelrolia.cboi.hotel.model.Amenities;
import com.pelrolia.cboi.hotel.model.AmenitiesDetail;
import com.pelrolia.cboi.hotel.model.ChildrenDetailsModel;
import com.pelrolia.cboi.hotel.model.HotelDetailResponse;
import com.pelrolia.cboi.hotel.model.Hotels;
import com.pelrolia.cboi.hotel.model.RoomRates;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

public class HotelDetailFragment extends BaseFragment implements RoomSelectionClickListener, OnMapReadyCallback {

    @BindView(R2.id.hotelDetailTabLayout)
    public TabLayout HotelDetailTabLayout;
    @BindView(R2.id.recyclerViewHotelImages)
    public RecyclerView recyclerViewHotelImages;
    @BindView(R2.id.tvShowMore)
    public CustomTextView tvShowMore;
    @BindView(R2.id.tvHotelDescription)
    public CustomTextView tvHotelDescription;
    @BindView(R2.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R2.id.roomRating)
    public RatingBar roomRating;
    @BindView(R2.id.recyclerViewRooms)
    public RecyclerView recyclerViewRooms;
    @BindView(R2.id.hotelAddress)
    public CustomTextView hotelAddress;
    @BindView(R2.id.nestedScrollViewHotelDetails)
    public NestedScrollView nestedScrollViewHotelDetails;
    @BindView(R2.id.recyclerViewAmenities)
    public RecyclerView recyclerViewAmenities;
    @BindView(R2.id.tvAmenitiesLabel)
    public CustomTextView tvAmenitiesLabel;
    @BindView(R2.id.tvPoints)
    public CustomTextView tvPoints;
    @BindView(R2.id.tvNightStay)
    public CustomTextView tvNightStay;
    @BindView(R2.id.tvDescriptionLabel)
    public CustomTextView tvDescriptionLabel;
    @BindView(R2.id.tvRoomTypeLabel)
    public CustomTextView tvRoomTypeLabel;
    @BindView(R2.id.tvLocationLabel)
    public CustomTextView tvLocationLabel;
    @BindView(R2.id.tvHotelPrice)
    public CustomTextView tvHotelPrice;

    /**
     * Flattened list of amenity rows: category headers and their items. It is filled only while
     * empty, so a second successful reply does not add the rows twice.
     */
    public ArrayList<AmenitiesDetail> amenitiesDetails = new ArrayList<>();
    /**
     * Tracks whether the description is expanded, so the show-more handler can toggle between full
     * and three-line text.
     */
    public boolean descriptionExpanded = false;
    public String checkInDate;
    public String checkOutDate;
    public String hotelSearchId;
    public int adultCount;
    public int childCount;
    public int roomCount;
    public String location;
    public String displayDates;
    public Hotels hotel;
    /**
     * Starts false with an empty RoomRates; only selectRoomRates changes these two fields.
     */
    public boolean roomRateSelected = false;
    public RoomRates roomRates = new RoomRates();
    /**
     * Both lists are replaced by the argument lists in onCreateView, which yield null when their
     * key is missing.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();

    /**
     * Runs only after the success handler asks the map fragment for its map. A marker is placed
     * only when both the latitude and longitude strings are non-empty; they are parsed as doubles.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (!TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Latitude()) && !TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Longitude())) {
            LatLng sydney = new LatLng(Double.parseDouble(hotel.getBasic_Info().getLocality_Latitude()), Double.parseDouble(hotel.getBasic_Info().getLocality_Longitude()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(sydney);
            markerOptions.b = hotel.getBasic_Info().getHotel_Name();
            markerOptions.d = SafeParcelWriter.S(0.0F);
            googleMap.addMarker(markerOptions);
            googleMap.c(SafeParcelWriter.j0(sydney, 15));
        }
    }

    public HotelDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_detail, container, false);
        // Binds every @BindView field; it must run before any view is touched below.
        ButterKnife.bind(this, view);
        // Any exception while reading arguments or starting the request is caught here, so the
        // scroll and tab listeners below are still set up.
        try {
            if (getArguments() != null) {
                hotel = getArguments().getParcelable("HOTEL_DETAIL");
                checkInDate = getArguments().getString("CHECKIN_DATE");
                checkOutDate = getArguments().getString("CHECKOUT_DATE");
                hotelSearchId = getArguments().getString("HOTEL_SEARCH_ID");
                String hotelId = getArguments().getString("HOTEL_ID");
                displayDates = getArguments().getString("DISPLAY_mDateList");
                adultCount = getArguments().getInt("ADULT_COUNT");
                childCount = getArguments().getInt("CHILD_COUNT");
                roomCount = getArguments().getInt("ROOM_COUNT");
                location = getArguments().getString("LOCATION");
                String locationCode = getArguments().getString("LOCATION_CODE");
                adultList = getArguments().getIntegerArrayList("ADULT_LIST");
                childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
                // Starts the request; the reply is handled by HotelDetailResponseClass.
                loadHotelDetails(hotelSearchId, hotelId);
            } else {
                // With no arguments the screen has nothing to show, so it backs out.
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            //do nothing
        }
        // This one Rect is filled once here and reused for every scroll event below.
        final Rect scrollBounds = new Rect();
        nestedScrollViewHotelDetails.getHitRect(scrollBounds);
        nestedScrollViewHotelDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Labels are tested top to bottom and the first visible one wins. If the
                // description and room labels are both on screen, tab 0 is selected. Selecting a
                // tab calls scrollToView, which does nothing when the label is visible, so this
                // does not cause a jump.
                if (tvDescriptionLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(0).select();
                } else if (tvRoomTypeLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(1).select();
                } else if (tvLocationLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(2).select();
                } else if (tvAmenitiesLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(3).select();
                }
            }
        });
        HotelDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the same order as the scroll listener: description, rooms,
                // location, amenities. Other positions do nothing.
                switch (tab.getPosition()) {
                    case 0:
                        scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                        break;
                    case 1:
                        scrollToView(nestedScrollViewHotelDetails, tvRoomTypeLabel);
                        break;
                    case 2:
                        scrollToView(nestedScrollViewHotelDetails, tvLocationLabel);
                        break;
                    case 3:
                        scrollToView(nestedScrollViewHotelDetails, tvAmenitiesLabel);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps only the text before the first comma, for example "Pune, Maharashtra" becomes
        // "Pune". The field itself is overwritten, so later resumes reuse the short form.
        if (location.contains(",")) {
            location = location.split(",")[0];
        }
        ((HotelActivity) getActivity()).showToolbarTitle(location);
        // The toolbar subtitle is made visible and shows the date text passed in the arguments.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.tvToolbarSubTitle.setVisibility(View.VISIBLE);
        activity.tvToolbarSubTitle.setText(displayDates);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Scrolls only when the view is not even partly visible inside the scroll view's hit
     * rectangle. The scroll is posted to the current thread's looper, so it runs after the current
     * callback returns. getTop is relative to the view's parent, so the target is the label only
     * when the label sits directly in the scrolled content.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        view.requestFocus();
        Rect scrollBounds = new Rect();
        scrollViewParent.getHitRect(scrollBounds);
        if (!view.getLocalVisibleRect(scrollBounds)) {
            new Handler().post(new Runnable() {
                public void run() {
                    scrollViewParent.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }


    /**
     * Builds the details request against the hotel base URL. For a search id "abc" and hotel id
     * "42" the path is "Hotel/Details/abc/42"; a null id becomes the text "null" through string
     * concatenation.
     */
    public final void loadHotelDetails(String hotelSearchId, String hotelId) {
        Request<CommonJsonObjModel<HotelDetailResponse>> hotelDetailsRequest = new Request<>();
        hotelDetailsRequest.setmActivityContext((AppCompatActivity) getActivity());
        hotelDetailsRequest.setBaseUrl(ApiConfiguration.HOTEL_BASE_URL);
        hotelDetailsRequest.setUrl("Hotel/Details/" + hotelSearchId + "/" + hotelId);
        hotelDetailsRequest.setHeaders(FcmExecutors.c0());
        // The anonymous TypeToken subclass keeps the full generic type that erasure would drop, so
        // Gson can deserialize the nested HotelDetailResponse.
        TypeToken<CommonJsonObjModel<HotelDetailResponse>> modelType = new TypeToken<CommonJsonObjModel<HotelDetailResponse>>() {
        };
        hotelDetailsRequest.setResponseType(modelType);
        NetworkService.getInstance().postRequest(hotelDetailsRequest, new HotelDetailResponseClass(), true);
    }

    /**
     * Stores the chosen room rate and sets roomRateSelected.
     */
    public void selectRoomRates(RoomRates roomRate){
        this.roomRates = roomRate;
        roomRateSelected = true;
    }

    /**
     * Non-static inner class, so its callbacks read and write the fragment's fields and views
     * directly. onResponse2 and onError2 both end the same way: they show a toast and pop one
     * fragment.
     */
    public class HotelDetailResponseClass implements RetrofitListener {
        @Override
        public void onSuccess(Object result) {
            // This cast holds because loadHotelDetails set this exact response type on the
            // request.
            CommonJsonObjModel<HotelDetailResponse> response = (CommonJsonObjModel<HotelDetailResponse>) result;
            // getActivity is null when the fragment was detached before the reply came back; then
            // the reply is ignored.
            if (getActivity() != null) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    HotelDetailResponse hotelDetailResponse = response.getData();
                    hotel.getBasic_Info().setCountry_Code(null);
                    // Missing room rates show a message and pop one fragment. The rest of this
                    // method is then skipped.
                    if (hotelDetailResponse.getRoom_Rates() == null) {
                        Utils.getToastMsg(HotelDetailFragment.this.getActivity(), HotelDetailFragment.this.getString(R.string.no_hotel_detail_found), 0);
                        ((HotelActivity) getActivity()).popFragments(1);
                        return;
                    }

                    // Hotel images are shown only when the reply carries Other_Info.
                    if (hotelDetailResponse.getOther_Info() != null) {
                        final HotelDetailImageViewAdapter imageViewAdapter = new HotelDetailImageViewAdapter(getActivity(),
                                hotelDetailResponse.getOther_Info().getImages());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerViewHotelImages.setLayoutManager(layoutManager);
                        recyclerViewHotelImages.setClipToPadding(false);
                        recyclerViewHotelImages.setAdapter(imageViewAdapter);
                    }
                    // getResources and getString need an attached fragment, so all view filling
                    // below is skipped when it is not added.
                    if (isAdded()) {
                        // Any failure here stops only the remaining price, points and night lines,
                        // not the description, rooms or amenities. These values come from the
                        // first room rate of the hotel passed in, not from the reply.
                        try {
                            if (hotel.getBasic_Info() != null) {
                                tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
                                roomRating.setRating((float) hotel.getBasic_Info().getStar_Rating());
                            }
                            // The total is cast to int, so 4599.75 is shown as 4599.
                            tvHotelPrice.setText(getResources().getString(R.string.elite_sdk_rupee_item) + " " + (int) hotel.getRoom_Rates().get(0).getTotalAmount());
                            // Points are the rounded result of Utils.getPointForAmount for that
                            // first total at the rate Utils.getPointRate returns.
                            int points = (int) Math.round(Utils.getPointForAmount(hotel.getRoom_Rates().get(0).getTotalAmount(), Utils.getPointRate(getActivity(), "e1427d3b-db3f-11e7-960e-00155dc90735")));
                            tvPoints.setText(Utils.formatPrice(points) + " " + getActivity().getString(R.string.elite_sdk_pts));
                            // A stay of one night or less uses the singular label resource and
                            // longer stays the plural one, for example "/3 " followed by the
                            // plural label.
                            tvNightStay.setText("/" + Utils.getNoOfDays(checkInDate, checkOutDate) + " "
                                    + getString(Utils.getNoOfDays(checkInDate, checkOutDate) <= 1 ? R.string.elite_sdk_night_label : R.string.elite_sdk_nights_label));
                        } catch (Exception e) {
                        }
                        if (hotelDetailResponse.getOther_Info() != null && hotelDetailResponse.getOther_Info().getDescription() != null) {
                            // Newlines become HTML breaks so they remain line breaks after
                            // Utils.fromHtml parses the text; the result is trimmed.
                            String text = hotelDetailResponse.getOther_Info().getDescription().replace("\n", "<br />");
                            String txt = Utils.fromHtml(text).toString().trim();
                            tvHotelDescription.setText(txt);
                            // If the laid-out text differs from the full text, the view is showing
                            // less than all of it, so the read-more link is shown.
                            if (!tvHotelDescription.getLayout().getText().toString().equalsIgnoreCase(txt)) {
                                tvShowMore.setText(getString(R.string.elite_sdk_text_read_more));
                                tvShowMore.setVisibility(View.VISIBLE);
                            } else {
                                tvShowMore.setVisibility(View.GONE);
                            }

                        }

                        // Expanding animates maxLines up to 100, and collapsing animates it back
                        // to 3. After collapsing, the view scrolls back to the description label
                        // if that label is off screen.
                        tvShowMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!descriptionExpanded) {
                                    descriptionExpanded = true;
                                    ObjectAnimator anim = ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 100);
                                    anim.setDuration(100).start();
                                    tvShowMore.setText(getString(R.string.elite_sdk_text_read_less));
                                } else {
                                    descriptionExpanded = false;
                                    ObjectAnimator anim = ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 3);
                                    anim.setDuration(100).start();
                                    tvShowMore.setText(getString(R.string.elite_sdk_text_read_more));
                                    scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                                }
                            }
                        });

                        // Room rows come from the reply, and this fragment is passed to the
                        // adapter as its room selection listener.
                        ArrayList<RoomRates> roomRatesList = hotelDetailResponse.getRoom_Rates();
                        final RoomTypeAdapter adapter = new RoomTypeAdapter(getActivity(), roomRatesList,
                                HotelDetailFragment.this, checkInDate, checkOutDate);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerViewRooms.setLayoutManager(layoutManager);
                        recyclerViewRooms.setAdapter(adapter);
                        // The map fragment is a child of this fragment. Because the map is
                        // requested only here, the marker appears only after a successful reply.
                        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                                .findFragmentById(R.id.hotelMapView);
                        if (mapFragment != null) {
                            mapFragment.getMapAsync((OnMapReadyCallback) HotelDetailFragment.this);
                        }
                        if (hotel.getBasic_Info() != null) {
                            hotelAddress.setText(hotel.getBasic_Info().getAddress());
                        }
                        // Each category adds a header row of type 0 followed by item rows of type
                        // 1. For example, "Dining" with ["Bar", "Cafe"] gives three rows: (0,
                        // "Dining", ""), (1, "", "Bar"), (1, "", "Cafe"). Amenities come from the
                        // hotel passed in, not from the reply.
                        if (amenitiesDetails.isEmpty()) {
                            if (hotel.getBasic_Info().getAmenities() != null) {
                                for (Amenities amenities : hotel.getBasic_Info().getAmenities()) {
                                    amenitiesDetails.add(new AmenitiesDetail(0, amenities.getCategory(), ""));
                                    if (amenities.getAmenity() != null) {
                                        for (String amenity : amenities.getAmenity()) {
                                            amenitiesDetails.add(new AmenitiesDetail(1, "", amenity));
                                        }
                                    }
                                }
                            }
                        }
                        // If still empty, a single header row with the no-amenity message is shown
                        // so the list is never blank.
                        if (amenitiesDetails.isEmpty()) {
                            amenitiesDetails.add(new AmenitiesDetail(0, " - No amenity found", ""));
                        }
                        HotelAmenitiesAdapter amenitiesAdapter = new HotelAmenitiesAdapter(getActivity(), amenitiesDetails);
                        recyclerViewAmenities.setAdapter(amenitiesAdapter);
                        recyclerViewAmenities.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                } else {
                    // This path covers a null reply, an unsuccessful flag or missing data.
                    Utils.getToastMsg(HotelDetailFragment.this.getActivity(), HotelDetailFragment.this.getString(R.string.no_hotel_detail_found), 0);
                    ((HotelActivity) getActivity()).popFragments(1);
                }
            }
        }

        /**
         * Shows the server's message from the reply, then leaves the screen.
         */
        @Override
        public void onResponse2(CommonJsonObjModel result) {
            if (getActivity() != null) {
                Utils.getToastMsg(HotelDetailFragment.this.getActivity(), result.getMessage(), 0);
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }

        /**
         * Shows the error's message, then leaves the screen the same way.
         */
        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() != null) {
                Utils.getToastMsg(HotelDetailFragment.this.getActivity(), error.getMessage(), 0);
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }
    }
}
