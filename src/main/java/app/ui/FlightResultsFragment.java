/*
 * Shows flight search results: it sends a search request, and when the details response arrives it
 * fills one of three layouts. These are a single grouped list for one-way trips, two side-by-side
 * outbound and return lists under an airline strip for domestic round trips, or one grouped
 * combined list for international trips. The full, working and filtered solution lists are shared
 * fields that the adapters display directly, so sorting and filtering change them in place and
 * then call notifyDataSetChanged. After each sort or filter reset, the first entry of each
 * filtered list is copied into outboundRoute and returnRoute. The continue button sums their fare
 * summaries and opens the review screen with both routes. onCreateView must run first, because it
 * creates the binding, the two route holders and the fare total that every later step writes into.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.BookingInfoList;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightFilterViewModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles its own clicks: onCreateView registers this fragment as the listener for the continue
 * button, the four sort arrows, the four sort labels and the all-flights layout.
 */
public class FlightResultsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * After onDetailsLoaded's loop this holds the solution list of the last route in the response.
     * The one-way and international layouts group it, and the domestic branch sorts it before
     * building the airline strip.
     */
    public ArrayList<Solution> outboundSolutions;
    /**
     * The outbound list object handed to outboundAdapter. Sorting and the all-flights reset change
     * it in place, so the adapter shows the change without being rebuilt.
     */
    public ArrayList<Solution> outboundList;
    /**
     * Outbound solutions after filtering. updateOutboundBooking takes its first element as the
     * selected outbound flight, so the order of this list decides the default selection.
     */
    public final ArrayList<Solution> outboundFiltered = new ArrayList<>();
    /**
     * The return list object handed to returnAdapter, changed in place like outboundList.
     */
    public ArrayList<Solution> returnList;
    /**
     * Return solutions after filtering; updateReturnBooking reads its first element as the
     * selected return flight.
     */
    public final ArrayList<Solution> returnFiltered = new ArrayList<>();
    /**
     * Reused by the continue button: it is cleared, filled with outboundRoute at index 0 and
     * returnRoute at index 1, then handed to the review screen as a parcelable list.
     */
    public final ArrayList selectedRoutes = new ArrayList();
    public View filterHeaderView;
    /**
     * Every outbound solution from the latest response, the source that the working and filtered
     * outbound lists are filled from.
     */
    public final ArrayList<Solution> allOutboundSolutions = new ArrayList<>();
    /**
     * Every return solution; when a second route exists it is reassigned to that route's own list
     * object.
     */
    public ArrayList<Solution> allReturnSolutions = new ArrayList<>();
    public FragmentEliteSdkFlightDetailsListingBinding binding;
    public int adultCount;
    public int childCount;
    public int infantCount;
    public String flightClass;
    public String requestId;
    /**
     * Running total for the two chosen legs. It is created in onCreateView and overwritten field
     * by field on each continue tap.
     */
    public FareSummary totalFareSummary;
    public boolean international;
    public String returnDisplayDate;
    public FilterResultModel filterResult = new FilterResultModel();
    public AppCompatActivity hostActivity;
    /**
     * Static, so the outbound time-sort direction outlives this instance and is shared by every
     * instance of this fragment; sortCurrentSection flips it on each tap.
     */
    public static boolean outboundAscending;
    /**
     * Static counterpart of outboundAscending for the return leg, flipped by sortCurrentSection.
     */
    public static boolean returnAscending;
    public Bundle searchArgs;
    public Bundle detailsArgs;
    public String originCityName, destCityName;
    public String fareCategory = "";
    public boolean isViewAttached;
    public FlightFilterViewModel filterViewModel;
    /**
     * Holders that the booking update methods refill from the first filtered solution of each leg.
     * They are created once in onCreateView and reused, so each update overwrites the previous
     * selection.
     */
    public ReviewFlightRequestModel.RoutesRequestModel outboundRoute, returnRoute;
    /**
     * Name of the airline chosen in the strip, or empty. applySortOrder uses it to rebuild the
     * filtered list from the freshly sorted full list.
     */
    public String airlineFilter;
    public FlightSearchRequestModel searchRequest;
    /**
     * Direction flags toggled by applySortOrder for the price controls; false means the next tap
     * takes the first of that leg's two comparator branches.
     */
    public boolean outboundTimeAscending = false;
    public boolean returnTimeAscending = false;
    /**
     * Static and shared across instances; set from the search request in onCreateView and passed
     * on by openBooking.
     */
    public static String cabinType;

    /**
     * Static booking classes read from the first fare of the outbound leg (flyIn) and the return
     * leg (flyOut), both passed on by openBooking.
     */
    public static String flyInBookingClass, flyOutBookingClass;
    public String journeyKey;
    public FlightDetailsResponseModel detailsResponse;

    public FlightResultAdapter singleRouteAdapter;
    public FlightResultsAdapter samePriceAdapter;
    public FlightSolutionAdapter outboundAdapter;
    public FlightNamesAdapter airlineAdapter;
    public SolutionAdapter returnAdapter;

    /**
     * sortSection picks the leg for sortCurrentSection and sortTarget the leg for applySortOrder,
     * with 1 for outbound and 2 for return. onClick sets one of them just before calling the
     * matching method.
     */
    public int sortSection;
    public int sortTarget;

    /**
     * Leaves searchRequest null, so onCreateView builds the views and listeners but starts no
     * search.
     */
    public FlightResultsFragment() {

    }

    /**
     * Keeps the request model so that onCreateView can start the search and copy passenger counts
     * and cabin data from it.
     */
    public FlightResultsFragment(FlightSearchRequestModel requestModel) {
        searchRequest = requestModel;
    }

    /**
     * Returns a new list of the source solutions whose first flight's first segment has a trimmed
     * airline name exactly equal to airlineName, keeping source order and leaving source itself
     * unchanged. Example: first-segment names "X ", "Y", "X" with airlineName "X" keep the first
     * and third solutions; the match is case-sensitive.
     */
    public static ArrayList<Solution> copyByAirline(String airlineName, ArrayList<Solution> source) {
        ArrayList<Solution> result = new ArrayList<>();
        if (result.size() > 0) {
            result.clear();
        }
        result.addAll(source);
        // Walking from the end means each remove shifts only items already checked, so no element
        // is skipped.
        for (int i = result.size() - 1; i >= 0; i--) {
            if (!result.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim().equals(airlineName)) {
                result.remove(i);
            }
        }
        return result;
    }

    /**
     * Gives the same result as copyByAirline: a fresh list of the source solutions whose first
     * segment's trimmed airline name equals airlineName exactly.
     */
    public static ArrayList<Solution> filterByAirline(String airlineName, ArrayList<Solution> source) {
        ArrayList<Solution> result = new ArrayList<>();
        result.clear();
        result.addAll(source);
        for (int i = result.size() - 1; i >= 0; i--) {
            if (!result.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim().equals(airlineName)) {
                result.remove(i);
            }
        }
        return result;
    }

    // Collapses consecutive solutions with the same total fare and the same operating airline
    // on both legs; the collapsed ones are attached to the first as its same-price list.
    public static ArrayList<Solution> groupByFareAndRoundTripAirline(ArrayList<Solution> solutions) {
        // Grouping only joins neighbours, so the order left by sortByFare decides which solutions
        // can merge. The caller's list is reordered in place.
        sortByFare(solutions);
        ArrayList<Solution> grouped = new ArrayList<>();
        grouped.clear();
        // Worked case with the list already ordered as [fare 100 carrier A, fare 100 carrier A,
        // fare 120 carrier B]. At i=0, j=1 matches and joins the same-price list. At j=2 the fare
        // differs, so solution 0 is emitted with [solution 1] and i becomes 1, which the loop's
        // i++ turns into 2. At i=2, the last index, solution 2 is emitted with an empty list. An
        // empty input returns an empty list.
        for (int i = 0; i < solutions.size(); i++) {
            ArrayList<Solution> samePrice = new ArrayList<>();
            // The last solution has nothing after it to compare with, so it is emitted alone with
            // an empty same-price list.
            if (i == solutions.size() - 1) {
                solutions.get(i).setSamePriceAirlineList(samePrice);
                grouped.add(solutions.get(i));
                break;
            }
            for (int j = i + 1; j < solutions.size(); j++) {
                // Each later solution j is compared with the group's head i, not with its
                // neighbour. A difference in total fare, or in the first segment's operating
                // airline on either flight, closes the group. Reading getFlights().get(1) needs
                // every solution to carry at least two flights.
                if (solutions.get(i).getFares().get(0).getFareSummary().getTotalFare()
                        != solutions.get(j).getFares().get(0).getFareSummary().getTotalFare()
                        || !solutions.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline()
                        .equals(solutions.get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline())
                        || !solutions.get(i).getFlights().get(1).getSegments().get(0).getOperatingAirline()
                        .equals(solutions.get(j).getFlights().get(1).getSegments().get(0).getOperatingAirline())) {
                    solutions.get(i).setSamePriceAirlineList(samePrice);
                    grouped.add(solutions.get(i));
                    // Setting i to j - 1 makes the outer i++ resume at j, the first solution not
                    // absorbed into this group.
                    i = j - 1;
                    break;
                }
                samePrice.add(solutions.get(j));
                // When the run reaches the end of the list, every remaining solution is in this
                // group, so the method returns at once instead of visiting them as new group
                // heads.
                if (j == solutions.size() - 1) {
                    solutions.get(i).setSamePriceAirlineList(samePrice);
                    grouped.add(solutions.get(i));
                    return grouped;
                }
            }
        }
        return grouped;
    }

    // Collapses consecutive solutions with the same total fare and the same operating airline
    // on the first leg; the collapsed ones are attached to the first as its same-price list.
    public static ArrayList<Solution> groupByFareAndAirline(ArrayList<Solution> solutions) {
        // As in the round-trip version, the caller's list is reordered in place before neighbours
        // are compared.
        sortByFare(solutions);
        ArrayList<Solution> grouped = new ArrayList<>();
        grouped.clear();
        // Same walk as groupByFareAndRoundTripAirline: an empty list returns empty, and a single
        // solution comes back alone with an empty same-price list.
        for (int i = 0; i < solutions.size(); i++) {
            ArrayList<Solution> samePrice = new ArrayList<>();
            if (i == solutions.size() - 1) {
                solutions.get(i).setSamePriceAirlineList(samePrice);
                grouped.add(solutions.get(i));
                break;
            }
            for (int j = i + 1; j < solutions.size(); j++) {
                // Only the total fare and the first flight's first-segment operating airline must
                // match, so solutions with a single flight are accepted here.
                if (solutions.get(i).getFares().get(0).getFareSummary().getTotalFare()
                        != solutions.get(j).getFares().get(0).getFareSummary().getTotalFare()
                        || !solutions.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline()
                        .equals(solutions.get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline())) {
                    solutions.get(i).setSamePriceAirlineList(samePrice);
                    grouped.add(solutions.get(i));
                    // Resumes the outer loop at j after its i++, as in the round-trip version.
                    i = j - 1;
                    break;
                }
                samePrice.add(solutions.get(j));
                if (j == solutions.size() - 1) {
                    solutions.get(i).setSamePriceAirlineList(samePrice);
                    grouped.add(solutions.get(i));
                    return grouped;
                }
            }
        }
        return grouped;
    }

    /**
     * Sorts in place, so every caller passing a shared list, such as outboundSolutions, sees the
     * new order. The first solution must carry a fare summary for the check to be evaluated.
     */
    public static void sortByFare(ArrayList<Solution> solutions) {
        // Both operands are boxed Double objects, so != compares references, not values. A null
        // or empty list skips the sort.
        if (solutions != null && !solutions.isEmpty() && Double.valueOf(solutions.get(0).getFares().get(0).getFareSummary().getTotalFare())
                != Double.valueOf(solutions.get(0).getFares().get(0).getFareSummary().getTotalFare())) {
            Collections.sort(solutions, new SortComparator(22));
        }
    }

    /**
     * Shows the shimmer placeholder and hides the round-trip layout, then sends a new request
     * model built from the given one, with FlightDetailsCallback wrapping this fragment. Any
     * exception while building or sending is swallowed, which leaves the shimmer running.
     */
    public final void searchFlights(FlightSearchRequestModel requestModel) {
        try {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.layoutMainReturn.setVisibility(View.GONE);
            binding.shimmerLayout.startShimmer();

            // A separate model is sent, so the request id and number blanked here do not touch
            // searchRequest. The id from the response is written back to searchRequest in
            // onDetailsLoaded.
            FlightSearchRequestModel mRequestModel = new FlightSearchRequestModel();

            mRequestModel.setRequestId("");
            mRequestModel.setRequestNo("");
            mRequestModel.setOrigin(requestModel.getmOriginCityCode());
            mRequestModel.setDestination(requestModel.getmDestCityCode());
            mRequestModel.setAdultPax(requestModel.getAdultPax());
            mRequestModel.setChildPax(requestModel.getChildPax());
            mRequestModel.setInfantPax(requestModel.getInfantPax());
            mRequestModel.setCabinType(requestModel.getCabinType());
            // Both dates are reformatted to the "dd MMM yy" pattern through
            // Utils.formatCalenderDate before sending.
            mRequestModel.setOnwardDate(Utils.formatCalenderDate("dd MMM yy", requestModel.getOnwardDate()));
            mRequestModel.setReturnDate(Utils.formatCalenderDate("dd MMM yy", requestModel.getReturnDate()));
            mRequestModel.setAirlines("");
            mRequestModel.setStops(3);
            mRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            mRequestModel.setBaseUrl(AppConfig.flightApiUrl);
            mRequestModel.setUrl("air/Search");
            mRequestModel.setHeaders(ModuleIdParams.getHeaders());
            mRequestModel.setResponseType(new FlightDetailsResponseType());
            // onDetailsLoaded casts the response data to FlightDetailsResponseModel, so the
            // response type set above has to produce that model.
            ApiClient.getInstance().request(mRequestModel, new FlightDetailsCallback(this), false);
        } catch (Exception ignored) {
        }
    }


    /**
     * Stores the response, its ids and city names, resets every solution list from its routes,
     * wires the header filter to it, and then picks one of three layouts by trip type.
     */
    public final void onDetailsLoaded(CommonJsonObjModel commonResponModel) {
        FlightDetailsResponseModel response = (FlightDetailsResponseModel) commonResponModel.getData();

        hostActivity = (AppCompatActivity) getActivity();
        // The header is rebuilt from fresh search arguments; further down its filter label is
        // wired to this response.
        detailsArgs = buildArguments();
        filterHeaderView = FlightUtils.setupFlightHeader(hostActivity, 3, detailsArgs, 1, "");

        if (response != null) {
            detailsResponse = response;
            outboundSolutions = new ArrayList<>();
            outboundSolutions.clear();
            // Each pass replaces the list, so after the loop outboundSolutions is the last route's
            // solution list, the same object the response holds; with a single route that is route
            // 0.
            for (int l = 0; l < response.getRoutes().size(); l++) {
                outboundSolutions = response.getRoutes().get(l).getSolutions();
            }
            international = response.getInternational();
            returnDisplayDate = searchRequest.getmDisplayReturnDate();
            originCityName = searchRequest.getmOriginCityName();
            destCityName = searchRequest.getmDestCityName();
            // The request id from the response replaces the one in searchRequest; openBooking
            // later sends requestId onward.
            requestId = detailsResponse.getSearchRequest().getRequestId();
            searchRequest.setRequestId(requestId);
            journeyKey = detailsResponse.getJourneyKey();
        }

        // Every list is cleared and refilled in the order full, working, filtered, so a new
        // response fully replaces the previous one. Route 0 is the outbound leg, and route 1, if
        // present, is the return leg.
        outboundList = new ArrayList<>();
        returnList = new ArrayList<>();
        returnList.clear();
        outboundList.clear();
        outboundFiltered.clear();
        returnFiltered.clear();
        allOutboundSolutions.clear();
        allReturnSolutions.clear();
        allOutboundSolutions.addAll(response.getRoutes().get(0).getSolutions());
        if (response.getRoutes().size() > 1) {
            // The field now refers to the response's own list rather than a separate one, and the
            // clear call above acts on whichever list the field refers to at that moment.
            allReturnSolutions = response.getRoutes().get(1).getSolutions();
        }
        outboundList.addAll(allOutboundSolutions);
        returnList.addAll(allReturnSolutions);
        // At this point the full, working and filtered lists hold the same elements for each leg,
        // so an unfiltered screen shows every solution.
        outboundFiltered.addAll(outboundList);
        returnFiltered.addAll(returnList);

        // Set Flight Header Listener
        if (filterHeaderView != null) {
            CustomTextView filter = filterHeaderView.findViewById(R.id.txtFilter);
            // The filter action is wired only while the header shows it, and its listener receives
            // this response.
            if (filter.getVisibility() == View.VISIBLE) {
                filter.setOnClickListener(new FlightDetailsClickListener(this, response));
            }
        }

        // One-way mode needs both an empty return display date and a single route. The grouped
        // list collapses solutions with equal fare and the same first-leg airline into one row
        // each.
        if (TextUtils.isEmpty(returnDisplayDate) && response.getRoutes().size() == 1) {
            binding.layoutMainReturn.setVisibility(View.GONE);
            binding.recDepartureList.setVisibility(View.VISIBLE);
            binding.btnContinue.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
            binding.recDepartureList.setLayoutManager(layoutManager);
            singleRouteAdapter = new FlightResultAdapter(hostActivity, groupByFareAndAirline(outboundSolutions), FlightResultsFragment.this);
            binding.recDepartureList.setHasFixedSize(true);
            binding.recDepartureList.setAdapter(singleRouteAdapter);
            binding.recDepartureList.setItemAnimator(new DefaultItemAnimator());
        } else {
            // Domestic round trip: an airline strip on top, separate outbound and return lists
            // below, and a visible continue button.
            if (!international) {
                binding.layoutMainReturn.setVisibility(View.VISIBLE);
                binding.recDepartureList.setVisibility(View.GONE);
                binding.btnContinue.setVisibility(View.VISIBLE);
                LinearLayoutManager Manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                binding.recAllFlights.setLayoutManager(Manager);

                // One entry per airline, holding the lowest fare found for it
                ArrayList FlightDetailsList = new ArrayList();
                FlightDetailsList.clear();
                // Reorders outboundSolutions in place with SolutionComparator(9); the strip below
                // reads each route's list from the response.
                Collections.sort(outboundSolutions, new SolutionComparator(9));
                // Builds one FlightNamesModel per airline name across all routes, keeping the
                // lowest total fare seen. Names match ignoring case and the first spelling seen is
                // kept. Example: fares 150 then 120 for the same airline give one entry at 120,
                // and entries stay in first-seen order.
                for (Route route : response.getRoutes()) {
                    ArrayList<Solution> solutions = route.getSolutions();
                    for (int i = 0; i < solutions.size(); i++) {
                        Segment segment = solutions.get(i).getFlights().get(0).getSegments().get(0);
                        Fare fare = solutions.get(i).getFares().get(0);
                        String airlineName = segment.getAirlineName();
                        double totalFare = fare.getFareSummary().getTotalFare();
                        FlightNamesModel existing = null;
                        // Lookup is a linear scan over the entries built so far.
                        for (Object item : FlightDetailsList) {
                            FlightNamesModel namesModel = (FlightNamesModel) item;
                            if (namesModel.getmFlightName().equalsIgnoreCase(airlineName)) {
                                existing = namesModel;
                                break;
                            }
                        }
                        if (existing != null) {
                            if (existing.getmFlightCost() > totalFare) {
                                existing.setmFlightCost(totalFare);
                            }
                        } else {
                            // A new entry takes the airline name, this solution's total fare and
                            // the value of segment.getAirline(), with false as the last argument.
                            FlightDetailsList.add(new FlightNamesModel(segment.getAirlineName(),
                                    solutions.get(i).getFares().get(0).getFareSummary().getTotalFare(),
                                    segment.getAirline(), false));
                        }
                    }
                }

                airlineAdapter = new FlightNamesAdapter(hostActivity, FlightDetailsList, FlightResultsFragment.this);
                binding.recAllFlights.setHasFixedSize(true);
                binding.recAllFlights.setAdapter(airlineAdapter);
                binding.recAllFlights.addItemDecoration(new DividerItemDecoration(hostActivity, DividerItemDecoration.HORIZONTAL));

                LinearLayoutManager leftLayoutManager = new LinearLayoutManager(hostActivity);
                binding.recOriginDestList.setLayoutManager(leftLayoutManager);
                // The adapter gets outboundList itself, so later in-place sorts and resets appear
                // after notifyDataSetChanged.
                outboundAdapter = new FlightSolutionAdapter(hostActivity, outboundList, FlightResultsFragment.this);
                binding.recOriginDestList.setHasFixedSize(true);
                binding.recOriginDestList.setAdapter(outboundAdapter);
                String concat = originCityName + " - " + destCityName;
                binding.originCity.setText(concat);

                // The return list and its title are set up only when a second route exists;
                // otherwise no return adapter is created here.
                if (response.getRoutes().size() > 1) {
                    LinearLayoutManager rightLayoutManager = new LinearLayoutManager(hostActivity);
                    binding.recDestOriginList.setLayoutManager(rightLayoutManager);
                    returnAdapter = new SolutionAdapter(hostActivity, returnList, FlightResultsFragment.this);
                    binding.recDestOriginList.setHasFixedSize(true);
                    binding.recDestOriginList.setAdapter(returnAdapter);
                    // The return title reverses the city order: origin "A" and destination "B"
                    // give "B - A".
                    String concat1 = destCityName + " - " + originCityName;
                    binding.destinationCity.setText(concat1);
                }
            } else {
                // International mode shows one list whose rows group solutions by total fare and
                // by both flights' first operating airline, so each solution must carry two
                // flights.
                binding.layoutMainReturn.setVisibility(View.GONE);
                binding.recDepartureList.setVisibility(View.VISIBLE);
                binding.btnContinue.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
                binding.recDepartureList.setLayoutManager(layoutManager);
                samePriceAdapter = new FlightResultsAdapter(hostActivity, groupByFareAndRoundTripAirline(outboundSolutions), FlightResultsFragment.this);
                binding.recDepartureList.setHasFixedSize(true);
                binding.recDepartureList.setAdapter(samePriceAdapter);
                binding.recDepartureList.setItemAnimator(new DefaultItemAnimator());
            }
        }
    }


    /**
     * Creates a fresh Bundle on each call, keeps it in searchArgs and returns it, so the header
     * and openBooking each get their own copy. "noOfAdults" holds getmPassenger(), and the dates
     * and city names come straight from searchRequest.
     */
    public final Bundle buildArguments() {

        searchArgs = new Bundle();
        searchArgs.putString("departureDate", searchRequest.getOnwardDate());
        searchArgs.putString("returnDate", searchRequest.getReturnDate());
        searchArgs.putString("originCity", searchRequest.getmOriginCityName());
        searchArgs.putString("destinationCity", searchRequest.getmDestCityName());
        searchArgs.putString("noOfAdults", searchRequest.getmPassenger());

        return searchArgs;
    }

    /**
     * Adds passenger counts, class, fare total, ids, booking classes and city codes to the search
     * arguments, then adds a FlightReviewFragment into the flight container. Because add is used
     * with addToBackStack, this fragment stays in the container underneath, and back navigation
     * pops the review screen.
     */
    public final void openBooking(ArrayList routeList) {

        Bundle args = buildArguments();
        args.putInt("mAdultTravellers", adultCount);
        args.putInt("mChildTravellers", childCount);
        args.putInt("mInfantTravellers", infantCount);
        args.putString("mFlightClass", flightClass);
        args.putString("mFareCategory", fareCategory);
        args.putBoolean("isInternational", international);
        // putParcelableArrayList needs parcelable items; onClick passes outboundRoute and then
        // returnRoute.
        args.putParcelableArrayList("RouteArrayList", routeList);
        args.putParcelable("FareSummary", totalFareSummary);
        args.putString("request_id", requestId);
        args.putString("booking_fly_in", flyInBookingClass);
        args.putString("booking_fly_out", flyOutBookingClass);
        args.putString("cabin_type", cabinType);
        args.putString("origin_city_code", searchRequest.getmOriginCityCode());
        args.putString("destination_city_code", searchRequest.getmDestCityCode());
        // The origin and destination "format time" keys carry the onward and return dates from
        // searchRequest.
        args.putString("origin_format_time", searchRequest.getOnwardDate());
        args.putString("destination_format_time", searchRequest.getReturnDate());
        args.putString("journey_key", journeyKey);

        // The cast needs the host to be a FlightActivity; any other host throws ClassCastException
        // here.
        FlightActivity activity = (FlightActivity) getActivity();
        FlightReviewFragment checkoutFragment = new FlightReviewFragment(args);
        FragmentTransaction flingTransaction = activity.getSupportFragmentManager().beginTransaction();
        flingTransaction.addToBackStack(null);
        flingTransaction.add(R.id.flight_containerBase, checkoutFragment).commit();
    }

    /**
     * Reverses the loading state set by searchFlights: it hides and stops the shimmer and shows
     * the round-trip layout, whichever layout onDetailsLoaded chose.
     */
    public final void hideShimmer() {
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.layoutMainReturn.setVisibility(View.VISIBLE);
        binding.shimmerLayout.stopShimmer();
    }

    /**
     * When the flag is true, shows the no-flights message with the button row hidden; when false,
     * shows the generic error text with the cancel and retry buttons visible. In both cases the
     * main layout is hidden and the empty view is shown.
     */
    public static void showEmptyState(FlightResultsFragment view, boolean when) {
        if (when) {
            view.binding.emptyListView.buttonLayout.setVisibility(View.GONE);
            view.binding.emptyListView.errorMessage.setText(view.getString(R.string.elite_sdk_no_flights_found));
        } else {
            view.binding.emptyListView.buttonLayout.setVisibility(View.VISIBLE);
            view.binding.emptyListView.errorMessage.setText(view.getString(R.string.elite_sdk_error_text));
        }
        view.binding.mainLayout.setVisibility(View.GONE);
        view.binding.emptyListView.root.setVisibility(View.VISIBLE);
        // The drawable lookup needs a context, so the error image is set only once hostActivity is
        // known.
        if (view.hostActivity != null) {
            view.binding.emptyListView.errorImage.setImageDrawable(AppCompatResources.getDrawable(view.hostActivity, R.drawable.ic_elite_sdk_no_flight));
        }
        // Both listeners are rebuilt on every call and hold this fragment.
        view.binding.emptyListView.cancelButton.setOnClickListener(new FlightBackClickListener(view));
        view.binding.emptyListView.retryButton.setOnClickListener(new RetryClickListener2(view));
    }

    @Override
    public final void onAttach(Context context) {  //This method is called when the fragment is first attached to its context
        super.onAttach(context);
        this.hostActivity = (AppCompatActivity) context; // Set the hostActivity context to the provided context.
    }

    /**
     * Toggles the price-column order for the leg in sortTarget, then refreshes both booking routes
     * from the first filtered entries and moves both list selections to the top. With a filter
     * applied, only the filtered list is reordered. Otherwise the working list is sorted and the
     * filtered list is rebuilt from it, restricted to airlineFilter when one is set. An exception
     * in either leg's block ends the method before the refresh.
     */
    public final void applySortOrder() {
        try {
            if (sortTarget == 1) {
                // On a false flag, comparators 1 or 2 are used and the flag is set to true; the
                // next tap takes comparators 3 or 4 and sets it back to false.
                if (!outboundTimeAscending) {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFiltered, new SolutionComparator(1));
                    } else {
                        Collections.sort(outboundList, new SolutionComparator(2));
                        // Rebuilding from the sorted working list gives the filtered list the same
                        // order, which matters because updateOutboundBooking reads its first
                        // element.
                        if (outboundFiltered != null && outboundFiltered.size() > 0) {
                            outboundFiltered.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            outboundFiltered.addAll(copyByAirline(airlineFilter, outboundList));
                            outboundAdapter.notifyDataSetChanged();
                        } else {
                            outboundFiltered.addAll(outboundList);
                        }
                    }
                    outboundTimeAscending = true;
                    outboundAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFiltered, new SolutionComparator(3));
                    } else {
                        Collections.sort(outboundList, new SolutionComparator(4));

                        if (outboundFiltered != null && outboundFiltered.size() > 0) {
                            outboundFiltered.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            outboundFiltered.addAll(copyByAirline(airlineFilter, outboundList));
                            outboundAdapter.notifyDataSetChanged();
                        } else {
                            outboundFiltered.addAll(outboundList);
                        }

                    }
                    outboundTimeAscending = false;
                    outboundAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
            // Returning here skips the booking refresh and selection reset below.
            return;
        }
        try {
            // Same toggle for the return leg, driven by returnTimeAscending with comparators 5 and
            // 6 on the first tap and 7 and 8 on the next.
            if (sortTarget == 2) {
                if (!returnTimeAscending) {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFiltered, new SolutionComparator(5));
                    } else {

                        Collections.sort(returnList, new SolutionComparator(6));
                        // The return filtered list is rebuilt from the sorted returnList,
                        // restricted to airlineFilter when set, so its first element follows the
                        // new order.
                        if (returnFiltered != null && returnFiltered.size() > 0) {
                            returnFiltered.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            returnFiltered.addAll(copyByAirline(airlineFilter, returnList));
                            returnAdapter.notifyDataSetChanged();
                        } else {
                            returnFiltered.addAll(returnList);
                        }
                    }
                    returnTimeAscending = true;
                    returnAdapter.notifyDataSetChanged();
                } else {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFiltered, new SolutionComparator(7));
                    } else {

                        Collections.sort(returnList, new SolutionComparator(8));

                        if (returnFiltered != null && returnFiltered.size() > 0) {
                            returnFiltered.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            returnFiltered.addAll(copyByAirline(airlineFilter, returnList));
                            returnAdapter.notifyDataSetChanged();
                        } else {
                            returnFiltered.addAll(returnList);
                        }
                    }
                    returnTimeAscending = false;
                    returnAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
            return;
        }
        // Runs for both legs whichever was sorted, so both routes are re-read from index 0 of
        // their filtered lists and both selections return to the first row. In layouts where these
        // adapters were never created, the exception is swallowed and nothing further happens.
        try {
            updateOutboundBooking();
            updateReturnBooking();

            outboundAdapter.selectedPosition = 0;
            outboundAdapter.notifyDataSetChanged();
            returnAdapter.selectedPosition = 0;
            returnAdapter.notifyDataSetChanged();

        } catch (Exception ignored) {

        }

    }

    /**
     * Toggles the time-column order for the leg in sortSection using the static outboundAscending
     * and returnAscending flags, so the direction carries over to new instances. Without a filter,
     * the working and filtered lists are both sorted with the same comparator rather than
     * rebuilding the filtered list. The booking refresh afterwards matches applySortOrder.
     */
    public final void sortCurrentSection() {

        try {
            if (sortSection == 1) {

                if (!outboundAscending) {

                    // With a filter applied only the filtered list is reordered, so the working
                    // list keeps its previous order.
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFiltered, new SortComparator(23));
                    } else {

                        Collections.sort(outboundList, new SortComparator(24));
                        Collections.sort(outboundFiltered, new SortComparator(24));
                    }
                    outboundAscending = true;
                    outboundAdapter.notifyDataSetChanged();

                } else {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFiltered, new SortComparator(26));
                    } else {
                        Collections.sort(outboundList, new SortComparator(26));
                        Collections.sort(outboundFiltered, new SortComparator(26));
                    }
                    outboundAscending = false;
                    outboundAdapter.notifyDataSetChanged();
                }
            } else if (sortSection == 2) {

                if (!returnAscending) {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFiltered, new SortComparator(27));
                    } else {

                        Collections.sort(returnList, new SortComparator(28));
                        Collections.sort(returnFiltered, new SortComparator(28));
                    }
                    returnAscending = true;
                    returnAdapter.notifyDataSetChanged();

                } else {

                    if (filterResult.isFilterApply()) {
                        // The descending return branch uses SolutionComparator(0), while the other
                        // three branches use SortComparator codes.
                        Collections.sort(returnFiltered, new SolutionComparator(0));
                    } else {
                        Collections.sort(returnList, new SolutionComparator(0));
                        Collections.sort(returnFiltered, new SolutionComparator(0));
                    }
                    returnAscending = false;
                    returnAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception ignored) {
            return;
        }
        // Re-reads both routes from the new first filtered entries and resets both selections,
        // with failures swallowed as in applySortOrder.
        try {
            updateOutboundBooking();
            updateReturnBooking();
            outboundAdapter.selectedPosition = 0;
            outboundAdapter.notifyDataSetChanged();
            returnAdapter.selectedPosition = 0;
            returnAdapter.notifyDataSetChanged();

        } catch (Exception ignored) {

        }
    }


    /**
     * Copies the first filtered outbound solution into outboundRoute; an empty filtered list
     * leaves the previous selection untouched. The Flight written here is the solution's own
     * object, so its name, full name, fare key and class also change inside the solution list.
     * outboundRoute must already exist, which onCreateView ensures.
     */
    public final void updateOutboundBooking() {
        if (outboundFiltered.size() > 0) {
            Solution solution = outboundFiltered.get(0);
            Segment segment = solution.getFlights().get(0).getSegments().get(0);
            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight flight = solution.getFlights().get(0);
            flight.setName(segment.getAirline());
            flight.setFullName(segment.getAirlineName());
            flight.setFareKey(solution.getFlights().get(0).getFareKey());
            flight.setFlyingClass(segment.getAvailClass());
            flights.add(flight);
            // The booking class comes from the first booking info of the first fare break-up and
            // is kept in the static flyInBookingClass for openBooking.
            BookingInfoList info = fare.getFareBreakUp().get(0).getBookingInfoList().get(0);
            flyInBookingClass = info.getBookingClass();
            FareSummary summary = fare.getFareSummary();
            outboundRoute.setFlights(flights);
            outboundRoute.setFareSummary(summary);
            // Arrival time and arrival airport come from the segment that ListUtils.getItem
            // returns for index argument 1, and departure comes from segment 0. The route name
            // joins both airport codes with a hyphen: "AAA" and "BBB" give "AAA-BBB".
            Segment lastSegment = (Segment) ListUtils.getItem(solution.getFlights().get(0).getSegments(), 1);
            outboundRoute.setArrivalDateTime(lastSegment.getArrivalDateTime());
            outboundRoute.setDepartureDateTime(segment.getDepartureDateTime());
            outboundRoute.setFareCategory(fare.getFareCategory());
            outboundRoute.setName(segment.getDepartureAirport() + "-" + lastSegment.getArrivalAirport());
            outboundRoute.setComboCode(fare.getComboCode());
            outboundRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            outboundRoute.setFullName(segment.getAirlineName());
            outboundRoute.setFare(fare);
        }
    }


    /**
     * Mirrors updateOutboundBooking for the return leg, writing into returnRoute and
     * flyOutBookingClass. An empty filtered list keeps the previous return selection.
     */
    public final void updateReturnBooking() {
        if (returnFiltered.size() > 0) {

            Solution solution = returnFiltered.get(0);
            Segment segment = solution.getFlights().get(0).getSegments().get(0);
            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight flight = solution.getFlights().get(0);
            flight.setName(segment.getAirline());
            flight.setFullName(segment.getAirlineName());
            flight.setFareKey(solution.getFlights().get(0).getFareKey());
            flight.setFlyingClass(segment.getAvailClass());
            flights.add(flight);
            // Stored in the static flyOutBookingClass, which openBooking sends as the
            // "booking_fly_out" argument.
            flyOutBookingClass = fare.getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
            FareSummary summary = fare.getFareSummary();
            returnRoute.setFlights(flights);
            returnRoute.setFareSummary(summary);
            Segment lastSegment = (Segment) ListUtils.getItem(solution.getFlights().get(0).getSegments(), 1);
            returnRoute.setArrivalDateTime(lastSegment.getArrivalDateTime());
            returnRoute.setDepartureDateTime(segment.getDepartureDateTime());
            returnRoute.setFareCategory(fare.getFareCategory());
            returnRoute.setName(segment.getDepartureAirport() + "-" + lastSegment.getArrivalAirport());
            returnRoute.setComboCode(fare.getComboCode());
            returnRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            returnRoute.setFullName(segment.getAirlineName());
            returnRoute.setFare(fare);
        }
    }

    @Override
    public final void onClick(View v) {
        // Continue collects the current outbound and return routes in that order and totals their
        // fare summaries before opening the review screen.
        if (v == binding.btnContinue) {
            selectedRoutes.clear();
            selectedRoutes.add(outboundRoute);
            selectedRoutes.add(returnRoute);
            try {
                if (selectedRoutes.size() == 2 && totalFareSummary != null) {
                    // Each field of the total is the sum of the two legs, so base fares 1000 and
                    // 1200 give 2200. If either route has no fare summary, the exception is
                    // swallowed and the review screen does not open.
                    totalFareSummary.setBaseFare(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getBaseFare() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getBaseFare());
                    totalFareSummary.setDiscount(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getDiscount() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getDiscount());
                    totalFareSummary.setTaxes(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getTaxes() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getTaxes());
                    totalFareSummary.setMarkup(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getMarkup() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getMarkup());
                    totalFareSummary.setTotalFare(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getTotalFare() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getTotalFare());
                    totalFareSummary.setTotalMiles(((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(0)).getFareSummary().getTotalMiles() + ((ReviewFlightRequestModel.RoutesRequestModel) selectedRoutes.get(1)).getFareSummary().getTotalMiles());

                    openBooking(selectedRoutes);
                }
            } catch (Exception ignored) {

            }
        } else if (v == binding.price1 || v == binding.imgPriceDown) {
            // The return column's price label or down arrow sorts the return leg through the price
            // toggle in applySortOrder.
            sortTarget = 2;
            applySortOrder();
            // The arrow turns another 180 degrees on every tap, kept within 0 to 360. The
            // other arrow in the same column is turned back only when its rotation is exactly 180.
            binding.imgPriceDown.setRotation((binding.imgPriceDown.getRotation() + 180f) % 360f);
            if (binding.imgTimeDown.getRotation() == 180.0f) binding.imgTimeDown.setRotation(binding.imgTimeDown.getRotation() - 180f);
            returnAdapter.notifyDataSetChanged();
        } else if (v == binding.price || v == binding.imgPriceUp) {
            // The outbound column's price label or up arrow sorts the outbound leg; the arrows
            // rotate as described for the return column.
            sortTarget = 1;
            applySortOrder();
            binding.imgPriceUp.setRotation((binding.imgPriceUp.getRotation() + 180f) % 360f);
            if (binding.imgTimeUp.getRotation() == 180.0f) binding.imgTimeUp.setRotation(binding.imgTimeUp.getRotation() - 180f);
            outboundAdapter.notifyDataSetChanged();
        } else if (v == binding.time || v == binding.imgTimeUp) {
            // The outbound time label or up arrow sorts through sortCurrentSection and turns
            // imgTimeUp by 180 degrees. If the outbound price arrow sits at exactly 180, it is
            // turned back to 0.
            sortSection = 1;
            sortCurrentSection();
            binding.imgTimeUp.setRotation((binding.imgTimeUp.getRotation() + 180f) % 360f);
            if (binding.imgPriceUp.getRotation() == 180.0f) binding.imgPriceUp.setRotation(binding.imgPriceUp.getRotation() - 180f);
            outboundAdapter.notifyDataSetChanged();
        } else if (v == binding.time1 || v == binding.imgTimeDown) {
            // The return time label or down arrow does the same for the return leg, turning the
            // return price arrow back from 180 to 0.
            sortSection = 2;
            sortCurrentSection();
            binding.imgTimeDown.setRotation((binding.imgTimeDown.getRotation() + 180f) % 360f);
            if (binding.imgPriceDown.getRotation() == 180.0f) binding.imgPriceDown.setRotation(binding.imgPriceDown.getRotation() - 180f);
            returnAdapter.notifyDataSetChanged();
        } else if (v == binding.layoutAllFlights) {
            // The all-flights tap highlights its label and clears the airline filter, so later
            // sorts stop restricting by airline.
            int color = getResources().getColor(R.color.elite_sdk_app_color);
            binding.txtAllFlight.setTextColor(color);
            airlineFilter = "";
            // Only the domestic round-trip layout, marked by a non-empty return display date and a
            // non-international response, copies each filtered list back into its working list. It
            // then clears the strip's highlight by setting selectedPosition to -1.
            if (!returnDisplayDate.equals("") && !international) {
                if (outboundAdapter != null) {
                    if (outboundList.size() > 0) {
                        outboundList.clear();
                    }
                    outboundList.addAll(outboundFiltered);
                    outboundAdapter.notifyDataSetChanged();
                }
                if (returnAdapter != null) {
                    if (returnFiltered != null) {
                        if (returnList.size() > 0) {
                            returnList.clear();
                        }
                        returnList.addAll(returnFiltered);
                        returnAdapter.notifyDataSetChanged();
                    }
                }
                airlineAdapter.selectedPosition = -1;
                airlineAdapter.notifyDataSetChanged();

            }

            // Booking routes and selections are reset the same way as after a sort.
            updateOutboundBooking();
            updateReturnBooking();
            outboundAdapter.selectedPosition = 0;
            outboundAdapter.notifyDataSetChanged();
            returnAdapter.selectedPosition = 0;
            returnAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds it by hand. Each required ID is checked in turn, and
        // missingId tracks the one being checked, so a missing view breaks out of the labeled
        // block and is reported by resource name. Some IDs are only checked for presence and are
        // not kept in the binding.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_flight_details_listing, container, false);
        int missingId = R.id.btnContinue;
        bind:
        {
            CustomButton btnContinue = ViewBindings.findChildViewById(root, R.id.btnContinue);
            if (btnContinue == null) break bind;
            missingId = R.id.destLayout;
            if (ViewBindings.findChildViewById(root, R.id.destLayout) == null) break bind;
            missingId = R.id.destinationCity;
            CustomTextView destinationCity = ViewBindings.findChildViewById(root, R.id.destinationCity);
            if (destinationCity == null) break bind;
            missingId = R.id.empty_list_view;
            View emptyListView = ViewBindings.findChildViewById(root, R.id.empty_list_view);
            if (emptyListView == null) break bind;
            EliteErrorBinding emptyListViewBinding = EliteErrorBinding.bind(emptyListView);
            missingId = R.id.img_price_down;
            CustomImageView imgPriceDown = ViewBindings.findChildViewById(root, R.id.img_price_down);
            if (imgPriceDown == null) break bind;
            missingId = R.id.img_price_up;
            CustomImageView imgPriceUp = ViewBindings.findChildViewById(root, R.id.img_price_up);
            if (imgPriceUp == null) break bind;
            missingId = R.id.img_time_down;
            CustomImageView imgTimeDown = ViewBindings.findChildViewById(root, R.id.img_time_down);
            if (imgTimeDown == null) break bind;
            missingId = R.id.img_time_up;
            CustomImageView imgTimeUp = ViewBindings.findChildViewById(root, R.id.img_time_up);
            if (imgTimeUp == null) break bind;
            missingId = R.id.layout_all_flights;
            ConstraintLayout layoutAllFlights = ViewBindings.findChildViewById(root, R.id.layout_all_flights);
            if (layoutAllFlights == null) break bind;
            missingId = R.id.layout_main_origin;
            if (ViewBindings.findChildViewById(root, R.id.layout_main_origin) == null) break bind;
            missingId = R.id.layoutMainReturn;
            ConstraintLayout layoutMainReturn = ViewBindings.findChildViewById(root, R.id.layoutMainReturn);
            if (layoutMainReturn == null) break bind;
            missingId = R.id.layoutOriginDest;
            if (ViewBindings.findChildViewById(root, R.id.layoutOriginDest) == null) break bind;
            missingId = R.id.layout_rec_all;
            if (ViewBindings.findChildViewById(root, R.id.layout_rec_all) == null) break bind;
            missingId = R.id.layout_txt_all_fights;
            if (ViewBindings.findChildViewById(root, R.id.layout_txt_all_fights) == null) break bind;
            missingId = R.id.mViewDivider;
            if (ViewBindings.findChildViewById(root, R.id.mViewDivider) == null) break bind;
            missingId = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(root, R.id.main_layout);
            if (mainLayout == null) break bind;
            missingId = R.id.originCity;
            CustomTextView originCity = ViewBindings.findChildViewById(root, R.id.originCity);
            if (originCity == null) break bind;
            missingId = R.id.originLayout;
            if (ViewBindings.findChildViewById(root, R.id.originLayout) == null) break bind;
            missingId = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(root, R.id.price);
            if (price == null) break bind;
            missingId = R.id.price1;
            CustomTextView price1 = ViewBindings.findChildViewById(root, R.id.price1);
            if (price1 == null) break bind;
            missingId = R.id.recAllFlights;
            RecyclerView recAllFlights = ViewBindings.findChildViewById(root, R.id.recAllFlights);
            if (recAllFlights == null) break bind;
            missingId = R.id.recDepartureList;
            RecyclerView recDepartureList = ViewBindings.findChildViewById(root, R.id.recDepartureList);
            if (recDepartureList == null) break bind;
            missingId = R.id.recDestOriginList;
            RecyclerView recDestOriginList = ViewBindings.findChildViewById(root, R.id.recDestOriginList);
            if (recDestOriginList == null) break bind;
            missingId = R.id.recOriginDestList;
            RecyclerView recOriginDestList = ViewBindings.findChildViewById(root, R.id.recOriginDestList);
            if (recOriginDestList == null) break bind;
            missingId = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, R.id.shimmer_layout);
            if (shimmerLayout == null) break bind;
            missingId = R.id.time;
            CustomTextView time = ViewBindings.findChildViewById(root, R.id.time);
            if (time == null) break bind;
            missingId = R.id.time1;
            CustomTextView time1 = ViewBindings.findChildViewById(root, R.id.time1);
            if (time1 == null) break bind;
            missingId = R.id.txtAllFlight;
            CustomTextView txtAllFlight = ViewBindings.findChildViewById(root, R.id.txtAllFlight);
            if (txtAllFlight == null) break bind;
            missingId = R.id.viewDivider;
            if (ViewBindings.findChildViewById(root, R.id.viewDivider) == null) break bind;
            missingId = R.id.viewDivider1;
            if (ViewBindings.findChildViewById(root, R.id.viewDivider1) == null) break bind;
            missingId = R.id.viewDivider2;
            if (ViewBindings.findChildViewById(root, R.id.viewDivider2) == null) break bind;

            // The binding must exist before searchFlights below, which reaches the shimmer through
            // it.
            binding = new FragmentEliteSdkFlightDetailsListingBinding((ConstraintLayout) root, btnContinue,
                    destinationCity, emptyListViewBinding, imgPriceDown, imgPriceUp, imgTimeDown, imgTimeUp,
                    layoutAllFlights, layoutMainReturn, mainLayout, originCity, price, price1, recAllFlights,
                    recDepartureList, recDestOriginList, recOriginDestList, shimmerLayout, time, time1,
                    txtAllFlight);
            hostActivity = (AppCompatActivity) getActivity();
            // The total and both route holders are created once per view, before any response can
            // fill them; onClick and the booking updates read them without null checks.
            totalFareSummary = new FareSummary();
            outboundRoute = new ReviewFlightRequestModel.RoutesRequestModel();
            returnRoute = new ReviewFlightRequestModel.RoutesRequestModel();

            // Without a search request only the listeners are set, and no data is loaded.
            if (searchRequest != null) {
                detailsArgs = buildArguments();
                filterHeaderView = FlightUtils.setupFlightHeader(hostActivity, 3, detailsArgs, 5, "");
                // The search starts before the passenger counts, class and cabin type are copied
                // below; those fields are read later, by openBooking.
                searchFlights(searchRequest);
                // This is searchRequest's current id; onDetailsLoaded replaces it with the id from
                // the response.
                requestId = searchRequest.getRequestId();
                adultCount = searchRequest.getAdultPax();
                childCount = searchRequest.getChildPax();
                infantCount = searchRequest.getInfantPax();
                flightClass = searchRequest.getCabinName();
                cabinType = searchRequest.getCabinType();

                if (filterHeaderView != null) {
                    CustomTextView title_filter = filterHeaderView.findViewById(R.id.title_filter);
                }
            }
            binding.btnContinue.setOnClickListener(this);
            binding.imgTimeUp.setOnClickListener(this);
            binding.imgTimeDown.setOnClickListener(this);
            binding.imgPriceUp.setOnClickListener(this);
            binding.imgPriceDown.setOnClickListener(this);
            binding.time.setOnClickListener(this);
            binding.time1.setOnClickListener(this);
            binding.layoutAllFlights.setOnClickListener(this);
            binding.price.setOnClickListener(this);
            binding.price1.setOnClickListener(this);
            return binding.root;
        }
        // Reached only when a break leaves the block; getResourceName turns missingId into a
        // readable name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {  //Called when the view previously created by this fragment is being released.
        // Marks the view as detached and clears the activity-scoped filter model, which resets it
        // for any other screen reading it. The header is set back with the flight toolbar string
        // only while it is visible. filterViewModel is assigned in onViewCreated, so that must
        // have run before this.
        super.onDestroyView();
        isViewAttached = false;
        filterViewModel.clearFilterViewModel();
        if (filterHeaderView != null) {
            if (filterHeaderView.getVisibility() == View.VISIBLE) {
                FlightUtils.setupFlightHeader(hostActivity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the model to the activity lets a filter screen in the same activity publish
        // results here. The observer is tied to the view lifecycle, so it stops with this view and
        // is added again for each new view.
        filterViewModel = new ViewModelProvider(getActivity()).get(FlightFilterViewModel.class);
        filterViewModel.getFilterResultModel().observe(getViewLifecycleOwner(), new FilterResultObserver(this));
    }


}
