/*
 * Shows the bus search results for one route and travel date, with tabs for that date and the two
 * days after it, three sort buttons and a filter entry. onCreate reads the shared search data, and
 * onCreateView binds the views, derives the three dates and calls loadBusList, which sends the
 * search with BusListCallback as the receiver. onViewCreated then subscribes a BusFilterObserver
 * to the filter result of the activity-scoped view model. Sorting rebuilds displayedBuses from
 * filteredBuses or allBuses and hands it to a new adapter, while a date tap changes selectedDate
 * and reloads. openBusDetail and the filter tap push a seat-selection or filter screen on top with
 * a back-stack entry, and onDestroy resets the header and clears shared filter state.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusListRequestModel;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import unnamed.UiHelpers;

/**
 * Implements both click interfaces. View clicks arrive through ClickHandlerRouter instances and
 * are told apart by identity against the binding views and filterText; a dialog click pops the
 * back stack.
 */
public final class BusDetailListFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {
    public static final int INITIAL_SORT_MODE = 0;
    /**
     * Holds the list currently shown after sorting; it is rebuilt from scratch on every sort tap
     * and passed to a new adapter.
     */
    public final ArrayList displayedBuses = new ArrayList();
    /**
     * Buses that passed the filter; used instead of allBuses whenever filterResult reports a
     * filter applied.
     */
    public final ArrayList filteredBuses = new ArrayList();
    public CommonBusDataModel commonBusData;
    public AppCompatActivity activity;
    public ArrayList pickupList;
    public ArrayList dropOffList;
    /**
     * These hold the current time until onCreateView derives them from the search's travel date;
     * after a date tap, selectedDate points at one of these three.
     */
    public Date tomorrowDate = new Date(), dayAfterTomorrowDate = new Date(), travelDate = new Date();
    public BusFilterResultModel filterResult = new BusFilterResultModel();
    public String tomorrowLabel = "";
    public String dayAfterLabel = "";
    public String travelDateLabel = "";
    /**
     * yyyy-MM-dd forms handed to the seat-selection screen; travelDateString is recomputed from
     * selectedDate each time openBusDetail runs.
     */
    public String tomorrowDateString = "", dayAfterDateString = "", travelDateString = "";
    public BusDetailsAdapter adapter;
    public BusViewModel busViewModel;
    public Bundle filterBundle;
    /**
     * Starts as the fragment arguments but is replaced by a new bundle on each buildFilterBundle
     * call.
     */
    public Bundle args;
    public String busId;
    public String busName;
    public ArrayList allBuses;
    public Date selectedDate;

    /**
     * 1, 5 or 6 select the first, second or third date tab; updateDateTabs treats any other value
     * as no tab selected.
     */
    public int selectedDateOption;
    public SimpleDateFormat dateFormat;
    public CustomTextView filterText;
    public BusListResponseModel busListResponse;
    public BusDetailListBinding binding;
    public String departureTime;
    public String duration;
    /**
     * At most one of the three sort toggles is true, since each sort tap clears the other two
     * before flipping its own.
     */
    public boolean timeSortToggled;
    public boolean durationSortToggled;
    public boolean priceSortToggled;
    public boolean filterApplied,shouldRefreshList;
    /**
     * Gate for opening the filter screen; reset to false on view creation and on each date change.
     */
    public boolean isFilterEnabled;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusDetailListFragment() {
    }

    /**
     * Stores args as the fragment arguments, which the system keeps when it re-creates the
     * fragment, so onCreate can read them either way.
     */
    public BusDetailListFragment(Bundle args) {
        setArguments(args);
    }

    /**
     * Requires arguments holding a common_bus_data parcel, or the getParcelable call throws; that
     * parcel supplies the city names, city IDs and travel date used throughout.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        commonBusData = args.getParcelable("common_bus_data");
    }

    /**
     * Splits on any of '(', ')', ',' or '|' and joins the kept segments with no separators,
     * dropping blank ones. For example "Alpha (AB)" splits into "Alpha " and "AB" and yields
     * "Alpha ", which callers trim; "Alpha, Beta" yields "Alpha". A null input throws at split.
     */
    public static String cleanCityName(String s) {
        final String[] parts = s.split("[\\(||\\)\\,]");
        final StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            String split = parts[i];
            // the second segment is left out
            if (split.trim().length() > 0 && i != 1) {
                stringBuffer.append(split);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Replaces the result list with the empty-state layout. With noBus true the error view is
     * hidden and the no-bus message shown; otherwise the error view is shown with the generic
     * error text. binding must already exist, and the image is set only while the fragment has an
     * activity; the back and search buttons get fresh listeners on each call.
     */
    public static void showNoBusState(BusDetailListFragment busDetailListFragment, final boolean noBus) {
        if (noBus) {
            busDetailListFragment.binding.emptyList.errorView.setVisibility(View.GONE);
            busDetailListFragment.binding.emptyList.messageText.setText(busDetailListFragment.getString(R.string.elite_sdk_text_no_bus_found));
        } else {
            busDetailListFragment.binding.emptyList.errorView.setVisibility(View.VISIBLE);
            busDetailListFragment.binding.emptyList.messageText.setText(busDetailListFragment.getString(R.string.elite_sdk_error_text));
        }

        busDetailListFragment.binding.mainContent.setVisibility(View.GONE);
        busDetailListFragment.binding.emptyList.rootLayout.setVisibility(View.VISIBLE);

        AppCompatImageView emptyImage = busDetailListFragment.binding.emptyList.imageView;
        AppCompatActivity activity = busDetailListFragment.activity;
        if (activity != null) {
            emptyImage.setImageDrawable(
                    AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_no_flight));
        }
        busDetailListFragment.binding.emptyList.backButton.setOnClickListener(new BackButtonListener(busDetailListFragment));
        busDetailListFragment.binding.emptyList.searchButton.setOnClickListener(new ShowSearchListener(busDetailListFragment));
    }

    /**
     * Rebuilds the shared header through FlightUtils and re-points filterText at that header's
     * txtFilter view; onClick compares by identity, so only the view from the latest call opens
     * the filter.
     */
    public void setupFilterView(final int headerType, final Bundle bundle, final int i, final String onbBoardingKey) {
        final View flightHeader = FlightUtils.setupFlightHeader(activity, headerType, bundle, i,onbBoardingKey);
        filterText = flightHeader.findViewById(R.id.txtFilter);
        filterText.setOnClickListener(new ClickHandlerRouter(this, 0));
    }

    /**
     * Creates a new adapter and layout manager on every call instead of updating the existing
     * adapter; the adapter receives this fragment as its third argument.
     */
    public void showBusList(final ArrayList source){

        adapter = new BusDetailsAdapter(activity, source, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recBusList.setLayoutManager(layoutManager);
        binding.recBusList.setHasFixedSize(true);
        binding.recBusList.setAdapter(adapter);
    }

    /**
     * Builds a fresh CommonBusDataModel from the selected bus fields (busName, busId,
     * departureTime, duration, pickup and drop-off lists), the three date strings and the route in
     * commonBusData, then adds BusSeatSelectionFragment over this one. Adding with a back-stack
     * entry keeps this fragment underneath, so back returns to the list. Any exception, such as a
     * null selectedDate or a host that is not a BusActivity, ends the method without navigating.
     */
    public void openBusDetail() {
        Fragment fragment;
        FragmentManager fragmentManager;
        final CommonBusDataModel commonBusDataModel = commonBusData;
        try {
            travelDateString = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
            final Bundle bundle = new Bundle();
            final CommonBusDataModel commonBusDataModel2 = new CommonBusDataModel();
            commonBusDataModel2.setBusName(busName);
            commonBusDataModel2.setTommorrowDate(tomorrowDateString);
            commonBusDataModel2.setDayAfterTommorrowDate(dayAfterDateString);
            commonBusDataModel2.setTravelDate(travelDateString);
            commonBusDataModel2.setBusId(busId);
            commonBusDataModel2.setFromCityId(commonBusDataModel.getFromCityId());
            commonBusDataModel2.setToCityId(commonBusDataModel.getToCityId());
            commonBusDataModel2.setDepartureTime(departureTime);
            commonBusDataModel2.setDuration(duration);
            commonBusDataModel2.setmBusPickupList(pickupList);
            commonBusDataModel2.setmBusDropOffList(dropOffList);
            // City names go through cleanCityName and trim, so "Alpha (AB)" reaches the next
            // screen as "Alpha".
            commonBusDataModel2.setFromCity(cleanCityName(commonBusDataModel.getFromCity()).trim());
            commonBusDataModel2.setToCity(cleanCityName(commonBusDataModel.getToCity()).trim());
            bundle.putParcelable("bus_detail_list", busListResponse);
            bundle.putParcelable("common_bus_data", commonBusDataModel2);
            fragment = new BusSeatSelectionFragment(bundle);
            fragmentManager = ((BusActivity) getActivity()).getSupportFragmentManager();
            final FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.addToBackStack(null);
            beginTransaction.add(R.id.bus_containerBase, fragment).commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the args field with a new bundle for the filter screen and header. The date uses dd
     * MMM yy, so 5 March 2025 gives "05 Mar 25"; the return date and adult count are sent as empty
     * strings. selectedDate and commonBusData must be set, or format or getFromCity throws.
     */
    public Bundle buildFilterBundle() {
        args = new Bundle();

        args.putString("departureDate", new SimpleDateFormat("dd MMM yy").format(selectedDate));
        args.putString("returnDate", "");
        args.putString("originCity", cleanCityName(commonBusData.getFromCity()).trim());
        args.putString("destinationCity", cleanCityName(commonBusData.getToCity()).trim());
        args.putString("noOfAdults", "");

        return args;
    }

    /**
     * Puts the header back in mode 1 with the bus toolbar title, then clears filter state held in
     * a static field of BusFilterFragment and in the activity-scoped view model, both of which
     * outlive this fragment. busViewModel is assigned in onViewCreated, so that must have run
     * first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setupFilterView(1, null, 4,getString(R.string.elite_sdk_toolbar_bus));
        BusFilterFragment.filterHolder = null;
        busViewModel.clearFilterViewModel();
    }

    /**
     * Colours the tab that matches selectedDateOption with the app colour and the other two tabs
     * grey, and greys all three sort buttons in every case, so a date change shows no active sort.
     * Only the default branch also tints the price button's compound drawables.
     */
    public void updateDateTabs() {
        switch (selectedDateOption) {
            case 1:
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_app_color, binding.date1);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date2);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date3);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterFastest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
                break;
            case 5:
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_app_color, binding.date2);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date1);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date3);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterFastest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
                break;
            case 6:
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_app_color, binding.date3);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date1);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date2);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterFastest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
                break;
            default:
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterFastest);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
                DateTimeUtils.tintCompoundDrawables(binding.filterPrice,R.color.elite_sdk_tertiary_text_color);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date1);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date2);
                FormHelpersKt.applyTextColor(this, R.color.elite_sdk_tertiary_text_color, binding.date3);
                break;
        }
    }

    /**
     * Any dialog button closes the dialog and pops one entry from the host's back stack; which is
     * ignored, and the host must be a BusActivity.
     */
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        ((BusActivity) getActivity()).popBackStackEntries(1);
    }

    /**
     * Dispatches by comparing the tapped view against the bound instances, so each router must be
     * attached to exactly these views.
     */
    @Override
    public void onClick(final View view) {
        if (view == binding.filterEarliest) {
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterFastest);
            DateTimeUtils.tintCompoundDrawables(binding.filterPrice,R.color.elite_sdk_tertiary_text_color);

            // Clearing the other toggles keeps only one sort active. Each tap flips this one: the
            // first tap turns it on, sorts with comparator mode 11 and shows the app colour; the
            // next turns it off, sorts with mode 10 and shows grey.
            priceSortToggled = false;
            durationSortToggled = false;
            if (!timeSortToggled) {
                timeSortToggled = true;
            }
            else {
                timeSortToggled = false;
            }
            try {
                // The list is refilled from its source before sorting, so Collections.sort, being
                // stable, breaks ties by source order rather than by the previous sort;
                // filteredBuses is the source while a filter is applied, otherwise allBuses.
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                if (filterResult.isFilterApply()) {
                    displayedBuses.addAll(filteredBuses);
                }
                else {
                    displayedBuses.addAll(allBuses);
                }
                if (!timeSortToggled) {
                    Collections.sort(displayedBuses, new SortComparator(10));
                    binding.filterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                }
                else {
                    Collections.sort(displayedBuses, new SortComparator(11));
                    binding.filterEarliest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                }
                showBusList(displayedBuses);

            } catch (Exception ex) {
            }
        }
        else if (view == binding.filterFastest) {
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterPrice);
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
            DateTimeUtils.tintCompoundDrawables(binding.filterPrice,R.color.elite_sdk_tertiary_text_color);

            // Same toggle pattern as the earliest button, with comparator mode 5 when on and mode
            // 4 when off.
            priceSortToggled = false;
            timeSortToggled = false;
            if (!durationSortToggled) {
                durationSortToggled = true;
            }
            else {
                durationSortToggled = false;
            }
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                    if (filterResult.isFilterApply()) {
                        displayedBuses.addAll(filteredBuses);
                    }
                    else {
                        displayedBuses.addAll(allBuses);
                    }
                    if (!durationSortToggled) {
                        Collections.sort(displayedBuses, new SortComparator(4));
                        binding.filterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    }
                    else {
                        Collections.sort(displayedBuses, new SortComparator(5));
                        binding.filterFastest.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                    }
                }
                showBusList(displayedBuses);
            }
            catch (Exception ex) {

            }
        }
        else if (view == binding.filterPrice) {
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterEarliest);
            UiHelpers.setTextColorFromResource(activity,R.color.elite_sdk_tertiary_text_color, binding.filterFastest);

            // Same toggle pattern with modes 7 and 6; this button also tints its compound
            // drawables to match its text colour, which is why the other two sort branches grey
            // them.
            timeSortToggled = false;
            durationSortToggled = false;
            if (!priceSortToggled) {
                priceSortToggled = true;
            }
            else {
                priceSortToggled = false;
            }
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                if (filterResult.isFilterApply()) {
                    displayedBuses.addAll(filteredBuses);
                }
                else {
                    displayedBuses.addAll(allBuses);
                }
                if (!priceSortToggled) {
                    Collections.sort(displayedBuses, new SortComparator(6));
                    binding.filterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    DateTimeUtils.tintCompoundDrawables(binding.filterPrice,R.color.elite_sdk_tertiary_text_color);
                }
                else {
                    Collections.sort(displayedBuses, new SortComparator(7));
                    DateTimeUtils.tintCompoundDrawables(binding.filterPrice,R.color.elite_sdk_app_color);
                    binding.filterPrice.setTextColor(activity.getResources().getColor(R.color.elite_sdk_app_color));
                }
                showBusList(displayedBuses);
            }
            catch (Exception ex2) {
            }
        }
        else if (view == binding.date1) {
            // Each date tab resets isFilterEnabled, so the filter cannot open on the new results
            // until it is enabled again, and records option 1, 5 or 6 for updateDateTabs before
            // reloading.
            selectedDate = travelDate;
            isFilterEnabled = false;
            selectedDateOption = 1;
            updateDateTabs();
            loadBusList();
        }
        else if (view == binding.date2) {
            selectedDate = tomorrowDate;
            isFilterEnabled = false;
            selectedDateOption = 5;
            updateDateTabs();
            loadBusList();
        }
        else if (view == binding.date3) {
            selectedDate = dayAfterTomorrowDate;
            isFilterEnabled = false;
            selectedDateOption = 6;
            updateDateTabs();
            loadBusList();
        }
        else if (view == filterText && isFilterEnabled) {

            // The filter screen always receives the full allBuses list, not filteredBuses, plus
            // the filterApplied flag; it is added over this fragment with a back-stack entry.
            filterBundle = buildFilterBundle();
            filterBundle.putParcelableArrayList("bus_detail_list", allBuses);
            filterBundle.putBoolean("isFilterApply", filterApplied);

            final BusFilterFragment busFilterFragment = new BusFilterFragment(filterBundle);
            final FragmentManager supportFragmentManager = ((BaseActivity) getActivity()).getSupportFragmentManager();
            final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.addToBackStack(null);
            beginTransaction.add(R.id.bus_containerBase, busFilterFragment).commit();
        }
    }

    /**
     * Binds each required child by hand inside the labelled block: the first lookup that returns
     * null breaks out with id still holding that view's ID, and the method throws naming its
     * resource. Shimmer layers and dividers are only checked, the layers also bound, and none is
     * kept in binding. After binding it selects tab 1, derives the three dates, starts the search
     * and sets up the header and listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_detail_list, container, false);

        int id;
        missingId: {
            id = R.id.date1;
            CustomTextView date1 = ViewBindings.findChildViewById(view, id);
            if (date1 == null) {
                break missingId;
            }
            id = R.id.date2;
            CustomTextView date2 = ViewBindings.findChildViewById(view, id);
            if (date2 == null) {
                break missingId;
            }
            id = R.id.date3;
            CustomTextView date3 = ViewBindings.findChildViewById(view, id);
            if (date3 == null) {
                break missingId;
            }
            id = R.id.empty_list_view;
            View emptyListView = ViewBindings.findChildViewById(view, id);
            if (emptyListView == null) {
                break missingId;
            }
            EliteErrorBinding emptyList = EliteErrorBinding.bind(emptyListView);
            id = R.id.filter_earliest;
            CustomTextView filterEarliest = ViewBindings.findChildViewById(view, id);
            if (filterEarliest == null) {
                break missingId;
            }
            id = R.id.filter_fastest;
            CustomTextView filterFastest = ViewBindings.findChildViewById(view, id);
            if (filterFastest == null) {
                break missingId;
            }
            id = R.id.filter_price;
            CustomTextView filterPrice = ViewBindings.findChildViewById(view, id);
            if (filterPrice == null) {
                break missingId;
            }
            id = R.id.layer1;
            View layer1 = ViewBindings.findChildViewById(view, id);
            if (layer1 == null) {
                break missingId;
            }
            ShimmerLayerBinding.bind(layer1);
            id = R.id.layer2;
            View layer2 = ViewBindings.findChildViewById(view, id);
            if (layer2 == null) {
                break missingId;
            }
            ShimmerLayerBinding.bind(layer2);
            id = R.id.layer3;
            View layer3 = ViewBindings.findChildViewById(view, id);
            if (layer3 == null) {
                break missingId;
            }
            ShimmerLayerBinding.bind(layer3);
            id = R.id.layer4;
            View layer4 = ViewBindings.findChildViewById(view, id);
            if (layer4 == null) {
                break missingId;
            }
            ShimmerLayerBinding.bind(layer4);
            id = R.id.layer5;
            View layer5 = ViewBindings.findChildViewById(view, id);
            if (layer5 == null) {
                break missingId;
            }
            ShimmerLayerBinding.bind(layer5);
            id = R.id.layout_date;
            ConstraintLayout layoutDate = ViewBindings.findChildViewById(view, id);
            if (layoutDate == null) {
                break missingId;
            }
            id = R.id.layout_main_filter;
            ConstraintLayout layoutMainFilter = ViewBindings.findChildViewById(view, id);
            if (layoutMainFilter == null) {
                break missingId;
            }
            id = R.id.main_content;
            ConstraintLayout mainContent = ViewBindings.findChildViewById(view, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.rec_bus_list;
            RecyclerView recBusList = ViewBindings.findChildViewById(view, id);
            if (recBusList == null) {
                break missingId;
            }
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            CustomImageView viewDivider = ViewBindings.findChildViewById(view, id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.viewDivider2;
            CustomImageView viewDivider2 = ViewBindings.findChildViewById(view, id);
            if (viewDivider2 == null) {
                break missingId;
            }
            id = R.id.viewDivider3;
            CustomImageView viewDivider3 = ViewBindings.findChildViewById(view, id);
            if (viewDivider3 == null) {
                break missingId;
            }
            id = R.id.viewDivider4;
            CustomImageView viewDivider4 = ViewBindings.findChildViewById(view, id);
            if (viewDivider4 == null) {
                break missingId;
            }

            binding = new BusDetailListBinding((ConstraintLayout) view, date1, date2, date3, emptyList,
                    filterEarliest, filterFastest, filterPrice, mainContent, recBusList, shimmerLayout);

            // activity is cached here, so showNoBusState, showBusList and the sort handlers depend
            // on this method having run.
            activity = (AppCompatActivity) getActivity();
            isFilterEnabled = false;
            allBuses = new ArrayList();

            selectedDateOption = 1;
            updateDateTabs();

            // The travel date arrives as dd MMM yy; if parsing fails, selectedDate keeps its
            // previous value (null on first creation) and the calendar keeps the current time.
            dateFormat = new SimpleDateFormat("dd MMM yy");
            final Calendar instance = Calendar.getInstance();
            try {
                selectedDate = dateFormat.parse(commonBusData.getTravelDate());
                instance.setTime(selectedDate);
            } catch (ParseException ex) {
            }
            try {
                SimpleDateFormat sdfOne = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat sdfTwo = new SimpleDateFormat("dd, MMM");
                SimpleDateFormat sdfDayName = new SimpleDateFormat("EEE");

                travelDate = selectedDate;
                // throws when the travel date could not be parsed
                new SimpleDateFormat("yyyy-MM-dd").format(travelDate);
                // Each add moves forward one day, rolling over months
                // and years. For example, "31 Dec 24" gives 2025-01-01 and 2025-01-02.
                instance.add(Calendar.DATE, 1);
                tomorrowDate = instance.getTime();
                tomorrowDateString = new SimpleDateFormat("yyyy-MM-dd").format(tomorrowDate);
                tomorrowLabel = sdfOne.format(tomorrowDate);
                instance.add(Calendar.DATE, 1);
                dayAfterTomorrowDate = instance.getTime();
                dayAfterDateString = new SimpleDateFormat("yyyy-MM-dd").format(dayAfterTomorrowDate);
                dayAfterLabel = sdfOne.format(dayAfterTomorrowDate);
                String travelDay = sdfDayName.format(selectedDate);
                String tomorrowDay = sdfDayName.format(tomorrowDate);
                String dayAfterTomorrowDay = sdfDayName.format(dayAfterTomorrowDate);

                // Each label is the day name plus "dd, MMM" in the default locale, so in English 5
                // Mar 2025 gives "Wed 05, Mar"; these replace the dd-MM-yyyy values set above.
                travelDateLabel = travelDay + " " + sdfTwo.format(selectedDate);
                tomorrowLabel = tomorrowDay + " " + sdfTwo.format(tomorrowDate);
                dayAfterLabel = dayAfterTomorrowDay + " " + sdfTwo.format(dayAfterTomorrowDate);
                binding.date1.setText(travelDateLabel);
                binding.date2.setText(tomorrowLabel);
                binding.date3.setText(dayAfterLabel);

            } catch (Exception e) {
            }
            // The search for the selected date starts first, then the header is built with a
            // filter bundle for the same date, and the click listeners are attached last.
            loadBusList();
            this.setupFilterView(2, buildFilterBundle(), 8,"");
            binding.filterFastest.setOnClickListener(new ClickHandlerRouter(this, 1));
            binding.filterPrice.setOnClickListener(new ClickHandlerRouter(this, 2));
            binding.filterEarliest.setOnClickListener(new ClickHandlerRouter(this, 3));
            binding.date1.setOnClickListener(new ClickHandlerRouter(this, 4));
            binding.date3.setOnClickListener(new ClickHandlerRouter(this, 5));
            binding.date2.setOnClickListener(new ClickHandlerRouter(this, 6));
            return binding.rootView;
        }
        // Reached only through break missingId, with id holding the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the header with a fresh filter bundle only when shouldRefreshList is true, which
     * also replaces filterText.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(shouldRefreshList){
            setupFilterView(2, buildFilterBundle(), 1,"");
        }
    }

    /**
     * The view model comes from the activity, so any fragment that requests it from the same
     * activity gets this instance, and it outlives this fragment. The observer is bound to the
     * view's lifecycle owner, so it stops with the view. This runs after onCreateView, so
     * busViewModel is still null while onCreateView calls loadBusList.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        busViewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);
        busViewModel.getBusFilterResult().observe(getViewLifecycleOwner(), new BusFilterObserver(this));
    }

    /**
     * Shows the shimmer placeholder in place of the list, then sends a one-way search for
     * selectedDate between the route's city IDs to the Bus/Search path, with BusListCallback as
     * the receiver. If building the request throws, for example on a null selectedDate, nothing is
     * sent and the shimmer keeps running.
     */
    public void loadBusList() {
        final CommonBusDataModel commonBusDataModel = commonBusData;
        try {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.recBusList.setVisibility(View.GONE);
            binding.shimmerLayout.startShimmer();
            final BusListRequestModel busListRequestModel = new BusListRequestModel();

            busListRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            busListRequestModel.setFromCityId(commonBusDataModel.getFromCityId());
            busListRequestModel.setToCityId(commonBusDataModel.getToCityId());
            busListRequestModel.setDepartureDate(DateTimeUtils.isoDateTimeFormat.format(selectedDate));
            busListRequestModel.setReturnDate(null);
            busListRequestModel.setRoundTrip(false);
            busListRequestModel.setBaseUrl(AppConfig.busApiUrl);
            busListRequestModel.setUrl("Bus/Search");
            busListRequestModel.setHeaders(ModuleIdParams.getHeaders());
            busListRequestModel.setResponseType(new BusListResponseTypeToken());
            final ApiClient instance = ApiClient.getInstance();
            final BusListCallback subscriber = new BusListCallback(this);
            instance.request(busListRequestModel, subscriber, false);
        } catch (Exception ex) {
        }
    }

}
