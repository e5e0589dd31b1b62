/*
 * Shows hotel search results: onCreateView reads the search parameters from the arguments and
 * calls searchHotels, which sends the request through NetworkService with a HotelListResponseClass
 * as the callback. That callback either builds a HotelListAdapter and swaps the shimmer
 * placeholder for the RecyclerView, or routes any failure through showErrorState to the empty
 * view. The adapter field is shared with the tab listener in HotelsListFragment$1, which sorts its
 * list. The retry button wired in HotelsListFragment_ViewBinding resends the stored request. Each
 * callback path checks getActivity() before touching the UI, so a response arriving after the
 * fragment is detached changes nothing.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.hotel.activity.HotelActivity;
import com.pelrolia.cboi.hotel.adapter.HotelListAdapter;
import com.pelrolia.cboi.hotel.interfacce.HotelSelectionClickListener;
import com.pelrolia.cboi.hotel.model.ChildrenDetailsModel;
import com.pelrolia.cboi.hotel.model.HotelListRequest;
import com.pelrolia.cboi.hotel.model.HotelListResponseModel;
import com.pelrolia.cboi.hotel.model.Hotels;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

public class HotelsListFragment extends BaseFragment implements HotelSelectionClickListener, DialogInterface.OnClickListener {

    @BindView(R2.id.recyclerViewHotelList)
    public RecyclerView recyclerViewHotelList;

    @BindView(R2.id.HotelListTabLayout)
    public TabLayout HotelListTabLayout;

    @BindView(R2.id.shimmerHotelListView)
    public ShimmerFrameLayout shimmerHotelListView;

    /**
     * Null until the first successful response; the tab listener checks it before sorting, and
     * each later successful response replaces it.
     */
    public HotelListAdapter adapter;

    public int roomCount;

    public int adultCount, childCount;

    public String location, duration, checkInDate, checkOutDate, displayDate, hotelSearchId, locationCode;
    public HotelListRequest request;
    /**
     * Sort direction flags read and flipped by HotelsListFragment$1. Both start true, and from
     * that start the first tap on either sort tab sorts descending.
     */
    public boolean priceAscending = true;
    public boolean ratingAscending = true;

    @BindView(R2.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;

    @BindView(R2.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;

    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;

    /**
     * Replaced from the arguments in onCreateView; a Bundle returns null for a missing list key,
     * so these can end up null rather than empty.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_list, container, false);
        // Binding must happen before any bound view is used below; it sets the view fields and the
        // retry and cancel click handlers.
        ButterKnife.bind(this, view);

        Utils.dividerForTabLayout(HotelListTabLayout,getActivity());

        // Without arguments no search is sent and the string fields stay null.
        if (getArguments() != null) {
            request = getArguments().getParcelable("HOTEL_LIST_REQUEST");
            location = getArguments().getString("LOCATION");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            roomCount = getArguments().getInt("ROOM_COUNT");
            duration = getArguments().getString("DURATION");
            displayDate = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            locationCode = getArguments().getString("LOCATION_CODE");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
            // Called from onCreateView, so each time the view is recreated the search is sent
            // again and a new adapter replaces the old one.
            searchHotels(request);
        }

        // Registered after the search is started; taps made before a response arrives find adapter
        // null and do nothing.
        HotelListTabLayout.addOnTabSelectedListener(new HotelsListFragment$1(this));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the edit_option entries are
        // shown.
        menu.clear();
        inflater.inflate(R.menu.edit_option, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuEdit && getFragmentManager() != null
                && getActivity() != null) {
            // Pops two entries when the fragment manager holds exactly three fragments and one
            // otherwise. It then hides the activity's search view and subtitle and restores the
            // hotel toolbar title.
            if (getFragmentManager().getFragments().size() == 3) {
                ((HotelActivity) getActivity()).popFragments(2);
            } else {
                ((HotelActivity) getActivity()).popFragments(1);
            }
            ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).hideToolbarSubTitle();

            ((HotelActivity) getActivity()).showToolbarTitle(getString(R.string.elite_sdk_toolbar_hotel));
        }

        // The edit tap is not reported as consumed; the superclass result is returned in every
        // case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The edit item is made visible each time the menu is prepared.
        menu.findItem(R.id.menuEdit).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Toolbar title shows only the part of the location before the first comma
        String locationName = location;
        // Example: "Alpha, Beta" gives "Alpha"; a location with no comma is used whole.
        if (location.contains(",")) locationName = location.split(",")[0];

        ((HotelActivity) getActivity()).showToolbarTitle(locationName);
        ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.VISIBLE);
        ((HotelActivity) getActivity()).tvToolbarSubTitle.setText(displayDate);
        shimmerHotelListView.b();
    }

    /**
     * Fills in the request's context, endpoint and headers, then sends it. Any exception thrown
     * while building or sending shows the generic error state.
     */
    public final void searchHotels(HotelListRequest detailsModel) {
        try {
            detailsModel.setmActivityContext((AppCompatActivity) getActivity());
            detailsModel.setBaseUrl(ApiConfiguration.hotelBaseUrl);
            detailsModel.setUrl("Hotel/Search");
            detailsModel.setHeaders(FcmExecutors.c0());

            // The token fixes the parse type as CommonJsonObjModel<HotelListResponseModel>, which
            // is the type onDataReceived casts the result to.
            detailsModel.setResponseType(new HotelsListFragment$2());
            NetworkService.getInstance().putRequest(detailsModel, (new HotelListResponseClass()), false);
        } catch (Exception e) {
            // getString needs an attached fragment, so the error state is only shown while the
            // activity exists.
            if (getActivity() != null)
                showErrorState(HotelsListFragment.this, getString(R.string.elite_sdk_error_text), false);
        }
    }

    /**
     * As an inner class, each callback reaches the fragment's views and fields. All three methods
     * return early when the fragment has no activity.
     */
    public class HotelListResponseClass implements RetrofitListener {
        @Override
        public void onDataReceived(Object data) {
            CommonJsonObjModel<HotelListResponseModel> hotelsListResponseModelCommonJsonObjModel = (CommonJsonObjModel<HotelListResponseModel>) data;
            if (getActivity() == null)
                return;
            // A failed or null response shows the server's message when there is one and the
            // generic error otherwise. The button layout is not hidden here.
            if (hotelsListResponseModelCommonJsonObjModel == null || !hotelsListResponseModelCommonJsonObjModel.isSuccess()) {
                if (hotelsListResponseModelCommonJsonObjModel != null && hotelsListResponseModelCommonJsonObjModel.getMessage() != null) {
                    showErrorState(HotelsListFragment.this, hotelsListResponseModelCommonJsonObjModel.getMessage(), false);
                } else {
                    showErrorState(HotelsListFragment.this, getString(R.string.elite_sdk_error_text), false);
                }
                return;
            }

            // A successful response with no data or an empty hotel list shows the no-hotels text
            // and hides the button layout.
            if (hotelsListResponseModelCommonJsonObjModel.getData() == null||hotelsListResponseModelCommonJsonObjModel.getData().getHotels().isEmpty()) {
                showErrorState(HotelsListFragment.this, getString(R.string.elite_sdk_no_hotel_found),true);
                return;
            }

            shimmerHotelListView.c();
            shimmerHotelListView.setVisibility(View.GONE);
            recyclerViewHotelList.setVisibility(View.VISIBLE);

            HotelListResponseModel responseModel = hotelsListResponseModelCommonJsonObjModel.getData();
            hotelSearchId = responseModel.getHotelSearchId();

            ArrayList<Hotels> hotels = responseModel.getHotels();

            // The adapter gets the room count, the duration and this fragment as its selection
            // listener. Building a new adapter drops any sort applied to the previous list.
            adapter = new HotelListAdapter(getActivity(), hotels, roomCount, duration, HotelsListFragment.this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewHotelList.setHasFixedSize(true);
            recyclerViewHotelList.setLayoutManager(linearLayoutManager);
            recyclerViewHotelList.setAdapter(adapter);
        }

        @Override
        public void onResponse2(CommonJsonObjModel data) {
            if (getActivity() == null)
                return;
            showErrorState(HotelsListFragment.this, getString(R.string.elite_sdk_error_text), false);

        }

        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() == null)
                return;
            showErrorState(HotelsListFragment.this, getString(R.string.elite_sdk_error_text), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shimmerHotelListView.c();
    }

    /**
     * Static helper that takes the fragment explicitly. It hides only the shimmer, so the
     * RecyclerView keeps its visibility. With hideBtnLayout false, the button layout's visibility
     * is left unchanged rather than set visible.
     */
    public static void showErrorState(HotelsListFragment fragment, String error, boolean hideBtnLayout) {
        fragment.shimmerHotelListView.setVisibility(View.GONE);
        fragment.layoutEmptyView.setVisibility(View.VISIBLE);
        fragment.tvErrorMsg.setText(error);
        if (hideBtnLayout)
            fragment.llBtnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


}
