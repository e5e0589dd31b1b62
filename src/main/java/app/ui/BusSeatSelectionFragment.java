/*
 * Shows the seat chart for one bus trip and passes the chosen seats, pickup and dropoff on to
 * PassengerDetailsFragment. onCreateView checks the layout, clears the shared filterHolder, shows
 * a shimmer and requests the seat chart, handing this fragment to SeatChartCallback. loadLowerDeck
 * and loadUpperDeck filter seatsAvailDeparture's seats by deck, group them into rows and attach an
 * adapter to the same RecyclerView, so whichever ran last decides what is shown. Both need
 * seatsAvailDeparture and their deck info set first. Continue opens the pickup dialog,
 * onPickupSelected opens the dropoff dialog, and onDropoffSelected writes busData and opens the
 * next screen.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.BusSeatsAvailDepartureModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.BusSeatsAvailRequestModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.DeckInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * As the PickupDropoffListener passed to BusPointDialogs, this fragment receives the pickup and
 * dropoff choices that finish the selection.
 */
public final class BusSeatSelectionFragment extends BaseFragment
        implements View.OnClickListener, PickupDropoffListener {

    /**
     * Static, so one holder is shared by every instance and by both deck adapters; onCreateView
     * empties its lower and upper seat selections so choices from an earlier trip do not carry
     * over.
     */
    public static final SelectBusFilterHolderModel filterHolder = new SelectBusFilterHolderModel();

    public CommonBusDataModel busData;
    public BusListResponseModel busDetailList;
    /**
     * Taken from busData in onCreateView and passed to the pickup and dropoff dialogs.
     */
    public ArrayList pickupList;
    public ArrayList dropOffList;

    public AppCompatActivity activity;

    /**
     * Read by both load methods and by onDropoffSelected; the load methods return quietly when it
     * is null, because the exception is caught.
     */
    public BusSeatsAvailDepartureModel seatsAvailDeparture;

    public DeckInfoModel lowerDeckInfo;
    public DeckInfoModel upperDeckInfo;

    public BusSeatAdapter lowerAdapter;
    public SeatMapAdapter upperAdapter;

    /**
     * Both are copied into busData unchanged when the dropoff is chosen.
     */
    public String singleFare = "";
    public String tax = "";
    /**
     * Comma separated seat string that onClick rebuilds from pickupPoint and dropPoint on each
     * press of Continue.
     */
    public String seatList = "";
    /**
     * onClick joins these two strings with a comma and splits the result into selectedSeats.
     */
    public String pickupPoint = "";
    public String dropPoint = "";
    /**
     * Formatted as "dd MMM yy" in onCreateView, and left empty if the travel date cannot be
     * parsed.
     */
    public String departureDate = "";

    public int lowerRowCount;
    public int upperRowCount;
    public int availableSeats;
    /**
     * Shared by both decks: each load method overwrites it with its deck's column count minus one
     * before building its adapter.
     */
    public int lastColumnIndex;

    public PickupModel selectedPickup;
    public DropoffModel selectedDropoff;

    /**
     * Kept as final lists and cleared before refilling, so each reload replaces the deck's
     * previous rows and seats.
     */
    public final ArrayList lowerRowList = new ArrayList();
    public final ArrayList lowerSeatList = new ArrayList();

    public final ArrayList upperSeatList = new ArrayList();
    public final ArrayList upperRowList = new ArrayList();

    /**
     * Rebuilt from seatList on every press of Continue; its size becomes the seat count passed on.
     */
    public final ArrayList selectedSeats = new ArrayList();

    public SeatSelectionBinding seatBinding;
    public View loadingView;
    public Bundle travelBundle;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusSeatSelectionFragment() {
    }

    /**
     * The bundle becomes the arguments, from which onCreate reads "common_bus_data" and
     * "bus_detail_list". The same keys are written again when passing on to
     * PassengerDetailsFragment.
     */
    public BusSeatSelectionFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.busData = bundle.getParcelable("common_bus_data");
        this.busDetailList = bundle.getParcelable("bus_detail_list");
    }

    // Groups the deck's seats into one row model per row number
    public static ArrayList toLowerDeckRows(ArrayList allSeats, int totalRows) {
        try {
            ArrayList rows = new ArrayList();

            // Each row index from 0 to totalRows - 1 scans the whole seat list, so the work is
            // rows times seats. A seat whose row number falls outside that range is dropped.
            for (int rowIndex = 0; rowIndex < totalRows; rowIndex++) {
                ArrayList rowSeats = new ArrayList();
                BusSeatRowModel seatRow = new BusSeatRowModel();

                for (int col = 0; col < allSeats.size(); col++) {
                    // A fresh row-column model is built for every seat examined, but it is kept
                    // only when the row matches.
                    BusRowColumnSeatModel seat = new BusRowColumnSeatModel();
                    BusSeatsAvailModel seatInfo = (BusSeatsAvailModel) allSeats.get(col);

                    // The row number is cast to int before the comparison, so any fractional part
                    // is dropped first.
                    if (rowIndex == (int) seatInfo.getRowNo()) {
                        seat.setSeatNo(seatInfo.getSeatNo());
                        seat.setRowNo(seatInfo.getRowNo());
                        seat.setColumnNo(seatInfo.getColumnNo());
                        seat.setWidth(seatInfo.getWidth());
                        seat.setHeight(seatInfo.getHeight());
                        seat.setSeatStatus(seatInfo.getSeatStatus());
                        seat.setDeck(seatInfo.getDeck());
                        seat.setSeatType(seatInfo.getSeatType());
                        seat.setBaseFare(seatInfo.getBaseFare());
                        seat.setSeatFare(seatInfo.getSeatFare());
                        seat.setTax(seatInfo.getTax());
                        seat.setConcession(seatInfo.getConcession());
                        rowSeats.add(seat);
                    }
                }

                // Rows with no seats are skipped, so list positions need not equal row numbers:
                // with totalRows 3 and seats only in rows 0 and 2, two row models come back.
                if (rowSeats.size() > 0) {
                    seatRow.setmBusSeatNumberModel(rowSeats);
                    rows.add(seatRow);
                }
            }

            return rows;
        } catch (Exception e) {
            // Any failure, such as an element that is not a BusSeatsAvailModel, returns null
            // instead of a partial list. The callers' addAll then throws, which their catch
            // swallows.
            return null;
        }
    }

    // Groups the deck's seats into one row model per row number
    public static ArrayList toUpperDeckRows(ArrayList allSeats, int totalRows) {
        try {
            ArrayList rows = new ArrayList();

            // Same grouping as toLowerDeckRows: rows 0 to totalRows - 1, matched on the int row
            // number, with empty rows skipped.
            for (int rowIndex = 0; rowIndex < totalRows; rowIndex++) {
                ArrayList rowSeats = new ArrayList();
                BusSeatRowModel seatRow = new BusSeatRowModel();

                for (int col = 0; col < allSeats.size(); col++) {
                    BusRowColumnSeatModel seat = new BusRowColumnSeatModel();
                    BusSeatsAvailModel seatInfo = (BusSeatsAvailModel) allSeats.get(col);

                    if (rowIndex == (int) seatInfo.getRowNo()) {
                        seat.setSeatNo(seatInfo.getSeatNo());
                        seat.setRowNo(seatInfo.getRowNo());
                        seat.setColumnNo(seatInfo.getColumnNo());
                        seat.setWidth(seatInfo.getWidth());
                        seat.setHeight(seatInfo.getHeight());
                        seat.setSeatStatus(seatInfo.getSeatStatus());
                        seat.setDeck(seatInfo.getDeck());
                        seat.setSeatType(seatInfo.getSeatType());
                        seat.setBaseFare(seatInfo.getBaseFare());
                        seat.setSeatFare(seatInfo.getSeatFare());
                        seat.setTax(seatInfo.getTax());
                        seat.setConcession(seatInfo.getConcession());
                        rowSeats.add(seat);
                    }
                }

                if (rowSeats.size() > 0) {
                    seatRow.setmBusSeatNumberModel(rowSeats);
                    rows.add(seatRow);
                }
            }
            return rows;
        } catch (Exception e) {
            // Returns null on any failure, which leaves upperRowList empty once loadUpperDeck's
            // catch swallows the resulting exception.
            return null;
        }
    }

    /**
     * Also stores the bundle in travelBundle as a side effect. departureDate holds whatever
     * onCreateView last formatted, and returnDate and noOfAdults are sent as empty strings.
     */
    public final Bundle buildTravelBundle() {
        travelBundle = new Bundle();
        travelBundle.putString("departureDate", departureDate);
        travelBundle.putString("returnDate", "");
        travelBundle.putString("originCity", busData.getFromCity());
        travelBundle.putString("destinationCity", busData.getToCity());
        travelBundle.putString("noOfAdults", "");
        return travelBundle;
    }

    @Override
    public final void onPickupSelected(PickupModel pickup) {
        // The pickup argument is not read here. Passing this as the listener means the dropoff
        // dialog reports back through onDropoffSelected, which receives the pickup again.
        BusPointDialogs.showDropoffPoints(activity, dropOffList, this);
    }

    public final void loadLowerDeck() {
        try {
            ArrayList allAvailableSeats = seatsAvailDeparture.getSeats();
            String deckId = lowerDeckInfo.getId();
            int totalColumns = (int) lowerDeckInfo.getMaxCols();
            lowerRowCount = (int) lowerDeckInfo.getMaxRows();
            availableSeats = (int) lowerDeckInfo.getAvailSeats();

            // With 12 available seats this reads "12 Seat(s) Available | " followed by the
            // departure time in twelve-hour form. Only the lower deck writes this text.
            seatBinding.layoutBusSeat.txtBusSeats.setText(
                    availableSeats + " Seat(s) Available | " +
                            DateTimeUtils.formatTime12h(busData.getDepartureTime())
            );

            int rows = lowerRowCount;

            try {
                // The list is cleared before it is refilled, so a second call does not duplicate
                // seats.
                if (lowerSeatList.size() > 0) {
                    lowerSeatList.clear();
                }

                for (BusSeatsAvailModel seatModel : (ArrayList<BusSeatsAvailModel>) allAvailableSeats) {
                    // Seats are kept when their deck string matches the deck id, ignoring case. A
                    // seat with a null deck throws, which stops the filter at that point.
                    if (seatModel.getDeck().equalsIgnoreCase(deckId)) {
                        lowerSeatList.add(seatModel);
                    }
                }

                toLowerDeckRows(lowerSeatList, rows);
            } catch (Exception ignored) {
            }

            // With maxCols 5 this gives 4, the column index the adapter treats as the last.
            lastColumnIndex = totalColumns - 1;
        } catch (Exception ignored) {
            // If the seat source or deck info is missing, the rows and adapter are left as they
            // were.
            return;
        }

        try {
            if (lowerRowList.size() > 0) {
                lowerRowList.clear();
            }

            // Rows are built from the filtered seats and the deck's maxRows. A null from
            // toLowerDeckRows makes addAll throw, so the adapter is then not replaced.
            lowerRowList.addAll(
                    toLowerDeckRows(lowerSeatList, lowerRowCount)
            );

            // Shares the RecyclerView with the upper deck; setting a new manager and adapter here
            // replaces whatever the upper deck had shown.
            seatBinding.layoutBusSeat.recSeatType.setLayoutManager(new LinearLayoutManager(activity));

            lowerAdapter = new BusSeatAdapter(
                    activity,
                    lowerRowList,
                    lastColumnIndex,
                    this,
                    filterHolder
            );

            seatBinding.layoutBusSeat.recSeatType.setAdapter(lowerAdapter);
            seatBinding.layoutBusSeat.recSeatType.setHasFixedSize(true);
            seatBinding.layoutBusSeat.recSeatType.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception ignored) {
        }
    }

    public final void loadUpperDeck() {
        try {
            ArrayList allAvailableSeats = seatsAvailDeparture.getSeats();
            String deckId = upperDeckInfo.getId();

            // Overwrites the lastColumnIndex and availableSeats values left by the lower deck.
            // txtBusSeats is not updated here.
            lastColumnIndex = (int) upperDeckInfo.getMaxCols() - 1;
            upperRowCount = (int) upperDeckInfo.getMaxRows();
            availableSeats = (int) upperDeckInfo.getAvailSeats();

            int rows = upperRowCount;

            try {
                // Cleared first so repeated loads do not duplicate upper deck seats.
                if (upperSeatList.size() > 0) {
                    upperSeatList.clear();
                }

                for (BusSeatsAvailModel seatModel : (ArrayList<BusSeatsAvailModel>) allAvailableSeats) {
                    if (seatModel.getDeck().equalsIgnoreCase(deckId)) {
                        upperSeatList.add(seatModel);
                    }
                }

                toUpperDeckRows(upperSeatList, rows);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
            return;
        }

        try {
            if (upperRowList.size() > 0) {
                upperRowList.clear();
            }

            // A null from toUpperDeckRows throws here, and the catch then leaves the previous
            // adapter in place.
            upperRowList.addAll(
                    toUpperDeckRows(upperSeatList, upperRowCount)
            );

            upperAdapter = new SeatMapAdapter(
                    activity,
                    upperRowList,
                    lastColumnIndex,
                    this,
                    filterHolder
            );

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            View deckView = seatBinding.layoutBusSeat.mainTabLayout;
            // Slides the deck layout in from one full parent width to the right, ending at its
            // resting place.
            Animation slideIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f
            );

            // Runs for 300 ms and speeds up as it goes.
            slideIn.setDuration(300);
            slideIn.setInterpolator(new AccelerateInterpolator());
            deckView.startAnimation(slideIn);

            // Replaces the lower deck's manager and adapter on the shared RecyclerView.
            seatBinding.layoutBusSeat.recSeatType.setLayoutManager(layoutManager);
            seatBinding.layoutBusSeat.recSeatType.setAdapter(upperAdapter);
            seatBinding.layoutBusSeat.recSeatType.setHasFixedSize(true);
            seatBinding.layoutBusSeat.recSeatType.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the Continue button is handled; any other view is ignored.
        if (view == seatBinding.btnContinue) {
            selectedSeats.clear();
            // seatList is emptied before the checks below, so it starts from an empty string on
            // each press. With pickupPoint "L1,L2" and dropPoint "U5", seatList becomes "L1,L2,U5"
            // and selectedSeats gets three entries.
            seatList = "";

            // Joins the seats chosen on both decks into one comma separated list
            if (!dropPoint.equalsIgnoreCase("")) {
                if (!seatList.contains(dropPoint)) {
                    if (!pickupPoint.equalsIgnoreCase("")) {
                        seatList = pickupPoint + "," + dropPoint;
                        Collections.addAll(selectedSeats, seatList.split(","));
                    } else {
                        seatList = dropPoint;
                        Collections.addAll(selectedSeats, seatList.split(","));
                    }
                } else {
                    Collections.addAll(selectedSeats, seatList.split(","));
                }
            } else if (!pickupPoint.equalsIgnoreCase("")) {
                if (!seatList.contains(pickupPoint)) {
                    seatList = pickupPoint;
                    Collections.addAll(selectedSeats, seatList.split(","));
                }
            } else {
                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_pls_select_seat), 0);
            }

            // The pickup dialog opens only when at least one seat was collected; otherwise the
            // "select seat" toast is shown.
            if (selectedSeats.size() > 0) {
                BusPointDialogs.showPickupPoints(activity, pickupList, this);
            } else {
                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_pls_select_seat), 0);
            }
        }
    }

    /**
     * The message ends with the full resource name of the missing id, which makes a layout
     * mismatch easy to trace.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's view must be; the fragment
        // manager attaches it.
        ConstraintLayout rootView =
                (ConstraintLayout) inflater.inflate(R.layout.fragment_elite_sdk_bus_seat_selection, container, false);

        // Every view of the layout is required, as in a generated view binding
        if (ViewBindings.findChildViewById(rootView, R.id.available) == null) {
            throw missingView(rootView, R.id.available);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.booked) == null) {
            throw missingView(rootView, R.id.booked);
        }
        CustomButton btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        if (btnContinue == null) {
            throw missingView(rootView, R.id.btnContinue);
        }
        MaterialCardView cvSeatIndicator = ViewBindings.findChildViewById(rootView, R.id.cv_seat_indicator);
        if (cvSeatIndicator == null) {
            throw missingView(rootView, R.id.cv_seat_indicator);
        }
        MaterialCardView cvTabs = ViewBindings.findChildViewById(rootView, R.id.cvTabs);
        if (cvTabs == null) {
            throw missingView(rootView, R.id.cvTabs);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.imgAvailable) == null) {
            throw missingView(rootView, R.id.imgAvailable);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.imgBooked) == null) {
            throw missingView(rootView, R.id.imgBooked);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.imgSelected) == null) {
            throw missingView(rootView, R.id.imgSelected);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.imgladies) == null) {
            throw missingView(rootView, R.id.imgladies);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.ladies) == null) {
            throw missingView(rootView, R.id.ladies);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.layout_available) == null) {
            throw missingView(rootView, R.id.layout_available);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.layout_booked) == null) {
            throw missingView(rootView, R.id.layout_booked);
        }
        View busSeatView = ViewBindings.findChildViewById(rootView, R.id.layout_bus_seat);
        if (busSeatView == null) {
            throw missingView(rootView, R.id.layout_bus_seat);
        }

        // These views are looked up inside the bus seat card, not the root, and are wrapped in
        // their own binding that both load methods use.
        ConstraintLayout mainTabLayout = ViewBindings.findChildViewById(busSeatView, R.id.main_tab_layout);
        if (mainTabLayout == null) {
            throw missingView(busSeatView, R.id.main_tab_layout);
        }
        RecyclerView recSeatType = ViewBindings.findChildViewById(busSeatView, R.id.rec_seat_type);
        if (recSeatType == null) {
            throw missingView(busSeatView, R.id.rec_seat_type);
        }
        CustomTextView txtBusName = ViewBindings.findChildViewById(busSeatView, R.id.txt_bus_name);
        if (txtBusName == null) {
            throw missingView(busSeatView, R.id.txt_bus_name);
        }
        CustomTextView txtBusSeats = ViewBindings.findChildViewById(busSeatView, R.id.txt_bus_seats);
        if (txtBusSeats == null) {
            throw missingView(busSeatView, R.id.txt_bus_seats);
        }
        if (ViewBindings.findChildViewById(busSeatView, R.id.txt_bus_time) == null) {
            throw missingView(busSeatView, R.id.txt_bus_time);
        }
        if (ViewBindings.findChildViewById(busSeatView, R.id.view) == null) {
            throw missingView(busSeatView, R.id.view);
        }
        BusSeatLayoutBinding busSeatBinding = new BusSeatLayoutBinding((MaterialCardView) busSeatView,
                mainTabLayout, recSeatType, txtBusName, txtBusSeats);

        if (ViewBindings.findChildViewById(rootView, R.id.layout_ladies) == null) {
            throw missingView(rootView, R.id.layout_ladies);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.layout_selected) == null) {
            throw missingView(rootView, R.id.layout_selected);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.main_content) == null) {
            throw missingView(rootView, R.id.main_content);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.seats_avail) == null) {
            throw missingView(rootView, R.id.seats_avail);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.selected) == null) {
            throw missingView(rootView, R.id.selected);
        }
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
        if (shimmerLayout == null) {
            throw missingView(rootView, R.id.shimmer_layout);
        }
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout == null) {
            throw missingView(rootView, R.id.tabLayout);
        }

        seatBinding = new SeatSelectionBinding(rootView, btnContinue, cvSeatIndicator, cvTabs,
                busSeatBinding, shimmerLayout, tabLayout);
        // The seat indicator card and the Continue button start hidden.
        cvSeatIndicator.setVisibility(View.GONE);
        seatBinding.btnContinue.setVisibility(View.GONE);

        // Stored for later use by the adapters, the dialogs and the toasts. It is cast to
        // AppCompatActivity, so any other host throws here.
        activity = (AppCompatActivity) getActivity();

        SelectBusFilterHolderModel holder = filterHolder;
        // Selections and counts on both decks are reset, because the holder is static and outlives
        // earlier screens.
        holder.mLowerSelectedSeats.clear();
        holder.lowerseatCount = 0;
        holder.mUpperSelectedSeats.clear();
        holder.upperseatCount = 0;

        seatBinding.layoutBusSeat.txtBusName.setText(busData.getBusName());

        String rawDate = busData.getTravelDate();
        // Both formats use the default locale, so the month abbreviation follows the device
        // language. A parse failure leaves departureDate unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yy");

        try {
            Date parsed = inputFormat.parse(rawDate);
            departureDate = displayFormat.format(parsed);
        } catch (ParseException ignored) {
        }

        travelBundle = buildTravelBundle();
        // Builds the travel bundle first, because the header setup reads it; onDestroy repeats the
        // call with other arguments.
        loadingView = FlightUtils.setupFlightHeader(activity, 3, travelBundle, 8, "");

        // The shimmer shows while the seat card stays hidden during the chart request.
        seatBinding.shimmerLayout.setVisibility(View.VISIBLE);
        seatBinding.layoutBusSeat.rootView.setVisibility(View.GONE);
        seatBinding.shimmerLayout.startShimmer();

        // A one-way request: the return date and return bus id are empty and roundTrip is false.
        // The callback holds this fragment to receive the chart.
        BusSeatsAvailRequestModel requestModel = new BusSeatsAvailRequestModel();
        requestModel.setFromCityId(busData.getFromCityId());
        requestModel.setToCityId(busData.getToCityId());
        requestModel.setReturnDate("");
        requestModel.setRoundTrip(false);
        requestModel.setDepartureDate(busData.getTravelDate());
        requestModel.setmActivityContext((AppCompatActivity) getActivity());
        requestModel.setDepartureBusId(busData.getBusId());
        requestModel.setReturnBusId("");
        requestModel.setBaseUrl(AppConfig.busApiUrl);
        requestModel.setUrl("Bus/Chart");
        requestModel.setHeaders(ModuleIdParams.getBusHeaders());
        requestModel.setResponseType(new BusSeatChartResponseType());

        ApiClient.getInstance().request(requestModel, new SeatChartCallback(this), false);
        // The dialog lists are read from busData after the request has been sent.
        pickupList = busData.getmBusPickupList();
        dropOffList = busData.getmBusDropOffList();

        seatBinding.btnContinue.setOnClickListener(new ClickListener(this, 5));

        return seatBinding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Rebuilds the bundle and calls the header setup with different arguments from the ones
        // used in onCreateView.
        travelBundle = buildTravelBundle();
        loadingView = FlightUtils.setupFlightHeader(activity, 1, travelBundle, 1, "");

        // Unchecks the chosen points on the shared models, so they do not appear selected the next
        // time the lists are shown.
        if (selectedDropoff != null) {
            selectedDropoff.setChecked(false);
        }

        if (selectedPickup != null) {
            selectedPickup.setChecked(false);
        }

        Dialog dialog = BusPointDialogs.dialog;
        // The static dialog state is cleared only when a dialog is still showing; a dialog that
        // exists but is hidden keeps its references.
        if (dialog != null && dialog.isShowing()) {
            BusPointDialogs.dialog.dismiss();
            BusPointDialogs.dialog = null;
            BusPointDialogs.dropoffPoint = null;
            BusPointDialogs.pickupPoint = null;
            BusPointDialogs.dropoffAdapter = null;
            BusPointDialogs.pickupAdapter = null;
        }
    }

    @Override
    public final void onDropoffSelected(int index, DropoffModel dropoff, PickupModel pickup) {
        // Nothing is passed on unless both a pickup and a dropoff came back from the dialog.
        if (pickup == null || dropoff == null) return;

        selectedPickup = pickup;
        selectedDropoff = dropoff;

        Bundle seatSelectionBundle = new Bundle();
        // Writes the selection into the busData instance read in onCreate, then passes that
        // instance on. seatCount is a string, for example "3" for three seats. singleFare and tax
        // are passed as currently held.
        busData.setSeatList(seatList);
        busData.setSeatCount(String.valueOf(selectedSeats.size()));
        busData.setSingleFare(singleFare);
        busData.setTax(tax);
        busData.setmSelectedPickupModel(selectedPickup);
        busData.setmSelectedDropModel(selectedDropoff);
        busData.setmBusSeatsAvailModel(seatsAvailDeparture.getSeats());

        seatSelectionBundle.putParcelable("common_bus_data", busData);
        seatSelectionBundle.putParcelable("bus_detail_list", busDetailList);

        // The host must be a BusActivity; any other host throws ClassCastException here.
        FragmentActivity activity = (BusActivity) getActivity();
        PassengerDetailsFragment destinationFragment = new PassengerDetailsFragment(seatSelectionBundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The next screen is added on top, not swapped in, and put on the back stack, so this
        // fragment stays underneath and Back returns to it.
        transaction.addToBackStack(null);
        transaction.add(R.id.bus_containerBase, destinationFragment).commit();
    }
}
