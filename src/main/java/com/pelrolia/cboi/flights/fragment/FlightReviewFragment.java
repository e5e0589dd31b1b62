/*
 * Shows the review screen for a chosen flight booking and submits it to create an itinerary.
 * onCreateView reads routes, fares, traveller counts and search values from the fragment arguments
 * into fields. onActivityCreated turns the routes into a flat list of FlightReviewModel rows, each
 * tagged with a view-type number, and hands the list to ReviewFlightAdapter. Tapping the
 * add-traveller button sends a PUT to "air/Itinerary/Create". ItineraryResponseListener handles
 * the reply, shows a dialog when the price changed, and may then call updateFareSummary and
 * showItinerary to open FlightItineraryFragment. onResume and onDestroy report the current flight
 * step to FlightUtils.
 */
package com.pelrolia.cboi.flights.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.adapter.ReviewFlightAdapter;
import com.pelrolia.cboi.flights.model.BaggageAllowance;
import com.pelrolia.cboi.flights.model.FareSummary;
import com.pelrolia.cboi.flights.model.Flight;
import com.pelrolia.cboi.flights.model.FlightReviewModel;
import com.pelrolia.cboi.flights.model.FlightSearchRequestModel;
import com.pelrolia.cboi.flights.model.ReviewFlightRequestModel;
import com.pelrolia.cboi.flights.model.ReviewFlightResponseModel;
import com.pelrolia.cboi.flights.model.ReviewRespFare;
import com.pelrolia.cboi.flights.model.ReviewRouteModel;
import com.pelrolia.cboi.flights.model.Segment;
import com.pelrolia.cboi.flights.model.StopDetail;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * generate Itinerary screen
 */
public class FlightReviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Scratch models that onActivityCreated rebuilds on each run; only the rows added to its local
     * list reach the adapter.
     */
    public FlightReviewModel segmentReview, firstLayover, nextLayover, headerModel,
            baggageModel, returnFlightHeader, departureFlightHeader;
    /**
     * Button that starts the itinerary request; onCreateView registers this fragment as its click
     * listener.
     */
    @BindView(2448)
    public CustomButton mBtnAddTravellerDetail;
    /**
     * Search and booking values copied from the arguments in onCreateView. They are later
     * forwarded to the flight-step bundle, the search request and the itinerary bundle. The two
     * flight names are set instead while the rows are built.
     */
    public String departureFlightName, arrivalFlightName, departureDate, originCity,
            destinationCity, flightClass, returnDate, noOfAdults, bookingFlyIn,
            bookingFlyOut, cabinType, originCityCode, destinationCityCode, originFormatTime,
            destinationFormatTime;
    /**
     * Fare basis codes of the first pricing entry of route 0 (fly-in) and route 1 (fly-out). They
     * are set in onActivityCreated and stay null when that data is absent.
     */
    public String flyInBasicCode, flyOutBasicCode;
    /**
     * Counts from the arguments; getInt gives 0 for a missing key. They are summed for the
     * traveller label and sent in the search request.
     */
    public int adultTravellers, infantTravellers, childTravellers;
    @BindView(3119)
    public RecyclerView mRecFlights;
    /**
     * Fare from the arguments. updateFareSummary overwrites its fields in place, so it must be
     * non-null by then.
     */
    public FareSummary fareSummary;

    /**
     * Per-iteration copies of segment data that feed the header, segment and baggage rows.
     */
    public Segment tempSegment, layoverSegment;
    public FlightReviewModel flightModel;
    /**
     * Read from "isInternational" and passed on unchanged to the itinerary screen.
     */
    public boolean international;

    /**
     * Replaced in onCreateView by the list under "RouteArrayList". Index 0 is read as the outbound
     * route and index 1 as the return route.
     */
    public ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routes = new ArrayList<>();
    /**
     * Rebuilt on every openFlightScreen call.
     */
    public Bundle paramsBundle;
    /**
     * Cached in onCreateView. The later toasts, alerts, the adapter and the step updates use it
     * instead of calling getActivity again.
     */
    public AppCompatActivity activity;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public FlightReviewFragment() {
    }

    /**
     * Stores the bundle with setArguments, so onCreateView can read it and the system can restore
     * it after re-creating the fragment with the no-argument constructor.
     */
    public FlightReviewFragment(Bundle args) {
        setArguments(args);
    }


    /**
     * Packs the five search strings into a fresh bundle. It then passes that bundle, the step, the
     * type and the title to FlightUtils.updateFlightStep with the cached activity. The cached
     * activity is null until onCreateView has run.
     */
    public final void openFlightScreen(int flightStep, int flightType, String title) {
        AppCompatActivity fragmentActivity = activity;
        paramsBundle = new Bundle();
        paramsBundle.putString("departureDate", departureDate);
        paramsBundle.putString("returnDate", returnDate);
        paramsBundle.putString("originCity", originCity);
        paramsBundle.putString("destinationCity", destinationCity);
        paramsBundle.putString("noOfAdults", noOfAdults);

        FlightUtils.updateFlightStep(fragmentActivity, flightStep, paramsBundle, flightType, title);
    }

    /**
     * Runs after onCreateView, so routes, fareSummary, flightClass, the counts, the bound
     * RecyclerView and the cached activity are already set when the rows are built here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        RecyclerView recyclerView = mRecFlights;
        AppCompatActivity fragmentActivity = activity;

        // The fly-out code is read only when there is a second route whose first fare breakup has
        // at least one pricing entry. The fly-in code at the next check needs route 0 to exist.
        if (routes != null && routes.size() > 1 &&
                routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList() != null &&
                routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            flyOutBasicCode = routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList()
                    .get(0).getFareBasisCode();
        }
        if (routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList() != null
                && routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            flyInBasicCode = routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList()
                    .get(0).getFareBasisCode();
        }

        // Rows are appended in display order. For each flight the order is: header, summary (type
        // 0), then for each segment a segment row (1), a baggage row (2) and any layover rows (3),
        // with one fare row (4) at the very end.
        ArrayList<FlightReviewModel> tempReviewItems = new ArrayList<>();
        tempReviewItems.clear();
        headerModel = new FlightReviewModel();
        returnFlightHeader = new FlightReviewModel();
        departureFlightHeader = new FlightReviewModel();
        headerModel.setmViewType(5);
        // j walks the routes and i walks the flights in each route. A route whose flight list is
        // null adds no rows.
        for (int j = 0; j < routes.size(); j++) {
            ArrayList<Flight> flights = routes.get(j).getFlights();
            if (flights != null) {
                for (int i = 0; i < flights.size(); i++) {
                    List<Segment> segments;
                    flightModel = new FlightReviewModel();
                    Flight flight = flights.get(i);
                    // The label uses the plural only above one. For example, 2 adults + 1 child
                    // gives "3 Travellers", while a total of 1 or 0 gives "1 Traveller" or "0
                    // Traveller".
                    int totalTravellers = adultTravellers + childTravellers + infantTravellers;
                    flightModel.setmTotalTravellers(totalTravellers > 1 ?
                            totalTravellers + " Travellers" : totalTravellers + " Traveller");
                    flightModel.setmFareCategory(routes.get(j).getFareCategory());
                    flightModel.setmViewType(0);
                    // getStops is turned into its int value and then into a string, so a stop
                    // count of 1 becomes "1".
                    flightModel.setmTotalStops(flight.getStops().intValue() + "");
                    flightModel.setmFareSummary(fareSummary);
                    // Total travel time runs from the first segment's departure to the last
                    // segment's arrival. A ParseException leaves it as an empty string instead of
                    // failing the whole list.
                    try {
                        Date startDate = FlightUtils.dateTimeFormat.parse(flights.get(i).getSegments()
                                .get(0).getDepartureDateTime());
                        Date endDate = FlightUtils.dateTimeFormat.parse(flights.get(i).getSegments()
                                .get(flights.get(i).getSegments().size() - 1).getArrivalDateTime());
                        String duration = FlightUtils.getDuration(startDate, endDate);
                        flightModel.setmTotalTravelTime(duration);
                    } catch (ParseException e) {
                        flightModel.setmTotalTravelTime("");
                    }
                    // The origin name and the to-code come from the first segment's departure. The
                    // destination name and the from-code come from the last segment's arrival.
                    flightModel.setmOriginCity(flight.getSegments().get(0).getDepartureAirportName());
                    flightModel.setmToCityCode(flight.getSegments().get(0).getDepartureAirport());
                    flightModel.setmDestinationCity(flight.getSegments().get(flight.getSegments().size() - 1).getArrivalAirportName());
                    flightModel.setmFromCityCode(flight.getSegments().get(flight.getSegments().size() - 1).getArrivalAirport());
                    // The departure header branch is taken only for the first flight of a route
                    // other than route 1. Route 1 and any later flight in a route take the return
                    // branch. Each branch reuses a single header object, so taking a branch again
                    // adds that same object once more.
                    if (j != 1 && i <= 0) {
                        departureFlightHeader.setmViewType(7);
                        flightModel.setReturnFlight(false);
                        departureFlightName = flight.getSegments().get(0).getAirlineName();
                        // Each segment's departure and arrival times are passed in turn to the
                        // header through setmSegments.
                        for (int k = 0; k < flight.getSegments().size(); k++) {
                            Segment segment = flight.getSegments().get(k);
                            tempSegment = new Segment();
                            tempSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tempSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            departureFlightHeader.setmSegments(tempSegment);
                        }
                        // The header is added before the flight summary so it appears above it in
                        // the list.
                        tempReviewItems.add(departureFlightHeader);
                    } else {

                        returnFlightHeader.setmViewType(6);
                        flightModel.setReturnFlight(true);
                        arrivalFlightName = flight.getSegments().get(0).getAirlineName();
                        for (int k = 0; k < flight.getSegments().size(); k++) {
                            Segment segment = flight.getSegments().get(k);
                            tempSegment = new Segment();
                            tempSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tempSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            returnFlightHeader.setmSegments(tempSegment);
                        }
                        tempReviewItems.add(returnFlightHeader);
                    }
                    tempReviewItems.add(flightModel);
                    segments = flight.getSegments();
                    // Each segment becomes a segment row built from a field-by-field copy,
                    // followed by a baggage row that shares that copy.
                    for (int k = 0; k < segments.size(); k++) {
                        Segment segment = segments.get(k);
                        tempSegment = new Segment();
                        String arrivalAirPort = segment.getArrivalAirport();
                        String arrivalTime = segment.getArrivalDateTime();
                        segmentReview = new FlightReviewModel();
                        segmentReview.setmFlightClass(flightClass);
                        segmentReview.setmViewType(1);
                        tempSegment.setDepartureAirport(segment.getDepartureAirport());
                        tempSegment.setDepartureTermianl(segment.getDepartureTermianl());
                        tempSegment.setArrivalAirport(segment.getArrivalAirport());
                        tempSegment.setDuration(segment.getDuration());
                        tempSegment.setArrivalTerminal(segment.getArrivalTerminal());
                        tempSegment.setDepartureDateTime(segment.getDepartureDateTime());
                        tempSegment.setArrivalDateTime(segment.getArrivalDateTime());
                        tempSegment.setAirlineName(segment.getAirlineName());
                        tempSegment.setFlightNumber(segment.getFlightNumber());
                        tempSegment.setAirline(segment.getAirline());
                        tempSegment.setOperatingAirline(segment.getOperatingAirline());
                        segmentReview.setmSegments(tempSegment);
                        tempReviewItems.add(segmentReview);
                        baggageModel = new FlightReviewModel();
                        // When the allowance list is non-null, only its first entry is shown, so
                        // that list must then hold at least one element. A segment without
                        // allowance data still gets a baggage row, just with no allowance.
                        if (segment.getBaggageAllowance() != null) {
                            BaggageAllowance baggageAllowance = segment.getBaggageAllowance().get(0);
                            baggageModel.setmViewType(2);
                            baggageModel.setmBaggageAllowance(baggageAllowance);
                            baggageModel.setmSegments(tempSegment);
                            tempReviewItems.add(baggageModel);
                        } else {
                            baggageModel.setmViewType(2);
                            baggageModel.setmSegments(tempSegment);
                            tempReviewItems.add(baggageModel);
                        }
                        // Stop details split one segment into legs. For example, with stops A then
                        // B: layover A, leg A→B, layover B, leg B→segment arrival. If another
                        // segment follows, a layover at this segment's arrival airport comes next.
                        // A segment without stop details adds no layover row before the next
                        // segment.
                        if (segment.getStopDetails() != null && segment.getStopDetails().size() > 0) {
                            for (int stop = 0; stop < segment.getStopDetails().size(); stop++) {
                                // The first stop's layover row is added before its leg. Every
                                // later stop's layover row was already added as the "next layover"
                                // of the leg before it.
                                if (stop == 0) {
                                    //for first layover
                                    firstLayover = new FlightReviewModel();
                                    firstLayover.setmViewType(3);
                                    try {
                                        Date startDate = FlightUtils.dateTimeFormat.parse(segment
                                                .getStopDetails().get(stop).getArrivalDateTime());
                                        Date endDate = FlightUtils.dateTimeFormat.parse(segment
                                                .getStopDetails().get(stop).getDepartureDateTime());
                                        String duration = FlightUtils.getDuration(startDate, endDate);
                                        firstLayover.setmLayoverDuration(duration);
                                    } catch (ParseException ignored) {
                                    }
                                    firstLayover.setmLayoverAirport(segment.getStopDetails().get(stop).getLayoverAirport());
                                    tempReviewItems.add(firstLayover);
                                }
                                //segment between layovers
                                segmentReview = new FlightReviewModel();
                                layoverSegment = new Segment();
                                layoverSegment.setDepartureDateTime(segment.getStopDetails().get(stop).getArrivalDateTime());
                                layoverSegment.setDepartureAirport(segment.getStopDetails().get(stop).getLayoverAirport());
                                layoverSegment.setOperatingAirline(segment.getOperatingAirline());
                                layoverSegment.setDepartureTermianl(segment.getDepartureTermianl());
                                layoverSegment.setArrivalTerminal(segment.getArrivalTerminal());
                                layoverSegment.setAirlineName(segment.getAirlineName());
                                layoverSegment.setFlightNumber(segment.getFlightNumber());
                                layoverSegment.setAirline(segment.getAirline());
                                layoverSegment.setOperatingAirline(segment.getOperatingAirline());
                                //add segment between layovers in the end point of two layovers.
                                if (stop + 1 < segment.getStopDetails().size()) {
                                    //add layover to the end of segment.
                                    layoverSegment.setArrivalAirport(segment.getStopDetails().get(stop + 1).getLayoverAirport());
                                    layoverSegment.setArrivalDateTime(segment.getStopDetails().get(stop + 1).getArrivalDateTime());
                                } else if (stop != segment.getStopDetails().size() - 1) {
                                    if (k + 1 < flight.getSegments().size()) {
                                        layoverSegment.setArrivalAirport(flight.getSegments().
                                                get(k + 1).getDepartureAirport());
                                        layoverSegment.setArrivalDateTime(flight.getSegments().
                                                get(k + 1).getDepartureDateTime());
                                    } else {
                                        //add current segment's destination
                                        layoverSegment.setArrivalAirport(arrivalAirPort);
                                        layoverSegment.setArrivalDateTime(arrivalTime);
                                    }
                                } else {
                                    // For the last stop, the leg ends at the segment's own arrival
                                    // airport, with its arrival time taken from this stop's
                                    // departure time.
                                    layoverSegment.setArrivalAirport(arrivalAirPort);
                                    layoverSegment.setArrivalDateTime(segment.getStopDetails().get(stop).getDepartureDateTime());
                                }
                                segmentReview.setmFlightClass(flightClass);
                                segmentReview.setmViewType(1);
                                segmentReview.setmSegments(layoverSegment);
                                tempReviewItems.add(segmentReview);
                                //next layover for which above segment is created.
                                nextLayover = new FlightReviewModel();
                                nextLayover.setmViewType(3);
                                if (stop + 1 < segment.getStopDetails().size()) {

                                    try {
                                        Date startDate = FlightUtils.dateTimeFormat.parse(segment
                                                .getStopDetails().get(stop + 1).getArrivalDateTime());
                                        Date endDate = FlightUtils.dateTimeFormat.parse(segment
                                                .getStopDetails().get(stop + 1).getDepartureDateTime());
                                        String duration = FlightUtils.getDuration(startDate, endDate);
                                        nextLayover.setmLayoverDuration(duration);
                                    } catch (ParseException ignored) {
                                    }
                                    nextLayover.setmLayoverAirport(segment.getStopDetails().get(stop + 1).getLayoverAirport());
                                    tempReviewItems.add(nextLayover);
                                } else {
                                    //if current stop is the last stop
                                    if (k + 1 < flight.getSegments().size()) {
                                        try {
                                            String startTime = arrivalTime;
                                            String endTime = flights.get(i).getSegments().get(k + 1
                                            ).getDepartureDateTime();
                                            String duration = FlightUtils.getDuration(FlightUtils.dateTimeFormat.parse
                                                    (startTime), FlightUtils.dateTimeFormat.parse
                                                    (endTime));
                                            nextLayover.setmLayoverDuration(duration);

                                        } catch (ParseException ignored) {
                                        }
                                        nextLayover.setmLayoverAirport(segment.getArrivalAirport());
                                        tempReviewItems.add(nextLayover);
                                    }
                                }
                            }
                            for (StopDetail stopDetail : segment.getStopDetails()) {
                                nextLayover = new FlightReviewModel();
                                nextLayover.setmViewType(3);
                                try {
                                    Date startDate = FlightUtils.dateTimeFormat.parse(stopDetail.getArrivalDateTime());
                                    Date endDate = FlightUtils.dateTimeFormat.parse(stopDetail.getDepartureDateTime());
                                    String duration = FlightUtils.getDuration(startDate, endDate);
                                    nextLayover.setmLayoverDuration(duration);
                                } catch (ParseException ignored) {
                                }
                                nextLayover.setmLayoverAirport(stopDetail.getLayoverAirport());
                            }
                        }
                    }
                }
            }
        }
        // One fare row, carrying the current fareSummary, is always added last, even when no route
        // had flights.
        FlightReviewModel flightTicketBreakup = new FlightReviewModel();
        flightTicketBreakup.setmFareSummary(fareSummary);
        flightTicketBreakup.setmViewType(4);
        tempReviewItems.add(flightTicketBreakup);
        // The adapter receives the finished list once. Rebuilding needs another run of this
        // method.
        recyclerView.setAdapter(new ReviewFlightAdapter(fragmentActivity, tempReviewItems));
    }

    @Override
    public void onClick(View v) {
        // Only the add-traveller button is handled. The request carries the routes, the host
        // activity, a search request rebuilt from the stored fields, the endpoint path relative to
        // ApiConfiguration.baseUrlInt, and the response type for Gson. Any exception while
        // building or sending it is swallowed, so a failure shows nothing to the user.
        if (v == mBtnAddTravellerDetail) {
            try {
                ReviewFlightRequestModel flightRequestModel = new ReviewFlightRequestModel();
                flightRequestModel.setRoutes(routes);
                flightRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                flightRequestModel.setSearchParameters(buildSearchRequest());
                flightRequestModel.setBaseUrl(ApiConfiguration.baseUrlInt);
                flightRequestModel.setUrl("air/Itinerary/Create");
                flightRequestModel.setHeaders(FcmExecutors.X());
                flightRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<ReviewFlightResponseModel>>() {
                });
                NetworkService.getInstance().putRequest(flightRequestModel, new ItineraryResponseListener(), true);
            } catch (Exception ignored) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fragment state comes from the arguments, the Bundle given to the constructor.
        // "RouteArrayList" must be present and non-empty, because getParcelableArrayList returns
        // null for a missing key and onActivityCreated reads index 0. The activity is cached here
        // and later used for toasts, alerts and the adapter.
        View mFlightReviewFragmentView = inflater.inflate(R.layout.fragment_elite_sdk_review_flight, container, false);
        // Cached before binding because the later callbacks read this field.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, mFlightReviewFragmentView);
        Bundle args = getArguments();
        // The previous list is cleared, then the field is replaced by the argument list, so routes
        // is null if the key is missing.
        routes.clear();
        routes = args.getParcelableArrayList("RouteArrayList");
        fareSummary = args.getParcelable("FareSummary");
        flightClass = args.getString("mFlightClass");
        adultTravellers = args.getInt("mAdultTravellers");
        childTravellers = args.getInt("mChildTravellers");
        infantTravellers = args.getInt("mInfantTravellers");
        originCity = args.getString("originCity");
        destinationCity = args.getString("destinationCity");
        international = args.getBoolean("isInternational");
        departureDate = args.getString("departureDate");
        returnDate = args.getString("returnDate");
        noOfAdults = args.getString("noOfAdults");
        args.getString("request_id");
        bookingFlyIn = args.getString("booking_fly_in");
        bookingFlyOut = args.getString("booking_fly_out");
        cabinType = args.getString("cabin_type");
        originCityCode = args.getString("origin_city_code");
        destinationCityCode = args.getString("destination_city_code");
        originFormatTime = args.getString("origin_format_time");
        destinationFormatTime = args.getString("destination_format_time");
        // Only the layout manager is set here. The adapter is attached in onActivityCreated once
        // the rows exist.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecFlights.setLayoutManager(linearLayoutManager);
        FlightSearchRequestModel searchRequest = FlightUtils.searchRequest;
        mBtnAddTravellerDetail.setOnClickListener(this);
        return mFlightReviewFragmentView;
    }

    /**
     * A null route list means the itinerary could not be created, so only a toast is shown.
     * Otherwise the search values, flight names, fare basis codes, response and fareSummary are
     * bundled for FlightItineraryFragment. That fragment is added through the host, which must be
     * a BaseActivity. Callers that update the fare first get the revised fareSummary into this
     * bundle.
     */
    public void showItinerary(ReviewFlightResponseModel reviewFlightResponseModel) {
        if (reviewFlightResponseModel.getRoutes() == null) {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_txt_unable_create_itinerary), Toast.LENGTH_SHORT);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("originCity", originCity);
            bundle.putString("destinationCity", destinationCity);
            bundle.putString("departure_flight_name", departureFlightName);
            bundle.putString("departureDate", departureDate);
            bundle.putString("returnDate", returnDate);
            bundle.putString("noOfAdults", noOfAdults);
            bundle.putBoolean("isInternational", international);
            bundle.putString("arrival_flight_name", arrivalFlightName);
            bundle.putParcelable("review_flight_response", reviewFlightResponseModel);
            bundle.putParcelable("FareSummary", fareSummary);
            bundle.putInt("mAdultTravellers", adultTravellers);
            bundle.putInt("mChildTravellers", childTravellers);
            bundle.putInt("mInfantTravellers", infantTravellers);
            bundle.putString("mFlightClass", flightClass);
            bundle.putString("booking_fly_in", bookingFlyIn);
            bundle.putString("booking_fly_out", bookingFlyOut);
            bundle.putString("fly_in_basic_code", flyInBasicCode);
            bundle.putString("fly_out_basic_code", flyOutBasicCode);
            bundle.putString("origin_format_time", originFormatTime);
            bundle.putString("destination_format_time", destinationFormatTime);
            ((BaseActivity) getActivity()).addFragment(new FlightItineraryFragment(bundle), R.id.flight_containerBase, true);

        }
    }

    /**
     * Copies six fare fields from the first route of the response into the existing fareSummary.
     * When that route has no fare, a no-fare toast is shown. An empty or null route list, or a
     * fare without a summary, leaves fareSummary untouched.
     */
    public void updateFareSummary(ReviewFlightResponseModel review) {
        ArrayList<ReviewRouteModel> routes1 = review.getRoutes();
        if (routes1 != null && routes1.size() > 0) {
            ReviewRespFare reviewFare = routes1.get(0).getFare();
            if (routes1.get(0).getFare() == null) {
                Utils.getToastMsg(activity, getString(R.string.elite_sdk_txt_no_fare), Toast.LENGTH_SHORT);
            } else {
                if (reviewFare != null && reviewFare.getFareSummary() != null) {
                    fareSummary.setBaseFare(reviewFare.getFareSummary().getBaseFare());
                    fareSummary.setDiscount(reviewFare.getFareSummary().getDiscount());
                    fareSummary.setMarkup(reviewFare.getFareSummary().getMarkup());
                    fareSummary.setTaxes(reviewFare.getFareSummary().getTaxes());
                    fareSummary.setTotalFare(reviewFare.getFareSummary().getTotalFare());
                    fareSummary.setTotalMiles(reviewFare.getFareSummary().getTotalMiles());
                }
            }
        }
    }

    /**
     * Rebuilds search parameters from the stored codes, counts and cabin type. The two stored time
     * strings go through Utils.formatCalenderDate with the pattern "dd MMM yy". Request id,
     * request number and airlines are sent empty, and stops is fixed at 3.
     */
    public final FlightSearchRequestModel buildSearchRequest() {

        String originCityCode = this.originCityCode;
        String destinationCityCode = this.destinationCityCode;
        int adultTravellers = this.adultTravellers;
        int childTravellers = this.childTravellers;
        int infantTravellers = this.infantTravellers;
        String cabinType = this.cabinType;
        String startDate = Utils.formatCalenderDate("dd MMM yy", originFormatTime);
        String endDate = Utils.formatCalenderDate("dd MMM yy", destinationFormatTime);

        FlightSearchRequestModel flightSearchRequestModel = new FlightSearchRequestModel();
        flightSearchRequestModel.setRequestId("");
        flightSearchRequestModel.setRequestNo("");
        flightSearchRequestModel.setOrigin(originCityCode);
        flightSearchRequestModel.setDestination(destinationCityCode);
        flightSearchRequestModel.setAdultPax(adultTravellers);
        flightSearchRequestModel.setChildPax(childTravellers);
        flightSearchRequestModel.setInfantPax(infantTravellers);
        flightSearchRequestModel.setCabinType(cabinType);
        flightSearchRequestModel.setOnwardDate(startDate);
        flightSearchRequestModel.setReturnDate(endDate);
        flightSearchRequestModel.setAirlines("");
        flightSearchRequestModel.setStops(3);
        return flightSearchRequestModel;
    }

    /**
     * Reports step 3 with type 1 and an empty title when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        openFlightScreen(3, 1, "");
    }

    /**
     * On every resume, step 4 with type 3 and the review title is reported, so returning to this
     * screen restores its step.
     */
    @Override
    public void onResume() {
        super.onResume();
        openFlightScreen(4, 3, getString(R.string.elite_sdk_txt_review_flight));
    }

    /**
     * Inner class, so it reads the fragment's fields and calls updateFareSummary and showItinerary
     * directly. It also serves as the dismiss listener for alerts shown by Utils.showAlert.
     */
    @SuppressWarnings("unchecked")
    public class ItineraryResponseListener implements RetrofitListener, DialogInterface.OnClickListener {

        /**
         * Returns early when the fragment is no longer attached, because getString and the dialogs
         * below need a context. A null model, a failure flag or missing data shows a toast: the
         * generic message when the model is null, otherwise the server message.
         */
        @Override
        public void onDataReceived(Object obj) {
            CommonJsonObjModel<ReviewFlightResponseModel> model = ((CommonJsonObjModel) obj);
            if (getActivity() == null) {
                return;
            }
            if (model == null || !model.isSuccess() || model.getData() == null) {
                Utils.getToastMsg(activity, model == null ? getString(R.string.elite_sdk_txt_unable_create_itinerary)
                        : model.getMessage(), Toast.LENGTH_SHORT);
                return;
            }

            final ReviewFlightResponseModel reviewFlightResponseModel = model.getData();
            if (reviewFlightResponseModel != null) {
                // A repriced response compares the search price with the itinerary price. A lower
                // price asks for confirmation, a higher price offers proceed or redo search, and
                // an equal price goes straight on when routes exist.
                if (reviewFlightResponseModel.isRepriced()) {

                    double searchPrice = reviewFlightResponseModel.getSearchPrice();
                    double revisedPrice = reviewFlightResponseModel.getItineraryPrice();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                    // Both prices are shown with two decimals. For example, a search price of 5000
                    // and a revised price of 4500 appear as "5000.00" and "4500.00". OK updates
                    // the fare and then opens the itinerary, in that order, so the new fare goes
                    // into the bundle.
                    if (searchPrice > revisedPrice) {
                        alertDialog.setMessage(getString(R.string.elite_sdk_txt_congrats_price) +
                                String.format("%.2f", searchPrice) + "' to 'Rs. " +
                                String.format("%.2f", revisedPrice) +
                                getString(R.string.elite_sdk_txt_grab_seat));
                        alertDialog.setPositiveButton(getString(R.string.elite_sdk_txt_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateFareSummary(reviewFlightResponseModel);

                                showItinerary(reviewFlightResponseModel);
                            }
                        });
                        final AlertDialog alert = alertDialog.create();
                        alert.show();

                    } else if (searchPrice < revisedPrice) {
                        alertDialog.setMessage(getString(R.string.elite_sdk_txt_no_price_change) +
                                searchPrice + "' to 'Rs. " + revisedPrice + "'.\n" +
                                getString(R.string.elite_sdk_txt_book_price));
                        alertDialog.setPositiveButton(getString(R.string.elite_sdk_txt_proceed), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateFareSummary(reviewFlightResponseModel);

                                showItinerary(reviewFlightResponseModel);
                            }
                        });
                        alertDialog.setNegativeButton(getString(R.string.elite_sdk_txt_redo_search), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (getFragmentManager() == null) {
                                    return;
                                }
                                ((BaseActivity) getActivity()).popFragments(1);
                            }
                        });
                        final AlertDialog alert = alertDialog.create();
                        alert.show();

                    } else if (searchPrice == revisedPrice) {
                        if (model.getData().getRoutes() != null) {
                            showItinerary(reviewFlightResponseModel);

                        } else {
                            Utils.showAlert(activity, model.getMessage(), this);
                        }
                    }
                } else {

                    // Not repriced: routes decide between opening the itinerary and an alert with
                    // the server message. The fare summary is left as it was.
                    if (reviewFlightResponseModel.getRoutes() == null) {
                        Utils.showAlert(activity, model.getMessage(), this);

                    } else {
                        showItinerary(reviewFlightResponseModel);
                    }
                }
            } else {
                Utils.getToastMsg(activity, model.getMessage(), Toast.LENGTH_SHORT);

            }
        }

        /**
         * Shows the exception's string form as a toast; nothing is retried.
         */
        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(activity, error.toString(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResponse2(CommonJsonObjModel obj) {
            // DO nothing
        }

        /**
         * Dismiss-only handler for the alerts that Utils.showAlert shows with this listener.
         */
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

}
