/*
 * Builds the flight filter screen from a route and solution response and turns the user's picks
 * into filtered, fare-sorted solution lists. onCreateView reads the solutions from the arguments
 * and, when a filter was applied before, restores the earlier picks from the static
 * selectedFilterHolder. It then fills the stop, departure-time and airline lists and sets up the
 * price, trip-duration and layover seek bars. Pressing apply runs a chain of stages in a fixed
 * order (stops, departure time, airline, price, trip duration, layover), each passing its
 * survivors to the next or showing a no-flights toast when a stage keeps nothing. The last stage
 * calls sendFilterResult, which sorts by total fare, posts the result on the default EventBus and
 * pops a fragment; a separate return route is filtered by a second chain run after the first.
 */
package com.pelrolia.cboi.flights.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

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
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.adapter.FilterAirlineAdapter;
import com.pelrolia.cboi.flights.adapter.FilterDepartureAdapter;
import com.pelrolia.cboi.flights.adapter.FilterReturnDepartureAdapter;
import com.pelrolia.cboi.flights.adapter.FilterStopsAdapter;
import com.pelrolia.cboi.flights.interfaces.FilterItemClickListener;
import com.pelrolia.cboi.flights.model.Fare;
import com.pelrolia.cboi.flights.model.FilterResultModel;
import com.pelrolia.cboi.flights.model.Flight;
import com.pelrolia.cboi.flights.model.FlightDetailsResponseModel;
import com.pelrolia.cboi.flights.model.FlightFilteredStopsModel;
import com.pelrolia.cboi.flights.model.FlightNamesModel;
import com.pelrolia.cboi.flights.model.Route;
import com.pelrolia.cboi.flights.model.Segment;
import com.pelrolia.cboi.flights.model.SelectedFilterHolderModel;
import com.pelrolia.cboi.flights.model.Solution;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own click handler for the apply, clear and select-all controls, and as the
 * FilterItemClickListener handed to the stop and departure adapters.
 */
public class FlightFilterFragment extends BaseFragment implements View.OnClickListener, FilterItemClickListener {

    /**
     * The views below are bound by ButterKnife in onCreateView; they are null before that call, so
     * any method touching them must run after the view exists.
     */
    @BindView(R2.id.mTxtOriginCity)
    public CustomTextView mTxtOriginCity;
    @BindView(R2.id.mRecDepartureCity)
    public RecyclerView mRecDepartureCity;
    @BindView(R2.id.mTxtOriginCity1)
    public CustomTextView mTxtOriginCity1;
    @BindView(R2.id.mRecDepartureCity1)
    public RecyclerView mRecDepartureCity1;
    @BindView(R2.id.mDepartureDivider)
    public CustomImageView mDepartureDivider;
    @BindView(R2.id.mTxtMinhrs)
    public CustomTextView mTxtMinhrs;
    @BindView(R2.id.mTxtMaxhrs)
    public CustomTextView mTxtMaxhrs;
    @BindView(R2.id.mSeekHrs)
    public AppCompatSeekBar mSeekHrs;
    @BindView(R2.id.mTxtMinLayoverHrs)
    public CustomTextView mTxtMinLayoverHrs;
    @BindView(R2.id.mTxtMaxLayoverHrs)
    public CustomTextView mTxtMaxLayoverHrs;
    @BindView(R2.id.mSeekLayOver)
    public AppCompatSeekBar mSeekLayOver;
    @BindView(R2.id.mTxtMinPrice)
    public CustomTextView mTxtMinPrice;
    @BindView(R2.id.mTxtMaxPrice)
    public CustomTextView mTxtMaxPrice;
    @BindView(R2.id.mSeekPrice)
    public AppCompatSeekBar mSeekPrice;
    @BindView(R2.id.mCheckHideAirline)
    public AppCompatCheckBox mCheckHideAirline;
    @BindView(R2.id.mTxtAll)
    public CustomTextView mTxtAll;
    @BindView(R2.id.mTxtClear)
    public CustomTextView mTxtClear;
    @BindView(R2.id.mRecAllFlights)
    public RecyclerView mRecAllFlights;
    @BindView(R2.id.mBtnApplyFilter)
    public CustomButton mBtnApplyFilter;
    @BindView(R2.id.mRecStops)
    public RecyclerView mRecStops;
    @BindView(R2.id.mLayoutFlights)
    public ConstraintLayout mLayoutFlights;
    /**
     * The adapters are created in onCreateView; the toolbar reset action replaces the stops
     * adapter with a new one.
     */
    public FilterStopsAdapter stopsAdapter;
    public FilterDepartureAdapter departureAdapter;
    public FilterReturnDepartureAdapter returnDepartureAdapter;
    public FilterAirlineAdapter airlineAdapter;
    /**
     * Set only by the Bundle constructor; onCreateView reads the response, the city names and the
     * applied flag from it, and the toolbar calls receive it too.
     */
    public Bundle arguments;
    public AppCompatActivity activity;
    public CustomTextView resetText;
    /**
     * isFilterApplied comes from the "isFilterApply" argument; when true, onCreateView restores
     * the previous picks, and apply sets it true before it is put into the posted result.
     */
    public boolean isFilterApplied, international;
    /**
     * Saved stop and departure models restored from selectedFilterHolder; when they are empty,
     * onCreateView builds default models instead.
     */
    public ArrayList<FlightFilteredStopsModel> departureList, stopsList, returnDepartureList;
    public ArrayList<FlightNamesModel> selectedAirlines;
    /**
     * Static, so the value outlives this fragment; saveSelection collects outbound departure picks
     * only while it is true, and the toolbar reset sets it back to false.
     */
    public static boolean isDepartureChanged = false;
    /**
     * Static twin of isDepartureChanged for the return departure row; saveSelection reads
     * returnDepartureModels only while it is true.
     */
    public static boolean isReturnDepartureChanged = false;
    /**
     * Inclusive hour range written by setDepartureHourRange and read by isInDepartureRange; each
     * range check must follow the range call made for its own label.
     */
    public int departureStartHour, departureEndHour;
    /**
     * Loaded from a string array: entries 0 to 3 are the four bucket labels matched by
     * setDepartureHourRange, entries 4 to 7 the second texts used by addDefaultStops.
     */
    public String[] departureFilterLabels;
    public FlightDetailsResponseModel flightDetails;
    /**
     * Solutions of route 0. Across the class, the first solution's flight count selects round-trip
     * handling (more than one flight) or one-way handling, so this list is expected to have at
     * least one entry.
     */
    public ArrayList<Solution> mainSolutions;
    /**
     * Solutions of route 1, filled only when the response has a second route; a non-empty list
     * selects the two-chain apply path and the return departure row.
     */
    public ArrayList<Solution> returnSolutions;
    /**
     * Trip-duration bounds in seconds, computed by setupTripBounds from each solution's first
     * departure and last arrival.
     */
    public double maxDurationFirst, minDurationFirst, maxDurationReturn, minDurationReturn;
    public double maxTripDuration, minTripDuration;
    /**
     * Layover bounds in seconds from setupLayoverBounds; minLayoverSeconds and maxLayoverSeconds
     * are the values the layover seek bar is built from.
     */
    public double minLayoverFirst, maxLayoverFirst, minLayoverReturn, maxLayoverReturn;
    public double minLayoverSeconds, maxLayoverSeconds;
    /**
     * Set true only on the apply path with a separate return route; while true, several stages
     * hand their input or an empty list to sendFilterResult instead of showing a toast when
     * nothing matches.
     */
    public boolean filterActive = false;
    /**
     * Scratch value shared by hasAirlineOnOutbound and hasAirlineOnReturn; each call overwrites it
     * before returning it.
     */
    public boolean matchesAirline = true;
    /**
     * Fares of the first and last solutions, which setupPriceSeekBars takes as the cheapest and
     * dearest of each route.
     */
    public double firstFare = 0, lastFare = 0;
    public double returnFirstFare = 0, returnLastFare = 0;
    /**
     * minSeekPrice is shown as the left price label and added to the bar's progress; maxPriceRange
     * is the bar's maximum.
     */
    public double minSeekPrice = 0, maxPriceRange = 0;
    /**
     * Values restored from selectedFilterHolder; onCreateView multiplies the trip and layover
     * values by 3600, since the holder keeps hours.
     */
    public double selectedMinPrice = 0, selectedMaxPrice = 0, selectedMinTrip = 0, selectedMaxTrip = 0, selectedMaxLayover = 0;
    /**
     * maxPriceSelected is the price shown as chosen on the bar; maxTripSeconds and
     * selectedMaxLayoverSeconds hold restored maxima in seconds.
     */
    public double maxPriceSelected = 0, maxTripSeconds = 0, selectedMaxLayoverSeconds = 0;
    public boolean hideMultipleAirlines = false;
    /**
     * Static holder shared by every instance: it keeps the picks between openings of the screen,
     * and every filter stage reads its price, duration and layover limits, so the seek bars must
     * have written to it before apply runs.
     */
    public static SelectedFilterHolderModel selectedFilterHolder = new SelectedFilterHolderModel();
    /**
     * Working lists for outbound and return results; sendFilterResult replaces their contents and
     * posts them, and the airline list builders clear them as a side effect.
     */
    public ArrayList<Solution> filteredSolutions = new ArrayList<>();
    public ArrayList<Solution> filteredReturnSolutions = new ArrayList<>();
    //arrays for selected items contents
    public ArrayList<String> selectedOutboundStops = new ArrayList<>();
    /**
     * saveSelection fills this list and selectedOutboundStops with the same headings; the stages
     * decide which leg a heading applies to by the flight they pass to hasStopCount.
     */
    public ArrayList<String> selectedStops = new ArrayList<>();
    public ArrayList<String> selectedDepartures = new ArrayList<>();
    public ArrayList<String> selectedReturnDepartures = new ArrayList<>();
    /**
     * Outbound and return airline picks; saveSelection fills both with the same names taken from
     * airlineList.
     */
    public ArrayList<String> selectedAirlineNames = new ArrayList<>();
    public ArrayList<String> selectedAirlineNamesAlt = new ArrayList<>();
    /**
     * The same list object is given to airlineAdapter, so the clear and select-all actions edit it
     * in place and then notify the adapter.
     */
    public ArrayList<FlightNamesModel> airlineList = new ArrayList<>();
    /**
     * The list behind the stops adapter; saveSelection reads the selected flag of each of its
     * models.
     */
    public ArrayList<FlightFilteredStopsModel> stopsModels = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> departureModels = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> returnDepartureModels = new ArrayList<>();
    /**
     * Every route of the response; a size above one means a separate return route and changes how
     * sendFilterResult and saveSelection behave.
     */
    public ArrayList<Route> routes = new ArrayList<>();
    /**
     * One result object, filled and posted again by each sendFilterResult call that posts.
     */
    public FilterResultModel filterResult = new FilterResultModel();
    /**
     * Last value chosen on a seek bar, written by the price, trip and layover listeners.
     */
    public double selectedMaxValue;
    /**
     * Set only by the constructor that wraps a result, which is how sendFilterResult carries its
     * result on the EventBus.
     */
    public FilterResultModel initialResult;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; here
     * both arguments and initialResult stay null.
     */
    public FlightFilterFragment() {
    }

    /**
     * Opens the screen: the bundle carries the response under "main_solution_list", the origin and
     * destination city names and the "isFilterApply" flag.
     */
    public FlightFilterFragment(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Builds the instance that sendFilterResult posts on the EventBus as the carrier of its
     * result.
     */
    public FlightFilterFragment(FilterResultModel initialResult) {
        this.initialResult = initialResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elite_sdk_fragment_flight_filter, container, false);
        // The activity is kept for adapters, layout managers and toasts, and binding has to happen
        // before any bound view is touched below.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(FlightFilterFragment.this, view);
        // New lists are made on each view creation, so picks are only carried over when they are
        // restored from the holder below.
        departureList = new ArrayList<>();
        stopsList = new ArrayList<>();
        returnDepartureList = new ArrayList<>();
        selectedAirlines = new ArrayList<>();
        mainSolutions = new ArrayList<>();
        returnSolutions = new ArrayList<>();
        if (arguments != null) {
            if (arguments.containsKey("main_solution_list")) {
                // The response must contain at least one route; route 0 supplies the main
                // solutions.
                flightDetails = arguments.getParcelable("main_solution_list");
                mainSolutions = flightDetails.getRoutes().get(0).getSolutions();
                // A second route, when present, holds separately priced return solutions.
                if (flightDetails.getRoutes().size() > 1)
                    returnSolutions = flightDetails.getRoutes().get(1).getSolutions();
                routes = flightDetails.getRoutes();
                international = flightDetails.getInternational();
                mTxtOriginCity.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("originCity"));
                isFilterApplied = arguments.getBoolean("isFilterApply");
            }
        }

        // The second departure row stays hidden unless a round trip or a return route is found
        // below.
        mTxtOriginCity1.setVisibility(View.GONE);
        mRecDepartureCity1.setVisibility(View.GONE);
        mDepartureDivider.setVisibility(View.GONE);
        departureFilterLabels = getResources().getStringArray(R.array.EliteSdkDepartureFilter);
        mRecStops.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mRecDepartureCity.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mRecDepartureCity1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mRecAllFlights.setLayoutManager(new LinearLayoutManager(activity));
        departureList.clear();
        stopsList.clear();
        returnDepartureList.clear();
        selectedAirlines.clear();
        // Restores the picks saved by the last apply. The holder keeps durations in hours, so they
        // are turned into seconds; for example a saved trip maximum of 5 becomes 18000 for
        // setupTripSeekBars.
        if (isFilterApplied) {  //If FlightFilter is applied
            stopsList = selectedFilterHolder.getmFlightStopsList();
            departureList = selectedFilterHolder.getmFlightDepartureList();
            returnDepartureList = selectedFilterHolder.getmReturnDepartureList();
            selectedAirlines = selectedFilterHolder.getmSelectedAirline();
            selectedMinPrice = selectedFilterHolder.getmMinSeekPrice();
            selectedMaxPrice = selectedFilterHolder.getmMaxSeekPrice();
            selectedMinTrip = selectedFilterHolder.getmMinTripDuration() * 3600;
            selectedMaxTrip = selectedFilterHolder.getmMaxTripDuration() * 3600;
            selectedMaxLayover = selectedFilterHolder.getmMaxLayoverDuration() * 3600;
            hideMultipleAirlines = selectedFilterHolder.isHideMultipleAirlines();
        }
        //----------------Stops Section--------------------//
        ArrayList<FlightFilteredStopsModel> tempStopsList = stopsList;
        stopsModels.clear();
        // A saved list keeps the user's earlier stop selection; otherwise the stop choices are
        // built from the return route when there is one, else from the main route.
        if (returnSolutions != null && returnSolutions.size() > 0) {
            if (tempStopsList == null || tempStopsList.size() <= 0)
                tempStopsList = buildStopsList(returnSolutions);
            // stopsModels and the adapter share one list object, so selection flags set on its
            // models are seen later by saveSelection.
            stopsModels = tempStopsList;
            stopsAdapter = new FilterStopsAdapter(activity, tempStopsList, FlightFilterFragment.this);
        } else {
            if (tempStopsList == null || tempStopsList.size() <= 0)
                tempStopsList = buildStopsList(mainSolutions);
            stopsModels = tempStopsList;
            stopsAdapter = new FilterStopsAdapter(activity, tempStopsList, FlightFilterFragment.this);
        }
        mRecStops.setHasFixedSize(true);
        mRecStops.setAdapter(stopsAdapter);
        //----------------Departure Section--------------------//
        ArrayList<FlightFilteredStopsModel> tempDepartureList = departureList;
        ArrayList<FlightFilteredStopsModel> tempReturnDepartureList = returnDepartureList;
        departureModels.clear();
        returnDepartureModels.clear();
        // Four unselected buckets are built as the default for each departure row.
        ArrayList<FlightFilteredStopsModel> tempDepartureModels = new ArrayList<>();
        ArrayList<FlightFilteredStopsModel> tempReturnDepartureModels = new ArrayList<>();
        tempDepartureModels.clear();
        addDefaultStops(tempDepartureModels);
        // More than one flight in the first main solution marks a single-route round trip, which
        // needs a second departure row for the return leg.
        if (mainSolutions.get(0).getFlights().size() > 1) {
            tempReturnDepartureModels.clear();
            addDefaultStops(tempReturnDepartureModels);
            // A saved list replaces the field's list object, while the default path copies the
            // buckets into the list the field already holds.
            if (tempDepartureList != null && tempDepartureList.size() > 0)
                departureModels = tempDepartureList;
            else
                departureModels.addAll(tempDepartureModels);
            if (tempReturnDepartureList != null && tempReturnDepartureList.size() > 0)
                returnDepartureModels = tempReturnDepartureList;
            else
                returnDepartureModels.addAll(tempReturnDepartureModels);

            mRecDepartureCity1.setVisibility(View.VISIBLE);
            mTxtOriginCity1.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            // The second row is labelled with the destination city, where the return leg departs.
            if (arguments != null)
                mTxtOriginCity1.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("destinationCity"));

            returnDepartureAdapter = new FilterReturnDepartureAdapter(activity, returnDepartureModels, FlightFilterFragment.this);
            mRecDepartureCity1.setHasFixedSize(true);
            mRecDepartureCity1.setAdapter(returnDepartureAdapter);
        } else {
            if (tempDepartureList != null && tempDepartureList.size() > 0) {
                departureModels = tempDepartureList;
            } else {
                departureModels.addAll(tempDepartureModels);
            }
        }
        departureAdapter = new FilterDepartureAdapter(activity, departureModels, FlightFilterFragment.this);
        mRecDepartureCity.setHasFixedSize(true);
        mRecDepartureCity.setAdapter(departureAdapter);
        // A separate return route also gets the return departure row, built the same way from the
        // saved list or the default buckets.
        if (returnSolutions != null && returnSolutions.size() > 0) {
            tempReturnDepartureModels.clear();
            addDefaultStops(tempReturnDepartureModels);
            if (tempReturnDepartureList != null && tempReturnDepartureList.size() > 0)
                returnDepartureModels = tempReturnDepartureList;
            else
                returnDepartureModels.addAll(tempReturnDepartureModels);

            mRecDepartureCity1.setVisibility(View.VISIBLE);
            mTxtOriginCity1.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            if (arguments != null)
                mTxtOriginCity1.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("destinationCity"));

            returnDepartureAdapter = new FilterReturnDepartureAdapter(activity, returnDepartureModels, FlightFilterFragment.this);
            mRecDepartureCity1.setHasFixedSize(true);
            mRecDepartureCity1.setAdapter(returnDepartureAdapter);
        }

        //-------------Airlines Section------------
        ArrayList<FlightNamesModel> tempAirlineList = selectedAirlines;
        // Saved airlines keep their selection flags; otherwise the list is built unchecked, from
        // the return leg for a round trip or from the outbound leg otherwise. Both builders also
        // clear filteredSolutions.
        airlineList.clear();
        if (tempAirlineList != null && tempAirlineList.size() > 0) {
            airlineList = tempAirlineList;
        } else {
            if (mainSolutions.get(0).getFlights().size() > 1) {
                airlineList.addAll(buildReturnAirlineList(routes, false));
            } else {
                airlineList.addAll(buildAirlineList(routes, 0, false));
            }
        }
        // The airline section is hidden when no airline could be listed.
        if (airlineList.size() == 0) {
            mLayoutFlights.setVisibility(View.GONE);
        } else {
            mLayoutFlights.setVisibility(View.VISIBLE);
        }

        // The adapter receives airlineList itself, so later clear and select-all actions edit that
        // list and call notifyDataSetChanged.
        airlineAdapter = new FilterAirlineAdapter(activity, airlineList);
        mRecAllFlights.setHasFixedSize(true);
        mRecAllFlights.setAdapter(airlineAdapter);

        //-----------Price Filter-----------
        setupPriceSeekBars(selectedMinPrice, selectedMaxPrice);

        //-------Trip Duration Filter------
        setupTripSeekBars(selectedMinTrip, selectedMaxTrip);

        //--------------Layover Filter----------
        setupLayoverSeekBars(selectedMaxLayover);

        //-------Hide Multiple Airline Filter------
        mCheckHideAirline.setSelected(hideMultipleAirlines);
        // The restored flag is set on the checkbox before the listener is attached, so restoring
        // it does not run the listener.
        mCheckHideAirline.setChecked(hideMultipleAirlines);
        // Writes the choice to the field and to the holder, which filterByOutboundAirlines,
        // filterByAirlines and filterByReturnAirline read during apply.
        mCheckHideAirline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideMultipleAirlines = isChecked;
                selectedFilterHolder.setHideMultipleAirlines(isChecked);
                if (isChecked) {
                    hideMultipleAirlines = true;
                    selectedFilterHolder.setHideMultipleAirlines(true);
                } else {
                    hideMultipleAirlines = false;
                    selectedFilterHolder.setHideMultipleAirlines(false);
                }

            }
        });

        //----------onClick events---------
        mBtnApplyFilter.setOnClickListener(FlightFilterFragment.this::onClick);
        // All three controls go to onClick, which tells them apart by comparing the view with each
        // bound field.
        mTxtClear.setOnClickListener(FlightFilterFragment.this::onClick);
        mTxtAll.setOnClickListener(FlightFilterFragment.this::onClick);
        return view;
    }

    /**
     * Final one-way stage: keeps solutions whose summed outbound layover lies within the holder's
     * inclusive range and sends them to sendFilterResult as outbound results. Non-stop solutions
     * pass without a test. Example: gaps of 3600 s and 5400 s sum to 9000 s, which fits a 2 to 3
     * hour range of 7200 to 10800 s.
     */
    public final void filterByLayoverAndNotify(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList1 = new ArrayList<>();
            for (int i = 0; i <= solutions.size() - 1; i++) {
                // The holder keeps hours, so both bounds are turned into seconds to match the
                // summed gaps.
                double minLayoverDurationSecs = selectedFilterHolder.getmMinLayoverDuration() * 3600; //Seconds
                double maxLayoverDurationSecs = selectedFilterHolder.getmMaxLayoverDuration() * 3600; //Seconds
                double ratio = 0;
                int sizeUpSegments = solutions.get(i).getFlights().get(0).getSegments().size();
                if (sizeUpSegments > 1) {
                    // Each gap runs from one segment's arrival to the next segment's departure; a
                    // gap whose times fail to parse is left out of the sum.
                    for (int k = 0; k < sizeUpSegments; k++) {
                        Date startDate1;
                        try {
                            startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                            if (k + 1 < sizeUpSegments) {
                                Date endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k + 1).getDepartureDateTime());
                                long diff2 = endDate1.getTime() - startDate1.getTime();
                                // Milliseconds become whole seconds through integer division
                                // before being added.
                                ratio += (diff2 / 1000);
                            }
                        } catch (ParseException e) {
                        }
                    }
                    if (ratio >= minLayoverDurationSecs && ratio <= maxLayoverDurationSecs) {
                        tempSolutionList1.add(solutions.get(i));
                    }
                } else {
                    tempSolutionList1.add(solutions.get(i));
                }
            }
            // With nothing kept, the separate-return path (filterActive) sends the stage's
            // unfiltered input; a single route shows a toast instead.
            if (tempSolutionList1.size() > 0) {
                sendFilterResult(tempSolutionList1, true);
            } else {
                if (!filterActive) {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                } else {
                    sendFilterResult(solutions, true);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Apply clears both working lists and marks the filter applied, then takes one of two
        // paths: a separate return route runs the outbound and return chains in turn, and a single
        // route runs one chain.
        if (v == mBtnApplyFilter) {
            filteredSolutions.clear();
            filteredReturnSolutions.clear();
            isFilterApplied = true;
            // The outbound chain runs first; its sendFilterResult call stores filteredSolutions
            // but cannot post yet, because filteredReturnSolutions is still empty. The return
            // chain then fills that list, and its final call posts both lists together.
            if (returnSolutions != null && returnSolutions.size() > 0) {
                ArrayList<Solution> returnList = new ArrayList<>();
                filterActive = true;
                if (mainSolutions.size() > 0) {
                    filteredSolutions.addAll(mainSolutions);
                    filterByStops(filteredSolutions);
                }
                if (returnSolutions.size() > 0) {
                    filteredReturnSolutions.addAll(returnSolutions);
                    returnList.clear();
                    returnList = filteredReturnSolutions;
                    if (returnList.size() > 0) {
                        // Refreshes selectedStops from the stop models before the return solutions
                        // are matched.
                        saveSelection(getString(R.string.elite_sdk_txt_stop));
                        ArrayList<Solution> tempSelectedFilterList = new ArrayList<>();
                        ArrayList<Solution> tempSolutionList = returnList;
                        // A return solution is kept when its stop count matches any selected
                        // heading; setting q to the size ends the inner loop, so each solution is
                        // added at most once.
                        if (selectedStops.size() > 0) {
                            for (int p = 0; p <= tempSolutionList.size() - 1; p++) {
                                for (int q = 0; q < selectedStops.size(); q++) {
                                    String stops = selectedStops.get(q);
                                    if (hasStopCount(tempSolutionList.get(p), stops, international)) {
                                        tempSelectedFilterList.add(tempSolutionList.get(p));
                                        q = selectedStops.size();
                                    }
                                }
                            }
                            if (tempSelectedFilterList.size() > 0) {
                                filterByReturnDeparture(tempSelectedFilterList);
                            } else {
                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                            }
                        } else {
                            filterByReturnDeparture(returnList);
                        }
                    }
                }
            } else {
                // Single route: filterActive is false, so stages that keep nothing show a toast
                // rather than posting.
                filterActive = false;
                if (mainSolutions.size() > 0) {
                    filteredSolutions.addAll(mainSolutions);
                    // An international round trip is matched on both legs at once; every other
                    // single-route case goes through filterByStops.
                    if (international && mainSolutions.get(0).getFlights().size() > 1) {
                        if (filteredSolutions.size() > 0) {
                            ArrayList<Solution> stopsList = new ArrayList<>();
                            saveSelection(getString(R.string.elite_sdk_txt_stop));
                            ArrayList<Solution> tempSolutionList = filteredSolutions;
                            // saveSelection has just filled both stop lists with the same
                            // headings, so when any stop is selected the third case below is the
                            // one taken.
                            if (selectedOutboundStops.size() > 0 || selectedStops.size() > 0) {
                                for (int i = 0; i <= tempSolutionList.size() - 1; i++) {
                                    if (selectedOutboundStops.size() > 0 && selectedStops.size() == 0) {
                                        for (int j = 0; j < selectedOutboundStops.size(); j++) {
                                            String stops = selectedOutboundStops.get(j);
                                            if (hasStopCount(tempSolutionList.get(i), stops, true)) {
                                                stopsList.add(tempSolutionList.get(i));
                                                j = selectedOutboundStops.size();
                                            }
                                        }
                                    } else if (selectedOutboundStops.size() == 0 && selectedStops.size() > 0) {
                                        for (int r = 0; r < selectedStops.size(); r++) {
                                            String rStops = selectedStops.get(r);
                                            if (hasStopCount(tempSolutionList.get(i), rStops, true)) {
                                                stopsList.add(tempSolutionList.get(i));
                                                r = selectedStops.size();
                                            }
                                        }
                                    } else if (selectedOutboundStops.size() > 0 && selectedStops.size() > 0) {
                                        // Every outbound stop selection is paired with every return stop selection
                                        int j = 0;
                                        while (j < selectedOutboundStops.size()) {
                                            int q = 0;
                                            while (q < selectedStops.size()) {
                                                String outboundMsg = selectedOutboundStops.get(j);
                                                String inboundMsg = selectedStops.get(q);
                                                // Outbound stops are read from flight 0 and return
                                                // stops from flight 1. Example: with headings "0"
                                                // and "1" selected, a solution that is non-stop out
                                                // and has one stop back passes, since that pair is
                                                // among the combinations tried.
                                                if (hasStopCount(tempSolutionList.get(i), outboundMsg, false) && hasStopCount(tempSolutionList.get(i), inboundMsg, true)) {
                                                    stopsList.add(tempSolutionList.get(i));
                                                    // Setting both indices to their sizes and continuing
                                                    // leaves both loops, so a matching solution is added
                                                    // once.
                                                    j = selectedOutboundStops.size();
                                                    q = selectedStops.size();
                                                    continue;
                                                }
                                                q++;
                                            }
                                            j++;
                                        }
                                    }
                                }
                                if (stopsList.size() > 0) {
                                    filterByRoundTripDeparture(stopsList);
                                } else {
                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                                }
                            } else {
                                filterByRoundTripDeparture(tempSolutionList);
                            }
                        } else {
                            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                        }
                    } else {
                        filterByStops(filteredSolutions);
                    }
                }
            }
        } else if (v == mTxtClear) {
            // Clear rebuilds the airline list with every entry unchecked; the builders also empty
            // filteredSolutions as a side effect.
            if (airlineList.size() > 0)
                airlineList.clear();
            if (mainSolutions.get(0).getFlights().size() > 1) {
                airlineList.addAll(buildReturnAirlineList(routes, false));
            } else {
                airlineList.addAll(buildAirlineList(routes, 0, false));
            }
            airlineAdapter.notifyDataSetChanged();
        } else if (v == mTxtAll) {
            // Select-all rebuilds the list with every entry checked, using the same leg choice as
            // onCreateView.
            if (airlineList.size() > 0) airlineList.clear();
            if (mainSolutions.get(0).getFlights().size() > 1) {
                airlineList.addAll(buildReturnAirlineList(routes, true));
            } else {
                airlineList.addAll(buildAirlineList(routes, 0, true));
            }
            selectedAirlineNames.clear();
            // Each distinct airline name is recorded once; the contains check keeps repeated names
            // out of selectedAirlineNames.
            if (airlineList.size() > 0) {
                for (FlightNamesModel result : airlineList) {
                    String airlineName = result.getmFlightName();
                    if (!selectedAirlineNames.contains(airlineName)) {
                        selectedAirlineNames.add(result.getmFlightName());
                    }
                }
            }
            airlineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inclusive test of an hour against the range last set by setDepartureHourRange. An end of 0
     * means no range has been set, and the result is false.
     */
    public final boolean isInDepartureRange(int departureTime) {
        // Both branches apply the same inclusive test, so the route count does not change the
        // result. Example: after the 13 to 18 range is set, hour 18 passes and hour 19 fails.
        if (routes.size() > 1) {
            if (departureEndHour != 0) {
                if (departureTime >= departureStartHour && departureTime <= departureEndHour)
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        } else {
            if (departureEndHour != 0) {
                if (departureTime >= departureStartHour && departureTime <= departureEndHour)
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reconfigures the toolbar through FlightUtils once this screen's view is torn down.
        FlightUtils.configureFlightView(activity, 3, arguments, 1, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Configures the toolbar for this screen each time it resumes and looks up the reset text
        // inside the returned view.
        View toolbarView = FlightUtils.configureFlightView(activity, 4, arguments, 2, "");
        if (toolbarView != null) {
            resetText = toolbarView.findViewById(R.id.txtReset);
            // The reset listener is attached only when the reset text is visible at resume time.
            if (resetText.getVisibility() == View.VISIBLE)
                resetText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //----------------Stops Section--------------------//
                        if (filteredSolutions.size() > 0)
                            filteredSolutions.clear();
                        // Reset rebuilds the stop choices from all main solutions, with fresh
                        // models from buildStopsList and a new adapter.
                        filteredSolutions.addAll(mainSolutions);
                        ArrayList<FlightFilteredStopsModel> tempStopsList;
                        if (stopsModels.size() > 0)
                            stopsModels.clear();
                        tempStopsList = buildStopsList(filteredSolutions);
                        stopsModels = tempStopsList;
                        stopsAdapter = new FilterStopsAdapter(activity, stopsModels, FlightFilterFragment.this);
                        mRecStops.setAdapter(stopsAdapter);

                        //----------------Departure Section--------------------//
                        ArrayList<FlightFilteredStopsModel> tempDepartureModels = new ArrayList<>();
                        ArrayList<FlightFilteredStopsModel> tempReturnDepartureModels = new ArrayList<>();
                        tempDepartureModels.clear();
                        tempReturnDepartureModels.clear();
                        // Both departure rows go back to four unselected buckets, and the changed
                        // flags are cleared so saveSelection ignores these rows until the user
                        // picks again.
                        addDefaultStops(tempDepartureModels);
                        if (departureModels.size() > 0)
                            departureModels.clear();
                        isDepartureChanged = false;
                        departureModels.addAll(tempDepartureModels);
                        departureAdapter.notifyDataSetChanged();
                        // The return row is reset only when it held models.
                        if (returnDepartureModels.size() > 0) {
                            addDefaultStops(tempReturnDepartureModels);
                            isReturnDepartureChanged = false;
                            returnDepartureModels.clear();
                            returnDepartureModels.addAll(tempReturnDepartureModels);
                            returnDepartureAdapter.notifyDataSetChanged();
                        }

                        //-------------Airlines Section------------
                        if (airlineList.size() > 0)
                            airlineList.clear();

                        // Airlines are rebuilt unchecked, choosing the leg the same way as
                        // onCreateView.
                        if (mainSolutions.get(0).getFlights().size() > 1) {
                            airlineList.addAll(buildReturnAirlineList(routes, false));
                            isReturnDepartureChanged = false;
                        } else {
                            airlineList.addAll(buildAirlineList(routes, 0, false));
                        }

                        airlineAdapter.notifyDataSetChanged();
                        // Unchecking the box runs its listener, which writes false to the holder.
                        if (selectedFilterHolder.isHideMultipleAirlines()) {
                            mCheckHideAirline.setChecked(false);
                        }

                        // A maximum of zero makes each seek-bar setup fall back to the full range
                        // of the current solutions.
                        setupPriceSeekBars(selectedMinPrice, 0);

                        setupTripSeekBars(selectedMinTrip, 0);

                        // Clearing the changed flag first makes setupLayoverSeekBars take its
                        // untouched branch, which puts the bar at the longest layover when that is
                        // an hour or more.
                        selectedFilterHolder.setLayoverDurationChanged(false);
                        setupLayoverSeekBars(0);
                    }
                });
        }
    }

    /**
     * Tells whether one airline flies every segment of the outbound flight, compared without case.
     * Example: segments flown by A and A pass for A; A then B fail, as the loop stops at the first
     * mismatch. Any exception, such as a missing flight, segment or name, gives false.
     */
    public final boolean hasAirlineOnOutbound(Solution currentSolution, String testAirline) {
        try {
            int outboundFlights = currentSolution.getFlights().get(0).getSegments().size();
            if (outboundFlights > 1) {
                for (int i = 0; i < outboundFlights; i++) {
                    if (currentSolution.getFlights().get(0).getSegments().get(i).getAirlineName().equalsIgnoreCase(testAirline)) {
                        matchesAirline = true;
                    } else {
                        matchesAirline = false;
                        break;
                    }
                }
            } else {
                if (currentSolution.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(testAirline)) {
                    matchesAirline = true;
                } else {
                    matchesAirline = false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return matchesAirline;
    }

    /**
     * First stage of the outbound chain. saveSelection refreshes the stop picks, then a solution
     * is kept when its outbound stop count equals any selected heading. With no stop selected all
     * solutions go on to filterByDeparture; an empty input does nothing and shows no toast.
     */
    public final void filterByStops(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> addFlightList = new ArrayList<>();
            saveSelection(getString(R.string.elite_sdk_txt_stop));
            if (selectedOutboundStops.size() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    for (int j = 0; j < selectedOutboundStops.size(); j++) {
                        String stops = selectedOutboundStops.get(j);
                        if (hasStopCount(solutions.get(i), stops, false)) {
                            addFlightList.add(solutions.get(i));
                            // Ends the inner loop, so each solution is added at most once.
                            j = selectedOutboundStops.size();
                        }
                    }
                }
                if (addFlightList.size() > 0) {
                    filterByDeparture(addFlightList);
                } else {
                    // With filterActive the empty list goes to sendFilterResult, which ignores an
                    // empty argument, so filteredSolutions keeps what it held before the chain.
                    if (!filterActive) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                    } else {
                        sendFilterResult(addFlightList, true);
                    }
                }
            } else {
                filterByDeparture(solutions);
            }
        }
    }

    /**
     * Maps one of the four bucket labels, compared without case, to an inclusive hour range. A
     * value matching none of them leaves the previous range in place. departureFilterLabels must
     * already be loaded, which onCreateView does.
     */
    public final void setDepartureHourRange(String value) {
        if (value.equalsIgnoreCase(departureFilterLabels[0])) {
            departureStartHour = 0;
            departureEndHour = 5;
        } else if (value.equalsIgnoreCase(departureFilterLabels[1])) {
            departureStartHour = 6;
            departureEndHour = 12;
        } else if (value.equalsIgnoreCase(departureFilterLabels[2])) {
            departureStartHour = 13;
            departureEndHour = 18;
        } else if (value.equalsIgnoreCase(departureFilterLabels[3])) {
            departureStartHour = 19;
            departureEndHour = 24;
        }
    }

    /**
     * Second outbound stage. saveSelection, called with the airlines text, refreshes the departure
     * picks; for each picked label the range is set and every solution's departure hour is tested.
     * Survivors go to filterByOutboundAirlines, and with no label picked the input passes on
     * unchanged.
     */
    public final void filterByDeparture(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelection(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> tempSelectedFilterList = new ArrayList<>();
            if (selectedDepartures.size() > 0) {
                for (int i = 0; i < selectedDepartures.size(); i++) {
                    String departure = selectedDepartures.get(i);
                    setDepartureHourRange(departure);
                    for (int j = 0; j <= solutions.size() - 1; j++) {
                        // Only the first segment's departure counts, so a connecting itinerary is
                        // placed by its first takeoff.
                        Segment segment = solutions.get(j).getFlights().get(0).getSegments().get(0);
                        String travelTime = segment.getDepartureDateTime();
                        String actualTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(travelTime));

                        // The trimmed time is split on the colon into hour and minutes, so it
                        // needs at least two numeric parts.
                        String[] timeSplit = actualTime.split(":");
                        int hour = Integer.parseInt(timeSplit[0]);
                        int minutes = Integer.parseInt(timeSplit[1]);
                        if (minutes > 0) {
                            // A departure a few minutes past 6, 12 or 18 is moved into the next
                            // bucket. 12:30 becomes hour 13 and matches 13–18, not 6–12, while
                            // 12:00 stays 12. 05:30 keeps hour 5 and stays in 0–5. After this
                            // shift the four buckets (0–5, 6–12, 13–18, 19–24) never overlap, so
                            // each selected label adds a given solution at most once.
                            if (hour == 6 || hour == 12 || hour == 18) {
                                hour += 1;
                            }
                        }
                        boolean isInDeparture = isInDepartureRange(hour);

                        if (isInDeparture) {
                            tempSelectedFilterList.add(solutions.get(j));
                        }
                    }
                }
                // The survivors are grouped by picked label in selection order, not kept in input
                // order.
                if (tempSelectedFilterList.size() > 0) {
                    filterByOutboundAirlines(tempSelectedFilterList);
                } else {
                    // With filterActive the empty list goes to sendFilterResult, which keeps
                    // filteredSolutions as it was set before the chain.
                    if (filterActive) {
                        sendFilterResult(tempSelectedFilterList, true);
                    } else {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                    }
                }
            } else {
                filterByOutboundAirlines(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Third outbound stage. With airlines picked, a solution is added once for each picked name
     * that flies all its outbound segments. With none picked, the hide option drops solutions that
     * mix airlines on the outbound leg. Either way the survivors go to filterByPrice.
     */
    public final void filterByOutboundAirlines(ArrayList<Solution> tempSolutionList) {
        if (tempSolutionList.size() > 0) {
            saveSelection(getString(R.string.elite_sdk_txt_airline_name));
            ArrayList<Solution> tempHideList = new ArrayList<>();
            if (selectedAirlineNames.size() > 0) {
                for (int i = 0; i <= tempSolutionList.size() - 1; i++) {
                    for (int j = 0; j <= selectedAirlineNames.size() - 1; j++) {
                        String airline = selectedAirlineNames.get(j);
                        if (hasAirlineOnOutbound(tempSolutionList.get(i), airline)) {
                            tempHideList.add(tempSolutionList.get(i));
                        }
                    }
                }
                if (tempHideList.size() > 0) {
                    filterByPrice(tempHideList);
                } else if (filterActive) {
                    sendFilterResult(tempSolutionList, true);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else { //else for airline name size
                if (selectedFilterHolder.isHideMultipleAirlines()) {
                    // Checks the box so it matches the holder's flag; its listener then writes
                    // true to the holder again.
                    mCheckHideAirline.setChecked(true);
                    ArrayList<Solution> tempMulAirlineList = new ArrayList<>();
                    // Keep only solutions whose outbound segments are all flown by one airline
                    for (int j = 0; j < tempSolutionList.size(); j++) {
                        boolean isSolutionValid = true;
                        int sizeOutSegments = tempSolutionList.get(j).getFlights().get(0).getSegments().size();
                        if (sizeOutSegments > 1) {
                            // Each segment is compared with the one before it, so any change of
                            // airline fails the solution. Example: A, A, B fails at the third
                            // segment.
                            for (int k = 1; k < sizeOutSegments; k++) {
                                String selectedFlightName = tempSolutionList.get(j).getFlights().get(0).getSegments().get(k - 1).getAirlineName();
                                String flightName = tempSolutionList.get(j).getFlights().get(0).getSegments().get(k).getAirlineName();
                                if (!selectedFlightName.equalsIgnoreCase(flightName)) {
                                    isSolutionValid = false;
                                    break;
                                }
                            }
                        }
                        if (isSolutionValid) {
                            tempMulAirlineList.add(tempSolutionList.get(j));
                        }
                    }
                    tempHideList.addAll(tempMulAirlineList);
                    filterByPrice(tempHideList);
                } else {
                    filterByPrice(tempSolutionList);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Airline stage for a single-route round trip, reached from filterByRoundTripDeparture. After
     * saveSelection, solutions are matched against the picked names and the survivors go to
     * filterByPrice. With nothing picked every solution passes on, since the hide option only
     * copies the list here. An empty match shows a toast whatever filterActive is.
     */
    public final void filterByAirlines(ArrayList<Solution> tempSolutionList) {
        if (tempSolutionList.size() > 0) {
            ArrayList<Solution> tempHideList = new ArrayList<>();
            saveSelection(getString(R.string.elite_sdk_txt_airline_name));
            if (selectedAirlineNames.size() > 0 || selectedAirlineNamesAlt.size() > 0) {
                for (int i = 0; i <= tempSolutionList.size() - 1; i++) {
                    if (selectedAirlineNames.size() > 0 && selectedAirlineNamesAlt.size() == 0) {
                        for (int j = 0; j <= selectedAirlineNames.size() - 1; j++) {
                            String airline = selectedAirlineNames.get(j);
                            if (hasAirlineOnReturn(tempSolutionList.get(i), airline)) {
                                tempHideList.add(tempSolutionList.get(i));
                            } else {
                                if (selectedFilterHolder.isHideMultipleAirlines()) {
                                    tempHideList.remove(tempSolutionList.get(i));
                                }
                            }
                        }
                    } else if (selectedAirlineNames.size() == 0 && selectedAirlineNamesAlt.size() > 0) {
                        for (int k = 0; k <= selectedAirlineNamesAlt.size() - 1; k++) {
                            String airline = selectedAirlineNamesAlt.get(k);
                            if (hasAirlineOnReturn(tempSolutionList.get(i), airline)) {
                                tempHideList.add(tempSolutionList.get(i));
                            } else {
                                if (selectedFilterHolder.isHideMultipleAirlines()) {
                                    tempHideList.remove(tempSolutionList.get(k));
                                }
                            }
                        }
                    } else if (selectedAirlineNames.size() > 0 && selectedAirlineNamesAlt.size() > 0) {
                        // saveSelection fills both name lists together, so with any airline picked
                        // this case is taken, and index p is valid in both. A solution is added
                        // once for each picked name whose airline flies every outbound segment.
                        for (int p = 0; p <= selectedAirlineNames.size() - 1; p++) {
                            String mainAirline = selectedAirlineNames.get(p);
                            String altAirline = selectedAirlineNamesAlt.get(p);
                            if (hasAirlineOnOutbound(tempSolutionList.get(i), mainAirline)) {
                                hasAirlineOnOutbound(tempSolutionList.get(i), altAirline);
                                tempHideList.add(tempSolutionList.get(i));
                            }
                        }
                    }
                }
                if (tempHideList.size() > 0) {
                    filterByPrice(tempHideList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else { //else for airline name size
                if (selectedFilterHolder.isHideMultipleAirlines()) {
                    tempHideList.addAll(tempSolutionList);
                    filterByPrice(tempHideList);
                } else {
                    filterByPrice(tempSolutionList);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Same test as hasAirlineOnOutbound on flight 1, the return leg of a single-route round trip;
     * a solution with only one flight throws inside the try and gives false.
     */
    public final boolean hasAirlineOnReturn(Solution currentSolution, String testAirline) {
        try {
            int inboundFlights = currentSolution.getFlights().get(1).getSegments().size();
            if (inboundFlights > 1) {
                for (int i = 0; i < inboundFlights; i++) {
                    if (currentSolution.getFlights().get(1).getSegments().get(i).getAirlineName().equalsIgnoreCase(testAirline)) {
                        matchesAirline = true;
                    } else {
                        matchesAirline = false;
                        break;
                    }
                }
            } else {
                if (currentSolution.getFlights().get(1).getSegments().get(0).getAirlineName().equalsIgnoreCase(testAirline)) {
                    matchesAirline = true;
                } else {
                    matchesAirline = false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return matchesAirline;
    }

    /**
     * Return-chain departure stage for the second route. Its solutions hold their own leg as
     * flight 0, so that leg's first departure hour is tested against the picked return labels.
     * Survivors go to filterByReturnAirline; an empty match shows a toast, and an empty input does
     * nothing.
     */
    public final void filterByReturnDeparture(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelection(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> tempSelectedFilterList = new ArrayList<>();
            if (selectedReturnDepartures.size() > 0) {
                for (int i = 0; i < selectedReturnDepartures.size(); i++) {
                    String departure = selectedReturnDepartures.get(i);
                    setDepartureHourRange(departure);
                    for (int j = 0; j <= solutions.size() - 1; j++) {
                        Segment segment = solutions.get(j).getFlights().get(0).getSegments().get(0);
                        String travelTime = segment.getDepartureDateTime();
                        String actualTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(travelTime));

                        String[] timeSplit = actualTime.split(":");
                        int hour = Integer.parseInt(timeSplit[0]);
                        int minutes = Integer.parseInt(timeSplit[1]);
                        // The same shift as in filterByDeparture: 18:45 becomes hour 19 and lands
                        // in the 19 to 24 bucket.
                        if (minutes > 0) {
                            if (hour == 6 || hour == 12 || hour == 18) {
                                hour += 1;
                            }
                        }
                        boolean isInDeparture = isInDepartureRange(hour);

                        if (isInDeparture) {
                            tempSelectedFilterList.add(solutions.get(j));
                        }
                    }
                }
                if (tempSelectedFilterList.size() > 0) {
                    filterByReturnAirline(tempSelectedFilterList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                filterByReturnAirline(solutions);
            }
        }
    }

    /**
     * Departure stage for a single-route round trip: the outbound hour comes from flight 0 and the
     * return hour from flight 1, each shifted like the one-leg stages. The cases below handle
     * outbound picks only, return picks only, or both.
     */
    public final void filterByRoundTripDeparture(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelection(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> tempSelectedFilterList = new ArrayList<>();
            if (selectedDepartures.size() > 0 || selectedReturnDepartures.size() > 0) { //Check if either departure list has a selection
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    Segment outSegment = solutions.get(i).getFlights().get(0).getSegments().get(0);
                    Segment inSegment = solutions.get(i).getFlights().get(1).getSegments().get(0);
                    String outboundTime = outSegment.getDepartureDateTime();
                    String actualOutboundTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(outboundTime));
                    String inboundTime = inSegment.getDepartureDateTime();
                    String actualInboundTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(inboundTime));

                    String[] timeSplit = actualOutboundTime.split(":");
                    String[] timeSplit1 = actualInboundTime.split(":");

                    int hour1 = Integer.parseInt(timeSplit[0]);
                    int minutes1 = Integer.parseInt(timeSplit[1]);
                    if (minutes1 > 0) {
                        if (hour1 == 6 || hour1 == 12 || hour1 == 18) {
                            hour1 += 1;
                        }
                    }

                    int hour2 = Integer.parseInt(timeSplit1[0]);
                    int minutes2 = Integer.parseInt(timeSplit1[1]);
                    if (minutes2 > 0) {
                        if (hour2 == 6 || hour2 == 12 || hour2 == 18) {
                            hour2 += 1;
                        }
                    }
                    // Each picked label sets the shared range right before its own test, so a
                    // range from an earlier label never carries over.
                    if (selectedDepartures.size() > 0 && selectedReturnDepartures.size() == 0) {
                        for (int j = 0; j < selectedDepartures.size(); j++) {
                            String outboundDeparture = selectedDepartures.get(j);
                            setDepartureHourRange(outboundDeparture);
                            boolean isOutboundMsgHereAnswer = isInDepartureRange(hour1);
                            if (isOutboundMsgHereAnswer) {
                                tempSelectedFilterList.add(solutions.get(i));
                            }
                        }
                    } else if (selectedDepartures.size() == 0 && selectedReturnDepartures.size() > 0) {
                        for (int k = 0; k < selectedReturnDepartures.size(); k++) {
                            String inboundDeparture = selectedReturnDepartures.get(k);
                            setDepartureHourRange(inboundDeparture);
                            boolean isInboundMsgTrue = isInDepartureRange(hour2);
                            if (isInboundMsgTrue) {
                                tempSelectedFilterList.add(solutions.get(i));
                            }
                        }

                    } else if (selectedDepartures.size() > 0 && selectedReturnDepartures.size() > 0) {
                        // Both legs must fall into a picked bucket. The outbound range is set and
                        // tested before the return label replaces it, so these calls must stay in
                        // this order. Example: ranges 6 to 12 out and 19 to 24 back keep a
                        // solution leaving at 07:10 and returning at 19:40.
                        for (int j = 0; j < selectedDepartures.size(); j++) {
                            for (int k = 0; k < selectedReturnDepartures.size(); k++) {
                                String outboundMsg = selectedDepartures.get(j);
                                String inboundMsg = selectedReturnDepartures.get(k);
                                setDepartureHourRange(outboundMsg);
                                boolean isOutboundMsgHereAnswer = isInDepartureRange(hour1);
                                setDepartureHourRange(inboundMsg);
                                boolean isInboundMsgHereAnswer = isInDepartureRange(hour2);
                                if (isOutboundMsgHereAnswer && isInboundMsgHereAnswer) {
                                    tempSelectedFilterList.add(solutions.get(i));
                                }
                            }
                        }
                    }
                }
                // Survivors go to filterByAirlines; an empty result shows a toast.
                if (tempSelectedFilterList.size() > 0) {
                    filterByAirlines(tempSelectedFilterList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else { //if departure lists are empty
                filterByAirlines(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Last stage for a single-route round trip. When the holder's maximum layover is above zero,
     * layovers are summed per leg: a solution with an outbound connection is judged on the
     * outbound sum, otherwise on the return sum, and one that is non-stop both ways passes. A
     * maximum of zero sends everything to sendFilterResult.
     */
    public final void filterByLayoverDuration(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList2 = new ArrayList<>();
            if (selectedFilterHolder.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    double minLayoverDurationSecs = selectedFilterHolder.getmMinLayoverDuration() * 3600; //Seconds
                    double maxLayoverDurationSecs = selectedFilterHolder.getmMaxLayoverDuration() * 3600; //Seconds
                    double ratio1 = 0, ratio2 = 0;
                    int sizeUpSegments = solutions.get(i).getFlights().get(0).getSegments().size();
                    int sizeInSegments = solutions.get(i).getFlights().get(1).getSegments().size();
                    if (sizeUpSegments > 1) {
                        for (int k = 0; k < sizeUpSegments; k++) {
                            Date startDate1;
                            try {
                                startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                                if (k + 1 < sizeUpSegments) {
                                    Date endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k + 1).getDepartureDateTime());
                                    long diff2 = endDate1.getTime() - startDate1.getTime();
                                    ratio1 += (diff2 / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                    }
                    if (sizeInSegments > 1) {
                        for (int p = 0; p < sizeInSegments; p++) {
                            Date startDate2;
                            try {
                                startDate2 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(1).getSegments().get(p).getArrivalDateTime());
                                if (p + 1 < sizeInSegments) {
                                    Date endDate2 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(1).getSegments().get(p + 1).getDepartureDateTime());
                                    long diff2 = endDate2.getTime() - startDate2.getTime();
                                    ratio2 += (diff2 / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                    }
                    boolean isLayoverTimeTrue;
                    if (sizeUpSegments > 1) {
                        // Example: a 1 to 3 hour range is 3600 to 10800 s, so an outbound gap from
                        // 10:00 to 12:30 of 9000 s keeps the solution.
                        isLayoverTimeTrue = (minLayoverDurationSecs <= ratio1) && (ratio1 <= maxLayoverDurationSecs);
                    } else {
                        isLayoverTimeTrue = sizeInSegments <= 1 || ((minLayoverDurationSecs <= ratio2) && (ratio2 <= maxLayoverDurationSecs));
                    }
                    if (isLayoverTimeTrue) {
                        tempSolutionList2.add(solutions.get(i));
                    }
                }
                if (tempSolutionList2.size() > 0) {
                    sendFilterResult(tempSolutionList2, true);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                tempSolutionList2.clear();
                tempSolutionList2.addAll(solutions);
                sendFilterResult(tempSolutionList2, true);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }

    }

    /**
     * Trip-duration stage for a single-route round trip: each leg's time from first departure to
     * last arrival must lie within the holder's inclusive range. A maximum of zero skips the test
     * and sends everything to filterByLayoverDuration.
     */
    public final void filterByRoundTripDuration(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList1 = new ArrayList<>();
            boolean isDurationTrue = false;
            if (selectedFilterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    double minDurationSecs = selectedFilterHolder.getmMinTripDuration() * 3600; //Seconds
                    double maxDurationSecs = selectedFilterHolder.getmMaxTripDuration() * 3600; //Seconds
                    Date startDate1 = null, endDate1 = null, startDate2 = null, endDate2 = null;
                    try {
                        startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                        startDate2 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime());
                        endDate2 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(1).getSegments().get(solutions.get(i).getFlights().get(1).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    long diff1 = endDate1.getTime() - startDate1.getTime();
                    long diff2 = endDate2.getTime() - startDate2.getTime();
                    long ratio1 = (diff1 / 1000);
                    long ratio2 = (diff2 / 1000);
                    // Both legs must fit. Example: with 2 to 10 hours (7200 to 36000 s), an
                    // outbound leg from 08:00 to 14:30 is 23400 s and passes, but a 12-hour return
                    // leg drops the whole solution.
                    if ((minDurationSecs <= ratio1) && (ratio1 <= maxDurationSecs) && (minDurationSecs <= ratio2) && (ratio2 <= maxDurationSecs)) {
                        isDurationTrue = true;
                    } else {
                        isDurationTrue = false;
                    }
                    if (isDurationTrue) {
                        tempSolutionList1.add(solutions.get(i));
                    }
                }
                if (tempSolutionList1.size() > 0) {
                    filterByLayoverDuration(tempSolutionList1);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                filterByLayoverDuration(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * End of every chain. With a second route, isShow picks the target: true stores outbound
     * results in filteredSolutions, false stores return results in filteredReturnSolutions, and an
     * empty argument leaves the target unchanged. Posting waits until filteredReturnSolutions has
     * entries, which is why the outbound chain runs first. A single route stores and posts at
     * once.
     */
    public final void sendFilterResult(ArrayList<Solution> solutions, boolean isShow) {
        try {
            if (routes.size() > 1) {
                if (solutions.size() > 0) {
                    if (!isShow) {
                        // The argument must be a different list object from the target, since the
                        // target is cleared before the copy.
                        filteredReturnSolutions.clear();
                        filteredReturnSolutions.addAll(solutions);
                    } else {
                        filteredSolutions.clear();
                        filteredSolutions.addAll(solutions);
                    }
                }
            } else {
                if (solutions.size() > 0) {
                    filteredSolutions.clear();
                    filteredSolutions.addAll(solutions);
                }
            }
            if (routes.size() > 1) {
                if (filteredReturnSolutions.size() > 0) {
                    // Both lists are sorted ascending by the first fare's total before they go
                    // into the result.
                    Collections.sort(filteredSolutions, (s1, s2) -> (Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(), s2.getFares().get(0).getFareSummary().getTotalFare())));
                    Collections.sort(filteredReturnSolutions, (s1, s2) -> (Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(), s2.getFares().get(0).getFareSummary().getTotalFare())));
                    filterResult.setMainSolutionList(filteredSolutions);
                    filterResult.setMainFlybackSolutionList(filteredReturnSolutions);
                    filterResult.setFilterApply(isFilterApplied);
                    // The result travels on the default EventBus inside a new instance of this
                    // class, and BaseActivity then pops one fragment.
                    EventBus.getDefault().post(new FlightFilterFragment(filterResult));
                    ((BaseActivity) getActivity()).popFragments(1);
                } else {
                    // Only the return chain (isShow false) reports an empty result here; the
                    // outbound chain's call ends silently while it waits for the return list.
                    if (!isShow) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                    }
                }
            } else {
                Collections.sort(filteredSolutions, (s1, s2) -> (Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(), s2.getFares().get(0).getFareSummary().getTotalFare())));
                filterResult.setMainSolutionList(filteredSolutions);
                filterResult.setFilterApply(isFilterApplied);
                EventBus.getDefault().post(new FlightFilterFragment(filterResult));
                ((BaseActivity) getActivity()).popFragments(1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Inclusive test of a fare against the holder's price range; -1 in either bound counts as
     * unset and fails every fare, and both branches apply the same test. Example: a range of 3000
     * to 8000 passes 8000 and fails 8001. An exception gives false.
     */
    public final boolean isPriceInRange(double price) {
        boolean priceInRange = false;
        try {
            if (returnSolutions != null && returnSolutions.size() > 0) {
                priceInRange = (selectedFilterHolder.mMinSeekPrice != -1 && selectedFilterHolder.getmMaxSeekPrice() != -1) &&
                        (price <= selectedFilterHolder.getmMaxSeekPrice()) && (price >= selectedFilterHolder.getmMinSeekPrice());
            } else {
                priceInRange = (selectedFilterHolder.getmMinSeekPrice() != -1 && selectedFilterHolder.getmMaxSeekPrice() != -1) &&
                        (price <= selectedFilterHolder.getmMaxSeekPrice()) && (price >= selectedFilterHolder.getmMinSeekPrice());
            }
        } catch (Exception e) {

        }
        return priceInRange;
    }

    /**
     * Price stage shared by the outbound chain and the single-route round-trip chain. With a
     * maximum above zero, a solution is kept when its first fare's total is in range. The next
     * stage follows the first main solution: more than one flight goes to
     * filterByRoundTripDuration, one flight to filterByOneWayTrip.
     */
    public final void filterByPrice(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList = new ArrayList<>();
            boolean isPriceInRange = false;
            if (selectedFilterHolder.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    // The first fare's total is the price tested; for example 7999.5 passes a
                    // range of 3000 to 8000.
                    double totalFare = solutions.get(i).getFares().get(0).getFareSummary().getTotalFare();
                    isPriceInRange = isPriceInRange(totalFare);
                    if (isPriceInRange) {
                        tempSolutionList.add(solutions.get(i));
                    }
                }
                if (tempSolutionList.size() > 0) {
                    if (mainSolutions.get(0).getFlights().size() > 1) {
                        filterByRoundTripDuration(tempSolutionList);
                    } else {
                        filterByOneWayTrip(tempSolutionList);
                    }
                } else {
                    // sendFilterResult ignores an empty list, so with filterActive
                    // filteredSolutions keeps what it held before the chain.
                    if (filterActive) {
                        sendFilterResult(tempSolutionList, true);
                    } else {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                    }
                }
            } else {
                if (mainSolutions.get(0).getFlights().size() > 1) {
                    filterByRoundTripDuration(solutions);
                } else {
                    filterByOneWayTrip(solutions);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Price stage of the return chain: solutions whose first fare lies in range go to
     * filterByTripTime, and an empty match shows a toast.
     */
    public final void filterByPriceAndTrip(ArrayList<Solution> arrayList){
        if(arrayList.size()>0){
            ArrayList<Solution> tempSolutionList=new ArrayList<>();
            boolean isPriceInRange=false;
            if(selectedFilterHolder.getmMaxSeekPrice()>0){
                for(int i=0; i<=arrayList.size()-1; i++){
                    double totalFare = arrayList.get(i).getFares().get(0).getFareSummary().getTotalFare();
                    isPriceInRange = isPriceInRange(totalFare);
                    if(isPriceInRange){
                        tempSolutionList.add(arrayList.get(i));
                    }
                }
                if(tempSolutionList.size()>0){
                    filterByTripTime(tempSolutionList);
                }else{
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found),0);
                }
            }else{
                // With no price maximum and a second route, every solution goes on to
                // filterByTripTime.
                if(routes.size()>1){
                    filterByTripTime(arrayList);
                }else{
                    if(tempSolutionList.size()>0){
                        filterByRoundTripDuration(tempSolutionList);
                    }else{
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found),0);
                    }
                }
            }
        }else{
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found),0);
        }
    }

    /**
     * Airline stage of the return chain. Return-route solutions hold their leg as flight 0, so
     * hasAirlineOnOutbound tests them, and a solution is added once per matching picked name. With
     * none picked, every solution goes to filterByPriceAndTrip, and the hide option only checks
     * the box.
     */
    public final void filterByReturnAirline(ArrayList<Solution> tempSolutionList) {
        if (tempSolutionList.size() > 0) {
            ArrayList<Solution> tempHideList = new ArrayList<>();
            saveSelection(getString(R.string.elite_sdk_txt_airline_name));
            if (selectedAirlineNamesAlt.size() > 0) {
                for (int i = 0; i <= tempSolutionList.size() - 1; i++) {
                    for (int j = 0; j <= selectedAirlineNamesAlt.size() - 1; j++) {
                        String airline = selectedAirlineNamesAlt.get(j);
                        if (hasAirlineOnOutbound(tempSolutionList.get(i), airline)) {
                            tempHideList.add(tempSolutionList.get(i));
                        }
                    }
                }
                if (tempHideList.size() > 0) {
                    filterByPriceAndTrip(tempHideList);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                if (selectedFilterHolder.isHideMultipleAirlines()) {
                    mCheckHideAirline.setChecked(true);
                    tempHideList.addAll(tempSolutionList);
                    filterByPriceAndTrip(tempHideList);
                } else {
                    filterByPriceAndTrip(tempSolutionList);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Trip-duration stage for one-way outbound results: the time from first departure to last
     * arrival must lie within the holder's range in seconds. Survivors, or every solution when the
     * maximum is zero, go to filterByLayoverAndNotify.
     */
    public final void filterByOneWayTrip(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList1 = new ArrayList<>();
            boolean isDurationTrue = false;
            if (selectedFilterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    double minDurationSecs = selectedFilterHolder.getmMinTripDuration() * 3600; //Seconds
                    double maxDurationSecs = selectedFilterHolder.getmMaxTripDuration() * 3600; //Seconds
                    Date startDate1 = null, endDate1 = null;
                    try {
                        startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {

                    }
                    // Example: 06:15 to 09:45 is 12600 s, inside a 3 to 4 hour range of 10800 to
                    // 14400 s.
                    long diff1 = endDate1.getTime() - startDate1.getTime();
                    long ratio1 = (diff1 / 1000);
                    if ((minDurationSecs <= ratio1) && (ratio1 <= maxDurationSecs)) {
                        isDurationTrue = true;
                    } else {
                        isDurationTrue = false;
                    }
                    if (isDurationTrue) {
                        tempSolutionList1.add(solutions.get(i));
                    }
                }
                if (tempSolutionList1.size() > 0) {
                    filterByLayoverAndNotify(tempSolutionList1);
                } else {
                    if (filterActive) {
                        sendFilterResult(tempSolutionList1, true);
                    } else {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                    }
                }
            } else {
                filterByLayoverAndNotify(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Trip-duration stage of the return chain, measuring each solution's flight 0 leg like
     * filterByOneWayTrip; survivors go to filterByLayoverQuiet, and an empty match shows a toast.
     */
    public final void filterByTripTime(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList1 = new ArrayList<>();
            boolean isDurationTrue = false;
            if (selectedFilterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    double minDurationSecs = selectedFilterHolder.getmMinTripDuration() * 3600; //Seconds
                    double maxDurationSecs = selectedFilterHolder.getmMaxTripDuration() * 3600; //Seconds
                    Date startDate1 = null, endDate1 = null;
                    try {
                        startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {

                    }
                    long diff1 = endDate1.getTime() - startDate1.getTime();
                    long ratio1 = (diff1 / 1000);
                    if ((minDurationSecs <= ratio1) && maxDurationSecs >= ratio1) {
                        isDurationTrue = true;
                    } else {
                        isDurationTrue = false;
                    }
                    if (isDurationTrue) {
                        tempSolutionList1.add(solutions.get(i));
                    }
                }
                if (tempSolutionList1.size() > 0) {
                    // Survivors go to filterByLayoverQuiet, the last stage of the return chain.
                    filterByLayoverQuiet(tempSolutionList1);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                filterByLayoverQuiet(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Last return-chain stage: sums the layovers of flight 0 and keeps totals within the holder's
     * range, with direct legs passing untested. Results go to sendFilterResult with isShow false,
     * which stores them as return results and posts both lists. A maximum of zero sends every
     * solution.
     */
    public final void filterByLayoverQuiet(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> tempSolutionList2 = new ArrayList<>();
            if (selectedFilterHolder.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    double minLayoverDurationSecs = selectedFilterHolder.getmMinLayoverDuration() * 3600; //Seconds
                    double maxLayoverDurationSecs = selectedFilterHolder.getmMaxLayoverDuration() * 3600; //Seconds
                    double ratio1 = 0;
                    int sizeUpSegments = solutions.get(i).getFlights().get(0).getSegments().size();
                    if (sizeUpSegments > 1) {
                        for (int k = 0; k < sizeUpSegments; k++) {
                            Date startDate1;
                            try {
                                startDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                                if (k + 1 < sizeUpSegments) {
                                    Date endDate1 = FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).getSegments().get(k + 1).getDepartureDateTime());
                                    long diff2 = endDate1.getTime() - startDate1.getTime();
                                    ratio1 += (diff2 / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                        if ((minLayoverDurationSecs <= ratio1) && (ratio1 <= maxLayoverDurationSecs)) {
                            tempSolutionList2.add(solutions.get(i));
                        }
                    } else {
                        tempSolutionList2.add(solutions.get(i));
                    }
                }
                // An empty result shows a toast here, so the user sees why the screen stays open.
                if (tempSolutionList2.size() > 0) {
                    sendFilterResult(tempSolutionList2, false);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
                }
            } else {
                tempSolutionList2.clear();
                tempSolutionList2.addAll(solutions);
                sendFilterResult(tempSolutionList2, false);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), 0);
        }
    }

    /**
     * Compares a leg's stop count, as text, with a stop heading: flight 1 when isReturnFlight is
     * true, else flight 0. Example: a leg with one stop gives "1", which matches the heading "1".
     * Any exception, such as a missing second flight or a null count, gives false.
     */
    public final boolean hasStopCount(Solution currentSolution, String testStopCount, boolean isReturnFlight) {
        try {
            boolean hasStopCount = true;
            if (!isReturnFlight) {
                int stopCount = currentSolution.getFlights().get(0).getStops();
                if (!String.valueOf(stopCount).equals(testStopCount)) {
                    hasStopCount = false;
                }
            } else {
                int stopCount = currentSolution.getFlights().get(1).getStops();
                if (!String.valueOf(stopCount).equals(testStopCount)) {
                    hasStopCount = false;
                }
            }
            return hasStopCount;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Appends the four departure buckets in label order, all unselected; departureFilterLabels
     * needs at least eight entries, since entries 4 to 7 give each bucket's second text.
     */
    public void addDefaultStops(ArrayList<FlightFilteredStopsModel> stopsModels) {
        stopsModels.add(new FlightFilteredStopsModel(departureFilterLabels[0], departureFilterLabels[4], false));
        stopsModels.add(new FlightFilteredStopsModel(departureFilterLabels[1], departureFilterLabels[5], false));
        stopsModels.add(new FlightFilteredStopsModel(departureFilterLabels[2], departureFilterLabels[6], false));
        stopsModels.add(new FlightFilteredStopsModel(departureFilterLabels[3], departureFilterLabels[7], false));
    }

    /**
     * Groups solutions by outbound stop count and keeps the cheapest first-fare total for each
     * group. Example: fares of 5000 and 4500 with no stops and 4200 with one stop give "0" at 4500
     * and "1" at 4200.
     */
    public final ArrayList<FlightFilteredStopsModel> buildStopsList(ArrayList<Solution> solutions) {
        ArrayList<FlightFilteredStopsModel> stopsList = new ArrayList<>();
        for (Solution solution : solutions) {
            boolean stopsAvailable = false;
            ArrayList<Flight> flights = solution.getFlights();
            // The stop count is unboxed with intValue and turned into the heading text that
            // hasStopCount later compares.
            String stopsLabel = String.valueOf(flights.get(0).getStops().intValue());
            double cost = solution.getFares().get(0).getFareSummary().getTotalFare();
            for (FlightFilteredStopsModel flightFilteredStopsModel : stopsList) {
                if (flightFilteredStopsModel.getHeading().equalsIgnoreCase(stopsLabel)) {
                    if (flightFilteredStopsModel.getCost() > cost)
                        flightFilteredStopsModel.setCost(cost);

                    stopsAvailable = true;
                    break;
                }
            }
            if (!stopsAvailable)
                stopsList.add(new FlightFilteredStopsModel(stopsLabel, cost));

        }

        // Headings are sorted as strings, so the order is by text.
        Collections.sort(stopsList, (person1, person2) -> person1.getHeading().compareTo(person2.getHeading()));
        return stopsList;
    }

    //-------Build the airline list from the outbound flights----------
    public final ArrayList<FlightNamesModel> buildAirlineList(ArrayList<Route> routes, int position, boolean isChecked) {
        // Lists each airline once with its lowest first-fare total, from the outbound leg of every
        // solution on every route, with each entry's checked state set from isChecked. Both
        // working lists are cleared first; a segment whose airline differs from the first
        // segment's adds the solution to filteredSolutions when position is 0, otherwise to
        // filteredReturnSolutions.
        filteredSolutions.clear();
        filteredReturnSolutions.clear();
        ArrayList<FlightNamesModel> tempAirlineList = new ArrayList<>();
        tempAirlineList.clear();
        boolean isNameTrue = false;
        FlightNamesModel flightNamesModel1 = null;
        for (Route route : routes) {
            for (Solution solution : route.getSolutions()) {
                Segment segment = solution.getFlights().get(0).getSegments().get(0); //Outbound Segment list
                int sizeUpSegments = solution.getFlights().get(0).getSegments().size();
                // Only the first fare of a solution gives its cost, as in every filter stage.
                Fare fare = solution.getFares().get(0);
                if (sizeUpSegments > 1) {
                    String selectedFlightName = solution.getFlights().get(0).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= sizeUpSegments - 1; i++) {
                        String flightName = solution.getFlights().get(0).getSegments().get(i).getAirlineName();
                        if (selectedFlightName.equalsIgnoreCase(flightName)) {
                            isNameTrue = true;
                        } else {
                            isNameTrue = false;
                            if (position == 0) {
                                filteredSolutions.add(solution);
                            } else {
                                filteredReturnSolutions.add(solution);
                            }
                        }
                    }
                    // For connecting itineraries, isNameTrue holds the result of the last
                    // segment's comparison, and the solution is listed under its first segment's
                    // airline only when it is true.
                    if (isNameTrue) {
                        // An airline already listed only has its cost lowered, so the loop moves
                        // on to the next solution.
                        if (updateExistingAirline(tempAirlineList, selectedFlightName, fare.getFareSummary().getTotalFare()))
                            continue;

                        flightNamesModel1 = new FlightNamesModel(selectedFlightName, solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isChecked);
                    } else {
                        continue;
                    }
                } else {
                    if (updateExistingAirline(tempAirlineList, segment.getAirlineName(), fare.getFareSummary().getTotalFare()))
                        continue;

                    flightNamesModel1 = new FlightNamesModel(segment.getAirlineName(), solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isChecked);
                }
                // Reaching this line means the airline was not yet listed, so the model built in
                // this pass is added.
                tempAirlineList.add(flightNamesModel1);
            }
        }

        Collections.sort(tempAirlineList, (person1, person2) -> person1.getmFlightName().compareTo(person2.getmFlightName()));
        return tempAirlineList;
    }

    //-----Update Existing Airline-------
    public final boolean updateExistingAirline(ArrayList<FlightNamesModel> tempAirlineList, String airlineName, double cost) {
        // Finds an entry by name without case; when found it lowers the stored cost if the new one
        // is cheaper and returns true, so the caller skips adding a duplicate. Example: an entry
        // at 6000 and a new cost of 5500 leave 5500.
        for (FlightNamesModel flightNamesModel : tempAirlineList) {
            if (flightNamesModel.getmFlightName().equalsIgnoreCase(airlineName)) {
                if (flightNamesModel.getmFlightCost() > cost)
                    flightNamesModel.setmFlightCost(cost);

                return true;
            }
        }
        return false;
    }

    //-------Build Return Airlines------------------
    public final ArrayList<FlightNamesModel> buildReturnAirlineList(ArrayList<Route> routes, boolean isChecked) {
        // Builds the airline list from the return leg (flight 1) of route 0's solutions, with the
        // same merging as buildAirlineList. The outer loop walks route 0 once per route, and later
        // passes only merge into existing entries. Solutions whose return segments change airline
        // are added to filteredSolutions after it is cleared.
        filteredSolutions.clear();
        ArrayList<FlightNamesModel> tempAirlineList = new ArrayList<>();
        tempAirlineList.clear();
        boolean isNameTrue = false;
        FlightNamesModel flightNamesModel1 = null;
        for (Route route : routes) {
            for (Solution solution : routes.get(0).getSolutions()) {
                Segment segment = solution.getFlights().get(1).getSegments().get(0); //Inbound Segment list
                Fare fare = solution.getFares().get(0);
                int sizeInSegments = solution.getFlights().get(1).getSegments().size();
                if (sizeInSegments > 1) {
                    String selectedFlightName = solution.getFlights().get(1).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= sizeInSegments - 1; i++) {
                        String flightName = solution.getFlights().get(1).getSegments().get(i).getAirlineName();
                        if (selectedFlightName.equalsIgnoreCase(flightName)) {
                            isNameTrue = true;
                        } else {
                            isNameTrue = false;
                            filteredSolutions.add(solution);
                        }
                    }
                    if (isNameTrue) {
                        if (updateExistingAirline(tempAirlineList, selectedFlightName, fare.getFareSummary().getTotalFare()))
                            continue;

                        flightNamesModel1 = new FlightNamesModel(selectedFlightName, solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isChecked);
                    } else {
                        continue;
                    }
                } else {
                    if (updateExistingAirline(tempAirlineList, segment.getAirlineName(), fare.getFareSummary().getTotalFare()))
                        continue;

                    flightNamesModel1 = new FlightNamesModel(segment.getAirlineName(), solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isChecked);
                }
                tempAirlineList.add(flightNamesModel1);
            }
        }
        Collections.sort(tempAirlineList, (person1, person2) -> person1.getmFlightName().compareTo(person2.getmFlightName()));
        return tempAirlineList;
    }

    //-------Method to Save the Selected Item in respective arrays-------
    public void saveSelection(String type) {
        // Copies the current picks from the models into the selected lists and into the holder.
        // The type text chooses the group: the stop text for stops, the airlines text for
        // departure times, the airline-name text for airlines. Filter stages call it before
        // reading those lists, so picks made since the last apply are seen.
        if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_stop))) {
            // Both stop lists receive the same headings; the stages decide which leg a heading
            // applies to.
            selectedOutboundStops.clear();
            selectedStops.clear();
            for (int i = 0; i < stopsModels.size(); i++) {
                if (stopsModels.get(i).isSelected()) {
                    selectedOutboundStops.add(stopsModels.get(i).getHeading());
                    selectedStops.add(stopsModels.get(i).getHeading());
                }
            }
            selectedFilterHolder.setmFlightStopsList(stopsModels);

        } else if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_airlines))) {  //Save the Departure and Return items
            selectedDepartures.clear(); //Clear the Selected Outbound departures
            if (mainSolutions.get(0).getFlights().size() > 1) {
                // Departure models are read only while isDepartureChanged is true; otherwise
                // selectedDepartures stays empty and the departure stage passes everything on.
                if (isDepartureChanged) {  //if Outbound departure is changed
                    for (int i = 0; i < departureModels.size(); i++) {
                        if (departureModels.get(i).isDepartureSelected()) {
                            selectedDepartures.add(departureModels.get(i).getHeading());
                        }
                    }
                    selectedFilterHolder.setmFlightDepartureList(departureModels);
                }
                selectedReturnDepartures.clear(); //Clear the Selected Return departures
                if (isReturnDepartureChanged) {  //if Return departure changed
                    for (int i = 0; i < returnDepartureModels.size(); i++) {
                        if (returnDepartureModels.get(i).isDepartureSelected()) {
                            selectedReturnDepartures.add(returnDepartureModels.get(i).getHeading());
                        }
                    }
                    selectedFilterHolder.setmReturnDepartureList(returnDepartureModels);
                }
            } else {
                if (isDepartureChanged) {
                    for (int i = 0; i < departureModels.size(); i++) {
                        if (departureModels.get(i).isDepartureSelected()) {
                            selectedDepartures.add(departureModels.get(i).getHeading());
                        }
                    }
                    selectedFilterHolder.setmFlightDepartureList(departureModels);
                }
            }

            // A separate return route reads the return row too, again only while
            // isReturnDepartureChanged is true.
            if (routes.size() > 1) {  //For return trip departure list
                selectedReturnDepartures.clear(); //Clear the Selected Return departures
                if (isReturnDepartureChanged) {  //if Return departure changed
                    for (int i = 0; i < returnDepartureModels.size(); i++) {
                        if (returnDepartureModels.get(i).isDepartureSelected()) {
                            selectedReturnDepartures.add(returnDepartureModels.get(i).getHeading());
                        }
                    }
                    selectedFilterHolder.setmReturnDepartureList(returnDepartureModels);
                }
            }
        } else if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_airline_name))) {  //Save the Airline items
            selectedAirlineNames.clear(); //Clear the Selected Outbound airlines
            selectedAirlineNamesAlt.clear(); //Clear the Selected Return airlines
            // Both airline lists receive the same selected names, and the holder keeps airlineList
            // with its flags for restoring.
            for (int i = 0; i < airlineList.size(); i++) {
                if (airlineList.get(i).isSelected()) {
                    selectedAirlineNames.add(airlineList.get(i).getmFlightName());
                    selectedAirlineNamesAlt.add(airlineList.get(i).getmFlightName());
                }
            }
            selectedFilterHolder.setmSelectedAirline(airlineList);
        }
    }

    /**
     * Sums each solution's layover seconds, sorts the totals and takes the shortest and longest as
     * the layover bar's bounds. Gaps where the next departure is not after the arrival are
     * skipped. With updateMaxSecs above zero the restored maximum goes into
     * selectedMaxLayoverSeconds and the bounds come from the main totals. A parse failure leaves
     * through the outer catch, keeping the fields as they were.
     */
    public final void setupLayoverBounds(ArrayList<Solution> mainSolutions, ArrayList<Solution> returnSolutions, double updateMaxSecs) {
        try {
            if (returnSolutions.size() > 0) {
                ArrayList<Double> upList = new ArrayList<>();
                ArrayList<Double> inList = new ArrayList<>();
                inList.clear();
                upList.clear();
                for (int k = 0; k < mainSolutions.size() - 1; k++) {
                    double ratio1 = 0;
                    int sizeUpSegments = mainSolutions.get(k).getFlights().get(0).getSegments().size();
                    if (sizeUpSegments > 1) {
                        for (int i = 0; i < sizeUpSegments; i++) {
                            Date startDate1, endDate1;
                            startDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(i).getArrivalDateTime());
                            if (i + 1 < sizeUpSegments) {
                                endDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(i + 1).getDepartureDateTime());
                                if (endDate1.getTime() > startDate1.getTime()) {
                                    long diff1 = endDate1.getTime() - startDate1.getTime();
                                    ratio1 += (diff1 / 1000);
                                }
                            }
                        }
                    }
                    upList.add(ratio1);
                }
                for (int k = 0; k < returnSolutions.size() - 1; k++) {
                    double ratio2 = 0;
                    // Return-route solutions hold their leg as flight 0.
                    int sizeInSegments = returnSolutions.get(k).getFlights().get(0).getSegments().size();
                    if (sizeInSegments > 1) {
                        for (int p = 0; p < sizeInSegments; p++) {
                            Date startDate2, endDate2;
                            startDate2 = FlightUtils.dateTimeFormat.parse(returnSolutions.get(k).getFlights().get(0).getSegments().get(p).getArrivalDateTime());
                            if (p + 1 < sizeInSegments) {
                                endDate2 = FlightUtils.dateTimeFormat.parse(returnSolutions.get(k).getFlights().get(0).getSegments().get(p + 1).getDepartureDateTime());
                                if (endDate2.getTime() > startDate2.getTime()) {
                                    long diff2 = endDate2.getTime() - startDate2.getTime();
                                    ratio2 += (diff2 / 1000);
                                }
                            }
                        }
                    }
                    inList.add(ratio2);
                }
                // Bounds change only when both totals lists have entries.
                if (upList.size() > 0 && inList.size() > 0) {
                    Collections.sort(upList);
                    Collections.sort(inList);

                    if(updateMaxSecs>0){
                        minLayoverSeconds = upList.get(0);
                        maxLayoverSeconds = upList.get(upList.size() - 1);
                        selectedMaxLayoverSeconds = updateMaxSecs;
                    }else{
                        minLayoverFirst = upList.get(0);
                        maxLayoverFirst = upList.get(upList.size() - 1);
                        minLayoverReturn = inList.get(0);
                        maxLayoverReturn = inList.get(inList.size() - 1);

                        // The bar spans both routes, from the smaller minimum to the larger
                        // maximum.
                        minLayoverSeconds = Math.min(minLayoverFirst, minLayoverReturn);
                        maxLayoverSeconds = Math.max(maxLayoverFirst, maxLayoverReturn);
                    }
                }
            } else {
                ArrayList<Double> upList1 = new ArrayList<>();
                upList1.clear();
                for (int k = 0; k < mainSolutions.size(); k++) {
                    double ratio1 = 0;
                    // A single-route round trip takes its layovers from flight 1, the return leg;
                    // otherwise from flight 0.
                    if (this.mainSolutions.get(0).getFlights().size() > 1) {
                        int sizeUpSegments = mainSolutions.get(k).getFlights().get(1).getSegments().size();
                        if (sizeUpSegments > 1) {
                            for (int i = 0; i < sizeUpSegments; i++) {
                                Date startDate1, endDate1;
                                startDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(1).getSegments().get(i).getArrivalDateTime());
                                if (i + 1 < sizeUpSegments) {
                                    endDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(1).getSegments().get(i + 1).getDepartureDateTime());
                                    if (endDate1.getTime() > startDate1.getTime()) {
                                        long diff1 = endDate1.getTime() - startDate1.getTime();
                                        ratio1 += (diff1 / 1000);
                                    }
                                }
                            }
                        }
                    } else {
                        int sizeUpSegments = mainSolutions.get(k).getFlights().get(0).getSegments().size();
                        if (sizeUpSegments > 1) {
                            for (int i = 0; i < sizeUpSegments; i++) {
                                Date startDate1, endDate1;
                                startDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(i).getArrivalDateTime());
                                if (i + 1 < sizeUpSegments) {
                                    endDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(i + 1).getDepartureDateTime());
                                    if (endDate1.getTime() > startDate1.getTime()) {
                                        long diff1 = endDate1.getTime() - startDate1.getTime();
                                        ratio1 += (diff1 / 1000);
                                    }
                                }
                            }
                        }
                    }

                    upList1.add(ratio1);
                }
                if (upList1.size() > 0) {
                    Collections.sort(upList1);
                    if(updateMaxSecs>0){
                        minLayoverSeconds = upList1.get(0);
                        maxLayoverSeconds = upList1.get(upList1.size() - 1);
                        selectedMaxLayoverSeconds = updateMaxSecs;
                    }else{
                        minLayoverFirst = upList1.get(0);
                        maxLayoverFirst = upList1.get(upList1.size() - 1);
                        minLayoverSeconds = minLayoverFirst;
                        maxLayoverSeconds = maxLayoverFirst;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the layover bar and its labels from setupLayoverBounds, writes the limits into the
     * holder in hours, and installs the listener that updates the chosen maximum as the bar moves.
     */
    public final void setupLayoverSeekBars(double maxLayover) {
        setupLayoverBounds((returnSolutions != null && returnSolutions.size() > 0) ? mainSolutions : mainSolutions,
                (returnSolutions != null && returnSolutions.size() > 0) ? returnSolutions : new ArrayList<>(), maxLayover);
        double minHours = minLayoverSeconds / 3600;
        double maxHours = maxLayoverSeconds / 3600;
        if (maxLayover > 0) {
            double selectedMaxLayoverHours = selectedMaxLayoverSeconds / 3600;
            // A restored maximum sets the bar's progress and label; when it or the longest layover
            // is under an hour, the bar's range is in minutes.
            if (maxHours < 1 || selectedMaxLayoverHours < 1) {
                maxHours = maxHours * 60;
                mSeekLayOver.setMax((int) maxHours);
                mTxtMaxLayoverHrs.setText((int) selectedMaxLayoverHours + " Min");
                mSeekLayOver.setProgress((int) selectedMaxLayoverHours);
                selectedMaxLayoverHours = selectedMaxLayoverHours * 60;
                selectedFilterHolder.setmMaxLayoverDuration(selectedMaxLayoverHours);
            } else {
                mSeekLayOver.setMax(((int) maxHours));
                mTxtMaxLayoverHrs.setText((int) selectedMaxLayoverHours + " Hrs");
                mSeekLayOver.setProgress((int) selectedMaxLayoverHours);
                selectedFilterHolder.setmMaxLayoverDuration(selectedMaxLayoverHours);
            }
        } else {
            // The changed flag is set by the bar's listener and cleared by the toolbar reset; it
            // decides whether the bar starts at zero or at the longest layover.
            if (selectedFilterHolder.isLayoverDurationChanged()) {
                mSeekLayOver.setMax((int) maxHours);
                mTxtMaxLayoverHrs.setText("0 Hrs");
                mSeekLayOver.setProgress(0);

                selectedFilterHolder.setmMaxLayoverDuration(maxHours);
            } else {
                // Under an hour the range is shown in minutes and the holder's maximum becomes 0,
                // which filterByLayoverDuration and filterByLayoverQuiet treat as no layover
                // limit.
                if (maxHours < 1) {
                    maxHours = maxHours * 60;
                    mSeekLayOver.setMax((int) maxHours);
                    mTxtMaxLayoverHrs.setText("0 Min");
                    mSeekLayOver.setProgress(0);
                    selectedFilterHolder.setmMaxLayoverDuration(0);
                } else {
                    // Example: a longest layover of 18000 s is 5 hours, so the bar runs from 0 to
                    // 5 with progress 5 and the label reads "5 Hrs".
                    mTxtMaxLayoverHrs.setText((int) maxHours + " Hrs");
                    mSeekLayOver.setMax((int) maxHours);
                    mSeekLayOver.setProgress((int) maxHours);
                    selectedFilterHolder.setmMaxLayoverDuration(maxHours);
                }
            }
        }
        // Example: 2700 s is 0.75 hours and shows as "45 Min"; 9000 s is 2.5 hours and rounds to
        // "3 Hrs".
        if (minHours < 1) {
            minHours = minHours * 60;
            mTxtMinLayoverHrs.setText((int) minHours + " Min");
        } else {
            mTxtMinLayoverHrs.setText(Math.round(minHours) + " Hrs");
        }
        // Stores the shortest layover in hours, since the filter stages multiply this value by
        // 3600.
        selectedFilterHolder.setmMinLayoverDuration(minLayoverSeconds / 3600);

        mSeekLayOver.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shortest layover, in minutes when under an hour, offsets the progress.
                // Example: a minimum of 3600 s gives 1, so progress 3 yields 4 and the label "4
                // Hrs".
                double minLayover = (minLayoverSeconds / 3600) < 1 ? ((minLayoverSeconds / 3600) * 60) : (minLayoverSeconds / 3600);
                selectedFilterHolder.setLayoverDurationChanged(true);
                int minvalue = (int) minLayover;
                int sum = minvalue + progress;
                // Values past the bar's maximum are held at that maximum.
                if (sum > seekBar.getMax()) {
                    int max = seekBar.getMax();
                    if ((maxLayoverSeconds / 3600) < 1) {
                        mTxtMaxLayoverHrs.setText(max + " Min");
                    } else {
                        mTxtMaxLayoverHrs.setText(max + " " + "Hrs");
                    }
                    selectedFilterHolder.setmMaxLayoverDuration(max);
                    selectedMaxValue = Double.valueOf(max);
                } else {
                    if ((maxLayoverSeconds / 3600) < 1) { //For Minutes
                        // A total equal to the whole-hour minimum stores 0, which removes the
                        // limit in the stages that test for a positive maximum.
                        if (sum == (int) (minLayoverSeconds / 3600)) {
                            mTxtMaxLayoverHrs.setText("0 Min");
                            selectedFilterHolder.setmMaxLayoverDuration(0);
                        } else {
                            mTxtMaxLayoverHrs.setText(sum + " " + "Min");
                            selectedFilterHolder.setmMaxLayoverDuration(sum);
                        }
                    } else {
                        if (sum == (int) (minLayoverSeconds / 3600)) {
                            mTxtMaxLayoverHrs.setText("0 Hrs");
                            selectedFilterHolder.setmMaxLayoverDuration(0);
                        } else {
                            mTxtMaxLayoverHrs.setText(sum + " " + "Hrs");
                            selectedFilterHolder.setmMaxLayoverDuration(sum);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Finds trip-duration bounds in seconds, from each solution's first departure to last arrival,
     * and stores them in the duration fields. With maxValue above zero, which means a restore,
     * minValue and maxValue are kept as the chosen range and only the longest duration is
     * recomputed.
     */
    public final void setupTripBounds(ArrayList<Solution> mainSolutions, ArrayList<Solution> returnSolutions, double minValue, double maxValue) {
        // With a separate return route, outbound and return durations are gathered apart and the
        // bounds span both.
        if (returnSolutions != null && returnSolutions.size() > 0) {
            ArrayList<Double> upList = new ArrayList<>();
            ArrayList<Double> inList = new ArrayList<>();
            upList.clear();
            inList.clear();
            for (int k = 0; k < mainSolutions.size() - 1; k++) {
                Date startDate1 = null, endDate1 = null;
                try {
                    startDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                    endDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(mainSolutions.get(k).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                } catch (ParseException e) {
                }
                long diff1 = endDate1.getTime() - startDate1.getTime();
                long ratio1 = (diff1 / 1000);
                upList.add((double) ratio1);
            }
            for (int k = 0; k < returnSolutions.size() - 1; k++) {
                Date startDate2 = null, endDate2 = null;
                ArrayList<Segment> inboundSegments = returnSolutions.get(k).getFlights().get(0).getSegments();
                try {
                    startDate2 = FlightUtils.dateTimeFormat.parse(returnSolutions.get(k).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                    if (inboundSegments.size() > 1)
                        endDate2 = FlightUtils.dateTimeFormat.parse(returnSolutions.get(k).getFlights().get(0).getSegments().get(inboundSegments.size() - 1).getArrivalDateTime());
                    else
                        endDate2 = FlightUtils.dateTimeFormat.parse(returnSolutions.get(k).getFlights().get(0).getSegments().get(0).getArrivalDateTime());
                } catch (ParseException e) {
                }
                long diff2 = endDate2.getTime() - startDate2.getTime();
                long ratio2 = (diff2 / 1000);
                inList.add((double) ratio2);
            }
            Collections.sort(inList);
            Collections.sort(upList);
            // A restore keeps minValue as the minimum and maxValue as the chosen maximum, both
            // already in seconds.
            if (maxValue > 0) {
                minTripDuration = minValue;
                maxTripSeconds = maxValue;
                maxTripDuration = upList.get(upList.size() - 1);

            } else {
                minDurationReturn = inList.get(0);
                maxDurationReturn = inList.get(inList.size() - 1);
                minDurationFirst = upList.get(0);
                maxDurationFirst = upList.get(upList.size() - 1);
                minTripDuration = Math.min(minDurationFirst, minDurationReturn);
                maxTripDuration = Math.max(maxDurationFirst, maxDurationReturn);
            }
        } else {
            // A single-route round trip measures flight 1, the return leg; a trip whose arrival is
            // not after its departure is left out.
            if (this.mainSolutions.get(0).getFlights().size() > 1) {
                ArrayList<Double> inList1 = new ArrayList<>();
                inList1.clear();
                for (int k = 0; k < mainSolutions.size(); k++) {
                    Date startDate1 = null, endDate1 = null;
                    ArrayList<Segment> inboundSegments = mainSolutions.get(k).getFlights().get(1).getSegments();
                    try {
                        startDate1 = FlightUtils.dateTimeFormat.parse(inboundSegments.get(0).getDepartureDateTime());
                        if (inboundSegments.size() > 1)
                            endDate1 = FlightUtils.dateTimeFormat.parse(inboundSegments.get(inboundSegments.size() - 1).getArrivalDateTime());
                        else
                            endDate1 = FlightUtils.dateTimeFormat.parse(inboundSegments.get(0).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    if (endDate1.getTime() > startDate1.getTime()) {
                        long diff1 = endDate1.getTime() - startDate1.getTime();
                        long ratio1 = (diff1 / 1000);
                        inList1.add((double) ratio1);
                    }
                }
                Collections.sort(inList1);
                if (maxValue > 0) {
                    minTripDuration = minValue;
                    maxTripSeconds = maxValue;
                    maxTripDuration = inList1.get(inList1.size() - 1);

                } else {
                    minDurationFirst = inList1.get(0);
                    maxDurationFirst = inList1.get(inList1.size() - 1);
                    minTripDuration = minDurationFirst;
                    maxTripDuration = maxDurationFirst;
                }
            } else {
                // One-way: the outbound leg of each solution is measured; when no duration is
                // gathered, the earlier minDurationFirst and maxDurationFirst are used.
                ArrayList<Double> inList1 = new ArrayList<>();
                inList1.clear();
                for (int k = 0; k < mainSolutions.size() - 1; k++) {
                    Date startDate1 = null, endDate1 = null;
                    ArrayList<Segment> inboundSegments = mainSolutions.get(k).getFlights().get(0).getSegments();
                    try {
                        startDate1 = FlightUtils.dateTimeFormat.parse(mainSolutions.get(k).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        if (inboundSegments.size() > 1)
                            endDate1 = FlightUtils.dateTimeFormat.parse(inboundSegments.get(inboundSegments.size() - 1).getArrivalDateTime());
                        else
                            endDate1 = FlightUtils.dateTimeFormat.parse(inboundSegments.get(0).getArrivalDateTime());
                    } catch (ParseException e) {
                    }

                    if (endDate1.getTime() > startDate1.getTime()) {
                        long diff2 = endDate1.getTime() - startDate1.getTime();
                        long ratio2 = (diff2 / 1000);
                        inList1.add((double) ratio2);
                    }
                }
                Collections.sort(inList1);

                if (maxValue > 0) {
                    minTripDuration = minValue;
                    maxTripSeconds = maxValue;
                    if (inList1.size() > 0)
                        maxTripDuration = inList1.get(inList1.size() - 1);

                } else {
                    if (inList1.size() > 0) {
                        minDurationFirst = inList1.get(0);
                        maxDurationFirst = inList1.get(inList1.size() - 1);
                    }
                    minTripDuration = minDurationFirst;
                    maxTripDuration = maxDurationFirst;
                }
            }
        }
    }

    /**
     * Sets up the trip-duration bar from setupTripBounds, starting at a restored maximum when
     * maxTrip is above zero or else at the longest trip, writes the holder's limits in hours and
     * installs the listener.
     */
    public final void setupTripSeekBars(double minTrip, double maxTrip) {
        if (returnSolutions != null && returnSolutions.size() > 0)
            setupTripBounds(mainSolutions, returnSolutions, minTrip, maxTrip); //setting data to variables
        else
            setupTripBounds(mainSolutions, new ArrayList<>(), minTrip, maxTrip); //setting data to variables

        if (maxTrip > 0) {
            double maxSeconds = maxTripDuration / 3600;
            double seconds = maxTripSeconds / 3600;
            if (maxSeconds < 1 || seconds < 1) {
                maxSeconds = maxSeconds * 60;
                mSeekHrs.setMax((int) maxSeconds);
                mTxtMaxhrs.setText((int) seconds + " Min");
                mSeekHrs.setProgress((int) seconds);
                seconds = seconds * 60;
                selectedFilterHolder.setmMaxTripDuration(seconds);
            } else {
                mSeekHrs.setMax((int) maxSeconds);
                mTxtMaxhrs.setText((int) seconds + " Hrs");
                mSeekHrs.setProgress((int) seconds);
                selectedFilterHolder.setmMaxTripDuration(seconds);
            }
        } else {
            double maxSeconds = maxTripDuration / 3600;
            if (maxSeconds < 1) {
                maxSeconds = maxSeconds * 60;
                mSeekHrs.setMax((int) maxSeconds);
                mTxtMaxhrs.setText("0 Min");
                selectedFilterHolder.setmMaxTripDuration(0);
                mSeekHrs.setProgress(0);
            } else {
                // Example: a longest trip of 9000 s is 2.5 hours; the bar's maximum and label use
                // 2, while the holder keeps 2.5.
                mTxtMaxhrs.setText((int) maxSeconds + " Hrs");
                mSeekHrs.setMax((int) maxSeconds);
                selectedFilterHolder.setmMaxTripDuration(maxSeconds);
                mSeekHrs.setProgress((int) maxSeconds);
            }
        }
        // The minimum is shown in minutes when under an hour: 1800 s shows "30 Min". It is stored
        // in hours.
        double minSeconds = minTripDuration / 3600;
        if (minSeconds < 1) {
            minSeconds = minSeconds * 60;
            mTxtMinhrs.setText((int) minSeconds + " Min");
        } else {
            mTxtMinhrs.setText(Math.round(minSeconds) + " Hrs");
        }
        selectedFilterHolder.setmMinTripDuration(minTripDuration / 3600);
        mSeekHrs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is offset by the rounded minimum. Example: a minimum of 5400 s is 1.5
                // hours, which rounds to 2, so progress 4 gives 6 and "6 Hrs".
                double minSeconds = minTripDuration / 3600;
                minSeconds = minSeconds < 1 ? minSeconds * 60 : minSeconds;
                int sum = (int) (Math.round(minSeconds) + progress);

                // Past the bar's maximum the value is held there, and setProgress moves the thumb
                // to the end.
                if (sum > seekBar.getMax()) {
                    int max = seekBar.getMax();
                    seekBar.setProgress(max);
                    if (maxTripDuration / 3600 < 1) {
                        mTxtMaxhrs.setText(max + " Min");
                    } else {
                        mTxtMaxhrs.setText(max + " " + "Hrs");
                    }
                    selectedFilterHolder.setmMaxTripDuration(max);
                    selectedMaxValue = Double.valueOf(max);
                } else {
                    if (maxTripDuration / 3600 < 1) {
                        mTxtMaxhrs.setText(sum + " " + "Min");
                        selectedFilterHolder.setmMaxTripDuration(sum);
                    } else {
                        mTxtMaxhrs.setText(sum + " " + "Hrs");
                        selectedFilterHolder.setmMaxTripDuration(Math.round(sum));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets the price bar from the fares: each list's first solution gives the minimum and its last
     * gives the maximum, so the lists are expected in ascending fare order. A maxPrice above zero
     * keeps that restored choice, while zero selects the whole range. The holder's bounds are
     * written before the listener is attached.
     */
    public final void setupPriceSeekBars(double minPrice, double maxPrice) {
        if (maxPrice > 0) {
            minSeekPrice = minPrice;
            maxPriceSelected = maxPrice;
            lastFare = mainSolutions.get(mainSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
            if (returnSolutions != null && returnSolutions.size() > 0) {
                returnLastFare = returnSolutions.get(returnSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                // With a return route the bar's maximum is the dearer of the two last fares.
                maxPriceRange = Math.max(lastFare, returnLastFare);
            } else {
                maxPriceRange = lastFare;
            }
            // The restored maximum is written back to the holder so that filterByPrice uses it.
            selectedFilterHolder.setmMaxSeekPrice(maxPriceSelected);
        } else {
            firstFare = mainSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
            lastFare = mainSolutions.get(mainSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
            if (returnSolutions != null && returnSolutions.size() > 0) {
                returnFirstFare = returnSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
                returnLastFare = returnSolutions.get(returnSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                // Example: outbound fares from 3200 and return fares from 2900 give a bar minimum
                // of 2900.
                minSeekPrice = Math.min(firstFare, returnFirstFare);
                maxPriceRange = Math.max(lastFare, returnLastFare);
            } else {
                minSeekPrice = firstFare;
                maxPriceRange = lastFare;
            }
            maxPriceSelected = maxPriceRange;
            selectedFilterHolder.setmMaxSeekPrice(maxPriceRange);
        }
        selectedFilterHolder.setmMinSeekPrice(minSeekPrice);
        // The bar works in whole units, since the fares are cast to int.
        mSeekPrice.setMax((int) maxPriceRange);
        mSeekPrice.setProgress((int) maxPriceSelected);
        mTxtMinPrice.setText(getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) minSeekPrice));
        mTxtMaxPrice.setText(getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) maxPriceSelected));
        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is offset by the minimum. Example: with a minimum of 3000 and a maximum
                // of 12000, progress 5000 gives 8000, while progress 9500 gives 12500 and is held
                // at 12000.
                int minValue = (int) minSeekPrice;
                int sum = minValue + progress;
                if (sum > seekBar.getMax()) {
                    int maxValue = seekBar.getMax();
                    seekBar.setProgress(maxValue);
                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) maxValue));
                    selectedMaxValue = Double.valueOf(maxValue);
                    selectedFilterHolder.setmMaxSeekPrice(selectedMaxValue);
                } else {
                    mTxtMaxPrice.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter((int) sum));
                    selectedMaxValue = Double.valueOf(sum);
                    selectedFilterHolder.setmMaxSeekPrice(selectedMaxValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
