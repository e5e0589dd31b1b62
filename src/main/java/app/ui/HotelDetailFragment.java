/*
 * Shows one hotel's details. The view is bound by looking up every required child and failing at
 * once if one is missing. The search state is read from the fragment arguments, and a details
 * request is sent whose result goes to HotelDetailCallback with this fragment. Scrolling and tab
 * selection go to listeners that receive this fragment, and the map callback places a marker at
 * the hotel's coordinates. The continue button passes the search state and the chosen room on to a
 * guest details fragment. Nothing inside this class sets roomSelected or selectedRoom, so the room
 * choice must be made from outside before continue can proceed.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;

import java.util.ArrayList;

public class HotelDetailFragment extends BaseFragment implements TaggedMarker,
        OnMapReadyCallback, View.OnClickListener {

    public boolean isReady = false;
    /**
     * Parcelled hotel from the arguments; onMapReady and onClick both read it, and onMapReady
     * needs it to be non-null.
     */
    public Hotels hotel;
    /**
     * Search values read from the arguments and passed on unchanged to the guest details screen;
     * displayDates is also shown in the host toolbar on resume.
     */
    public String checkInDate, checkOutDate, hotelSearchId, displayDates;
    /**
     * Guest and room counts from the arguments; getInt gives 0 when a key is absent.
     */
    public int adultCount, childCount, roomCount;
    public String location;

    public HotelDetailBinding binding;

    /**
     * Gate for the continue button: while it is false, a click only shows a toast.
     */
    public boolean roomSelected = false;
    /**
     * Sent on as ROOM_DETAIL; it starts as an empty RoomRates rather than null.
     */
    public RoomRates selectedRoom = new RoomRates();
    /**
     * Both lists are replaced by the ADULT_LIST and CHILDREN_LIST arguments and are passed on to
     * the guest details screen.
     */
    public ArrayList adultList = new ArrayList();
    public ArrayList childrenList = new ArrayList();

    // Focuses the given view and scrolls to it when it is not visible inside the scroll view.
    public static void scrollToView(NestedScrollView scrollView, CustomTextView target) {
        target.requestFocus();
        Rect bounds = new Rect();
        scrollView.getHitRect(bounds);
        // getLocalVisibleRect overwrites bounds with the target's own visible area and returns
        // false when none of it is on screen. Only in that case is the scroll posted.
        if (!target.getLocalVisibleRect(bounds)) {
            // Posting runs the runnable on a later turn of this thread's message loop rather than
            // inside this call; new Handler() needs a Looper on the calling thread.
            new Handler().post(new ScrollToViewRunnable(scrollView, target));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_hotel_detail, container, false);

        // The lookups below bind the layout by hand. A required view that is absent throws a
        // NullPointerException naming its resource, so a layout edit that drops or renames an id
        // fails here, at inflation.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.HotelDetailTabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.HotelDetailTabLayout)));
        }
        // The app bar, the collapsing toolbar, the main linear layout and the button row are only
        // checked for presence and are not kept in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.app_bar_layout)));
        }
        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(root, R.id.collapsing_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.collapsing_layout)));
        }
        CustomButton continueButton = (CustomButton) ViewBindings.findChildViewById(root, R.id.customButtonContinue);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.customButtonContinue)));
        }

        // Each included section is looked up first. Its inner views are then searched within that
        // section's root rather than the whole tree, and they are wrapped in the section's own
        // binding.
        View amenitiesView = ViewBindings.findChildViewById(root, R.id.layoutAmenities);
        if (amenitiesView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.layoutAmenities)));
        }
        RecyclerView amenitiesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(amenitiesView,
                R.id.recyclerViewAmenities);
        if (amenitiesRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(amenitiesView.getResources().getResourceName(R.id.recyclerViewAmenities)));
        }
        // These casts fix each section's root type: amenities, location and room list must be
        // RelativeLayouts and description a LinearLayout, or a ClassCastException is thrown.
        AmenitiesLayoutBinding amenitiesBinding = new AmenitiesLayoutBinding((RelativeLayout) amenitiesView,
                amenitiesRecyclerView);

        View descriptionView = ViewBindings.findChildViewById(root, R.id.layoutDescription);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.layoutDescription)));
        }
        CustomTextView tvHotelDescription = (CustomTextView) ViewBindings.findChildViewById(descriptionView,
                R.id.tvHotelDescription);
        if (tvHotelDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(descriptionView.getResources().getResourceName(R.id.tvHotelDescription)));
        }
        CustomTextView tvShowMore = (CustomTextView) ViewBindings.findChildViewById(descriptionView,
                R.id.tvShowMore);
        if (tvShowMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(descriptionView.getResources().getResourceName(R.id.tvShowMore)));
        }
        DescriptionLayoutBinding descriptionBinding = new DescriptionLayoutBinding((LinearLayout) descriptionView,
                tvHotelDescription, tvShowMore);

        View locationView = ViewBindings.findChildViewById(root, R.id.layoutLocation);
        if (locationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.layoutLocation)));
        }
        CustomTextView hotelAddress = (CustomTextView) ViewBindings.findChildViewById(locationView,
                R.id.hotelAddress);
        if (hotelAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(locationView.getResources().getResourceName(R.id.hotelAddress)));
        }
        LocationLayoutBinding locationBinding = new LocationLayoutBinding((RelativeLayout) locationView,
                hotelAddress);

        View roomListView = ViewBindings.findChildViewById(root, R.id.layoutRoomList);
        if (roomListView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.layoutRoomList)));
        }
        RecyclerView roomsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(roomListView,
                R.id.recyclerViewRooms);
        if (roomsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(roomListView.getResources().getResourceName(R.id.recyclerViewRooms)));
        }
        RoomListLayoutBinding roomListBinding = new RoomListLayoutBinding((RelativeLayout) roomListView,
                roomsRecyclerView);

        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llMainLayout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.llMainLayout)));
        }
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root,
                R.id.nestedScrollViewHotelDetails);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.nestedScrollViewHotelDetails)));
        }
        RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewImage);
        if (imageRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.recyclerViewImage)));
        }
        if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlButton) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.rlButton)));
        }
        RatingBar roomRating = (RatingBar) ViewBindings.findChildViewById(root, R.id.roomRating);
        if (roomRating == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.roomRating)));
        }
        CustomTextView tvAmenitiesLabel = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvAmenitiesLabel);
        if (tvAmenitiesLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvAmenitiesLabel)));
        }
        CustomTextView tvDescriptionLabel = (CustomTextView) ViewBindings.findChildViewById(root,
                R.id.tvDescriptionLabel);
        if (tvDescriptionLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvDescriptionLabel)));
        }
        CustomTextView tvHotelName = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvHotelName);
        if (tvHotelName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvHotelName)));
        }
        CustomTextView tvHotelPrice = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvHotelPrice);
        if (tvHotelPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvHotelPrice)));
        }
        CustomTextView tvLocationLabel = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvLocationLabel);
        if (tvLocationLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvLocationLabel)));
        }
        CustomTextView tvNightStay = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvNightStay);
        if (tvNightStay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvNightStay)));
        }
        CustomTextView tvPoints = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvPoints);
        if (tvPoints == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvPoints)));
        }
        CustomTextView tvRoomTypeLabel = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvRoomTypeLabel);
        if (tvRoomTypeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvRoomTypeLabel)));
        }

        // The binding holds the root RelativeLayout and every kept view; the rest of this class
        // reaches views only through it.
        binding = new HotelDetailBinding((RelativeLayout) root, tabLayout, continueButton, amenitiesBinding,
                descriptionBinding, locationBinding, roomListBinding, scrollView, imageRecyclerView, roomRating,
                tvAmenitiesLabel, tvDescriptionLabel, tvHotelName, tvHotelPrice, tvLocationLabel, tvNightStay,
                tvPoints, tvRoomTypeLabel);

        // An exception while reading the arguments or starting the request is caught here, so the
        // listeners below are still attached and the view is still returned.
        try {
            if (getArguments() != null) {
                // These keys match the ones onClick writes for the next screen; HOTEL_ID, LOCATION
                // and LOCATION_CODE are read here but not passed on.
                hotel = getArguments().getParcelable("HOTEL_DETAIL");
                checkInDate = getArguments().getString("CHECKIN_DATE");
                checkOutDate = getArguments().getString("CHECKOUT_DATE");
                hotelSearchId = getArguments().getString("HOTEL_SEARCH_ID");
                // The hotel id goes only into the details request path.
                String hotelId = getArguments().getString("HOTEL_ID");
                displayDates = getArguments().getString("DISPLAY_mDateList");
                adultCount = getArguments().getInt("ADULT_COUNT");
                childCount = getArguments().getInt("CHILD_COUNT");
                roomCount = getArguments().getInt("ROOM_COUNT");
                location = getArguments().getString("LOCATION");
                getArguments().getString("LOCATION_CODE");
                // Both list getters return null for a missing key, and that null replaces the
                // empty list the field started with.
                adultList = getArguments().getIntegerArrayList("ADULT_LIST");
                childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
                loadHotelDetails(hotelSearchId, hotelId);
            } else {
                // Without arguments there is nothing to show, so a back press is dispatched; the
                // view is still built and returned.
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        } catch (Exception e) {

        }
        // The scroll view's hit rect is taken at this point and handed, together with this
        // fragment, to the scroll change listener.
        Rect scrollBounds = new Rect();
        binding.scrollView.getHitRect(scrollBounds);
        binding.scrollView.setOnScrollChangeListener(new TabScrollListener(this, scrollBounds));
        // Tab selection goes to a separate listener that also receives this fragment.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener3(this));

        // The continue button reports to onClick below.
        binding.continueButton.setOnClickListener(this);

        return binding.rootView;
    }

    /**
     * Sends a GET to the hotel API. With search id S1 and hotel code H9 the path is
     * Hotel/Details/S1/H9, and a null part is joined in as the text null. The response is parsed
     * with HotelDetailTypeToken and handed to HotelDetailCallback with this fragment.
     */
    public final void loadHotelDetails(String hotelSearchId, String hotelCode) {
        ApiRequest request = new ApiRequest();
        // The host activity must be an AppCompatActivity, or this cast throws.
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.hotelApiUrl);
        request.setUrl("Hotel/Details/" + hotelSearchId + "/" + hotelCode);
        request.setHeaders(ModuleIdParams.getHotelModuleHeaders());
        request.setResponseType(new HotelDetailTypeToken());
        ApiClient.getInstance().get(request, new HotelDetailCallback(this), true);
    }

    public final ArrayList items = new ArrayList();

    @Override
    public final void onMapReady(GoogleMap map) {
        if (TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Latitude()) || TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Longitude()))
            return;

        // Coordinates arrive as strings, so 12.97 and 77.59 give a marker at that point; text that
        // is not a number makes parseDouble throw NumberFormatException.
        double latitude = Double.parseDouble(hotel.getBasic_Info().getLocality_Latitude());
        double longitude = Double.parseDouble(hotel.getBasic_Info().getLocality_Longitude());

        LatLng loc = new LatLng(latitude, longitude);
        MarkerOptions marker = new MarkerOptions()
                .position(loc)
                .title(hotel.getBasic_Info().getHotel_Name())
                .icon(BitmapDescriptorFactory.defaultMarker());
        map.addMarker(marker);
        // newLatLng centres the camera on the marker without changing the zoom level.
        map.moveCamera(CameraUpdateFactory.newLatLng(loc));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == binding.continueButton.getId()) {
            if (roomSelected) {
                // The bundle carries the search state on unchanged and adds the chosen room and
                // the night count.
                Fragment mFragment = new GuestDetailsFragment();
                Bundle args = new Bundle();

                args.putParcelable("HOTEL_DETAIL", hotel);
                args.putString("CHECKIN_DATE", checkInDate);
                args.putString("CHECKOUT_DATE", checkOutDate);
                args.putString("DISPLAY_mDateList", displayDates);
                args.putInt("ADULT_COUNT", adultCount);
                args.putInt("CHILD_COUNT", childCount);
                args.putInt("ROOM_COUNT", roomCount);
                args.putString("HOTEL_SEARCH_ID", hotelSearchId);
                // The night count is worked out by Utils.getNoOfDays from the check-in and
                // check-out strings.
                args.putInt("NO_OF_NIGHTS", Utils.getNoOfDays(checkInDate, checkOutDate));
                args.putParcelable("ROOM_DETAIL", selectedRoom);

                args.putParcelable("ROOM_DETAIL", selectedRoom);
                args.putParcelable("ROOM_DETAIL", selectedRoom);

                args.putIntegerArrayList("ADULT_LIST", adultList);
                args.putParcelableArrayList("CHILDREN_LIST", childrenList);
                mFragment.setArguments(args);
                // The host must be a HotelActivity. The new screen is added over this one in
                // hotel_containerBase rather than replacing it, and the back stack entry lets back
                // return here.
                FragmentManager childFragMan = ((HotelActivity) getActivity()).getSupportFragmentManager();
                FragmentTransaction childFragTrans = childFragMan.beginTransaction();
                childFragTrans.addToBackStack(null);
                // commit schedules the transaction rather than running it at once.
                childFragTrans.add(R.id.hotel_containerBase, mFragment).commit();
            } else {
                // Without a chosen room, the user is asked to pick one and nothing else happens.
                Utils.getToastMsg(getActivity(), "Please select room type", Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps only the part before the first comma, so Goa, India becomes Goa. The shortened
        // value is stored back in the field, so later resumes see it already cut.
        if (this.location.contains(",")) {
            this.location = this.location.split(",")[0];
        }
        // The host must be a HotelActivity, whose toolbar binding holds the summary views.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.binding.toolbar.layoutSearchSummary.setVisibility(View.VISIBLE);
        activity.binding.toolbar.tvLocation.setVisibility(View.VISIBLE);
        activity.binding.toolbar.tvLocation.setText(location);
        activity.binding.toolbar.tvDates.setVisibility(View.VISIBLE);
        activity.binding.toolbar.tvDates.setText(displayDates);
    }
}
