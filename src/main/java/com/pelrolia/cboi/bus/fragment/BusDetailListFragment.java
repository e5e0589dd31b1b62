/*
 * Shows the bus search results for one travel date, with tabs for that date and the two days after
 * it, and lets the user sort, filter and pick a bus. onCreate reads the search data from the
 * arguments, onCreateView builds the three date tabs, then fetchBusList sends the search and
 * BusDetailListResponse fills the list through setBusListResponse. allBuses keeps the last
 * unfiltered result, filterResultBuses keeps the last filter result, and displayedBuses is
 * refilled from one of them on each sort tap. Filter results come back as an EventBus event,
 * received only between onStart and onStop. Picking a bus stores the selection in fields and opens
 * the seat selection screen with it.
 */
package com.pelrolia.cboi.bus.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.adapter.BusDetailListAdapter;
import com.pelrolia.cboi.bus.model.BusFilterResultModel;
import com.pelrolia.cboi.bus.model.BusListRequestModel;
import com.pelrolia.cboi.bus.model.BusListResponseModel;
import com.pelrolia.cboi.bus.model.BusModel;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.bus.model.SelectBusFilterHolderModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles clicks on the date tabs, sort labels and toolbar filter label, on the alert shown when a
 * search returns no buses, and on list rows through the adapter.
 */
public class BusDetailListFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, BusDetailListAdapter.OnItemClickListener {
    @BindView(R2.id.ed_dateTodayTv)
    public CustomTextView mTodayDate;
    @BindView(R2.id.ed_dateTommorowTv)
    public CustomTextView mTommrowDate;
    @BindView(R2.id.ed_dateTommorowNextTv)
    public CustomTextView mTommrowNextDate;
    @BindView(R2.id.errorMsg)
    public CustomTextView mTxtErrorMsg;
    @BindView(R2.id.busDetaillist_ErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R2.id.btnBack)
    public CustomButton mBtnCancel;
    @BindView(R2.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R2.id.mainLayout)
    public ConstraintLayout mMainLayout;
    @BindView(R2.id.id_noFlightLayout)
    public View mEmptyView;
    @BindView(R2.id.mBtnLayout)
    public LinearLayout mBtnLayout;
    @BindView(R2.id.mbusshimmerDetaillist)
    public ShimmerFrameLayout mShimmerLayout;
    @BindView(R2.id.bus_recyclerViewBus)
    public RecyclerView mRecyclerBus;

    public AppCompatActivity activity;
    /**
     * When a sort flag turns true, the list is sorted ascending and its label highlighted; when it
     * turns false, the list is sorted descending. filterEnabled gates the filter tap until a
     * result has arrived, and filterApplied is passed to the filter screen.
     */
    public boolean departureSortDescending, durationSortDescending, priceSortDescending, filterEnabled, filterApplied;
    public SimpleDateFormat dateFormat;

    @BindView(R2.id.ed_filterFareTv)
    public CustomTextView mFilterPrice;
    @BindView(R2.id.ed_filterEarliestTv)
    public CustomTextView mFilterEarliest;
    @BindView(R2.id.ed_filterFastestTv)
    public CustomTextView mFilterFastest;
    public CommonBusDataModel commonBusData;
    /**
     * Takes 4, 5 or 6 for the travel date, next day and day after; updateDateTabColors highlights
     * the matching tab.
     */
    public int dateIndex;

    public String busId, departureTime, duration, busName;

    /**
     * Bus list from the last successful search, never filtered; both the filter screen and the
     * sort taps read from it.
     */
    public ArrayList<BusModel> allBuses;
    public BusDetailListAdapter busAdapter;
    public CustomTextView filterTextView;
    public ArrayList<PickupModel> pickupList;
    public ArrayList<DropoffModel> dropOffList;
    /**
     * The same list object is handed to the adapter, so sort taps and new results refill it in
     * place.
     */
    public ArrayList<BusModel> displayedBuses = new ArrayList<>();
    public ArrayList<BusModel> filterResultBuses = new ArrayList<>();
    /**
     * todayDate is the date parsed from the arguments; the other two are one and two days after
     * it, and travelDate is the date of the selected tab.
     */
    public Date tomorrowDate = new Date(), dayAfterTomorrowDate = new Date(), todayDate = new Date(), travelDate;
    public BusFilterResultModel filterModel = new BusFilterResultModel();
    public Bundle filterBundle, searchBundle;
    public BusListResponseModel busListResponse;
    /**
     * The Text fields are tab labels; the Param fields come from BusUtils.formatDate and go to the
     * seat selection screen.
     */
    public String tomorrowDateText = "", dayAfterTomorrowDateText = "", todayDateText = "",
            tomorrowDateParam = "", dayAfterTomorrowDateParam = "", travelDateParam = "";

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusDetailListFragment() {
    }

    /**
     * The bundle must carry "common_bus_data". It becomes the arguments, read back in onCreate.
     */
    public BusDetailListFragment(Bundle searchBundle) {
        setArguments(searchBundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBundle = getArguments();
        // Arguments must be set through the bundle constructor, because with none getArguments
        // returns null and this line throws.
        commonBusData = searchBundle.getParcelable("common_bus_data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_detail_list, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        filterEnabled = false;
        allBuses = new ArrayList<>();
        // Index 4 selects the first tab, which shows the date from the arguments.
        dateIndex = 4;
        updateDateTabColors();
        dateFormat = new SimpleDateFormat("dd MMM yy");
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, travelDate stays null and the calendar keeps the current time.
            travelDate = dateFormat.parse(commonBusData.getTravelDate());
            calendar.setTime(travelDate);
        } catch (ParseException e) {
        }

        try {
            SimpleDateFormat toDoubleDecimalFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("dd, MMM");
            SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEE");
            String today, tommorrow, dayafterTommorrow;

            todayDate = travelDate;
            BusUtils.formatDate(travelDate);
            // Calendar arithmetic rolls over month ends, so 31 Jan gives tabs for 01 Feb and 02
            // Feb.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            tomorrowDate = calendar.getTime();
            tomorrowDateParam = BusUtils.formatDate(tomorrowDate);
            tomorrowDateText = toDoubleDecimalFormat.format(tomorrowDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dayAfterTomorrowDate = calendar.getTime();
            dayAfterTomorrowDateParam = BusUtils.formatDate(dayAfterTomorrowDate);
            dayAfterTomorrowDateText = toDoubleDecimalFormat.format(dayAfterTomorrowDate);

            today = weekDayFormat.format(travelDate);
            tommorrow = weekDayFormat.format(tomorrowDate);
            dayafterTommorrow = weekDayFormat.format(dayAfterTomorrowDate);

            // With an English locale, a travel date of 05 Mar 24 gives the label "Tue 05, Mar",
            // and the next tab "Wed 06, Mar".
            todayDateText = today + " " + monthDateFormat.format(travelDate);
            tomorrowDateText = tommorrow + " " + monthDateFormat.format(tomorrowDate);
            dayAfterTomorrowDateText = dayafterTommorrow + " " + monthDateFormat.format(dayAfterTomorrowDate);

            mTodayDate.setText(todayDateText);
            mTommrowDate.setText(tomorrowDateText);
            mTommrowNextDate.setText(dayAfterTomorrowDateText);
        } catch (Exception e) {
        }
        // The date fields must be set first, since both the request and the search bundle read
        // travelDate.
        fetchBusList();
        // Sets the toolbar before results arrive; filterEnabled is still false, so tapping the
        // filter does nothing yet.
        addFilterHeader(2, buildSearchBundle(), 8, "");
        mFilterFastest.setOnClickListener(this);
        mFilterPrice.setOnClickListener(this);
        mFilterEarliest.setOnClickListener(this);
        mTodayDate.setOnClickListener(this);
        mTommrowNextDate.setOnClickListener(this);
        mTommrowDate.setOnClickListener(this);
        return view;
    }

    @Subscribe
    public void onFilterResult(BusFilterFragment filterFragment) {
        // The event is the filter fragment itself, and the result is read from its filterResult
        // field.
        filterModel = filterFragment.filterResult;
        filterApplied = filterModel.isFilterApply();
        filterResultBuses.clear();
        filterResultBuses.addAll(filterModel.getBusDetailsList());
        // Shows the filter result through a new adapter; displayedBuses is not touched until the
        // next sort tap.
        setBusList(filterResultBuses);
        // Clears every sort flag and greys the labels, so the next tap on any label sorts
        // ascending.
        departureSortDescending = durationSortDescending = priceSortDescending = false;
        mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        mFilterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
    }

    public void fetchBusList() {
        try {
            // The shimmer stands in for the list while the request is pending, and
            // hideShimmerShowList swaps them back.
            mShimmerLayout.setVisibility(View.VISIBLE);
            mRecyclerBus.setVisibility(View.GONE);
            mShimmerLayout.b();
            BusListRequestModel movieModel = new BusListRequestModel();
            movieModel.setmActivityContext((AppCompatActivity) getActivity());
            movieModel.setFromCityId(commonBusData.getFromCityId());
            movieModel.setToCityId(commonBusData.getToCityId());
            // The date comes from the selected tab, so a tab tap only needs to set travelDate and
            // call this again.
            movieModel.setDepartureDate(BusUtils.isoDateTimeFormat.format(travelDate));
            movieModel.setReturnDate(null);
            movieModel.setRoundTrip(false);
            movieModel.setBaseUrl(ApiConfiguration.baseUrl);
            movieModel.setUrl("Bus/Search");
            movieModel.setHeaders(FcmExecutors.i());
            movieModel.setResponseType(new TypeToken<CommonJsonObjModel<BusListResponseModel>>() {
            });
            // The result comes back to a new BusDetailListResponse, which updates this fragment
            // through the outer instance.
            NetworkService.getInstance().putRequest(movieModel, new BusDetailListFragment.BusDetailListResponse(), false);
        } catch (Exception e) {

        }
    }

    /**
     * Each callback first checks getActivity, so a reply arriving after the fragment has been
     * detached is ignored.
     */
    public class BusDetailListResponse implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onSuccess(Object responseObject) {
            CommonJsonObjModel bookRequestModel = (CommonJsonObjModel) responseObject;
            if (getActivity() != null) {
                // A successful reply with data fills the list, a successful reply without data
                // shows the no-buses message, and an unsuccessful reply shows the error state with
                // back and retry buttons.
                if (bookRequestModel != null && bookRequestModel.isSuccess()) {
                    hideShimmerShowList();
                    if (bookRequestModel.getData() != null) {
                        addFilterHeader(2, buildSearchBundle(), 1, "");
                        filterEnabled = true;
                        // A new holder is set on each new result, so the filter screen starts
                        // fresh for this list.
                        BusFilterFragment.filterHolder = new SelectBusFilterHolderModel();
                        busListResponse = (BusListResponseModel) bookRequestModel.getData();
                        setBusListResponse(busListResponse);
                    } else {
                        showNoBusesState(BusDetailListFragment.this, true);
                    }
                } else {
                    showNoBusesState(BusDetailListFragment.this, false);
                }
            }
        }

        /**
         * Any reply routed here is treated as a failure, showing the error state with back and
         * retry buttons.
         */
        @Override
        public void onResponse2(CommonJsonObjModel responseObject) {
            if (getActivity() != null) {
                hideShimmerShowList();
                showNoBusesState(BusDetailListFragment.this, false);
            }
        }

        @Override
        public void onError2(RetrofitException e) {
            if (getActivity() != null) {
                hideShimmerShowList();
                showNoBusesState(BusDetailListFragment.this, false);
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            hideShimmerShowList();
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }

    public void hideShimmerShowList() {
        mShimmerLayout.setVisibility(View.GONE);
        mRecyclerBus.setVisibility(View.VISIBLE);
        mShimmerLayout.c();
    }

    /**
     * Static and passed the fragment, so it can be called from the inner listener. A true message
     * means the search worked but returned nothing, so only the text is shown; false means a
     * failure, so the back and retry buttons are shown.
     */
    public static void showNoBusesState(BusDetailListFragment fragment, boolean message) {
        if (message) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_text_no_bus_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_error_text));
        }
        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mEmptyView.setVisibility(View.VISIBLE);
        fragment.mErrorPic.setDrawableFromResource(fragment.activity, R.drawable.ic_elite_sdk_no_flight);
        // Listeners are set again on each call, replacing the ones from earlier calls.
        fragment.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BusActivity) fragment.getActivity()).onBackPressed();
            }
        });
        fragment.mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the main layout before fetching, so the shimmer is visible while the
                // retry runs.
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.fetchBusList();
            }
        });

    }

    /**
     * Called only after a successful reply. It resets every sort flag and the filter state, so
     * sort taps again read from allBuses.
     */
    private void setBusListResponse(BusListResponseModel busListResponse) {
        try {
            durationSortDescending = false;
            priceSortDescending = false;
            departureSortDescending = false;
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
            allBuses = busListResponse.getmDepartureModel().getBuses();
            // Turning the filter off makes the sort taps in onClick read allBuses instead of an
            // old filter result.
            filterModel.setFilterApply(false);
            // The adapter built below is given this same list object, so the list is refilled in
            // place rather than replaced. An adapter left over a filter result is replaced.
            if (displayedBuses.size() > 0) {
                displayedBuses.clear();
            }
            displayedBuses.addAll(allBuses);

            if (allBuses.size() > 0) {
                if (busAdapter == null || busAdapter.buses != displayedBuses) {
                    busAdapter = new BusDetailListAdapter(activity, displayedBuses, this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    mRecyclerBus.setLayoutManager(linearLayoutManager);
                    mRecyclerBus.setHasFixedSize(true);
                    mRecyclerBus.setAdapter(busAdapter);
                } else {
                    busAdapter.notifyDataSetChanged();
                }
                // Collections.sort is stable, so the second sort decides the final order and ties
                // keep the order of the first. For fares 500 at 10:00, 500 at 22:00 and 800 at
                // 08:00, the list becomes 800/08:00, 500/22:00, 500/10:00.
                Collections.sort(displayedBuses, BusDetailListFragment::compareByDepartureDesc);
                Collections.sort(displayedBuses, BusDetailListFragment::compareByPriceDesc);
            } else {
                // This fragment is the alert's listener, and its dialog onClick pops one fragment.
                Utils.showAlert(activity, getString(R.string.elite_sdk_no_buses_found), this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Orders by getDepartureTime's natural order, reversed, so the later departure comes first.
     */
    public static int compareByDepartureDesc(BusModel model1, BusModel model2) {
        return model2.getDepartureTime().compareTo(model1.getDepartureTime());
    }

    public static int compareByPriceDesc(BusModel model1, BusModel model2) {
        // Compares only the first base fare of each bus, higher first, so every bus needs at least
        // one fare.
        return Double.compare(model2.getBusStatus().getBaseFares().get(0),
                model1.getBusStatus().getBaseFares().get(0));
    }

    @Override
    public void onItemClick(String busId, String departureTime, CommonBusDataModel commonBusData, BusListResponseModel
            busListResponse, String duration, String bus_name, ArrayList<PickupModel> pickupList, ArrayList<DropoffModel> dropOffList) {
        // The values from the adapter replace the fragment's own commonBusData and busListResponse
        // before openSeatSelection reads them.
        this.busId = busId;
        this.departureTime = departureTime;
        this.commonBusData = commonBusData;
        this.busListResponse = busListResponse;
        this.duration = duration;
        this.busName = bus_name;
        this.pickupList = pickupList;
        this.dropOffList = dropOffList;
        openSeatSelection();
    }

    public final void openSeatSelection() {
        try {
            // travelDateParam follows the selected tab, but the next-day and day-after params were
            // computed once in onCreateView from the date in the arguments.
            travelDateParam = BusUtils.formatDate(travelDate);
            Bundle bundle = new Bundle();
            CommonBusDataModel selectedBus = new CommonBusDataModel();
            selectedBus.setBusName(busName);
            selectedBus.setTommorrowDate(tomorrowDateParam);
            selectedBus.setDayAfterTommorrowDate(dayAfterTomorrowDateParam);
            selectedBus.setTravelDate(travelDateParam);
            selectedBus.setBusId(busId);
            selectedBus.setFromCityId(commonBusData.getFromCityId());
            selectedBus.setToCityId(commonBusData.getToCityId());
            selectedBus.setDepartureTime(departureTime);
            selectedBus.setDuration(duration);
            selectedBus.setmBusPickupList(pickupList);
            selectedBus.setmBusDropOffList(dropOffList);
            // City names are cleaned the same way as in buildSearchBundle.
            selectedBus.setFromCity(cleanCityName(commonBusData.getFromCity()).trim());
            selectedBus.setToCity(cleanCityName(commonBusData.getToCity()).trim());
            bundle.putParcelable("bus_detail_list", busListResponse);// BusListResponseModel data
            // Uses the key this fragment reads in onCreate, so the seat selection screen reads the
            // same kind of data.
            bundle.putParcelable("common_bus_data", selectedBus);// CommonBusDataModel data
            BusSeatSelectionFragment busSeatSelectionFragment = new BusSeatSelectionFragment(bundle);
            ((BusActivity) getActivity()).addFragment(busSeatSelectionFragment, R.id.bus_containerBase, true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        // Each sort branch resets the other two flags and labels, toggles its own flag, refills
        // displayedBuses from the filter result when a filter is applied and from allBuses
        // otherwise, sorts, then shows the list through a new adapter.
        if (view == mFilterEarliest) {
            mFilterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            mFilterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
            priceSortDescending = false;
            durationSortDescending = false;
            departureSortDescending = !departureSortDescending;
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                displayedBuses.addAll(filterModel.isFilterApply() ? filterResultBuses : allBuses);
                // The first tap sets the flag and gives earliest-first order with a highlighted
                // label; the second tap gives latest-first order with a grey label.
                if (!departureSortDescending) {
                    Collections.sort(displayedBuses, (first, second) -> second.getDepartureTime().compareTo(first.getDepartureTime()));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                } else {
                    Collections.sort(displayedBuses, (first, second) -> first.getDepartureTime().compareTo(second.getDepartureTime()));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                }
                setBusList(displayedBuses);
            } catch (Exception e) {
            }
        } else if (view == mFilterFastest) {
            mFilterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
            priceSortDescending = false;
            departureSortDescending = false;
            durationSortDescending = !durationSortDescending;
            try {
                // Unlike the other two branches, this one refills and sorts only when
                // displayedBuses already holds buses; otherwise an empty list is shown.
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                    displayedBuses.addAll(filterModel.isFilterApply() ? filterResultBuses : allBuses);
                    if (!durationSortDescending) {
                        Collections.sort(displayedBuses, (first, second) -> second.getDuration().compareTo(first.getDuration()));
                        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    } else {
                        Collections.sort(displayedBuses, (first, second) -> first.getDuration().compareTo(second.getDuration()));
                        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                    }
                }
                setBusList(displayedBuses);
            } catch (Exception e) {
            }
        } else if (view == mFilterPrice) {
            mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            mFilterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            departureSortDescending = false;
            durationSortDescending = false;
            priceSortDescending = !priceSortDescending;
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                displayedBuses.addAll(filterModel.isFilterApply() ? filterResultBuses : allBuses);

                // Fares compare on the first base fare only. The first tap sorts cheapest first
                // and tints the label and its drawables with the app color; the second sorts
                // dearest first and greys them.
                if (!priceSortDescending) {
                    Collections.sort(displayedBuses, (first, second) -> Double.compare(second.getBusStatus().getBaseFares().get(0),
                            first.getBusStatus().getBaseFares().get(0)));
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
                } else {
                    Collections.sort(displayedBuses, (first, second) -> Double.compare(first.getBusStatus().getBaseFares().get(0),
                            second.getBusStatus().getBaseFares().get(0)));
                    BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_app_color);
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                }
                setBusList(displayedBuses);
            } catch (Exception e) {
            }
        } else if (view == mTodayDate) {
            // Each date tab sets its index and date and disables filtering until the new search
            // returns, then fetches again.
            dateIndex = 4;
            travelDate = todayDate;
            filterEnabled = false;
            updateDateTabColors();
            fetchBusList();
        } else if (view == mTommrowDate) {
            dateIndex = 5;
            travelDate = tomorrowDate;
            filterEnabled = false;
            updateDateTabColors();
            fetchBusList();
        } else if (view == mTommrowNextDate) {
            dateIndex = 6;
            travelDate = dayAfterTomorrowDate;
            filterEnabled = false;
            updateDateTabColors();
            fetchBusList();
        } else if (view == filterTextView && filterEnabled) {
            filterBundle = buildSearchBundle();
            filterBundle.putParcelableArrayList("bus_detail_list", allBuses);
            filterBundle.putBoolean("isFilterApply", filterApplied);
            BusFilterFragment busFilterFragment = new BusFilterFragment(filterBundle);
            ((BaseActivity) getActivity()).addFragment(busFilterFragment, R.id.bus_containerBase, true);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs when the no-buses alert is acknowledged and leaves this screen by popping one
        // fragment.
        dialog.dismiss();
        ((BusActivity) getActivity()).popFragments(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the toolbar back to the plain bus title and clears the shared filter holder, so a
        // later search starts without old filter state.
        addFilterHeader(1, null, 4, getString(R.string.elite_sdk_toolbar_bus));
        BusFilterFragment.filterHolder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Keeps the non-empty parts of the name except the second one, dropping brackets and commas.
    public String cleanCityName(String name) {
        // The character class splits on '(', ')', ',' and '|'. For "Pune (Maharashtra)" the parts
        // are "Pune " and "Maharashtra"; the second is dropped, so callers get "Pune" after trim.
        // A null name throws.
        String arr[] = name.split("[\\(||\\)\\,]");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            String cleanedLine = arr[i];
            if (cleanedLine.trim().length() > 0 && i != 1) {
                sb.append(cleanedLine);
            }
        }
        return sb.toString();
    }

    public final void addFilterHeader(int type, Bundle searchBundle, int actionType, String title) {
        // filterTextView is replaced on each call, and onClick matches the filter tap by identity
        // with the current view, so the listener must be set on each new one.
        filterTextView = (CustomTextView) FlightUtils.configureFlightView(activity, type, searchBundle, actionType,
                title).findViewById(R.id.txtFilter);
        filterTextView.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so a filter result posted while
        // it is stopped does not reach onFilterResult.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void setBusList(ArrayList<BusModel> arrayList) {
        // Always builds a new adapter and layout manager for the given list, which is how filter
        // results and sort taps reach the screen.
        busAdapter = new BusDetailListAdapter(activity, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerBus.setLayoutManager(linearLayoutManager);
        mRecyclerBus.setHasFixedSize(true);
        mRecyclerBus.setAdapter(busAdapter);

    }

    public final Bundle buildSearchBundle() {
        // Replaces the searchBundle field, which until now held the fragment's arguments. The date
        // uses the same "dd MMM yy" pattern that onCreateView parses.
        searchBundle = new Bundle();
        SimpleDateFormat convertDate = new SimpleDateFormat("dd MMM yy");
        searchBundle.putString("departureDate", convertDate.format(travelDate));
        searchBundle.putString("returnDate", "");
        searchBundle.putString("originCity", cleanCityName(commonBusData.getFromCity()).trim());
        searchBundle.putString("destinationCity", cleanCityName(commonBusData.getToCity()).trim());
        searchBundle.putString("noOfAdults", "");
        return searchBundle;
    }

    public final void updateDateTabColors() {
        // Colors only the tab matching dateIndex; any other value greys all three tabs and untints
        // the price label.
        switch (dateIndex) {
            case 4:
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_app_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                break;
            case 5:
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_app_color));
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                break;
            case 6:
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_app_color));
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                break;
            default:
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                BusUtils.tintCompoundDrawables(mFilterPrice, R.color.elite_sdk_tertiary_text_color);
                break;
        }
        // Sort labels are always greyed here, but the sort flags are not reset; setBusListResponse
        // resets them once the new search returns.
        mFilterEarliest.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        mFilterFastest.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        mFilterPrice.setTextColor(getContext().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
    }
}
