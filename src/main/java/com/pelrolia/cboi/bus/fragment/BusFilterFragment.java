/*
 * Lets the user narrow a bus list by departure time slot, bus type label, maximum fare, operator
 * and an m-ticket flag, then hands the narrowed list back to the hosting BusActivity. onCreateView
 * reads the buses from the fragment arguments and builds the option lists and price slider; when
 * the arguments say a filter was already applied, earlier selections are restored from the static
 * filterHolder, which outlives each fragment instance. Apply runs a fixed chain: departure slots
 * in onClick, then filterByBusType, filterByPrice, filterByOperator, filterByMTicket and
 * publishResults. Each stage before the last either passes its survivors on or shows a "no bus
 * found" toast and stops. publishResults posts the result on the default EventBus and asks the
 * activity to show screen 1.
 */
package com.pelrolia.cboi.bus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.adapter.FilterBusDepartureAdapter;
import com.pelrolia.cboi.bus.adapter.FilterBusTypeAdapter;
import com.pelrolia.cboi.bus.interfaces.BusFilterItemClickListener;
import com.pelrolia.cboi.bus.model.BusFilterResultModel;
import com.pelrolia.cboi.bus.model.BusModel;
import com.pelrolia.cboi.bus.model.BusNameModel;
import com.pelrolia.cboi.bus.model.BusTypeModel;
import com.pelrolia.cboi.bus.model.FlightFilteredStopsModel;
import com.pelrolia.cboi.bus.model.SelectBusFilterHolderModel;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides its own click handling, the fragment is handed to the departure adapter as its
 * BusFilterItemClickListener, and a new instance built with a result model is what gets posted on
 * the EventBus.
 */
public class BusFilterFragment extends BaseFragment implements View.OnClickListener, BusFilterItemClickListener {

    @BindView(R2.id.txtClear)
    public CustomTextView mTxtClear;
    @BindView(R2.id.txtMinPrice)
    public CustomTextView mTxtMinPrice;
    @BindView(R2.id.txtMaxPrice)
    public CustomTextView mTxtMaxPrice;
    @BindView(R2.id.seekPrice)
    public AppCompatSeekBar mSeekPrice;
    @BindView(R2.id.recDepartureTime)
    public RecyclerView mRecDepartureTime;
    @BindView(R2.id.recBusType)
    public RecyclerView mRecBusType;
    @BindView(R2.id.btnApplyFilter)
    public CustomButton mBtnApplyFilter;
    @BindView(R2.id.txtAll)
    public CustomTextView mTxtAll;
    @BindView(R2.id.recBusOperator)
    public RecyclerView mRecBusOperator;
    @BindView(R2.id.layoutBusOperator)
    public ConstraintLayout mLayoutBusOperator;
    @BindView(R2.id.checkMTicket)
    public AppCompatCheckBox mCheckMTicket;
    @BindView(R2.id.imgDown)
    public CustomImageView mImgDown;

    /**
     * Upper fare last picked on the slider, clamped to the slider's maximum; copied into
     * filterHolder at the end of each slider change.
     */
    public double progressMaxPrice;
    public int seekProgress;
    /**
     * Read from a string-array resource: entries 0 to 3 are the departure slot headings that
     * onClick compares against, and entries 4 to 7 are passed as the second value of the matching
     * option.
     */
    public String[] departureFilters;
    /**
     * Read from a string-array resource: entries 0/1 are the AC/non-AC labels, 2/3 the
     * seater/sleeper labels, 4/5 the labels for makes that do or do not contain entry 6 or 7, and
     * entry 8 is the seating value that puts a bus under entry 3.
     */
    public String[] busTypeFilters;
    /**
     * Upper fare shown in the max price text; zero stands for no upper limit chosen yet.
     */
    public double selectedMaxPrice;
    /**
     * minPrice is the left end of the slider: slider progress is read as an amount added to it.
     */
    public double minPrice = 0, savedMinPrice = 0, savedMaxPrice = 0;
    public double absoluteMaxPrice = 0;
    public double absoluteMinPrice = 0;
    public ArrayList<BusModel> busList;
    public Bundle args;
    /**
     * Inclusive hour window of the departure slot being checked in onClick; zero in either value
     * means no slot heading matched yet.
     */
    public int departureStartHour, departureEndHour;
    /**
     * Read from the "isFilterApply" argument; when true, onCreateView restores the earlier
     * selections from filterHolder instead of building fresh ones.
     */
    public boolean filterApplied;
    /**
     * Reset label looked up in the header view that onResume gets back from FlightUtils.
     */
    public CustomTextView txtReset;


    /**
     * Names of the selected bus type, departure and operator filters
     */
    public ArrayList<String> selectedBusTypeNames = new ArrayList<>();
    public ArrayList<String> selectedDepartureNames = new ArrayList<>();
    public ArrayList<String> selectedOperatorNames = new ArrayList<>();

    /**
     * Static gate for the departure step of saveFilterSelection: selected departure headings are
     * only collected while it is true, and the reset handler sets it to false.
     */
    public static boolean filterReset;

    public FilterBusTypeAdapter busTypeAdapter;
    public FilterBusDepartureAdapter departureAdapter;
    public FilterBusTypeAdapter busOperatorAdapter;
    /**
     * Static, so selections written here by saveFilterSelection, the slider listener and the
     * checkbox are still there when a new fragment instance is created with "isFilterApply" set.
     */
    public static SelectBusFilterHolderModel filterHolder = new SelectBusFilterHolderModel();

    /**
     * Arraylist to store departure, bustype and operator details
     */
    public ArrayList<BusModel> filteredBuses = new ArrayList<>();
    /**
     * Bus type items restored from filterHolder; empty when nothing was restored.
     */
    public ArrayList<BusNameModel> selectedBusTypes;
    public ArrayList<FlightFilteredStopsModel> departureStops;
    /**
     * The three item lists below are the lists handed to the adapters, so the reset handler
     * refills them in place with clear and addAll and then notifies the adapter.
     */
    public ArrayList<FlightFilteredStopsModel> departureItems = new ArrayList<>();
    public ArrayList<BusNameModel> busTypeItems = new ArrayList<>();
    public ArrayList<BusNameModel> busOperatorItems = new ArrayList<>();
    public ArrayList<BusNameModel> selectedBusOperators;


    /**
     * Filled and posted by publishResults; the constructor taking a result model sets it on the
     * instance that is posted.
     */
    public BusFilterResultModel filterResult = new BusFilterResultModel();
    public AppCompatActivity activity;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusFilterFragment() {
    }

    /**
     * The bundle becomes the fragment's arguments, read back in onCreate.
     */
    public BusFilterFragment(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are captured here, before onCreateView reads the bus list and the applied flag
        // from them.
        args = getArguments();
    }

    public BusFilterFragment(BusFilterResultModel filterResult) {
        this.filterResult = filterResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_filter, container, false);
        activity = (AppCompatActivity) getActivity();
        // Views must be bound before any of the annotated fields below are touched.
        ButterKnife.bind(this, view);
        // Fresh, empty selections and zero saved prices; the block that follows replaces them when
        // a filter was applied before.
        departureStops = new ArrayList<>();
        selectedBusTypes = new ArrayList<>();
        savedMinPrice = savedMaxPrice = 0;
        selectedBusOperators = new ArrayList<>();
        // busList is only assigned when the "bus_detail_list" key is present.
        if (args != null && args.containsKey("bus_detail_list")) {
            busList = args.getParcelableArrayList("bus_detail_list");
            filterApplied = args.getBoolean("isFilterApply");
        }
        departureFilters = getResources().getStringArray(R.array.elite_sdk_departure_filter);
        this.busTypeFilters = getResources().getStringArray(R.array.elite_sdk_bus_type_filter);
        mRecDepartureTime.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecBusType.setLayoutManager(new LinearLayoutManager(activity));
        mRecBusOperator.setLayoutManager(new LinearLayoutManager(activity));
        // departureItems, busTypeItems and busOperatorItems may below be set to these very holder
        // lists, so later changes to the items also change what filterHolder holds.
        if(filterApplied){
            departureStops = filterHolder.getmBusDepartureList();
            selectedBusTypes = filterHolder.getmSelectedBusType();
            savedMinPrice = filterHolder.getmMinSeekPrice();
            savedMaxPrice = filterHolder.getmMaxSeekPrice();
            mTicketFilter = filterHolder.isMTicket;
            selectedBusOperators = filterHolder.getmSelectedBusOperator();
        }
        /**
         * Setup and show departure details
         */
        ArrayList<FlightFilteredStopsModel> finalList;

        finalList = departureStops;

        departureItems.clear();

        ArrayList<FlightFilteredStopsModel> defaultTimeList = new ArrayList<>();
        defaultTimeList.clear();
        // The four default slots are always built, and only used when no departure list was
        // restored.
        addDepartureOptions(defaultTimeList);

        if (finalList != null && finalList.size() > 0)
            departureItems = finalList;
        else
            departureItems.addAll(defaultTimeList);

        // The adapter keeps the departureItems list chosen above; later reassignment of the field
        // would not reach it.
        departureAdapter = new FilterBusDepartureAdapter(activity, departureItems, this);
        mRecDepartureTime.setHasFixedSize(true);
        mRecDepartureTime.setAdapter(departureAdapter);


        /**
         * Setup and show bus type details
         */
        ArrayList<BusNameModel> finalNameList = selectedBusTypes;
        // Any exception while building the bus type list is swallowed, leaving the list empty on
        // screen.
        try {
            busTypeItems.clear();
            if (finalNameList != null && finalNameList.size() > 0)
                busTypeItems = finalNameList;
            else
                busTypeItems.addAll(buildBusTypeList(busList, false));

            // On a repeat onCreateView in the same instance the existing adapter is kept and only
            // notified.
            if (busTypeAdapter == null) {
                busTypeAdapter = new FilterBusTypeAdapter(activity, busTypeItems);
            } else {
                busTypeAdapter.notifyDataSetChanged();
            }
            mRecBusType.setAdapter(busTypeAdapter);
        } catch (Exception ignore) {
        }

        /**
         * Setup and show price details
         */
        setupPriceRange(savedMinPrice, savedMaxPrice);

        // Progress is an offset above minPrice: with minPrice 525 and progress 200 the shown price
        // is 725; a sum above the slider maximum is clamped to the maximum, and progress 0 shows 0
        // and stores 0 as the holder's max, which filterByPrice reads as no price filter.
        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
                int realPrice = (int) minPrice + progress;
                if (realPrice > seekBar.getMax()) {
                    int maxProgress = seekBar.getMax();
                    seekBar.setProgress(maxProgress);
                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(maxProgress));
                    progressMaxPrice = maxProgress;
                } else if (realPrice == minPrice) {
                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(0));
                    filterHolder.setmMaxSeekPrice(0);
                    return;
                } else {
                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(realPrice));
                    progressMaxPrice = realPrice;
                }
                filterHolder.setmMaxSeekPrice(progressMaxPrice);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



        /**
         * Setup and show bus operator details
         */
        finalNameList = selectedBusOperators;
        try {
            busOperatorItems.clear();
            if (finalNameList != null && finalNameList.size() > 0)
                busOperatorItems = finalNameList;
            else
                busOperatorItems.addAll(buildOperatorList(busList));

            if (busOperatorAdapter == null) {
                busOperatorAdapter = new FilterBusTypeAdapter(activity, busOperatorItems);
            } else {
                busOperatorAdapter.notifyDataSetChanged();
            }
            mRecBusOperator.setAdapter(busOperatorAdapter);
            // Expanded only when the first operator is selected
            Iterator<BusNameModel> iterator = busOperatorItems.iterator();
            // The arrow is turned half a turn when the list is opened so its direction matches the
            // expanded state.
            boolean collaps = iterator.hasNext() && iterator.next().isSelected();
            if (collaps) {
                mRecBusOperator.setVisibility(View.VISIBLE);
                mImgDown.setRotation(mImgDown.getRotation() + 180);
            } else {
                mRecBusOperator.setVisibility(View.GONE);
            }
        }catch (Exception ignore){

        }
        // The checked state is set before the listener is attached, so restoring it does not write
        // back into filterHolder.
        mCheckMTicket.setChecked(mTicketFilter);
        mCheckMTicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                filterHolder.setMTicket(b);
            }
        });

        // All four views go to onClick, which tells them apart by identity.
        mBtnApplyFilter.setOnClickListener(this::onClick);
        mTxtClear.setOnClickListener(this::onClick);
        mTxtAll.setOnClickListener(this::onClick);
        mLayoutBusOperator.setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls FlightUtils.configureFlightView again with values different from the ones onResume
        // uses; the returned view is not needed here.
        FlightUtils.configureFlightView(activity, 2, args, 1, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The returned header may be null, and the reset listener is only attached when its reset
        // label is visible at resume time.
        View customHeader = FlightUtils.configureFlightView(activity, 3, args, 2, "");
        if (customHeader != null) {
            txtReset = customHeader.findViewById(R.id.txtReset);
            if (txtReset.getVisibility() == View.VISIBLE) {
                // Reset rebuilds every option list from busList with nothing selected, collapses
                // the operator list, unchecks m-ticket and resets the price slider, without
                // touching busList itself.
                txtReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * Setup and show price details
                         */
                        if (filteredBuses.size() > 0) {
                            filteredBuses.clear();
                        }
                        filteredBuses.addAll(busList);

                        /**
                         * Setup and show departure details
                         */
                        ArrayList<FlightFilteredStopsModel> defaultTimeList = new ArrayList<>();
                        defaultTimeList.clear();
                        addDepartureOptions(defaultTimeList);
                        if (departureItems.size() > 0)
                            departureItems.clear();
                        filterReset = false;
                        departureItems.addAll(defaultTimeList);
                        // The departure adapter still holds the same list object, so notifying it
                        // is enough to show the four default slots.
                        departureAdapter.notifyDataSetChanged();

                        /**
                         * Setup and show bus type details
                         */
                        if (busTypeItems.size() > 0)
                            busTypeItems.clear();
                        busTypeItems.addAll(buildBusTypeList(busList, false));
                        busTypeAdapter.notifyDataSetChanged();

                        /**
                         * Setup and show bus operator details
                         */
                        if (busOperatorItems.size() > 0)
                            busOperatorItems.clear();
                        busOperatorItems.addAll(buildOperatorList(busList));
                        mRecBusOperator.setVisibility(View.GONE);
                        mImgDown.setRotation(mImgDown.getRotation() + 180);
                        busOperatorAdapter.notifyDataSetChanged();

                        // Unchecking fires the checkbox listener, which also clears the m-ticket
                        // flag in filterHolder.
                        mCheckMTicket.setChecked(false);
                        // A max of zero takes the fresh-range branch of setupPriceRange: minPrice
                        // becomes the cheapest end again and the holder's max becomes 0.
                        setupPriceRange(savedMinPrice, 0);

                        // A listener with the same price rules as the one attached in onCreateView
                        // is attached again after the reset.
                        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                seekProgress = progress;
                                int realPrice = (int) minPrice + progress;
                                if (realPrice > seekBar.getMax()) {
                                    int maxProgress = seekBar.getMax();
                                    seekBar.setProgress(maxProgress);
                                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(maxProgress));
                                    progressMaxPrice = maxProgress;
                                } else if (realPrice == minPrice) {
                                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(0));
                                    filterHolder.setmMaxSeekPrice(0);
                                    return;
                                } else {
                                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(realPrice));
                                    progressMaxPrice = realPrice;
                                }
                                filterHolder.setmMaxSeekPrice(progressMaxPrice);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }
                });
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Toggles the operator list and turns the arrow half a turn each time, so the arrow
        // follows the open or closed state.
        if (v == mLayoutBusOperator) {
            if (mRecBusOperator.getVisibility() == View.GONE) {
                mRecBusOperator.setVisibility(View.VISIBLE);
            } else
                mRecBusOperator.setVisibility(View.GONE);
            mImgDown.setRotation(mImgDown.getRotation() + 180);
        } else if (v == mTxtAll) {
            // All and Clear rebuild the bus type options with every option selected or none
            // selected.
            selectAllBusTypes(true);
        } else if (v == mTxtClear) {
            selectAllBusTypes(false);
        } else if (v == mBtnApplyFilter) {
            // tmpList is busList itself; every filtering step builds new lists, so busList is
            // never changed here.
            ArrayList<BusModel> tmpList = busList;
            if (tmpList.size() > 0) {
                // Fills selectedDepartureNames from the departure items; it stays empty while
                // filterReset is false, which lets every bus through this step.
                saveFilterSelection(0);
                ArrayList<BusModel> newList = new ArrayList<>();
                if (selectedDepartureNames.size() > 0) {
                    // Each selected slot appends its matching buses, so buses from several slots
                    // are combined into one list.
                    for (int i = 0; i < selectedDepartureNames.size(); i++) {
                        String filterType = selectedDepartureNames.get(i);
                        if (filterType.equalsIgnoreCase(departureFilters[0])) {
                            departureStartHour = 1;
                            departureEndHour = 5;
                        } else if (filterType.equalsIgnoreCase(departureFilters[1])) {
                            departureStartHour = 6;
                            departureEndHour = 12;
                        } else if (filterType.equalsIgnoreCase(departureFilters[2])) {
                            departureStartHour = 13;
                            departureEndHour = 18;
                        } else if (filterType.equalsIgnoreCase(departureFilters[3])) {
                            departureStartHour = 19;
                            departureEndHour = 24;
                        }
                        for (int j = 0; j <= tmpList.size() - 1; j++) {
                            // The text after the first space is read as "HH:mm": a time part
                            // "14:35" gives hours 14 and minutes 35, which falls in the 13 to 18
                            // slot.
                            String itemTime = tmpList.get(j).getDepartureTime().split(" ")[1];
                            String time[] = itemTime.split(":");
                            int hours = Integer.parseInt(time[0]);
                            int mins = Integer.parseInt(time[1]);
                            // Past-the-hour departures at 6, 12 or 18 move into the next slot:
                            // "06:30" counts as hour 7 and "18:15" as hour 19, while "06:00" stays
                            // at 6; hour 0 falls in no slot.
                            if (mins > 0) {
                                if (hours == 6 || hours == 12 || hours == 18) {
                                    hours = hours + 1;
                                }
                            }
                            boolean timeSatisfy = (departureStartHour != 0 && departureEndHour != 0 && hours >= departureStartHour && hours <= departureEndHour);
                            if (timeSatisfy) {
                                newList.add(tmpList.get(j));
                            }
                        }
                    }
                    // An empty result from the departure step stops the chain with a toast instead
                    // of going on to the bus type step.
                    if (newList.size() > 0) {
                        filterByBusType(newList);
                    } else {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
                    }
                } else {
                    filterByBusType(tmpList);
                }
            } else {
                Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * Initial state of the m-ticket checkbox; set from filterHolder when a filter was applied
     * before.
     */
    public boolean mTicketFilter;

    /**
     * Save filter selection position to any one of the three types of filter recycler views
     */
    public void saveFilterSelection(int type) {
        // Type 0 is departure slots, 1 bus types and 2 operators; each clears its name list,
        // collects the names of selected items, and stores the item list in filterHolder so a
        // later screen can restore it.
        if (type == 0) {
            selectedDepartureNames.clear();
            if(filterReset) {
                for (int i = 0; i < departureItems.size(); i++) {
                    if (departureItems.get(i).isDepartureSelected()) {
                        selectedDepartureNames.add(departureItems.get(i).getHeading());
                    }
                }
                filterHolder.setmBusDepartureList(departureItems);
            }
        } else if (type == 1) {
            selectedBusTypeNames.clear();
            for (int i = 0; i < busTypeItems.size(); i++) {
                if (busTypeItems.get(i).isSelected()) {
                    selectedBusTypeNames.add(busTypeItems.get(i).getmCompanyName());
                }
            }
            filterHolder.setmSelectedBusType(busTypeItems);
        } else if (type == 2) {
            selectedOperatorNames.clear();
            for (int i = 0; i < busOperatorItems.size(); i++) {
                if (busOperatorItems.get(i).isSelected()) {
                    selectedOperatorNames.add(busOperatorItems.get(i).getmCompanyName());
                }
            }
            filterHolder.setmSelectedBusOperator(busOperatorItems);
        }
    }

    /**
     * Gives the three labels a bus matches under the same rules buildBusTypeList uses, plus its
     * raw make, so filterByBusType can compare them with the selected names. A failure reading any
     * field returns null; filterByBusType then throws on that null, and its catch ends the Apply
     * chain with nothing published.
     */
    public final ArrayList<String> getBusTypeLabels(BusTypeModel data) {
        try {
            ArrayList<String> typeList = new ArrayList<>();
            typeList.add(data.isAc() ? busTypeFilters[0] : busTypeFilters[1]);
            typeList.add(data.getSeating().equalsIgnoreCase(busTypeFilters[8]) ? busTypeFilters[3] : busTypeFilters[2]);
            typeList.add(data.getMake().toLowerCase().contains(busTypeFilters[6]) || data.getMake().toLowerCase().contains(busTypeFilters[7]) ? busTypeFilters[4] : busTypeFilters[5]);
            typeList.add(data.getMake());
            return typeList;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Each bus lands in exactly one bucket of each pair (AC/non-AC, seater/sleeper, matched/other
     * make), and each bucket holds at most one entry carrying the lowest fare plus tax seen for
     * it. For example, an AC sleeper at 900+45 and an AC seater at 600+30 give AC 630, seater 630
     * and sleeper 945. The joined result holds at most six entries, with only labels that occur,
     * in seater, sleeper, AC, non-AC, matched make, other make order; any exception returns null.
     */
    public final ArrayList<BusNameModel> buildBusTypeList(ArrayList<BusModel> busList, boolean isSelectAll) {
        try {
            ArrayList<BusNameModel> sorted = new ArrayList<>();
            ArrayList<BusNameModel> ac = new ArrayList<>();
            ArrayList<BusNameModel> nonAc = new ArrayList<>();
            ArrayList<BusNameModel> seater = new ArrayList<>();
            ArrayList<BusNameModel> sleeper = new ArrayList<>();
            ArrayList<BusNameModel> matchedMake = new ArrayList<>();
            ArrayList<BusNameModel> otherMake = new ArrayList<>();
            for (BusModel bus : busList) {
                // Only the first base fare of each bus is used, with its total tax added.
                double price = (double) bus.getBusStatus().getBaseFares().get(0);
                double tax = bus.getBusStatus().getTotalTax();
                double priceWithTax = price + tax;
                BusNameModel nameModel;
                if (bus.getBusType().isAc()) {
                    String type_a = busTypeFilters[0];
                    if (!addOrUpdateName(ac, type_a, priceWithTax)) {
                        nameModel = new BusNameModel(type_a, priceWithTax, isSelectAll);
                        ac.add(nameModel);
                    }
                } else {
                    String type_b = busTypeFilters[1];
                    if (!addOrUpdateName(nonAc, type_b, priceWithTax)) {
                        nameModel = new BusNameModel(type_b, priceWithTax, isSelectAll);
                        nonAc.add(nameModel);
                    }
                }
                if (!bus.getBusType().getSeating().equalsIgnoreCase(busTypeFilters[8])) {
                    String type_f = busTypeFilters[2];
                    if (!addOrUpdateName(seater, type_f, priceWithTax)) {
                        nameModel = new BusNameModel(type_f, priceWithTax, isSelectAll);
                        seater.add(nameModel);
                    }
                } else {
                    String type_h = busTypeFilters[3];
                    if (!addOrUpdateName(sleeper, type_h, priceWithTax)) {
                        nameModel = new BusNameModel(type_h, priceWithTax, isSelectAll);
                        sleeper.add(nameModel);
                    }
                }
                String make = bus.getBusType().getMake();
                if (make.toLowerCase().contains(busTypeFilters[7]) || make.toLowerCase().contains(busTypeFilters[6])) {
                    String type_g = busTypeFilters[4];
                    if (!addOrUpdateName(matchedMake, type_g, priceWithTax)) {
                        nameModel = new BusNameModel(type_g, priceWithTax, isSelectAll);
                        matchedMake.add(nameModel);
                    }
                } else {
                    String type_g = busTypeFilters[5];
                    if (!addOrUpdateName(otherMake, type_g, priceWithTax)) {
                        nameModel = new BusNameModel(type_g, priceWithTax, isSelectAll);
                        otherMake.add(nameModel);
                    }
                }
            }
            /**
             * Adding separate lists to one
             */
            sorted.addAll(seater);
            sorted.addAll(sleeper);
            sorted.addAll(ac);
            sorted.addAll(nonAc);
            sorted.addAll(matchedMake);
            sorted.addAll(otherMake);
            return sorted;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Rebuilds filteredBuses from busList sorted by first base fare, then sets the slider and
     * price texts. With a saved max above zero, the saved min is kept, the slider maximum becomes
     * the last bus's fare plus tax rounded, and progress is set to the saved max. Otherwise the
     * first and last buses give the range: fares 500+25 and 1200+60 give minPrice 525, slider
     * maximum 1260 and a selected max of 0. Any exception, such as an empty or missing busList,
     * leaves the slider and texts as they were.
     */
    public final void setupPriceRange(double savedMinPrice, double savedMaxPrice) {
        try {
            if (filteredBuses.size() > 0)
                filteredBuses.clear();
            filteredBuses.addAll(busList);
            Collections.sort(filteredBuses, (previous, next) -> {
                double prevTax = (Double) previous.getBusStatus().getBaseFares().get(0);
                double nextTax = (Double) next.getBusStatus().getBaseFares().get(0);
                return Double.compare(prevTax, nextTax);
            });
            if (savedMaxPrice > 0) {
                minPrice = savedMinPrice;
                selectedMaxPrice = savedMaxPrice;
                double basePrice = (Double) filteredBuses.get(filteredBuses.size() - 1).getBusStatus().getBaseFares().get(0);
                double tax = filteredBuses.get(filteredBuses.size() - 1).getBusStatus().getTotalTax();
                long price = Math.round(basePrice + tax);
                absoluteMaxPrice = price;
                int realPrice = (int) selectedMaxPrice;
                filterHolder.setmMaxSeekPrice(selectedMaxPrice);
                filterHolder.setmMinSeekPrice(minPrice);
                mSeekPrice.setMax((int) absoluteMaxPrice);
                mSeekPrice.setProgress(realPrice);
            } else {
                double basePrice = (Double) filteredBuses.get(0).getBusStatus().getBaseFares().get(0);
                double tax = filteredBuses.get(0).getBusStatus().getTotalTax();
                double price = basePrice + tax;
                long highestPrice = Math.round(price);
                absoluteMinPrice = highestPrice;
                basePrice = (Double) filteredBuses.get(filteredBuses.size() - 1).getBusStatus().getBaseFares().get(0);
                tax = filteredBuses.get(filteredBuses.size() - 1).getBusStatus().getTotalTax();
                price = basePrice + tax;
                long lowestPrice = Math.round(price);
                // Both min and max go into filterHolder, so filterByPrice reads the same bounds
                // the slider shows.
                minPrice = absoluteMinPrice;
                absoluteMaxPrice = lowestPrice;
                selectedMaxPrice = 0;
                mSeekPrice.setMax((int) lowestPrice);
                filterHolder.setmMaxSeekPrice(selectedMaxPrice);
                filterHolder.setmMinSeekPrice(minPrice);
                mSeekPrice.setProgress(0);
            }
            mTxtMinPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter((int) minPrice));
            mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter((int) selectedMaxPrice));

        } catch (Exception exception) {
        }
    }

    /**
     * Looks for an entry whose name matches ignoring case; on a match it keeps the lower of the
     * two prices and returns true, so a stored 630 stays 630 when 945 arrives. False tells the
     * caller to add a new entry.
     */
    public final boolean addOrUpdateName(ArrayList<BusNameModel> list, String tmpName, double price) {
        try {
            for (BusNameModel nameModel : list) {
                if (nameModel.getmCompanyName().equalsIgnoreCase(tmpName)) {
                    if (nameModel.getmPrice() > price)
                        nameModel.setmPrice(price);
                    return true;
                }
            }
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * Does nothing for an empty list. Otherwise the survivors are copied into filteredBuses,
     * sorted by first base fare and stored in filterResult with the applied flag set. The model is
     * posted on the default EventBus inside a new fragment instance, and BusActivity is told to
     * show screen 1; any exception, including a host that is not a BusActivity, is swallowed.
     */
    public final void publishResults(ArrayList<BusModel> tmpList) {
        try {
            if (tmpList.size() > 0) {
                filteredBuses.clear();
                filteredBuses.addAll(tmpList);
                Collections.sort(filteredBuses, (previous, next) -> {
                    double prevTax = (Double) previous.getBusStatus().getBaseFares().get(0);
                    double nextTax = (Double) next.getBusStatus().getBaseFares().get(0);
                    return Double.compare(prevTax, nextTax);
                });
                filterResult.setBusDetailsList(filteredBuses);
                filterResult.setFilterApply(true);
                EventBus.getDefault().post(new BusFilterFragment(filterResult));
                ((BusActivity) getActivity()).showScreen(1);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Every rebuilt label is put into selectedBusTypeNames whether the options are selected or
     * not; filterByBusType collects the names again from the items before it uses them.
     */
    public final void selectAllBusTypes(boolean isSelectAll) {
        try {
            if (busTypeItems.size() > 0)
                busTypeItems.clear();
            busTypeItems.addAll(buildBusTypeList(busList, isSelectAll));
            selectedBusTypeNames.clear();
            if (busTypeItems.size() > 0) {
                for (BusNameModel obj : busTypeItems) {
                    String name = obj.getmCompanyName();
                    if (!selectedBusTypeNames.contains(name)) {
                        selectedBusTypeNames.add(obj.getmCompanyName());
                    }
                }
            }
            busTypeAdapter.notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * Gives one entry per company name, matched ignoring case and carrying that company's cheapest
     * fare plus tax, with none selected. Entries are sorted by name with case-sensitive compareTo;
     * any exception returns null.
     */
    public final ArrayList<BusNameModel> buildOperatorList(ArrayList<BusModel> busList) {
        try {
            ArrayList<BusNameModel> sorted = new ArrayList<>();
            sorted.clear();
            for (BusModel bus : busList) {
                double price = (double) bus.getBusStatus().getBaseFares().get(0);
                double tax = bus.getBusStatus().getTotalTax();
                double priceWithTax = price + tax;
                String name = bus.getCompanyName();
                if (!addOrUpdateName(sorted, name, priceWithTax)) {
                    BusNameModel nameModel = new BusNameModel(name, priceWithTax, false);
                    sorted.add(nameModel);
                }
            }
            Collections.sort(sorted, (previous, next) -> previous.getmCompanyName().compareTo(next.getmCompanyName()));
            return sorted;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Selected names are collected first, then a bus is kept when any of its labels equals any
     * selected name ignoring case. Picking both AC and sleeper keeps every bus that is AC or a
     * sleeper, and the contains check adds each bus only once. With nothing selected, every bus
     * goes on to the price step.
     */
    public final void filterByBusType(ArrayList<BusModel> list) {
        try {
            ArrayList<BusModel> newList = new ArrayList<>();
            saveFilterSelection(1);
            if (selectedBusTypeNames.size() > 0) {
                for (int i = 0; i <= list.size() - 1; i++) {
                    BusModel data = list.get(i);
                    ArrayList<String> typeList = getBusTypeLabels(data.getBusType());
                    for (int j = 0; j <= selectedBusTypeNames.size() - 1; j++) {
                        String filterType = selectedBusTypeNames.get(j);
                        for (int k = 0; k <= typeList.size() - 1; k++) {
                            if (typeList.get(k).equalsIgnoreCase(filterType)) {
                                if (!newList.contains(list.get(i))) {
                                    newList.add(list.get(i));
                                }
                            }
                        }
                    }
                }
                if (newList.size() > 0) {
                    filterByPrice(newList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByPrice(list);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Runs only when the holder's max is above zero, keeping buses whose first fare plus tax lies
     * between the holder's min and max inclusive. With min 525 and max 800, a bus at 700+35=735
     * stays and one at 780+40=820 is dropped. It has no catch of its own, so an exception here is
     * swallowed by the catch in filterByBusType.
     */
    public final void filterByPrice(ArrayList<BusModel> list) {
        if (list.size() > 0) {
            ArrayList<BusModel> newList = new ArrayList<>();
            if (filterHolder.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= list.size() - 1; i++) {
                    double tax = list.get(i).getBusStatus().getTotalTax();
                    double fare = (Double) list.get(i).getBusStatus().getBaseFares().get(0) + tax;
                    boolean isSatisfy = false;
                    try {
                        isSatisfy = (filterHolder.getmMinSeekPrice() != -1 && filterHolder.getmMaxSeekPrice() != -1)
                                && (fare <= filterHolder.getmMaxSeekPrice() && fare >= filterHolder.getmMinSeekPrice());
                    } catch (Exception exception) {
                    }
                    if (isSatisfy) {
                        newList.add(list.get(i));
                    }
                }
                if (newList.size() > 0) {
                    filterByOperator(newList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByOperator(list);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Selected operator names are collected first, then buses whose company name matches one of
     * them, ignoring case, are kept. With no operator selected, every bus goes on to the m-ticket
     * step.
     */
    public final void filterByOperator(ArrayList<BusModel> list) {
        try {
            saveFilterSelection(2);
            ArrayList<BusModel> newList = new ArrayList<>();
            if (selectedOperatorNames.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    BusModel data = list.get(i);
                    String operatorName = data.getCompanyName();

                    for (int j = 0; j <= selectedOperatorNames.size() - 1; j++)
                        if (operatorName.equalsIgnoreCase(selectedOperatorNames.get(j)))
                            newList.add(list.get(i));
                }

                if (newList.size() > 0) {
                    filterByMTicket(newList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_filter_no_bus_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByMTicket(list);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the checkbox itself rather than filterHolder. When it is checked, only buses reporting
     * isMTicket are published; if none do, nothing is published and no toast is shown.
     */
    public final void filterByMTicket(ArrayList<BusModel> list) {
        try {
            if (mCheckMTicket.isChecked()) {
                ArrayList<BusModel> newList = new ArrayList<>();
                for (int i = 0; i <= list.size() - 1; i++) {
                    BusModel obj = list.get(i);
                    if (obj.isMTicket())
                        newList.add(list.get(i));
                }
                if (newList.size() > 0)
                    publishResults(newList);
            } else {
                publishResults(list);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Appends the four slots unselected, in the same order as the hour windows onClick assigns to
     * headings 0 to 3.
     */
    public void addDepartureOptions(ArrayList<FlightFilteredStopsModel> defaultTimeList) {
        defaultTimeList.add(new FlightFilteredStopsModel(departureFilters[0], departureFilters[4], false));
        defaultTimeList.add(new FlightFilteredStopsModel(departureFilters[1], departureFilters[5], false));
        defaultTimeList.add(new FlightFilteredStopsModel(departureFilters[2], departureFilters[6], false));
        defaultTimeList.add(new FlightFilteredStopsModel(departureFilters[3], departureFilters[7], false));
    }
}
