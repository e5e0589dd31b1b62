/*
 * Shows the chosen flight routes for review before an itinerary is created. onCreateView binds the
 * layout and copies the argument bundle into fields, and buildFlightReviewList turns the routes
 * into a flat list of rows that FlightReviewAdapter renders, tagged by view type (headers, flight
 * summary, segment, baggage, layover, fare). buildFlightReviewList also sets the airline names and
 * fare basis codes that openItinerary later forwards, so it must run before openItinerary. The
 * add-traveller button sends an itinerary-create request built from the routes and
 * buildSearchRequest. openItinerary and populateFareSummary take the resulting response, and
 * onResume and onDestroy redraw the shared flight header.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRespFare;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.StopDetail;

import java.text.ParseException;
import java.util.ArrayList;

public final class FlightReviewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in onCreateView once all three required views are found; every lifecycle method
     * below reads it, so it must not be used before the view exists.
     */
    public FlightReviewBinding binding;
    public AppCompatActivity hostActivity;
    /**
     * Raw list whose items are cast to ReviewFlightRequestModel.RoutesRequestModel; index 0 is
     * read as the outbound route and index 1, when present, as the return route. It is replaced by
     * the bundle's list in onCreateView.
     */
    public ArrayList routes = new ArrayList();
    /**
     * The same object is passed to each flight row and to the closing fare row, and
     * populateFareSummary writes into it rather than replacing it. It is null when the bundle has
     * no "FareSummary", and populateFareSummary then fails on its setters.
     */
    public FareSummary fareSummary;
    public String flightClass, originCity, originCityCode, destinationCity, returnDate, departureDate, noOfAdults;
    /**
     * Copied from the arguments with getInt, so a missing key gives 0. They are summed for the
     * traveller label and forwarded to the search request and the itinerary screen.
     */
    public int adultTravellers, childTravellers, infantTravellers;
    public boolean isInternational;
    /**
     * Row models rebuilt by each buildFlightReviewList call; the fields keep the rows from the
     * latest build.
     */
    public FlightReviewModel outboundHeaderItem, returnHeaderItem, fareHeaderItem, baggageItem, segmentItem, flightItem, layoverItem, layoverStartItem;
    public Segment tripSegment, layoverSegment;
    /**
     * departureFlightName and arrivalFlightName are written by buildFlightReviewList;
     * originFormatTime and destinationFormatTime are the inputs buildSearchRequest reformats into
     * dates.
     */
    public String bookingFlyOut, bookingFlyIn, cabinType, departureFlightName, arrivalFlightName,destinationCityCode, originFormatTime, destinationFormatTime, journeyKey;
    /**
     * Fare basis code of the first pricing entry of route 0 (in) and route 1 (out); each stays
     * null when its route has no pricing entries.
     */
    public String flyInBasicCode, flyOutBasicCode;
    /**
     * Rebuilt on every onResume and onDestroy from the stored trip summary before it is handed to
     * the header setup.
     */
    public Bundle navigationArgs;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public FlightReviewFragment() {
    }

    /**
     * The bundle becomes the arguments. Its values are copied into fields in onCreateView, so they
     * are unset until the view is created.
     */
    public FlightReviewFragment(Bundle bundle) {
        setArguments(bundle);
    }

    /**
     * Stops with a short toast when the response has no routes. Otherwise it packs the trip
     * summary, traveller counts, fare basis codes, the response and the fare summary into a bundle
     * and opens ItineraryFragment with it. Values such as the airline names come from the last
     * buildFlightReviewList run.
     */
    public final void openItinerary(ReviewFlightResponseModel responseModel) {
        if (responseModel.getRoutes() == null) {
            Utils.getToastMsg(hostActivity, getString(R.string.elite_sdk_txt_unable_create_itinerary), Toast.LENGTH_SHORT);
        } else {
            String itineraryNew = responseModel.getItineraryMetaData();

            Bundle bundle = new Bundle();
            bundle.putString("originCity", originCity);
            bundle.putString("destinationCity", destinationCity);
            bundle.putString("departure_flight_name", departureFlightName);
            bundle.putString("departureDate", departureDate);
            bundle.putString("returnDate", returnDate);
            bundle.putString("noOfAdults", noOfAdults);
            bundle.putBoolean("isInternational", isInternational);
            bundle.putString("arrival_flight_name", arrivalFlightName);
            bundle.putParcelable("review_flight_response", responseModel);
            bundle.putParcelable("FareSummary", fareSummary);
            bundle.putInt("mAdultTravellers", adultTravellers);
            bundle.putInt("mChildTravellers", childTravellers);
            bundle.putInt("mInfantTravellers", infantTravellers);
            bundle.putString("mFlightClass", flightClass);
            bundle.putString("booking_fly_in", bookingFlyIn);
            bundle.putString("booking_fly_out", bookingFlyOut);
            bundle.putString("fly_in_basic_code", flyInBasicCode);
            bundle.putString("fly_out_basic_code", flyOutBasicCode);
            bundle.putString("origin_format_time",originFormatTime);
            bundle.putString("destination_format_time",destinationFormatTime);
            bundle.putString("ItineraryMetaData", itineraryNew);

            // The host must be a BaseActivity, or this cast throws ClassCastException.
            FragmentActivity activity = (BaseActivity) getActivity();
            ItineraryFragment priceFragment = new ItineraryFragment(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Back-stack entry lets the back key pop ItineraryFragment; add rather than replace
            // keeps this fragment in the container beneath it.
            transaction.addToBackStack(null);
            transaction.add(R.id.flight_containerBase, priceFragment).commit();
        }
    }

    /**
     * Copies base fare, discount, markup, taxes, total fare and total miles from the first route's
     * fare summary into fareSummary. A null or empty route list does nothing, a null fare shows
     * the no-fare toast, and a fare with no summary changes nothing and shows nothing.
     */
    public final void populateFareSummary
            (ReviewFlightResponseModel responseModel) {

        ArrayList<ReviewRouteModel> routeModels = responseModel.getRoutes();

        if (routeModels != null && routeModels.size() > 0) {

            // Only the first route's fare is read, even when the response holds a return route.
            ReviewRespFare fare = routeModels.get(0).getFare();

            if (routeModels.get(0).getFare() != null) {

                if (fare != null && fare.getFareSummary() != null)
                {
                fareSummary.setBaseFare(fare.getFareSummary().getBaseFare());
                fareSummary.setDiscount(fare.getFareSummary().getDiscount());
                fareSummary.setMarkup(fare.getFareSummary().getMarkup());
                fareSummary.setTaxes(fare.getFareSummary().getTaxes());
                fareSummary.setTotalFare(fare.getFareSummary().getTotalFare());
                fareSummary.setTotalMiles(fare.getFareSummary().getTotalMiles());

            }
            }
            else
                 {
                Utils.getToastMsg(hostActivity, getString(R.string.elite_sdk_txt_no_fare), Toast.LENGTH_SHORT);
            }
        }

    }
    /**
     * Builds the rows in display order. For each route and each flight it adds a header (type 7
     * outbound, 6 return) and a flight summary row (0), then for each segment a segment row (1)
     * and a baggage row (2), plus leg and layover rows (1 and 3) for any stop details. A fare row
     * (4) comes last. Example: one route, one flight of two segments with no stops gives header,
     * flight, segment, baggage, segment, baggage, fare, or 7 rows.
     */
    public final ArrayList<FlightReviewModel> buildFlightReviewList() {


        Flight flight;
        ArrayList<Segment> segments;
        // flyOutBasicCode is read only with two or more routes. The route's fare and its fare
        // break-up must be non-null with a first entry, or this chain throws.
        if ((routes != null && routes.size() > 1 && ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(1)).getFare().getFareBreakUp().get(0).getPricingInfoList() != null) && ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(1)).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            flyOutBasicCode = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(1)).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }
        // Route 0 is read without a size check, so routes must be non-empty here or an
        // IndexOutOfBoundsException is thrown.
        if (((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFare().getFareBreakUp().get(0).getPricingInfoList() != null && ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            flyInBasicCode = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }
        ArrayList<FlightReviewModel> flightReviewList = new ArrayList<>();
        flightReviewList.clear();

        outboundHeaderItem = new FlightReviewModel();
        returnHeaderItem = new FlightReviewModel();
        fareHeaderItem = new FlightReviewModel();

        outboundHeaderItem.setmViewType(5);

        for (int i = 0; i < routes.size(); i++) {
            ArrayList<Flight> flights = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(i)).getFlights();

            if (flights != null) {

                for (int j = 0; j < flights.size(); j++) {

                    flightItem = new FlightReviewModel();
                    flight = flights.get(j);

                    // Example: 2 adults and 1 child give "3 Travellers"; a total of 1 or 0 gets
                    // the singular "Traveller".
                    int totalTravellers = adultTravellers + childTravellers + infantTravellers;
                    if (totalTravellers > 1) {
                        flightItem.setmTotalTravellers(totalTravellers + " Travellers");
                    } else {
                        flightItem.setmTotalTravellers(totalTravellers + " Traveller");
                    }
                    flightItem.setmFareCategory(((ReviewFlightRequestModel.RoutesRequestModel) routes.get(i)).getFareCategory());
                    flightItem.setmViewType(0);
                    // getStops must be non-null, or intValue throws.
                    flightItem.setmTotalStops("" + flight.getStops().intValue());

                    flightItem.setmFareSummary(fareSummary);

                    // Total time runs from the first segment's departure to the last segment's
                    // arrival, so a flight needs at least one segment. An unparseable time gives
                    // an empty string.
                    try {
                        flightItem.setmTotalTravelTime(FlightUtils.formatElapsed(
                                FlightUtils.isoDateTimeFormat.parse(flights.get(j).getSegments().get(0).getDepartureDateTime()),
                                FlightUtils.isoDateTimeFormat.parse(flights.get(j).getSegments().get(flights.get(j).getSegments().size() - 1).getArrivalDateTime())));

                    } catch (ParseException e) {
                        flightItem.setmTotalTravelTime("");
                    }

                    // The ends come from the first segment's departure and the last segment's
                    // arrival; setmToCityCode gets the departure airport code and setmFromCityCode
                    // the arrival code.
                    flightItem.setmOriginCity(flight.getSegments().get(0).getDepartureAirportName());
                    flightItem.setmToCityCode(flight.getSegments().get(0).getDepartureAirport());
                    flightItem.setmDestinationCity(flight.getSegments().get(flight.getSegments().size() - 1).getArrivalAirportName());
                    flightItem.setmFromCityCode(flight.getSegments().get(flight.getSegments().size() - 1).getArrivalAirport());


                    // A flight counts as a return when it is in route 1 or is not the first flight
                    // of its route. Example: one route holding two flights shows the second under
                    // the return header. Each direction's header is one shared object, added once
                    // per flight.
                    if (i == 1 || j > 0) {
                        returnHeaderItem.setmViewType(6);
                        flightItem.setReturnFlight(true);
                        // Taken from the first segment; with several return flights the last one
                        // wins.
                        arrivalFlightName = flight.getSegments().get(0).getAirlineName();
                        segments = flight.getSegments();
                        // The header model gets a copy holding only each segment's departure and
                        // arrival times.
                        for (int k = 0; k < segments.size(); k++) {
                            Segment segment = segments.get(k);
                            tripSegment = new Segment();
                            tripSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tripSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            returnHeaderItem.setmSegments(tripSegment);
                        }

                        flightReviewList.add(returnHeaderItem);
                    } else {
                        fareHeaderItem.setmViewType(7);
                        flightItem.setReturnFlight(false);
                        // Taken from the first segment; with several outbound flights the last one
                        // wins.
                        departureFlightName = flight.getSegments().get(0).getAirlineName();
                        segments = flight.getSegments();
                        for (int k = 0; k < segments.size(); k++) {
                            Segment segment = segments.get(k);
                            tripSegment = new Segment();
                            tripSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tripSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            fareHeaderItem.setmSegments(tripSegment);
                        }
                        flightReviewList.add(fareHeaderItem);
                    }

                    flightReviewList.add(flightItem);

                    int similarSegLen = flight.getSegments().size();

                    for (int p = 0; p < similarSegLen; p++) {

                        Segment segment = flight.getSegments().get(p);
                        // A fresh Segment with copied fields, so the row does not hold the model's
                        // own segment object.
                        tripSegment = new Segment();
                        // Kept so the last stop leg and the connection layover can use the
                        // segment's own arrival.
                        String arrivalAirport = segment.getArrivalAirport();
                        String arrivalDateTime = segment.getArrivalDateTime();

                        segmentItem = new FlightReviewModel();
                        segmentItem.setmFlightClass(flightClass);
                        segmentItem.setmViewType(1);
                        tripSegment.setDepartureAirport(segment.getDepartureAirport());
                        tripSegment.setDepartureTermianl(segment.getDepartureTermianl());
                        tripSegment.setArrivalAirport(segment.getArrivalAirport());
                        tripSegment.setDuration(segment.getDuration());
                        tripSegment.setArrivalTerminal(segment.getArrivalTerminal());
                        tripSegment.setDepartureDateTime(segment.getDepartureDateTime());
                        tripSegment.setArrivalDateTime(segment.getArrivalDateTime());
                        tripSegment.setAirlineName(segment.getAirlineName());
                        tripSegment.setFlightNumber(segment.getFlightNumber());
                        tripSegment.setAirline(segment.getAirline());
                        tripSegment.setOperatingAirline(segment.getOperatingAirline());

                        segmentItem.setmSegments(tripSegment);
                        flightReviewList.add(segmentItem);

                        baggageItem = new FlightReviewModel();

                        // A baggage row is added for every segment, showing only the first
                        // allowance. A null allowance gives a row with just the segment, while an
                        // empty non-null list makes get(0) throw.
                        if (segment.getBaggageAllowance() != null) {
                            BaggageAllowance baggageAllowance = segment.getBaggageAllowance().get(0);
                            baggageItem.setmViewType(2);
                            baggageItem.setmBaggageAllowance(baggageAllowance);
                            baggageItem.setmSegments(tripSegment);
                            flightReviewList.add(baggageItem);
                        } else {
                            baggageItem.setmViewType(2);
                            baggageItem.setmSegments(tripSegment);
                            flightReviewList.add(baggageItem);
                        }

                        // A segment with stops is also shown as legs between stops. Example: A to
                        // D with stops B and C gives a layover at B, leg B to C, a layover at C,
                        // and leg C to D. A connection layover follows only when another segment
                        // comes after this one.
                        if (segment.getStopDetails() != null && segment.getStopDetails().size() > 0) {

                            for (int l = 0; l < segment.getStopDetails().size(); l++) {

                                // The first stop needs its own leading layover row, since the rows
                                // added per stop only cover the next stop.
                                if (l == 0) {
                                    layoverStartItem = new FlightReviewModel();
                                    layoverStartItem.setmViewType(3);

                                    try {
                                        // Layover length runs from the stop's arrival to its
                                        // departure; a parse failure leaves it unset.
                                        layoverStartItem.setmLayoverDuration(FlightUtils.formatElapsed(
                                                FlightUtils.isoDateTimeFormat.parse(segment.getStopDetails().get(l).getArrivalDateTime()),
                                                FlightUtils.isoDateTimeFormat.parse(segment.getStopDetails().get(l).getDepartureDateTime())
                                        ));
                                    } catch (ParseException exception) {

                                    }
                                    layoverStartItem.setmLayoverAirport(segment.getStopDetails().get(l).getLayoverAirport());
                                    flightReviewList.add(layoverStartItem);
                                }

                                segmentItem = new FlightReviewModel();
                                layoverSegment = new Segment();
                                // The leg starts at the stop's airport at that stop's arrival
                                // time.
                                layoverSegment.setDepartureDateTime(segment.getStopDetails().get(l).getArrivalDateTime());
                                layoverSegment.setDepartureAirport(segment.getStopDetails().get(l).getLayoverAirport());

                                // Airline, terminals and flight number come from the parent
                                // segment.
                                layoverSegment.setOperatingAirline(segment.getOperatingAirline());
                                layoverSegment.setDepartureTermianl(segment.getDepartureTermianl());
                                layoverSegment.setArrivalTerminal(segment.getArrivalTerminal());
                                layoverSegment.setAirlineName(segment.getAirlineName());
                                layoverSegment.setFlightNumber(segment.getFlightNumber());
                                layoverSegment.setAirline(segment.getAirline());
                                layoverSegment.setOperatingAirline(segment.getOperatingAirline());

                                // When another stop follows, the leg ends at that stop's airport
                                // and arrival time. On the last stop it ends at the segment's
                                // arrival airport, timed with this stop's departure.
                                if ((l + 1) < segment.getStopDetails().size()) {
                                    layoverSegment.setArrivalAirport(segment.getStopDetails().get(l + 1).getLayoverAirport());
                                    layoverSegment.setArrivalDateTime(segment.getStopDetails().get(l + 1).getArrivalDateTime());
                                } else if (l == segment.getStopDetails().size() - 1) {
                                    layoverSegment.setArrivalAirport(arrivalAirport);
                                    layoverSegment.setArrivalDateTime(segment.getStopDetails().get(l).getDepartureDateTime());
                                } else if ((p + 1) < flight.getSegments().size()) {
                                    layoverSegment.setArrivalAirport(flight.getSegments().get(p + 1).getDepartureAirport());
                                    layoverSegment.setArrivalDateTime(flight.getSegments().get(p + 1).getDepartureDateTime());
                                } else {
                                    layoverSegment.setArrivalAirport(arrivalAirport);
                                    layoverSegment.setArrivalDateTime(arrivalDateTime);
                                }

                                segmentItem.setmFlightClass(flightClass);
                                segmentItem.setmViewType(1);
                                segmentItem.setmSegments(layoverSegment);
                                flightReviewList.add(segmentItem);

                                layoverItem = new FlightReviewModel();
                                layoverItem.setmViewType(3);

                                // A layover row follows a leg when another stop comes next, timed
                                // from that stop's arrival to its departure.
                                if ((l + 1) < segment.getStopDetails().size()) {
                                    try {
                                        layoverItem.setmLayoverDuration(FlightUtils.formatElapsed(
                                                FlightUtils.isoDateTimeFormat.parse(segment.getStopDetails().get(l + 1).getArrivalDateTime()),
                                                FlightUtils.isoDateTimeFormat.parse(segment.getStopDetails().get(l + 1).getDepartureDateTime())
                                        ));
                                    } catch (ParseException exception) {

                                    }
                                    layoverItem.setmLayoverAirport(segment.getStopDetails().get(l + 1).getLayoverAirport());

                                    flightReviewList.add(layoverItem);
                                } else if ((p + 1) < flight.getSegments().size()) {
                                    try {
                                        layoverItem.setmLayoverDuration(FlightUtils.formatElapsed(
                                                FlightUtils.isoDateTimeFormat.parse(arrivalDateTime),
                                                FlightUtils.isoDateTimeFormat.parse(flight.getSegments().get(p + 1).getDepartureDateTime())
                                        ));
                                    } catch (ParseException exception) {

                                    }
                                    layoverItem.setmLayoverAirport(segment.getArrivalAirport());
                                    flightReviewList.add(layoverItem);
                                }
                            }

                            for (StopDetail stopDetail : segment.getStopDetails()) {
                                layoverItem = new FlightReviewModel();
                                layoverItem.setmViewType(3);

                                try {
                                    layoverItem.setmLayoverDuration(FlightUtils.formatElapsed(
                                            FlightUtils.isoDateTimeFormat.parse(stopDetail.getArrivalDateTime()),
                                            FlightUtils.isoDateTimeFormat.parse(stopDetail.getDepartureDateTime())
                                    ));
                                } catch (ParseException exception) {

                                }
                                layoverItem.setmLayoverAirport(stopDetail.getLayoverAirport());
                            }
                        }
                    }
                }
            }
        }

        // The fare row is always added last, even when no route has flights.
        FlightReviewModel model = new FlightReviewModel();
        model.setmFareSummary(fareSummary);
        model.setmViewType(4);
        flightReviewList.add(model);
        return flightReviewList;

    }
    /**
     * Both dates go through Utils.formatCalenderDate with the pattern "dd MMM yy". Request id,
     * request number and airlines are empty strings, and stops is set to 3.
     */
    public final FlightSearchRequestModel buildSearchRequest() {
        String onWardsdate =Utils.formatCalenderDate("dd MMM yy",originFormatTime);
        String returnonWardsdate =Utils.formatCalenderDate("dd MMM yy",destinationFormatTime);

        FlightSearchRequestModel searchRequest = new FlightSearchRequestModel();
        searchRequest.setRequestId("");
        searchRequest.setRequestNo("");
        searchRequest.setOrigin(originCityCode);
        searchRequest.setDestination(destinationCityCode);
        searchRequest.setAdultPax(adultTravellers);
        searchRequest.setChildPax(childTravellers);
        searchRequest.setInfantPax(infantTravellers);
        searchRequest.setCabinType(cabinType);
        searchRequest.setOnwardDate(onWardsdate);
        searchRequest.setReturnDate(returnonWardsdate);
        searchRequest.setAirlines("");
        searchRequest.setStops(3);
        return searchRequest;
    }


    /**
     * Runs after onViewCreated and sets a second adapter from a fresh build, so the list and the
     * fields it writes are rebuilt again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.recFlights.setAdapter(new FlightReviewAdapter(hostActivity, buildFlightReviewList()));
    }

    @Override
    public void onClick(View v) {
        // Only the add-traveller button is handled; any other view does nothing.
        if (v == binding.btnAddTraveller) {
            try {
                // The request carries the routes, the activity, the search parameters, the
                // create-itinerary path, the journey key, the headers and a type token that names
                // the parsed response type. FlightRepriceCallback gets this fragment. Any
                // exception thrown while building or sending is caught and nothing is shown.
                ReviewFlightRequestModel reviewFlightRequestModel = new ReviewFlightRequestModel();
                reviewFlightRequestModel.setRoutes(routes);
                reviewFlightRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                reviewFlightRequestModel.setSearchParameters(buildSearchRequest());
                reviewFlightRequestModel.setBaseUrl(AppConfig.flightApiUrl);
                reviewFlightRequestModel.setUrl("air/Itinerary/Create");
                reviewFlightRequestModel.setJourneyKey(journeyKey);
                reviewFlightRequestModel.setHeaders(ModuleIdParams.buildHeaders());
                reviewFlightRequestModel.setResponseType(new ReviewFlightTypeToken());

                ApiClient.getInstance().request(reviewFlightRequestModel, new FlightRepriceCallback(this), true);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; container supplies only the layout parameters.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_review_flight, container, false);
        // Bind the required views; the id of the first missing one is reported.
        int missingId = R.id.btn_add_traveller;
        CustomButton btnAddTraveller = ViewBindings.findChildViewById(view, R.id.btn_add_traveller);
        if (btnAddTraveller != null) {
            missingId = R.id.layout_review;
            if (ViewBindings.findChildViewById(view, R.id.layout_review) != null) {
                missingId = R.id.recFlights;
                RecyclerView recFlights = ViewBindings.findChildViewById(view, R.id.recFlights);
                if (recFlights != null) {
                    // The layout's root must be a ConstraintLayout for this cast.
                    binding = new FlightReviewBinding((ConstraintLayout) view, btnAddTraveller, recFlights);
                    hostActivity = (AppCompatActivity) getActivity();

                    routes.clear();
                    Bundle bundle = getArguments();

                    // getArguments is null when the no-argument constructor was used without
                    // arguments, and a missing "RouteArrayList" leaves routes null. Either case
                    // makes the later list build throw.
                    routes = bundle.getParcelableArrayList("RouteArrayList");
                    fareSummary = bundle.getParcelable("FareSummary");
                    flightClass = bundle.getString("mFlightClass");
                    adultTravellers = bundle.getInt("mAdultTravellers");
                    childTravellers = bundle.getInt("mChildTravellers");
                    infantTravellers = bundle.getInt("mInfantTravellers");
                    originCity = bundle.getString("originCity");
                    destinationCity = bundle.getString("destinationCity");
                    isInternational = bundle.getBoolean("isInternational");
                    departureDate = bundle.getString("departureDate");
                    returnDate = bundle.getString("returnDate");
                    noOfAdults = bundle.getString("noOfAdults");
                    bundle.getString("request_id");
                    bookingFlyIn = bundle.getString("booking_fly_in");
                    bookingFlyOut = bundle.getString("booking_fly_out");
                    cabinType = bundle.getString("cabin_type");
                    originCityCode = bundle.getString("origin_city_code");
                    destinationCityCode = bundle.getString("destination_city_code");
                    originFormatTime = bundle.getString("origin_format_time");
                    journeyKey = bundle.getString("journey_key");
                    destinationFormatTime = bundle.getString("destination_format_time");

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    // The layout manager is set before an adapter is attached in onViewCreated.
                    binding.recFlights.setLayoutManager(layoutManager);
                    View cachedView = FlightUtils.headerView;

                    binding.btnAddTraveller.setOnClickListener(new ClickListener(this, 1));
                    return binding.rootView;
                }
            }
        }
        // Reached when any required view is missing; missingId names the first one not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the list is built from the fields just loaded from the
        // arguments.
        binding.recFlights.setAdapter(new FlightReviewAdapter(hostActivity, buildFlightReviewList()));
    }

    @Override
    public void onDestroy() {
        // Redraws the flight header with the trip summary, the values 3 and 1 and an empty title,
        // unlike the 4, 3 and review title used in onResume. hostActivity is the activity captured
        // in onCreateView.
        super.onDestroy();
        AppCompatActivity activity = hostActivity;
        navigationArgs = new Bundle();
        navigationArgs.putString("departureDate", departureDate);
        navigationArgs.putString("returnDate", returnDate);
        navigationArgs.putString("originCity", originCity);
        navigationArgs.putString("destinationCity", destinationCity);
        navigationArgs.putString("noOfAdults", noOfAdults);
        FlightUtils.setupFlightHeader(activity, 3, navigationArgs, 1, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the front, the header is set to the review title with
        // the current trip summary.
        String title = getString(R.string.elite_sdk_txt_review_flight);
        AppCompatActivity activity = hostActivity;
        navigationArgs = new Bundle();
        navigationArgs.putString("departureDate", departureDate);
        navigationArgs.putString("returnDate", returnDate);
        navigationArgs.putString("originCity", originCity);
        navigationArgs.putString("destinationCity", destinationCity);
        navigationArgs.putString("noOfAdults", noOfAdults);
        FlightUtils.setupFlightHeader(activity, 4, navigationArgs, 3, title);
    }
}
