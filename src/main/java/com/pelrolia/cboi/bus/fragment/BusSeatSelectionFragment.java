/*
 * Shows a bus's seat chart and carries the chosen seats, boarding point and drop point on to a
 * passenger details screen. onCreate reads the bus data from the arguments. onCreateView then
 * resets the shared seat holder, shows a shimmer placeholder and sends a PUT to "Bus/Chart"; the
 * reply arrives in the inner BusSeatsAvailResponse listener. On success the first deck is drawn in
 * the single RecyclerView, and a second deck adds tabs that rebuild rows from seats kept per deck.
 * The continue button joins the per-deck seat strings, then the pickup and drop callbacks fill
 * busData and open BusPassengerDetailsFragment.
 */
package com.pelrolia.cboi.bus.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.adapter.BusLowerSeatAdapter;
import com.pelrolia.cboi.bus.adapter.BusUpperSeatAdapter;
import com.pelrolia.cboi.bus.interfaces.BusDeckSeatSelectListener;
import com.pelrolia.cboi.bus.interfaces.BusPointsSelectListener;
import com.pelrolia.cboi.bus.model.BusListResponseModel;
import com.pelrolia.cboi.bus.model.BusRowColumnSeatModel;
import com.pelrolia.cboi.bus.model.BusSeatRowModel;
import com.pelrolia.cboi.bus.model.BusSeatsAvailDepartureModel;
import com.pelrolia.cboi.bus.model.BusSeatsAvailModel;
import com.pelrolia.cboi.bus.model.BusSeatsAvailRequestModel;
import com.pelrolia.cboi.bus.model.BusSeatsAvailResponseModel;
import com.pelrolia.cboi.bus.model.ChartInfoModel;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.DeckInfoModel;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.bus.model.SelectBusFilterHolderModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.model.FailureReason;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class BusSeatSelectionFragment extends BaseFragment implements BusDeckSeatSelectListener, View.OnClickListener, BusPointsSelectListener {
    @BindView(3704)
    public CustomTextView mTxtBusSeatsAvail;
    @BindView(3701)
    public CustomTextView mTxtBusName;
    @BindView(2432)
    public CustomButton mBtnContinue;
    @BindView(3132)
    public RecyclerView mRecBusType;
    @BindView(2876)
    public View mLayoutBusSeat;
    @BindView(2551)
    public MaterialCardView mTabView;
    @BindView(2981)
    public ConstraintLayout mLayoutSeat;
    @BindView(3338)
    public TabLayout mTabLayout;
    @BindView(2553)
    public MaterialCardView cvSeatIndicator;
    @BindView(3275)
    public ShimmerFrameLayout shimmerFrameLayout;
    public AppCompatActivity activity;
    /**
     * Copied into busData together with the seats and points when the drop point is chosen.
     */
    public String singleFare = "", tax = "";
    /**
     * Column value handed to whichever deck adapter is built last: the deck's max column count
     * minus one, so a deck reporting 5 columns gives 4.
     */
    public int maxColumns;
    public int lowerRowCount;
    public int upperRowCount;
    /**
     * Overwritten by whichever deck was set up most recently, and shown in the seats-available
     * text.
     */
    public int availableSeats;
    /**
     * Static, so every instance of this screen and both deck adapters share one holder;
     * onCreateView empties its selected-seat lists and counts so a new screen starts with no seats
     * chosen.
     */
    public static SelectBusFilterHolderModel filterHolder = new SelectBusFilterHolderModel();
    /**
     * lowerDeck is always deck entry 0 of the chart; upperDeck is entry 1 and is set only when the
     * chart has more than one deck, otherwise it stays null.
     */
    public DeckInfoModel lowerDeck, upperDeck;
    /**
     * Set from the chart reply; both deck setups read its seat list, and onDropPointSelected
     * copies that list into busData.
     */
    public BusSeatsAvailDepartureModel departureModel;
    public ArrayList<PickupModel> pickupList;
    public ArrayList<DropoffModel> dropoffList;
    public PickupModel selectedPickup;
    public DropoffModel selectedDropoff;
    /**
     * Comma-joined seat numbers built by the continue button, lower deck first, then copied into
     * busData.
     */
    public String seatList = "";
    public BusLowerSeatAdapter lowerSeatAdapter;
    public BusUpperSeatAdapter upperSeatAdapter;
    /**
     * View returned by FlightUtils.configureFlightView; after a successful chart its edit image is
     * wired to pop two fragments.
     */
    public View overlayView;
    public Bundle requestBundle;
    /**
     * Per-deck selections as comma-separated seat strings; onClick treats an empty string as
     * nothing chosen on that deck.
     */
    public String lowerSelectedSeats = "";
    public String upperSelectedSeats = "";
    /**
     * Travel date turned from yyyy-MM-dd into dd MMM yy for the header bundle; it stays empty if
     * parsing fails.
     */
    public String departureDate = "";
    public Bundle arguments;
    /**
     * Lower rows shown by the lower adapter, rebuilt each time setupLowerDeck runs.
     */
    public ArrayList<BusSeatRowModel> lowerRows = new ArrayList<>();
    /**
     * Seats of each deck, kept after filtering so the lower tab can rebuild rows without reading
     * the reply again.
     */
    public ArrayList<BusSeatsAvailModel> lowerSeatsAvail = new ArrayList<>();
    public ArrayList<BusSeatsAvailModel> upperSeatsAvail = new ArrayList<>();
    public ArrayList<BusSeatRowModel> upperRows = new ArrayList<>();
    /**
     * One entry per chosen seat, split from seatList; its size becomes the seat count sent on.
     */
    public ArrayList<String> selectedSeats = new ArrayList<>();
    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusSeatSelectionFragment() {
    }

    /**
     * arguments must not be null; they become the fragment's arguments, read back in onCreate.
     * busData is read in onCreateView, so a missing "common_bus_data" entry throws there.
     */
    public BusSeatSelectionFragment(Bundle arguments) {
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // getParcelable gives null for a missing key, and busData is dereferenced in onCreateView,
        // so the key must be present.
        busData = arguments.getParcelable("common_bus_data");
        busDetailList = arguments.getParcelable("bus_detail_list");
    }
    /**
     * Supplies route, date and bus id for the chart request and collects the selections passed to
     * the passenger screen.
     */
    public CommonBusDataModel busData;
    public BusListResponseModel busDetailList;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_bus_seat_selection, container, false);
        ButterKnife.bind(this,rootView);
        // The seat legend and continue button stay hidden until a successful chart reply shows
        // them.
        cvSeatIndicator.setVisibility(View.GONE);
        mBtnContinue.setVisibility(View.GONE);
        activity = (AppCompatActivity) getActivity();
        // Clearing the static holder drops seats left selected by an earlier instance of this
        // screen.
        filterHolder.mLowerSelectedSeats.clear();
        filterHolder.lowerseatCount = 0;
        filterHolder.mUpperSelectedSeats.clear();
        filterHolder.upperseatCount = 0;
        mTxtBusName.setText(busData.getBusName());
        String dateStr = busData.getTravelDate();
        // Both formatters use the default locale, so the month abbreviation follows the device
        // language.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yy");
        Date date;
        try {
            // On a parse failure the exception is swallowed and departureDate keeps its previous
            // value.
            date = fmt.parse(dateStr);
            departureDate = fmtOut.format(date);
        } catch (ParseException e) {
        }
        Bundle bundle = buildRequestBundle();
        // The header is configured from the date and city bundle; the returned view is kept so the
        // edit button can be wired later.
        overlayView = FlightUtils.configureFlightView(activity, 3, bundle, View.GONE, "");
        // The shimmer placeholder stays visible and the seat layout hidden until showSeatChart
        // swaps them.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mLayoutBusSeat.setVisibility(View.GONE);
        shimmerFrameLayout.b();
        BusSeatsAvailRequestModel requestModel = new BusSeatsAvailRequestModel();
        requestModel.setFromCityId(busData.getFromCityId());
        requestModel.setToCityId(busData.getToCityId());
        // The request is one-way: empty return date and return bus id, and roundTrip false.
        requestModel.setReturnDate("");
        requestModel.setRoundTrip(false);
        requestModel.setDepartureDate(busData.getTravelDate());
        requestModel.setmActivityContext((AppCompatActivity) getActivity());
        requestModel.setDepartureBusId(busData.getBusId());
        requestModel.setReturnBusId("");
        requestModel.setBaseUrl(ApiConfiguration.BASE_URL);
        requestModel.setUrl("Bus/Chart");
        requestModel.setHeaders(FcmExecutors.i());
        // The type token tells the network layer what to parse into; onSuccess casts the result
        // back to this same type.
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<BusSeatsAvailResponseModel>>(){});
        NetworkService networkService = NetworkService.getInstance();
        BusSeatsAvailResponse responseListener = new BusSeatsAvailResponse();
        // The reply comes back through responseListener, after onCreateView has returned the view.
        networkService.putRequest(requestModel,responseListener,false);

        // The pickup and drop lists are used only after the user taps continue.
        pickupList = busData.getmBusPickupList();
        dropoffList = busData.getmBusDropOffList();
        // Routes to onClick below, which acts only when the view is the continue button.
        mBtnContinue.setOnClickListener(this::onClick);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header is configured again from a freshly built bundle as the screen is destroyed.
        Bundle bundle = buildRequestBundle();
        overlayView = FlightUtils.configureFlightView(activity, 2, bundle, 1, "");
        // The selected point models come from lists inside busData, so their checked flag is
        // cleared here.
        if(selectedDropoff!=null)
            selectedDropoff.setChecked(false);
        if(selectedPickup!=null)
            selectedPickup.setChecked(false);
        // If the shared dialog is still showing, it is dismissed and it and several related static
        // fields are set to null; a dialog that is not showing is left as is.
        Dialog dialog = FcmExecutors.d;
        if(dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
            FcmExecutors.d = null;
            FcmExecutors.f = null;
            FcmExecutors.e = null;
            FcmExecutors.i_3 = null;
            FcmExecutors.h = null;
        }

    }

    /**
     * Draws the first deck: keeps the seats whose deck string matches lowerDeck's id ignoring
     * case, builds rows and puts a new lower adapter on the shared RecyclerView. Any exception,
     * such as a null deck or seat list, ends the setup silently.
     */
    public final void setupLowerDeck(){
        try {
            @SuppressWarnings("UnnecessaryLocalVariable")
            ArrayList<BusSeatsAvailModel> seats = departureModel.getSeats();
            String id = lowerDeck.getId();
            // This local shadows the field; the field gets this value minus one further down.
            int maxColumns = (int) lowerDeck.getMaxCols();
             lowerRowCount = (int) lowerDeck.getMaxRows();
            availableSeats = (int) lowerDeck.getAvailSeats();
            // With 12 available seats the text reads "12 Seat(s) Available | " followed by the
            // departure time from BusUtils.formatTo12Hour.
            mTxtBusSeatsAvail.setText(availableSeats + " Seat(s) Available | " +
                    BusUtils.formatTo12Hour(busData.getDepartureTime()));
            int rows = lowerRowCount;
            try {
                // Clearing before refilling keeps repeated setups from duplicating seats.
                if(lowerSeatsAvail.size()>0)
                    lowerSeatsAvail.clear();
                for (BusSeatsAvailModel item :seats) {
                    if (item.getDeck().equalsIgnoreCase(id)) {
                        lowerSeatsAvail.add(item);
                    }
                }
                buildLowerRows(rows, lowerSeatsAvail);
            }catch (Exception e){
            }
            BusSeatSelectionFragment.this.maxColumns = maxColumns - 1;
            if(lowerRows.size()>0) {
                lowerRows.clear();
            }
            // buildLowerRows returns null on an exception; addAll(null) then throws and the outer
            // catch ends the setup.
            lowerRows.addAll(buildLowerRows(lowerRowCount,lowerSeatsAvail));
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            mRecBusType.setLayoutManager(layoutManager);
            lowerSeatAdapter = new BusLowerSeatAdapter(activity, lowerRows, BusSeatSelectionFragment.this.maxColumns,this, filterHolder);
            mRecBusType.setAdapter(lowerSeatAdapter);
            mRecBusType.setHasFixedSize(true);
            mRecBusType.setItemAnimator(new DefaultItemAnimator());

        } catch (Exception e) {
        }
    }

    /**
     * Setup and fill upper deck
     */
    public final void setupUpperDeck(){
        try{
            @SuppressWarnings("UnnecessaryLocalVariable")
            ArrayList<BusSeatsAvailModel> seats = departureModel.getSeats();
            String id = upperDeck.getId();
             // Replaces the lower deck's column value, so the upper adapter gets the upper deck's
             // max columns minus one.
             maxColumns = (int) upperDeck.getMaxCols() - 1;
            upperRowCount = (int) upperDeck.getMaxRows();
            availableSeats = (int) upperDeck.getAvailSeats();
            int rows = upperRowCount;
            try {
                if(upperSeatsAvail.size()>0)
                    upperSeatsAvail.clear();
                for (BusSeatsAvailModel item :seats) {
                    if (item.getDeck().equalsIgnoreCase(id)) {
                        upperSeatsAvail.add(item);
                    }
                }
                buildUpperRows(rows, upperSeatsAvail);
            }catch (Exception e){
            }
            if(upperRows.size()>0)
                upperRows.clear();
            // As on the lower deck, a null result from buildUpperRows makes addAll throw, which
            // the outer catch absorbs.
            upperRows.addAll(buildUpperRows(upperRowCount,upperSeatsAvail));
            upperSeatAdapter = new BusUpperSeatAdapter(activity, upperRows, maxColumns,BusSeatSelectionFragment.this, filterHolder);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // Slides the seat layout in from the right: it starts one parent width to the right (x
            // 1.0) and accelerates to 0 over 300 ms; the lower tab uses -1.0 to enter from the
            // left.
            Animation animate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,
                    0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animate.setDuration(300);
            animate.setInterpolator(new AccelerateInterpolator());
            mLayoutSeat.startAnimation(animate);
            mRecBusType.setLayoutManager(layoutManager);
            mRecBusType.setAdapter(upperSeatAdapter);
            mRecBusType.setHasFixedSize(true);
            mRecBusType.setItemAnimator(new DefaultItemAnimator());
        }
        catch(Exception e){
        }
    }

    @Override
    public void onPickupPointSelected(int position, PickupModel model) {
        AppCompatActivity activity = this.activity;
        if(model!=null) {
            FcmExecutors.l(activity,dropoffList,this);
        }
        else {
            Utils.getToastMsg(activity,getString(R.string.elite_sdk_txt_error_select_boarding_point),Toast.LENGTH_SHORT);
        }
    }
    @Override
    public void onDropPointSelected(int position,DropoffModel selectedDropoff, PickupModel selectedPickup) {
        if(selectedPickup!=null && selectedDropoff!=null) {
                this.selectedPickup = selectedPickup;
                this.selectedDropoff = selectedDropoff;
                Bundle bundle = new Bundle();
                // For seats "A1,A2" the seat count stored is "2", taken from the size of
                // selectedSeats.
                busData.setSeatList(seatList);
                busData.setSeatCount(String.valueOf(selectedSeats.size()));
                busData.setSingleFare(singleFare);
                busData.setTax(tax);
                busData.setmSelectedPickupModel(this.selectedPickup);
                busData.setmSelectedDropModel(this.selectedDropoff);
                busData.setmBusSeatsAvailModel(departureModel.getSeats());
                // The keys match the ones onCreate reads, so busData and busDetailList are passed
                // on under the same names.
                bundle.putParcelable("common_bus_data", busData);
                bundle.putParcelable("bus_detail_list",busDetailList);
                BusPassengerDetailsFragment passengerDetailsFragment = new BusPassengerDetailsFragment(bundle);

                ((BusActivity)getActivity()).addFragment(passengerDetailsFragment, R.id.bus_containerBase, true);
            }
        }

    /**
     * Called on a successful chart and in onError2 and onResponse2, replacing the placeholder with
     * the seat area.
     */
    public void showSeatChart() {
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutBusSeat.setVisibility(View.VISIBLE);
        shimmerFrameLayout.c();
    }

    /**
     * Groups a deck's seats into rows. For each i from 0 to rowCount-1 it scans every seat and
     * copies those whose row number, cast to int, equals i into new BusRowColumnSeatModel objects,
     * in list order. For example, rowCount 3 with seats only on rows 0 and 2 gives a two-row list.
     * Seats with a row number below 0 or at least rowCount are left out, and the work grows as
     * rowCount times the seat count.
     */
    public final ArrayList<BusSeatRowModel> buildLowerRows(int rowCount, ArrayList<BusSeatsAvailModel> seatsAvail){
        try {
            @SuppressWarnings("UnnecessaryLocalVariable")
            ArrayList<BusSeatRowModel> rows = new ArrayList<>();
            for (int i = 0; i < rowCount; i++) {
                ArrayList<BusRowColumnSeatModel> rowSeats = new ArrayList<>();
                BusSeatRowModel row = new BusSeatRowModel();
                for(int j =0;j<seatsAvail.size();j++) {
                    BusRowColumnSeatModel rowColumnSeatModel = new BusRowColumnSeatModel();
                    BusSeatsAvailModel availModel = seatsAvail.get(j);
                    // The int cast truncates, so a stored row number of 2.0 matches i = 2.
                    if (i == (int) availModel.getRowNo()) {
                        rowColumnSeatModel.setSeatNo(availModel.getSeatNo());
                        rowColumnSeatModel.setRowNo(availModel.getRowNo());
                        rowColumnSeatModel.setColumnNo(availModel.getColumnNo());
                        rowColumnSeatModel.setWidth(availModel.getWidth());
                        rowColumnSeatModel.setHeight(availModel.getHeight());
                        rowColumnSeatModel.setSeatStatus(availModel.getSeatStatus());
                        rowColumnSeatModel.setDeck(availModel.getDeck());

                        String seatType = availModel.getSeatType();

                            rowColumnSeatModel.setSeatType(seatType );
                            rowColumnSeatModel.setBaseFare(availModel.getBaseFare());
                            rowColumnSeatModel.setSeatFare(availModel.getSeatFare());
                            rowColumnSeatModel.setTax(availModel.getTax());
                            rowColumnSeatModel.setConcession(availModel.getConcession());

                        rowSeats.add(rowColumnSeatModel);
                    }
                }
                // Rows with no seats are skipped, so a list index need not equal the row number.
                if(rowSeats.size()>0) {
                    row.setmBusSeatNumberModel(rowSeats);
                    rows.add(row);
                }
            }

            return rows;
        } catch (Exception e) {
            // Any exception yields null instead of a partial list, and callers must handle that.
            return null;
        }
    }


    /**
     * Same grouping as buildLowerRows, applied to the upper deck's seats: empty rows are skipped
     * and any exception returns null.
     */
    public final ArrayList<BusSeatRowModel> buildUpperRows(int rowCount, ArrayList<BusSeatsAvailModel> seatsAvail){
        try {
            @SuppressWarnings("UnnecessaryLocalVariable")
            ArrayList<BusSeatRowModel> rows = new ArrayList<>();
            for (int i = 0; i < rowCount; i++) {
                ArrayList<BusRowColumnSeatModel> rowSeats = new ArrayList<>();
                   BusSeatRowModel row = new BusSeatRowModel();
                   for(int j =0;j<seatsAvail.size();j++){
                       BusRowColumnSeatModel rowColumnSeatModel = new BusRowColumnSeatModel();
                       BusSeatsAvailModel availModel = seatsAvail.get(j);
                       if (i == (int) availModel.getRowNo()) {
                           rowColumnSeatModel.setSeatNo(availModel.getSeatNo());
                           rowColumnSeatModel.setRowNo(availModel.getRowNo());
                           rowColumnSeatModel.setColumnNo(availModel.getColumnNo());
                           rowColumnSeatModel.setWidth(availModel.getWidth());
                           rowColumnSeatModel.setHeight(availModel.getHeight());
                           rowColumnSeatModel.setSeatStatus(availModel.getSeatStatus());
                           rowColumnSeatModel.setDeck(availModel.getDeck());

                           String seatType = availModel.getSeatType();

                               rowColumnSeatModel.setSeatType(seatType  );

                               rowColumnSeatModel.setBaseFare(availModel.getBaseFare());
                               rowColumnSeatModel.setSeatFare(availModel.getSeatFare());
                               rowColumnSeatModel.setTax(availModel.getTax());
                               rowColumnSeatModel.setConcession(availModel.getConcession());

                           rowSeats.add(rowColumnSeatModel);
                       }
                   }
                  if(rowSeats.size()>0) {
                      row.setmBusSeatNumberModel(rowSeats);
                      rows.add(row);
                  }
           }

            return rows;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        if(view == mBtnContinue)
        {
            // Reset first, so repeated taps rebuild the selection rather than append to it.
            selectedSeats.clear();
            seatList = "";
            String seats = "";
            if (!upperSelectedSeats.equalsIgnoreCase("")) {
                if(!seatList.contains(upperSelectedSeats)) {
                    if(!lowerSelectedSeats.equalsIgnoreCase("")){
                        seats = lowerSelectedSeats+","+upperSelectedSeats;
                        seatList = seats;
                        Collections.addAll(BusSeatSelectionFragment.this.selectedSeats, seatList.split(","));

                    }
                    else {
                        seats = upperSelectedSeats;
                        seatList = seats;
                        Collections.addAll(BusSeatSelectionFragment.this.selectedSeats, seatList.split(","));
                    }
                }
                else {
                    Collections.addAll(BusSeatSelectionFragment.this.selectedSeats, seatList.split(","));
                }
            }
            else if(!lowerSelectedSeats.equalsIgnoreCase("")){
                if(!seatList.contains(lowerSelectedSeats)){
                    seats = lowerSelectedSeats;
                    seatList = seats;
                    Collections.addAll(selectedSeats,seats.split(","));
                }
            }
            else{
                Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_pls_select_seat),Toast.LENGTH_SHORT);
            }
            // The pickup step starts only with at least one seat, passing pickupList and this
            // fragment to FcmExecutors.C.
            if(selectedSeats.size()>0){
                FcmExecutors.C(activity,pickupList,this);
            }
            else {
                Utils.getToastMsg(activity,getString(R.string.elite_sdk_error_pls_select_seat),Toast.LENGTH_SHORT);
            }

            }

    }
    /**
     * Builds the header bundle from departureDate and both city names, with return date and adult
     * count empty. Each call replaces requestBundle, and it reads busData, so it needs onCreate to
     * have run.
     */
    public final Bundle buildRequestBundle(){
        requestBundle = new Bundle();
        requestBundle.putString("departureDate", departureDate);
        requestBundle.putString("returnDate", "");
        requestBundle.putString("originCity", busData.getFromCity());
        requestBundle.putString("destinationCity", busData.getToCity());
        requestBundle.putString("noOfAdults", "");

        return requestBundle;
    }

    /**
     * Receives the chart reply and also listens to the alert buttons, so dismissing any alert it
     * shows also backs out of this screen.
     */
    public class BusSeatsAvailResponse implements RetrofitListener,DialogInterface.OnClickListener {
        @Override
        public void onSuccess(Object result) {

            // This unchecked cast relies on the type token set in onCreateView.
            CommonJsonObjModel<BusSeatsAvailResponseModel> responseModel =
                    (CommonJsonObjModel<BusSeatsAvailResponseModel>) result;
            if(responseModel == null) {
                return;
            }
            // The fragment may be detached when the reply arrives, and the steps below need the
            // activity for views, strings and alerts.
            if (getActivity() == null) {
                return;
            }
            // Success needs both the success flag and non-null data; anything else shows an alert
            // whose button leaves the screen.
            if(responseModel.isSuccess() && responseModel.getData()!=null) {
                Bundle bundle = buildRequestBundle();
                overlayView = FlightUtils.configureFlightView(activity, 3, bundle, 0,"");
                showSeatChart();
                BusSeatsAvailResponseModel busSeatsAvailResponseModel = responseModel.getData();
                cvSeatIndicator.setVisibility(View.VISIBLE);
                mBtnContinue.setVisibility(View.VISIBLE);
                departureModel = busSeatsAvailResponseModel.getDepartureModel();
                ChartInfoModel chartInfoModel = departureModel.getChartInfo();
                int decksCount = (int) chartInfoModel.getTotalDecks();
                // Deck entry 0 is always treated as the lower deck, so get(0) needs at least one
                // entry.
                lowerDeck = chartInfoModel.getDeckInfo().get(0);
                // Tabs appear only when totalDecks is above 1 and a second entry exists;
                // totalDecks 2 with a single entry gives the one-deck layout.
                if(decksCount > 1 && chartInfoModel.getDeckInfo().size() > 1){
                    mTabView.setVisibility(View.VISIBLE);
                    upperDeck = chartInfoModel.getDeckInfo().get(1);
                    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.elite_sdk_tab_lower_deck)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.elite_sdk_tab_upper_deck)));
                    Utils.dividerForTabLayout(mTabLayout, activity);
                    // The listener is added after the tabs, so the automatic selection of the
                    // first tab does not reach it; the lower deck is drawn directly instead.
                    setupLowerDeck();

                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            try{
                                switch (tab.getPosition()) {
                                    case 0:
                                        // Rebuilds the lower rows from lowerSeatsAvail, which
                                        // still holds the lower seats after setupUpperDeck
                                        // replaced the adapter. The fresh list goes into seatRows
                                        // before the lower adapter is put back on the
                                        // RecyclerView.
                                        if(lowerRows.size()>0)
                                            lowerRows.clear();
                                        Animation animate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                                                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                                        animate.setDuration(300);
                                        animate.setInterpolator(new AccelerateInterpolator());
                                        mLayoutSeat.startAnimation(animate);
                                        mTxtBusSeatsAvail.setText(availableSeats + " Seat(s) Available | " +
                                                (BusUtils.formatTo12Hour(busData.getDepartureTime())));
                                        lowerSeatAdapter.seatRows = buildLowerRows(lowerRowCount,
                                                lowerSeatsAvail);
                                        lowerSeatAdapter.notifyDataSetChanged();
                                        mRecBusType.setAdapter(lowerSeatAdapter);
                                        mRecBusType.getAdapter().notifyDataSetChanged();
                                        break;
                                    case 1:
                                        // Each switch to the upper tab runs the full upper setup
                                        // again, with a new adapter and the slide-in animation.
                                        setupUpperDeck();
                                        break;
                                }
                            }catch (Exception ignored){
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }else{
                    mTabView.setVisibility(View.GONE);
                    setupLowerDeck();
                }
                // overlayView may be null; the edit image's handler casts the host to BusActivity
                // and pops two fragments.
                if(overlayView != null) {
                    CustomImageView editImageView = overlayView.findViewById(R.id.edit);
                    editImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BusActivity)getActivity()).popFragments(2);
                        }
                    });
                }
            }else {
                // This alert uses this listener too, so its button leaves the screen.
                Utils.showAlert(activity, getString(R.string.elite_sdk_txt_something_went_wrong), this);
            }

        }

        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() == null) {
                return;
            }
            showSeatChart();
            Utils.showAlert(activity, error.getMessage(), this);
        }

        @Override
        public void onResponse2(CommonJsonObjModel model) {
            if (getActivity() == null) {
                return;
            }
            showSeatChart();
            // Shows the first failure reason, so get(0) requires a non-empty list.
            Utils.showAlert(activity, ((FailureReason) model.getFailureReasons().get(0)).getMessage(), this);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((BusActivity)getActivity()).onBackPressed();
        }
    }
}
