/*
 * Searches for flights over the network and shows the reply in one of three layouts. A one-way
 * list, two domestic round-trip lists (outbound and return) with an airline strip, or one combined
 * international list. searchFlights posts the request, and FlightDetailListResponse picks the
 * layout and fills two pairs of lists: the full lists (allOutboundSolutions, allReturnSolutions)
 * and the shown lists (outboundSolutions, returnSolutions). Sort arrows and the all-flights
 * control reorder or refill the shown lists from the full ones, and then the head of each shown
 * list becomes the selected route. Filter results arrive through EventBus only between onStart and
 * onStop, and Continue or onRouteSelected passes a bundle to the review screen.
 */
package com.pelrolia.cboi.flights.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.activity.FlightActivity;
import com.pelrolia.cboi.flights.adapter.DomesticDestOriginAdapter;
import com.pelrolia.cboi.flights.adapter.DomesticOriginDestAdapter;
import com.pelrolia.cboi.flights.adapter.FlightNamesAdapter;
import com.pelrolia.cboi.flights.adapter.InternationalReturnWayAdapter;
import com.pelrolia.cboi.flights.adapter.SingleWayAdapter;
import com.pelrolia.cboi.flights.interfaces.OnItemClickListener;
import com.pelrolia.cboi.flights.model.Fare;
import com.pelrolia.cboi.flights.model.FareSummary;
import com.pelrolia.cboi.flights.model.FilterResultModel;
import com.pelrolia.cboi.flights.model.Flight;
import com.pelrolia.cboi.flights.model.FlightDetailsResponseModel;
import com.pelrolia.cboi.flights.model.FlightNamesModel;
import com.pelrolia.cboi.flights.model.FlightSearchRequestModel;
import com.pelrolia.cboi.flights.model.ReviewFlightRequestModel;
import com.pelrolia.cboi.flights.model.Route;
import com.pelrolia.cboi.flights.model.Segment;
import com.pelrolia.cboi.flights.model.Solution;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * search for flights, and displays the departure and return solutions in lists
 */
public class FlightDetailListFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    @BindView(R2.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Shared list view for one-way results and for grouped international results; onDataReceived
     * shows it and hides the return layout in both of those cases.
     */
    @BindView(R2.id.rec_as_depature_flights)
    public RecyclerView mRecDepartureList;
    /**
     * Domestic round-trip outbound list, driven by originDestAdapter.
     */
    @BindView(R2.id.rec_as_origin_destinations)
    public RecyclerView mRecOriginDestList;
    /**
     * Domestic round-trip return list, driven by destOriginAdapter; it gets an adapter only when
     * the reply has a second route.
     */
    @BindView(R2.id.rec_as_destin_originations)
    public RecyclerView mRecDestOriginList;
    /**
     * Horizontal airline strip for domestic round trips, filled from removeDuplicateAirline.
     */
    @BindView(R2.id.rec_as_all_flights)
    public RecyclerView mRecAllFlights;

    /**
     * Set to the app colour when the all-flights layout is tapped.
     */
    @BindView(R2.id.tv_elite_sdk_all_flight)
    public CustomTextView mTxtAllFlights;
    /**
     * Message text chosen by showErrorState, either the no-flights string or the general error
     * string.
     */
    @BindView(R2.id.txtErrorMsg)
    public CustomTextView mTxtErrorMsg;

    /**
     * Tapping this layout clears airlineFilter and copies the shown lists back into the full lists
     * in onClick.
     */
    @BindView(R2.id.layout_all_flights)
    public ConstraintLayout mLayoutAllFlights;
    @BindView(R2.id.layout_return_main)
    public ConstraintLayout mLayoutReturnMain;
    @BindView(R2.id.mainLayout)
    public ConstraintLayout mMainLayout;

    /**
     * Row holding the retry and cancel buttons; showErrorState hides it when the reply had no data
     * and shows it for every other failure.
     */
    @BindView(R2.id.lyt_button)
    public LinearLayout mBtnLayout;

    @BindView(R2.id.btn_continue)
    public CustomButton mBtnContinue;
    @BindView(R2.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R2.id.btnCancel)
    public CustomButton mBtnCancel;

    /**
     * Tapping this or the up time arrow toggles the outbound departure-time sort (timeSortMode 1);
     * flyout_times and the down time arrow do the same for the return list.
     */
    @BindView(R2.id.flyin_times)
    public CustomTextView mFlyInTime;
    @BindView(R2.id.flyout_times)
    public CustomTextView mFlyOutTime;
    @BindView(R2.id.origin_city)
    public CustomTextView mOriginCity;
    @BindView(R2.id.destination_city)
    public CustomTextView mDestionationCity;
    /**
     * Tapping this or the down price arrow toggles the return list's price sort (priceSortMode 2);
     * txtPrice and the up price arrow do so for the outbound list.
     */
    @BindView(R2.id.txtReturnPrice)
    public CustomTextView mReturnPrice;
    @BindView(R2.id.txtPrice)
    public CustomTextView mPrice;
    @BindView(R2.id.err_pic)
    public CustomImageView mErrorPic;
    /**
     * Error view that showErrorState shows in place of mMainLayout, and that the retry handler
     * hides again.
     */
    @BindView(R2.id.empty_listing_failure)
    public View mEmptyView;
    /**
     * Up arrows belong to the outbound list and down arrows to the return list; onClick turns the
     * tapped side's arrow by 180 degrees per tap to show the sort direction.
     */
    @BindView(R2.id.image_time_arrow_up)
    public CustomImageView mImgTimeUp;
    @BindView(R2.id.image_price_arrow_up)
    public CustomImageView mImgPriceUp;
    @BindView(R2.id.image_time_arrow_down)
    public CustomImageView mImgTimeDown;
    @BindView(R2.id.image_price_arrow_down)
    public CustomImageView mImgPriceDown;

    /**
     * Last successful search reply; onEvent reads its route count to tell the one-way layout from
     * the others.
     */
    public FlightDetailsResponseModel flightDetails;
    // request-id returned for search request
    public String requestId;
    /**
     * Host activity, set in onAttach and again in onCreateView and onDataReceived, and passed to
     * adapters and toolbar setup.
     */
    public AppCompatActivity activity;
    /**
     * Passenger counts and cabin name copied from searchRequest in onCreateView and put into the
     * review bundle.
     */
    public int adultPax;
    public int childPax;
    public int infantPax;
    public String cabinName;
    public String originCityName;
    public String destCityName;

    /**
     * One adapter per result layout; only those for the layout chosen in onDataReceived are
     * created, and the others stay null.
     */
    public SingleWayAdapter singleWayAdapter;
    public DomesticOriginDestAdapter originDestAdapter;
    public FlightNamesAdapter flightNamesAdapter;
    public DomesticDestOriginAdapter destOriginAdapter;
    public InternationalReturnWayAdapter internationalReturnAdapter;
    // list of outbound solutions
    public ArrayList<Solution> outboundSolutions = new ArrayList<>();
    // list of return solutions
    public ArrayList<Solution> returnSolutions = new ArrayList<>();
    // ArrayList to hold selected flights for outbound and return way
    public ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes = new ArrayList<>();
    // fragment bundle arguments
    public Bundle fragmentArgs;
    // flight request-data object
    public FlightSearchRequestModel searchRequest;
    // if international fare
    public boolean international;
    /**
     * Last bundle built by createArgsBundle; each call replaces it with a new Bundle.
     */
    public Bundle searchBundle;
    // list of all outbound solutions
    public ArrayList<Solution> allOutboundSolutions;
    // list of all return solutions
    public ArrayList<Solution> allReturnSolutions;
    /**
     * Return date in display form, copied from the request when a reply is handled; when it is
     * empty and the reply has one route, the one-way layout is used.
     */
    public String displayReturnDate;
    /**
     * Fare summary sent to review: the two legs summed by proceedToReview, or the first route's
     * summary set by onRouteSelected.
     */
    public FareSummary fareSummary;
    // view of flights filter
    public View filterView;
    // list of main solutions
    public ArrayList<Solution> mainSolutions;
    /**
     * Staging lists for the reply's route 0 and route 1 solutions before they are copied into the
     * full lists.
     */
    public ArrayList<Solution> outboundSolutionsCopy = new ArrayList<Solution>();
    public ArrayList<Solution> returnSolutionsCopy = new ArrayList<Solution>();
    /**
     * Current outbound and return picks, rebuilt from the head of each shown list by
     * updateOutboundSelection and updateReturnSelection and sent together on Continue.
     */
    public ReviewFlightRequestModel.RoutesRequestModel outboundRoute;
    public ReviewFlightRequestModel.RoutesRequestModel returnRoute;
    // models contains filtered data
    public FilterResultModel filterResult = new FilterResultModel();
    // boolean to check if filter has been applied
    public boolean filterApplied;
    /**
     * if departure list is sorted
     */
    public static boolean departureSorted = false;
    /**
     * if return list is sorted
     */
    public static boolean returnDepartureSorted = false;
    /**
     * 1 means the price sort works on the outbound list and 2 on the return list; onClick sets it
     * just before calling togglePriceSort.
     */
    public int priceSortMode;
    /**
     * Same 1/2 meaning as priceSortMode, read by toggleTimeSort.
     */
    public int timeSortMode;
    /**
     * Fare category sent to review; empty until onRouteSelected sets it from the chosen route.
     */
    public String fareCategory = "";
    // booking classes
    public static String outboundBookingClass;
    public static String returnBookingClass;
    // travel cabin type
    public static String cabinType;
    /**
     * Per-side price direction flags: while false the next tap sorts highest fare first, and while
     * true lowest fare first.
     */
    public boolean priceSortedOutbound = false;
    public boolean priceSortedReturn = false;
    /**
     * Airline name that narrows the shown lists when non-null and non-empty; it is matched against
     * each first segment's trimmed airline name in filterByAirline.
     */
    public String airlineFilter;

    /**
     * With this constructor searchRequest stays null, so onCreateView starts no search, and
     * createArgsBundle or openReviewFragment would fail if called.
     */
    public FlightDetailListFragment() {
    }

    /**
     * Keeps the request that onCreateView sends and that later bundles read dates, city names and
     * codes from.
     */
    public FlightDetailListFragment(FlightSearchRequestModel searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_flight_details_listing, container, false);
        activity = (AppCompatActivity) getActivity();
        // Views must be bound before anything below touches them, including searchFlights, which
        // shows the shimmer at once.
        ButterKnife.bind(this, view);
        // Fresh empty fare summary and routes, so the setters in updateOutboundSelection and
        // proceedToReview work even before any reply.
        fareSummary = new FareSummary();
        outboundRoute = new ReviewFlightRequestModel.RoutesRequestModel();
        returnRoute = new ReviewFlightRequestModel.RoutesRequestModel();
        if (null != searchRequest) {
            fragmentArgs = createArgsBundle();
            // Configures the host toolbar for this screen; the returned view is what onDestroyView
            // checks before restoring the toolbar.
            filterView = FlightUtils.configureFlightView(activity, 3, fragmentArgs, 5, "");
            // Starts the network search; the reply comes back through FlightDetailListResponse,
            // which fills the lists and builds the adapters.
            searchFlights(searchRequest);
            requestId = searchRequest.getRequestId();
            adultPax = searchRequest.getAdultPax();
            childPax = searchRequest.getChildPax();
            infantPax = searchRequest.getInfantPax();
            cabinName = searchRequest.getCabinName();
            cabinType = searchRequest.getCabinType();
            CustomTextView txtFilter;
            if (filterView != null) {
                txtFilter = filterView.findViewById(R.id.title_filter);
            }
        }
        // Continue, the four sort arrows, the time and price labels and the all-flights layout all
        // go to this fragment's onClick, which tells them apart by identity.
        mBtnContinue.setOnClickListener(this);
        mImgTimeUp.setOnClickListener(this);
        mImgTimeDown.setOnClickListener(this);
        mImgPriceUp.setOnClickListener(this);
        mImgPriceDown.setOnClickListener(this);
        mFlyOutTime.setOnClickListener(this);
        mFlyInTime.setOnClickListener(this);
        mLayoutAllFlights.setOnClickListener(this);
        mPrice.setOnClickListener(this);
        mReturnPrice.setOnClickListener(this);
        return view;
    }

    /**
     * listen to filter event
     *
     * @param fragment event class listener
     */
    @Subscribe
    public void onEvent(FlightFilterFragment fragment) {
        // Replaces the shown lists with the filter's results, choosing the branch by the same
        // layout rules as onDataReceived; any exception here is caught and ignored.
        try {
            // The posted event is the filter fragment itself; its initialResult carries the
            // filtered solutions and the applied flag that both sort methods check later.
            filterResult = fragment.initialResult;
            filterApplied = filterResult.isFilterApply();
            if (null != flightNamesAdapter) {
                // -1 clears the highlighted airline in the strip, since the new lists no longer
                // follow a single airline pick.
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }
            if (TextUtils.isEmpty(displayReturnDate) && flightDetails.getRoutes().size() == 1) {
                // mRecDepartureList
                outboundSolutions.clear();
                // One-way results are regrouped, so equal-fare, same-airline solutions collapse
                // into one row again.
                outboundSolutions.addAll(groupSamePriceDomestic(filterResult.getMainSolutionList()));
                singleWayAdapter.solutions = outboundSolutions;
                singleWayAdapter.notifyDataSetChanged();
            } else if (!international) {
                // mRecOriginDestList
                outboundSolutions.clear();
                // Domestic round-trip lists are shown as filtered, without grouping, and the
                // return side comes from the filter's flyback list.
                outboundSolutions.addAll(filterResult.getMainSolutionList());
                originDestAdapter.notifyDataSetChanged();
                originDestAdapter.solutions = outboundSolutions;
                originDestAdapter.notifyDataSetChanged();

                // mRecDestOriginList
                returnSolutions.clear();
                returnSolutions.addAll(filterResult.getMainFlybackSolutionList());
                destOriginAdapter.notifyDataSetChanged();
                destOriginAdapter.solutions = returnSolutions;
                destOriginAdapter.notifyDataSetChanged();
            } else {
                // mRecDepartureList
                outboundSolutions.clear();
                // International results are grouped by fare and by both legs' airlines, as on the
                // first load.
                outboundSolutions.addAll(groupSamePriceInternational(filterResult.getMainSolutionList()));
                internationalReturnAdapter.solutions = outboundSolutions;
                internationalReturnAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * method to initiate the flight search request
     *
     * @param searchRequest flight search request details
     */
    public void searchFlights(FlightSearchRequestModel searchRequest) {
        // Shows the loading shimmer and hides the return layout until hideShimmer runs from a
        // response callback.
        try {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            mLayoutReturnMain.setVisibility(View.GONE);
            shimmerFrameLayout.b();

            // A new request object is sent instead of the caller's, with empty request id and
            // number, empty airlines, a stops value of 3, and the codes and counts copied across.
            FlightSearchRequestModel searchRequestPostData = new FlightSearchRequestModel();
            searchRequestPostData.setRequestId("");
            searchRequestPostData.setRequestNo("");
            searchRequestPostData.setOrigin(searchRequest.getmOriginCityCode());
            searchRequestPostData.setDestination(searchRequest.getmDestCityCode());
            searchRequestPostData.setAdultPax(searchRequest.getAdultPax());
            searchRequestPostData.setChildPax(searchRequest.getChildPax());
            searchRequestPostData.setInfantPax(searchRequest.getInfantPax());
            searchRequestPostData.setCabinType(searchRequest.getCabinType());
            // Both dates go through Utils.formatCalenderDate with the pattern dd MMM yy before
            // sending.
            searchRequestPostData.setOnwardDate(Utils.formatCalenderDate("dd MMM yy", searchRequest.getOnwardDate()));
            searchRequestPostData.setReturnDate(Utils.formatCalenderDate("dd MMM yy", searchRequest.getReturnDate()));
            searchRequestPostData.setAirlines("");
            searchRequestPostData.setStops(3);
            // The request carries its activity, base URL, the relative path air/Search, headers
            // and response type, which NetworkService reads to make the call.
            searchRequestPostData.setmActivityContext((AppCompatActivity) getActivity());
            searchRequestPostData.setBaseUrl(ApiConfiguration.flightBaseUrl);
            searchRequestPostData.setUrl("air/Search");
            searchRequestPostData.setHeaders(FcmExecutors.X());
            // The type token lets the reply be parsed as
            // CommonJsonObjModel<FlightDetailsResponseModel>.
            searchRequestPostData.setResponseType(new FlightDetailListFragment$2());
            // Results go to a new FlightDetailListResponse; an exception while building or sending
            // is caught and ignored, and the shimmer stays shown.
            NetworkService.getInstance().putRequest(searchRequestPostData,
                    new FlightDetailListFragment.FlightDetailListResponse(), false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Continue collects the outbound and then the return pick; proceedToReview sums fares only
        // when the list holds exactly these two.
        if (v == mBtnContinue) {
            // add selected routes
            selectedRoutes.clear();
            selectedRoutes.add(outboundRoute);
            selectedRoutes.add(returnRoute);
            proceedToReview(selectedRoutes);
        } else if (v == mReturnPrice || v == mImgPriceDown) {
            priceSortMode = 2;
            togglePriceSort();
            mImgPriceDown.setRotation(mImgPriceDown.getRotation() + 180);
            if (mImgTimeDown.getRotation() == 180) {
                mImgTimeDown.setRotation(mImgTimeDown.getRotation() - 180);
            }
            destOriginAdapter.notifyDataSetChanged();
        } else if (v == mPrice || v == mImgPriceUp) {
            priceSortMode = 1;
            togglePriceSort();
            mImgPriceUp.setRotation(mImgPriceUp.getRotation() + 180);
            if (mImgTimeUp.getRotation() == 180) {
                mImgTimeUp.setRotation(mImgTimeUp.getRotation() - 180);
            }
            originDestAdapter.notifyDataSetChanged();
        } else if (v == mFlyInTime || v == mImgTimeUp) {
            timeSortMode = 1;
            toggleTimeSort();
            mImgTimeUp.setRotation(mImgTimeUp.getRotation() + 180);
            if (mImgPriceUp.getRotation() == 180) {
                mImgPriceUp.setRotation(mImgPriceUp.getRotation() - 180);
            }
            originDestAdapter.notifyDataSetChanged();
        } else if (v == mFlyOutTime || v == mImgTimeDown) {
            timeSortMode = 2;
            toggleTimeSort();
            mImgTimeDown.setRotation(mImgTimeDown.getRotation() + 180);
            if (mImgPriceDown.getRotation() == 180) {
                mImgPriceDown.setRotation(mImgPriceDown.getRotation() - 180);
            }
            destOriginAdapter.notifyDataSetChanged();
        } else if (v == mLayoutAllFlights) {
            mTxtAllFlights.setTextColor(getResources().getColor(R.color.elite_sdk_app_color));
            airlineFilter = "";
            // displayReturnDate must already be set, which happens once a reply is handled; for
            // one-way or international results this block is skipped but the selection calls below
            // still run.
            if (!displayReturnDate.equals("") && !international) {
                if (null != originDestAdapter) {
                    if (allOutboundSolutions.size() > 0) {
                        allOutboundSolutions.clear();
                    }
                    allOutboundSolutions.addAll(outboundSolutions);
                    originDestAdapter.notifyDataSetChanged();
                }
                if (null != destOriginAdapter && returnSolutions != null) {
                    if (allReturnSolutions.size() > 0) {
                        allReturnSolutions.clear();
                    }
                    allReturnSolutions.addAll(returnSolutions);
                    destOriginAdapter.notifyDataSetChanged();
                }
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }
            // Rebuild both selected routes from the list heads and reset the adapters' highlights
            // to match; this needs originDestAdapter and destOriginAdapter, which exist only for a
            // domestic round trip.
            updateOutboundSelection();
            updateReturnSelection();
            originDestAdapter.selectFirst();
            destOriginAdapter.resetSelection();
        }
    }

    /**
     * restore the toolbar view on destroy of fragment if the filter view is shown
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar is restored only when this screen's filter view is still visible.
        if (null != filterView && filterView.getVisibility() == View.VISIBLE) {
            FlightUtils.configureFlightView(activity, 1, null
                    , 4, getString(R.string.elite_sdk_toolbar_flight));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host as the activity used by adapters and toolbar setup until onCreateView
        // sets it again.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // subscribe this fragment to filter events
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unsubscribe this fragment from filter events
        EventBus.getDefault().unregister(this);
    }

    /**
     * method to group solution with same price, and airline together.
     *
     * @param solutionList list of solutions
     * @return group list of solutions
     */
    public final ArrayList<Solution> groupSamePriceInternational(ArrayList<Solution> solutionList) {

        // Precondition: every solution has at least two flights, each with a first segment. An
        // empty list gives an empty result.
        sortByTotalFare(solutionList);
        ArrayList<Solution> finalList = new ArrayList<>();
        finalList.clear();
        // Walks the sorted list in runs. i marks a run's leader, j scans forward adding matches to
        // the leader's samePriceAirlineList, and only leaders enter finalList. Example with
        // (total, outbound airline, return airline) of (100,A,A), (100,A,A), (120,B,B): j=1
        // matches and is added, j=2 differs, so s0 is kept with [s1]. i then moves to 2, where s2
        // is kept alone, and the result is [s0, s2].
        for (int i = 0; i < solutionList.size(); ) {
            ArrayList<Solution> arrayList = new ArrayList<>();
            // A leader at the last index has nothing to compare with, so it is added with an empty
            // group.
            if (i == solutionList.size() - 1) {
                solutionList.get(i).setSamePriceAirlineList(arrayList);
                finalList.add(solutionList.get(i));
                break;
            }
            for (int j = i + 1; j < solutionList.size(); ) {
                // A run ends when the first fares' totals differ or when the first-segment
                // operating airline differs on the outbound flight (index 0) or the return flight
                // (index 1).
                if (solutionList.get(i).getFares().get(0).getFareSummary().getTotalFare() !=
                        (solutionList.get(j).getFares().get(0).getFareSummary().getTotalFare()) ||
                        !solutionList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(solutionList
                                .get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline())
                        || !solutionList.get(i).getFlights().get(1).getSegments().get(0).getOperatingAirline().
                        equals(solutionList
                                .get(j).getFlights().get(1).getSegments().get(0).getOperatingAirline())) {
                    solutionList.get(i).setSamePriceAirlineList(arrayList);
                    finalList.add(solutionList.get(i));
                    // Setting i to j - 1, with the i++ below, makes j, the first non-matching
                    // solution, the next leader.
                    i = j - 1;
                    break;
                } else if (j == solutionList.size() - 1) {
                    // the rest of the list joined this group
                    arrayList.add(solutionList.get(j));
                    solutionList.get(i).setSamePriceAirlineList(arrayList);
                    finalList.add(solutionList.get(i));
                    return finalList;
                }
                arrayList.add(solutionList.get(j));
                j++;
            }
            i++;
        }
        return finalList;
    }

    // sort following by total fare value
    public final void sortByTotalFare(ArrayList<Solution> solutionList) {
        // An empty list is left as it is. When the sort runs, it orders
        // solutions ascending by the first fare's total.
        if (solutionList != null && !solutionList.isEmpty() && (Double) solutionList.get(0).getFares().get(0).getFareSummary().getTotalFare()
                != (Double) solutionList.get(0).getFares().get(0).getFareSummary().getTotalFare()) {
            Collections.sort(solutionList, (s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(),
                    s2.getFares().get(0).getFareSummary().getTotalFare()));
        }
    }

    /**
     * method to preparing input for proceeding to review page
     *
     * @param selectedRoutes selected routes for review page
     */
    private void proceedToReview(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes) {
        try {
            // Each component is the sum of the two legs, for example base fares 3000 and 2500 give
            // 5500, and the same is done for discount, taxes, markup, total fare and miles; an
            // exception in any step is caught and ignored.
            if (selectedRoutes.size() == 2 && fareSummary != null) {
                fareSummary.setBaseFare(selectedRoutes.get(0).getFareSummary().getBaseFare() +
                        selectedRoutes.get(1).getFareSummary().getBaseFare());
                fareSummary.setDiscount(selectedRoutes.get(0).getFareSummary().getDiscount() +
                        selectedRoutes.get(1).getFareSummary().getDiscount());
                fareSummary.setTaxes(selectedRoutes.get(0).getFareSummary().getTaxes() +
                        selectedRoutes.get(1).getFareSummary().getTaxes());
                fareSummary.setMarkup(selectedRoutes.get(0).getFareSummary().getMarkup() +
                        selectedRoutes.get(1).getFareSummary().getMarkup());
                fareSummary.setTotalFare(selectedRoutes.get(0).getFareSummary().getTotalFare() +
                        selectedRoutes.get(1).getFareSummary().getTotalFare());
                fareSummary.setTotalMiles(selectedRoutes.get(0).getFareSummary().getTotalMiles() +
                        selectedRoutes.get(1).getFareSummary().getTotalMiles());
                // fareSummary now holds the combined figures that openReviewFragment puts in the
                // bundle.
                openReviewFragment(selectedRoutes);
            }
        } catch (Exception e) {
        }
    }

    /**
     * open the review page for the first of the given routes
     *
     * @param selectedRoutes selected routes for review page
     */
    public void onRouteSelected(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes) {
        // Only the first route is used. Its fare category and fare summary replace the fields, and
        // its first fare break-up's first booking entry gives the outbound booking class, while
        // returnBookingClass keeps its earlier value.
        fareCategory = selectedRoutes.get(0).getFareCategory();
        fareSummary = selectedRoutes.get(0).getFareSummary();
        outboundBookingClass = selectedRoutes.get(0).getFare().getFareBreakUp().get(0).getBookingInfoList().get(0)
                .getBookingClass();
        openReviewFragment(selectedRoutes);
    }

    /**
     * open review fragment with the existing data
     *
     * @param selectedRoutes routes to display
     */
    public final void openReviewFragment(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes) {
        // Starts from the search bundle (dates, city names, passenger text) and adds what the
        // review screen reads; searchRequest must be non-null and the host must be a
        // FlightActivity.
        Bundle args = createArgsBundle();
        args.putInt("mAdultTravellers", adultPax);
        args.putInt("mChildTravellers", childPax);
        args.putInt("mInfantTravellers", infantPax);
        args.putString("mFlightClass", cabinName);
        args.putString("mFareCategory", fareCategory);
        args.putBoolean("isInternational", international);
        // The selected routes and the fare summary travel as Parcelables inside the bundle.
        args.putParcelableArrayList("RouteArrayList", selectedRoutes);
        args.putParcelable("FareSummary", fareSummary);
        args.putString("request_id", requestId);
        // The outbound pick's booking class goes under booking_fly_in and the return pick's under
        // booking_fly_out.
        args.putString("booking_fly_in", outboundBookingClass);
        args.putString("booking_fly_out", returnBookingClass);
        args.putString("cabin_type", cabinType);
        args.putString("origin_city_code", searchRequest.getmOriginCityCode());
        args.putString("destination_city_code", searchRequest.getmDestCityCode());
        args.putString("origin_format_time", searchRequest.getOnwardDate());
        args.putString("destination_format_time", searchRequest.getReturnDate());
        FlightReviewFragment reviewFragment = new FlightReviewFragment(args);
        ((FlightActivity) getActivity()).replaceFragment(reviewFragment, R.id.flight_containerBase, true);
    }

    /**
     * method to create base bundle object to
     * send to Flight Filter Fragment
     *
     * @return bundle
     */
    public final Bundle createArgsBundle() {
        // Needs a non-null searchRequest; a new bundle is made on every call, kept in searchBundle
        // and returned, so keys added by one caller do not reach bundles built earlier.
        searchBundle = new Bundle();
        searchBundle.putString("departureDate", searchRequest.getOnwardDate());
        searchBundle.putString("returnDate", searchRequest.getReturnDate());
        searchBundle.putString("originCity", searchRequest.getmOriginCityName());
        searchBundle.putString("destinationCity", searchRequest.getmDestCityName());
        // noOfAdults holds the request's passenger string as given.
        searchBundle.putString("noOfAdults", searchRequest.getmPassenger());

        return searchBundle;
    }

    // method toggle time sorting using recyclerview adapter
    public final void toggleTimeSort() {
        // Mode 1 works on the outbound side and mode 2 on the return side, ordering by compareTo
        // on the first segment's departure date-time. The static flag for that side alternates the
        // direction, so for values a < b < c the first tap gives a, b, c and the next c, b, a.
        try {
            if (timeSortMode == 1) {
                if (!departureSorted) {
                    // With a filter applied the shown list is sorted in place; otherwise the full
                    // list is sorted and the shown list is rebuilt from it below.
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundSolutions, (s1, s2) -> s1.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s2.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    } else {
                        Collections.sort(allOutboundSolutions, (s1, s2) -> s1.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s2.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    }
                    departureSorted = true;
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundSolutions, (s1, s2) -> s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime()
                                .compareTo(s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime()));
                    } else {
                        Collections.sort(allOutboundSolutions, (s1, s2) -> s2.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s1.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    }
                    departureSorted = false;
                }
                // Rebuild the shown list from the sorted full list, narrowed to airlineFilter when
                // one is set.
                if (!filterResult.isFilterApply()) {
                    outboundSolutions.clear();
                    if (airlineFilter != null && !airlineFilter.equals("")) {
                        outboundSolutions.addAll(filterByAirline(allOutboundSolutions, airlineFilter));
                    } else {
                        outboundSolutions.addAll(allOutboundSolutions);
                    }
                }
                originDestAdapter.notifyDataSetChanged();
            } else if (timeSortMode == 2) {
                if (!returnDepartureSorted) {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnSolutions, (s1, s2) -> s1.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s2.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    } else {
                        Collections.sort(allReturnSolutions, (s1, s2) -> s1.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s2.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    }
                    returnDepartureSorted = true;
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnSolutions, (s1, s2) -> s2.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s1.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    } else {
                        Collections.sort(allReturnSolutions, (s1, s2) -> s2.getFlights().get(0).getSegments().get(0).
                                getDepartureDateTime().compareTo(s1.getFlights().get(0).getSegments().get(0).
                                        getDepartureDateTime()));
                    }
                    returnDepartureSorted = false;
                }
                if (!filterResult.isFilterApply()) {
                    returnSolutions.clear();
                    if (airlineFilter != null && !airlineFilter.equals("")) {
                        returnSolutions.addAll(filterByAirline(allReturnSolutions, airlineFilter));
                    } else {
                        returnSolutions.addAll(allReturnSolutions);
                    }
                }
                destOriginAdapter.notifyDataSetChanged();
            }
            // After a sort, the list heads become the selected routes and the adapter highlights
            // reset; this needs the domestic round-trip adapters, and any exception is caught and
            // ignored.
            updateOutboundSelection();
            updateReturnSelection();
            originDestAdapter.selectFirst();
            destOriginAdapter.resetSelection();
        } catch (Exception e) {
        }
    }

    // method toggle price sorting using recyclerview adapter
    public void togglePriceSort() {
        // Mode 1 works on the outbound side and mode 2 on the return side, ordering by the first
        // fare's total. The first tap sorts highest fare first and the next lowest first, so
        // totals 300, 100, 200 give 300, 200, 100 and then 100, 200, 300.
        try {
            if (priceSortMode == 1) {
                if (!priceSortedOutbound) {
                    // With a filter applied the shown list is sorted directly; otherwise the full
                    // list is sorted and copied back into the shown list, narrowed by
                    // airlineFilter when set.
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundSolutions, (s1, s2) -> Double.compare(s2.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s1.getFares().get(0).getFareSummary().getTotalFare()));
                    } else {
                        Collections.sort(allOutboundSolutions, (s1, s2) -> Double.compare(s2.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s1.getFares().get(0).getFareSummary().getTotalFare()));

                        if (outboundSolutions != null && outboundSolutions.size() > 0) {
                            outboundSolutions.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            outboundSolutions.addAll(filterByAirline(allOutboundSolutions, airlineFilter));
                            originDestAdapter.notifyDataSetChanged();
                        } else {
                            outboundSolutions.addAll(allOutboundSolutions);
                        }
                    }
                    priceSortedOutbound = true;
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundSolutions, (s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s2.getFares().get(0).getFareSummary().getTotalFare()));
                    } else {
                        Collections.sort(allOutboundSolutions, (s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s2.getFares().get(0).getFareSummary().getTotalFare()));

                        if (outboundSolutions != null && outboundSolutions.size() > 0) {
                            outboundSolutions.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            outboundSolutions.addAll(filterByAirline(allOutboundSolutions, airlineFilter));
                            originDestAdapter.notifyDataSetChanged();
                        } else {
                            outboundSolutions.addAll(allOutboundSolutions);
                        }
                    }
                    priceSortedOutbound = false;
                }
                originDestAdapter.notifyDataSetChanged();
            }
            // This is a separate if, but priceSortMode holds one value, so at most one side is
            // sorted per call.
            if (priceSortMode == 2) {
                if (!priceSortedReturn) {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnSolutions, (s1, s2) -> Double.compare(s2.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s1.getFares().get(0).getFareSummary().getTotalFare()));
                    } else {
                        Collections.sort(allReturnSolutions, (s1, s2) -> Double.compare(s2.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s1.getFares().get(0).getFareSummary().getTotalFare()));

                        if (returnSolutions != null && returnSolutions.size() > 0) {
                            returnSolutions.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            returnSolutions.addAll(filterByAirline(allReturnSolutions, airlineFilter));
                            destOriginAdapter.notifyDataSetChanged();
                        } else {
                            returnSolutions.addAll(allReturnSolutions);
                        }
                    }
                    priceSortedReturn = true;
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnSolutions, (s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s2.getFares().get(0).getFareSummary().getTotalFare()));
                    } else {
                        Collections.sort(allReturnSolutions, (s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().
                                        getTotalFare(),
                                s2.getFares().get(0).getFareSummary().getTotalFare()));

                        if (returnSolutions != null && returnSolutions.size() > 0) {
                            returnSolutions.clear();
                        }
                        if (airlineFilter != null && !airlineFilter.equals("")) {
                            returnSolutions.addAll(filterByAirline(allReturnSolutions, airlineFilter));
                            destOriginAdapter.notifyDataSetChanged();
                        } else {
                            returnSolutions.addAll(allReturnSolutions);
                        }
                    }
                    priceSortedReturn = false;
                }
                destOriginAdapter.notifyDataSetChanged();
            }
            updateOutboundSelection();
            updateReturnSelection();
            originDestAdapter.selectFirst();
            destOriginAdapter.resetSelection();
        } catch (Exception e) {
        }
    }

    // method to group solution with same price, and airline together.
    public final ArrayList<Solution> groupSamePriceDomestic(ArrayList<Solution> mainSolutionList) {
        // The list may be empty. It is sorted in place, and neighbours with the
        // same exact total and the same first-segment operating airline collapse into the first
        // one's samePriceAirlineList.
        sortByTotalFare(mainSolutionList);
        ArrayList<Solution> finalList = new ArrayList<>();
        finalList.clear();
        // Same run-grouping walk as groupSamePriceInternational, but only the total and the
        // outbound first-segment operating airline must match. Example: (100,A), (100,A), (100,B)
        // makes s1 join s0, while s2 differs by airline and forms its own group, giving [s0 with
        // [s1], s2 with []].
        for (int i = 0; i < mainSolutionList.size(); ) {
            ArrayList<Solution> arrayList = new ArrayList<>();
            if (i == mainSolutionList.size() - 1) {
                mainSolutionList.get(i).setSamePriceAirlineList(arrayList);
                finalList.add(mainSolutionList.get(i));
                break;
            }
            for (int j = i + 1; j < mainSolutionList.size(); ) {
                if (mainSolutionList.get(i).getFares().get(0).getFareSummary().getTotalFare() !=
                        (mainSolutionList.get(j).getFares().get(0).getFareSummary().getTotalFare()) ||
                        !mainSolutionList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(mainSolutionList
                                .get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline())) {
                    mainSolutionList.get(i).setSamePriceAirlineList(arrayList);
                    finalList.add(mainSolutionList.get(i));
                    // Setting i to j - 1 lets the loop's i++ land on j, so j leads the next group.
                    i = j - 1;
                    break;
                } else if (j == mainSolutionList.size() - 1) {
                    // the rest of the list joined this group
                    arrayList.add(mainSolutionList.get(j));
                    mainSolutionList.get(i).setSamePriceAirlineList(arrayList);
                    finalList.add(mainSolutionList.get(i));
                    return finalList;
                }
                arrayList.add(mainSolutionList.get(j));
                j++;
            }
            i++;
        }
        return finalList;
    }

    // method to set the first outbound solution as the selected outbound route
    public final void updateOutboundSelection() {
        // With an empty list nothing changes, and outboundRoute keeps its earlier contents.
        if (outboundSolutions.size() > 0) {
            Solution solution = outboundSolutions.get(0);
            // The first flight's first segment supplies airline, class and departure, and its last
            // segment supplies the arrival.
            Segment segment = solution.getFlights().get(0).getSegments().get(0);
            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight flight = solution.getFlights().get(0);
            flight.setName(segment.getAirline());
            flight.setFullName(segment.getAirlineName());
            flight.setFareKey(solution.getFlights().get(0).getFareKey());
            flight.setFlyingClass(segment.getAvailClass());
            flights.add(flight);
            // Booking class comes from the first fare break-up's first booking entry and goes into
            // the static field sent to review as booking_fly_in.
            outboundBookingClass = fare.getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
            FareSummary fareSummary = fare.getFareSummary();
            this.outboundRoute.setFlights(flights);
            this.outboundRoute.setFareSummary(fareSummary);
            Segment lastSegment = solution.getFlights().get(0).getSegments().get(solution.getFlights().get(0).getSegments().size() - 1);
            this.outboundRoute.setArrivalDateTime(lastSegment.getArrivalDateTime());
            this.outboundRoute.setDepartureDateTime(segment.getDepartureDateTime());
            this.outboundRoute.setFareCategory(fare.getFareCategory());
            // The route name is the first segment's departure airport, "-", then the last
            // segment's arrival airport.
            this.outboundRoute.setName(segment.getDepartureAirport() + "-" + lastSegment.getArrivalAirport());
            this.outboundRoute.setComboCode(fare.getComboCode());
            this.outboundRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            this.outboundRoute.setFullName(segment.getAirlineName());
            this.outboundRoute.setFare(fare);
        }
    }

    // method to set the first return solution as the selected return route
    public final void updateReturnSelection() {
        // Mirror of updateOutboundSelection for the head of returnSolutions, writing returnRoute
        // and returnBookingClass; an empty list leaves both unchanged.
        if (returnSolutions.size() > 0) {
            Solution solution = returnSolutions.get(0);

            Segment segment = solution.getFlights().get(0).getSegments().get(0);

            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight flight = solution.getFlights().get(0);
            flight.setName(segment.getAirline());
            flight.setFullName(segment.getAirlineName());
            flight.setFareKey(solution.getFlights().get(0).getFareKey());
            flight.setFlyingClass(segment.getAvailClass());
            flights.add(flight);


            //Cabin booking class
            returnBookingClass = fare.getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

            FareSummary fareSummary = fare.getFareSummary();
            this.returnRoute.setFlights(flights);
            this.returnRoute.setFareSummary(fareSummary);
            Segment lastSegment = solution.getFlights().get(0).getSegments().get(solution.getFlights().get(0).getSegments().size() - 1);
            this.returnRoute.setArrivalDateTime(lastSegment.getArrivalDateTime());
            this.returnRoute.setDepartureDateTime(segment.getDepartureDateTime());
            this.returnRoute.setFareCategory(fare.getFareCategory());
            // The name is the first departure airport, a dash, then the last arrival airport, so
            // departure X and arrival Y give "X-Y".
            this.returnRoute.setName(segment.getDepartureAirport() + "-" + lastSegment.getArrivalAirport());
            this.returnRoute.setComboCode(fare.getComboCode());
            this.returnRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            this.returnRoute.setFullName(segment.getAirlineName());
            this.returnRoute.setFare(fare);
        }
    }

    // method to filter solutions based on airline
    public final ArrayList<Solution> filterByAirline(ArrayList<Solution> allSolutions, String airlineName) {
        // The solutions are copied into a new list before removals, so the caller's list is left
        // as it was.
        ArrayList<Solution> solutionList = new ArrayList<>();
        if (solutionList.size() > 0) {
            solutionList.clear();
        }
        solutionList.addAll(allSolutions);
        // Walks backwards so removing index i does not shift entries still to be checked. The
        // match is exact and case-sensitive on the trimmed first-segment airline name, while
        // airlineName itself is not trimmed; names " A ", "B", "A" with filter "A" keep the first
        // and third.
        for (int i = solutionList.size() - 1; i >= 0; i--) {
            if (!solutionList.get(i).getFlights().get(0).
                    getSegments().get(0).getAirlineName().trim().equals(airlineName)) {
                solutionList.remove(i);
            }
        }
        return solutionList;
    }

    public final ArrayList<Solution> filterByAirlineName(ArrayList<Solution> allSolutions, String airlineName) {
        // Same result as filterByAirline: a new list of just the solutions whose trimmed
        // first-segment airline name equals airlineName.
        ArrayList<Solution> solutionList = new ArrayList<>();
        solutionList.clear();
        solutionList.addAll(allSolutions);
        for (int i = solutionList.size() - 1; i >= 0; i--) {
            if (!solutionList.get(i).getFlights().get(0).
                    getSegments().get(0).getAirlineName().trim().equals(airlineName)) {
                solutionList.remove(i);
            }
        }
        return solutionList;
    }

    public static void showErrorState(FlightDetailListFragment fragment, boolean isEmptySolution) {
        // true is used when the reply carried no data, hiding the retry and cancel row and showing
        // the no-flights text; false is used for other failures, showing the row and the general
        // error text.
        if (isEmptySolution) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_no_flights_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_error_text));
        }

        // In both cases the results layout is hidden and the empty view shown; retry through
        // FlightDetailListFragment$4 reverses this before searching again.
        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mEmptyView.setVisibility(View.VISIBLE);
        fragment.mErrorPic.setDrawableFromResource(fragment.activity,
                R.drawable.ic_elite_sdk_no_flight);

        // setOnClickListener replaces any earlier listener, so repeated errors leave one cancel
        // and one retry handler.
        fragment.mBtnCancel.setOnClickListener(new FlightDetailListFragment$3(fragment));
        fragment.mBtnRetry.setOnClickListener(new FlightDetailListFragment$4(fragment));
    }

    // method to hide the shimmer view
    public void hideShimmer() {
        // Reverses the visibility set by searchFlights: the shimmer is hidden and the return
        // layout shown.
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutReturnMain.setVisibility(View.VISIBLE);
        shimmerFrameLayout.c();
    }


    /**
     * Interface methods for handling incoming messages from network services
     */
    public class FlightDetailListResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public void onDataReceived(Object object) {
            // The reply is cast to CommonJsonObjModel, matching the type token; nothing is done
            // when the fragment has no activity, since the steps below need views and resources.
            CommonJsonObjModel responseModel = (CommonJsonObjModel) object;
            if (getActivity() != null) {
                FlightDetailsResponseModel data;
                // There are four outcomes. A successful reply with two or more routes where route
                // 0 or route 1 has no solutions shows the retry error. A successful reply with
                // data builds the layout, and one without data shows the no-flights state.
                // Anything else shows the retry error.
                if (null != responseModel && responseModel.isSuccess()) {
                    hideShimmer();
                    if (null != responseModel.getData()) {
                        if ((responseModel.getData() != null && ((FlightDetailsResponseModel) responseModel.getData()).getRoutes().size() > 1) &&
                                (((FlightDetailsResponseModel) responseModel.getData()).getRoutes().get(0).getSolutions().size() == 0 ||
                                        ((FlightDetailsResponseModel) responseModel.getData()).getRoutes().get(1).getSolutions().size() == 0)) {
                            showErrorState(FlightDetailListFragment.this, false);
                        } else {
                            data = (FlightDetailsResponseModel) responseModel.getData();
                            activity = (AppCompatActivity) getActivity();
                            fragmentArgs = createArgsBundle();
                            // The toolbar filter view is configured again for the results, with
                            // different arguments from those used in onCreateView.
                            filterView = FlightUtils.configureFlightView(activity, 3,
                                    fragmentArgs, 1, "");
                            if (data instanceof FlightDetailsResponseModel) {
                                FlightDetailsResponseModel flightDetail = data;
                                flightDetails = flightDetail;
                                mainSolutions = new ArrayList<>();
                                mainSolutions.clear();
                                // Each pass overwrites mainSolutions, so after the loop it is the
                                // last route's solution list; the one-way and international
                                // layouts group this list.
                                for (int i = 0; i < flightDetail.getRoutes().size(); i++) {
                                    mainSolutions = flightDetail.getRoutes().get(i).getSolutions();
                                }
                                international = flightDetail.getInternational();
                                displayReturnDate = searchRequest.getmDisplayReturnDate();
                                originCityName = searchRequest.getmOriginCityName();
                                destCityName = searchRequest.getmDestCityName();
                                // set request-id
                                requestId = flightDetails.getSearchRequest().getRequestId();
                                searchRequest.setRequestId(requestId);
                            }
                            // New full lists are made and the shown lists emptied, so a retry or
                            // later reply does not mix with earlier results.
                            allOutboundSolutions = new ArrayList<>();
                            allReturnSolutions = new ArrayList<Solution>();
                            allReturnSolutions.clear();
                            allOutboundSolutions.clear();
                            outboundSolutions.clear();
                            returnSolutions.clear();
                            outboundSolutionsCopy.clear();
                            returnSolutionsCopy.clear();
                            // Outbound comes from route 0 and, when present, return from route 1;
                            // the full lists take these, and the shown lists start as copies of
                            // the full lists.
                            outboundSolutionsCopy.addAll(data.getRoutes().get(0).getSolutions());
                            if (data.getRoutes().size() > 1) {
                                returnSolutionsCopy = data.getRoutes().get(1).getSolutions();
                            }
                            allOutboundSolutions.addAll(outboundSolutionsCopy);
                            allReturnSolutions.addAll(returnSolutionsCopy);
                            outboundSolutions.addAll(allOutboundSolutions);
                            returnSolutions.addAll(allReturnSolutions);

                            if (filterView != null) {
                                TextView txtFilter = filterView.findViewById(R.id.txtFilter);
                                // The filter label gets a click handler only while visible; that
                                // handler passes this reply to the filter screen.
                                if (txtFilter.getVisibility() == View.VISIBLE) {
                                    txtFilter.setOnClickListener(new FlightDetailListFragment$1(FlightDetailListFragment.this, data));
                                }
                            }
                            // Layout choice: an empty displayReturnDate with a single route is
                            // one-way; otherwise a non-international reply is a domestic round
                            // trip; otherwise one combined international list is shown.
                            if (TextUtils.isEmpty(displayReturnDate) && data.getRoutes().size() == 1) {
                                // one way flight search UI
                                mLayoutReturnMain.setVisibility(View.GONE);
                                mRecDepartureList.setVisibility(View.VISIBLE);
                                mBtnContinue.setVisibility(View.GONE);
                                // set layout manager
                                LinearLayoutManager rvLinearLayoutManager = new LinearLayoutManager(activity);
                                mRecDepartureList.setLayoutManager(rvLinearLayoutManager);
                                // set adapter
                                singleWayAdapter = new SingleWayAdapter(activity, groupSamePriceDomestic(mainSolutions), FlightDetailListFragment.this);
                                mRecDepartureList.setHasFixedSize(true);
                                mRecDepartureList.setAdapter(singleWayAdapter);
                                mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
                            } else if (!international) {
                                // domestic round trip flight search UI
                                mLayoutReturnMain.setVisibility(View.VISIBLE);
                                mRecDepartureList.setVisibility(View.GONE);
                                mBtnContinue.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                mRecAllFlights.setLayoutManager(layoutManager);
                                // The strip lists each airline once with its lowest total across
                                // both routes.
                                flightNamesAdapter = new FlightNamesAdapter(activity, removeDuplicateAirline(data.getRoutes()), FlightDetailListFragment.this);
                                mRecAllFlights.setHasFixedSize(true);
                                mRecAllFlights.setAdapter(flightNamesAdapter);
                                mRecAllFlights.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL));
                                LinearLayoutManager llmOriginDest = new LinearLayoutManager(activity);
                                mRecOriginDestList.setLayoutManager(llmOriginDest);
                                // set adapter
                                originDestAdapter = new DomesticOriginDestAdapter(activity, allOutboundSolutions, FlightDetailListFragment.this);
                                mRecOriginDestList.setHasFixedSize(true);
                                mRecOriginDestList.setAdapter(originDestAdapter);
                                mOriginCity.setText(originCityName + " - " + destCityName);
                                // The return list and destOriginAdapter are set up only when a
                                // second route exists; otherwise destOriginAdapter stays null.
                                if (data.getRoutes().size() > 1) {
                                    LinearLayoutManager llmOriginDestination = new LinearLayoutManager(activity);
                                    mRecDestOriginList.setLayoutManager(llmOriginDestination);
                                    // set adapter
                                    destOriginAdapter = new DomesticDestOriginAdapter(activity, allReturnSolutions, FlightDetailListFragment.this);
                                    mRecDestOriginList.setHasFixedSize(true);
                                    mRecDestOriginList.setAdapter(destOriginAdapter);
                                    mDestionationCity.setText(destCityName + " - " + originCityName);
                                }
                            } else {
                                // international flight search UI
                                mLayoutReturnMain.setVisibility(View.GONE);
                                mRecDepartureList.setVisibility(View.VISIBLE);
                                mBtnContinue.setVisibility(View.GONE);
                                // set layout manager
                                LinearLayoutManager rvLinearLayoutManager = new LinearLayoutManager(activity);
                                mRecDepartureList.setLayoutManager(rvLinearLayoutManager);
                                // set adapter
                                internationalReturnAdapter = new InternationalReturnWayAdapter(activity, groupSamePriceInternational(mainSolutions), FlightDetailListFragment.this);
                                mRecDepartureList.setHasFixedSize(true);
                                mRecDepartureList.setAdapter(internationalReturnAdapter);
                                mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
                            }
                        }
                    } else {
                        hideShimmer();
                        showErrorState(FlightDetailListFragment.this, true);
                    }
                } else {
                    hideShimmer();
                    showErrorState(FlightDetailListFragment.this, false);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel responseModel) {
            // Like onError2, this ends in the retry error state, but only while the fragment is
            // still attached to an activity.
            if (getActivity() != null) {
                hideShimmer();
                showErrorState(FlightDetailListFragment.this, false);
            }
        }


        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() != null) {
                // Network errors show the same retry error state, again only while the fragment
                // has an activity.
                hideShimmer();
                showErrorState(FlightDetailListFragment.this, false);
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Dismisses the dialog, then leaves the screen through the host's back press; the host
            // must be a FlightActivity.
            dialogInterface.dismiss();
            // close the fragment
            ((FlightActivity) getActivity()).onBackPressed();
        }
    }

    // builds the list of airlines with the lowest fare found for each
    private ArrayList<FlightNamesModel> removeDuplicateAirline(ArrayList<Route> routes) {
        // Goes over every solution of every route, keyed by the first segment's airline name
        // compared without case. The first sighting adds an entry with that solution's total, and
        // later sightings only lower the stored cost, so A 500, A 400, B 600 give [A 400, B 600]
        // in first-seen order.
        ArrayList<FlightNamesModel> namesList = new ArrayList<>();
        namesList.clear();

        for (Route route : routes) {
            ArrayList<Solution> solutionList = route.getSolutions();
            for (int i = 0; i < solutionList.size(); i++) {

                Segment segment = solutionList.get(i).getFlights().get(0).getSegments().get(0);
                Fare fare = solutionList.get(i).getFares().get(0);
                String flightCompany = segment.getAirlineName();
                String fName = segment.getAirlineName();
                double flightCost = fare.getFareSummary().getTotalFare();
                boolean isFlightExist = false;

                for (FlightNamesModel flightNamesModel : namesList) {
                    // An existing entry with the same name, ignoring case, marks the airline as
                    // seen, and its cost drops to this solution's total when that is lower.
                    if (flightNamesModel.getmFlightName().equalsIgnoreCase(flightCompany)) {
                        isFlightExist = true;
                        if (flightNamesModel.getmFlightCost() > flightCost) {
                            flightNamesModel.setmFlightCost(flightCost);
                        }
                    }
                }
                if (!isFlightExist) {
                    mainSolutions.sort((s1, s2) -> Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(),
                            s2.getFares().get(0).getFareSummary().getTotalFare()));
                    FlightNamesModel model = new FlightNamesModel(fName, solutionList.get(i).getFares().get(0).getFareSummary().getTotalFare(),
                            segment.getAirline(), false);
                    namesList.add(model);
                }
            }
        }
        return namesList;
    }
}
