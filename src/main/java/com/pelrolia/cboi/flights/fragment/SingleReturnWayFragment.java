/*
 * Drives the flight search form for one-way and return trips: origin and destination come from a
 * city list, departure and return dates from a calendar, and passengers and cabin from dialogs
 * owned by FlightHomeFragment.instance. City, date, passenger and cabin choices are written into
 * the static searchRequest, which is then assigned to FlightUtils.searchRequest, and onResume
 * reads that shared request back to refill the fields. Passenger, cabin and trip-type results
 * arrive as FlightHomeFragment events over EventBus, and these are delivered only between onStart
 * and onStop. onCreateView must run before any handler, because it creates searchRequest and binds
 * the views the handlers use.
 */
package com.pelrolia.cboi.flights.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.interfaces.RangeDatePickListener;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.activity.FlightActivity;
import com.pelrolia.cboi.flights.interfaces.SelectedFlightInterface;
import com.pelrolia.cboi.flights.model.FlightSearchRequestModel;
import com.pelrolia.cboi.flights.model.GetAirportListResponseModel;
import com.pelrolia.cboi.flights.model.TravellerTempModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleReturnWayFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, RangeDatePickListener {

    @BindView(2735)
    public CustomImageView mImgClass;
    @BindView(2737)
    public CustomImageView mImgDeparture;
    @BindView(2748)
    public CustomImageView mImgReturn;
    @BindView(2750)
    public CustomImageView mImgReverse;
    @BindView(2755)
    public CustomImageView mImgTraveller;
    @BindView(2626)
    public TextInputEditText mEdtCityTo;
    @BindView(2902)
    public LinearLayout mLinFromCity;
    @BindView(2920)
    public LinearLayout mLinToCity;
    @BindView(3407)
    public TextInputLayout mTilCityFrom;
    @BindView(3408)
    public TextInputLayout mTilCityTo;

    public String cityLabel, dateLabel;

    /**
     * Points at the fragment whose onCreateView ran most recently.
     */
    @SuppressLint("StaticFieldLeak")
    public static SingleReturnWayFragment instance;
    @BindView(2627)
    public TextInputEditText mEdtClass;
    @BindView(3409)
    public TextInputLayout mTilClass;
    @BindView(2629)
    public TextInputEditText mEdtDeparture;
    @BindView(3410)
    public TextInputLayout mTilDeparture;
    @BindView(2650)
    public TextInputEditText mEdtReturn;
    @BindView(3426)
    public TextInputLayout mTilReturn;
    @BindView(3871)
    public View wayDivider;
    /**
     * Static trip-type flag, set from FlightHomeFragment events and read in onResume to show or
     * hide the return field; onDestroyView resets it to false.
     */
    public static boolean isReturnTrip;

    /**
     * Filled from the first city-list result and handed to later city lists, so the airport list
     * is gathered once per fragment instance.
     */
    public ArrayList<GetAirportListResponseModel> airportList = new ArrayList<GetAirportListResponseModel>();

    public AppCompatActivity activity;
    @BindView(2655)
    public TextInputEditText mEdtTraveller;
    @BindView(3428)
    public TextInputLayout mTilTraveller;
    public View rootView;
    public String originCity, destinationCity;
    /**
     * True while the city list is picking the origin and false for the destination; the selection
     * callback reads it to decide which side to fill.
     */
    public boolean isOriginSelection;
    @BindView(2625)
    public TextInputEditText mEdtCityFrom;
    /**
     * Static, and assigned to FlightUtils.searchRequest after each change so both names share one
     * object; it is created in onCreateView and set to null in onDestroy.
     */
    public static FlightSearchRequestModel searchRequest;
    /**
     * One-letter cabin code from getFlightClass; it keeps its previous value when the cabin name
     * matches none of the four known names.
     */
    public String cabinCode;

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // These static values in this class and in Utils outlive the fragment, so they are reset
        // here and the next form starts as a one-way trip with no dates.
        isReturnTrip=false;
        Utils.mDateList.clear();
        Utils.onwarddate=null;
        Utils.returndate=null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";

        FlightUtils.configureFlightView(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.elite_sdk_fragment_flight_tab, container, false);
        activity = (AppCompatActivity) getActivity();

        ButterKnife.bind(this, rootView);

        // The field is set again from R.id.etCityFrom after ButterKnife.bind, so this lookup
        // decides which view the click handling below uses.
        mEdtCityFrom = rootView.findViewById(R.id.etCityFrom);
        mEdtCityFrom.setOnClickListener(this::onClick);
        mLinFromCity.setOnClickListener(this::onClick);
        mEdtCityTo.setOnClickListener(this::onClick);
        mLinToCity.setOnClickListener(this::onClick);

        mTilDeparture.setOnClickListener(this::onClick);
        mImgReturn.setOnClickListener(this::onClick);
        mImgDeparture.setOnClickListener(this::onClick);
        mTilReturn.setOnClickListener(this::onClick);
        mTilTraveller.setOnClickListener(this::onClick);
        mImgTraveller.setOnClickListener(this::onClick);
        mTilClass.setOnClickListener(this::onClick);
        mImgClass.setOnClickListener(this::onClick);
        mImgReverse.setOnClickListener(this::onClick);

        // The city fields are not focusable, so a tap reaches onClick and opens the city list
        // rather than letting the user type.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);


        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);

        mImgReverse.setOnClickListener(this::onClick);

        mEdtTraveller.setOnClickListener(this::onClick);
        mEdtClass.setOnClickListener(this::onClick);
        mEdtDeparture.setOnClickListener(this::onClick);
        mEdtReturn.setOnClickListener(this::onClick);

        // A new request is made each time the view is created; onResume then copies return dates
        // and refills the fields from FlightUtils.searchRequest.
        searchRequest = new FlightSearchRequestModel();

        instance = this;

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both static references are cleared together so the next search starts from a new
        // request; openCityList creates one again if it is still null.
        searchRequest = null;
        FlightUtils.searchRequest = null;
    }

    /**
     * EventBus dispatches by parameter type, so each posted FlightHomeFragment also reaches
     * getPassenger and getFlightClass, and each handler reads only its own field of the event.
     */
    @Subscribe
    public void onEvent(FlightHomeFragment tripModel) {
        isReturnTrip = tripModel.returnTrip;

    }

    @Override
    public void onClick(View v) {

        // The row and the text field open the same list; only the flag differs, so the callback
        // knows which side to fill.
        if(v==mLinFromCity||v==mEdtCityFrom) {
            isOriginSelection = true;
            openCityList();
        }else if(v==mLinToCity||v==mEdtCityTo){
            isOriginSelection = false;
            openCityList();
        }else if(v==mEdtDeparture||v==mImgDeparture){
            // Type 0 marks a departure pick, and onDateRangeSelected uses it to clear any return
            // date.
            Utils.showDatePickerCalendar(activity, false, this, 0, false,getString(R.string.elite_sdk_select_departure_date));

        }else if(v==mEdtReturn||v==mImgReturn) {

            // A return date needs a departure first; without one, an alert is shown whose button
            // is handled by onClick(DialogInterface, int), which dismisses it.
            if(searchRequest.getOnwardDate()!=null){
                Utils.hideKeyboard(getActivity());
                Utils.showDatePickerCalendar(activity, true, this, 1, false, getString(R.string.elite_sdk_select_return_date));
            }else
                Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_departure), this);

        }else if(v==mImgReverse) {
            try {
                if (!mEdtCityFrom.getText().toString().equals("")) {
                    if (!mEdtCityTo.getText().toString().equals("")) {
                        // The swap reads from FlightUtils.searchRequest, which the other handlers
                        // keep pointing at the same object as searchRequest.
                        originCity = FlightUtils.searchRequest.getOrigin();
                        destinationCity = FlightUtils.searchRequest.getDestination();

                        String temp=originCity;

                        originCity = destinationCity;
                        destinationCity = temp;

                        mEdtCityFrom.setText(originCity);
                        mEdtCityTo.setText(destinationCity);

                        searchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
                        searchRequest.setDestination(mEdtCityTo.getText().toString().trim());



                        // Splits the "Name (CODE)" text built in openCityList on either
                        // parenthesis and its surrounding spaces: "Delhi (DEL)" gives ["Delhi",
                        // "DEL"] because Java drops the trailing empty part.
                        String[] originNameCode=mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");

                        String originName=originNameCode[0];
                        // If the text holds no parenthesis the array has one element, so this
                        // index throws and the catch below ends the handler after the texts,
                        // origin and destination were already swapped.
                        String originCode=originNameCode[1];

                        String[] destinationNameCode=mEdtCityTo.getText().toString().split("\\s*[()]\\s*");

                        String destinationName=destinationNameCode[0];
                        String destinationCode=destinationNameCode[1];

                        searchRequest.setmOriginCityCode(originCode);
                        searchRequest.setmOriginCityName(originName);
                        searchRequest.setmDestCityCode(destinationCode);
                        searchRequest.setmDestCityName(destinationName);

                        FlightUtils.searchRequest = searchRequest;

                    }else
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_destination), this);
                }else
                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_origin), this);


            }catch (Exception e){

            }
        }else if(v==mImgTraveller||v==mTilTraveller||v==mEdtTraveller){
            // The dialogs belong to FlightHomeFragment.instance, and the chosen passengers come
            // back as an event to getPassenger.
            FlightHomeFragment.instance.passengerDialog.show();

        }else if(v==mImgClass||v==mTilClass||v==mEdtClass){
            String selectedClass = mEdtClass.getText().toString();
            if(!TextUtils.isEmpty(selectedClass)){
            }
            // The cabin chosen in this dialog comes back through getFlightClass.
            FlightHomeFragment.instance.classDialog.show();

        }

    }

    /**
     * Opens FlightCityListFragment in R.id.flight_containerBase with the listener below and the
     * cached airports; isOriginSelection must be set before the call, because the callback reads
     * it when the user picks.
     */
    public void openCityList() {
        SelectedFlightInterface listener = new SelectedFlightInterface() {
            @Override
            public void onAirportSelected(GetAirportListResponseModel airport, ArrayList<GetAirportListResponseModel> airportListAll) {
                // The callback hands back the full airport list, which is copied only while the
                // cache is empty so later picks do not append duplicates.
                if(airportList.isEmpty())
                    airportList.addAll(airportListAll);

                // Covers the case where onDestroy has already cleared the static request.
                if(searchRequest==null)
                    searchRequest = new FlightSearchRequestModel();

                if(isOriginSelection) {
                    // Stored as "Name (CODE)" for display, with name and code also kept
                    // separately; the reverse button depends on this format.
                    searchRequest.setOrigin(airport.getName() + " (" + airport.getCode() + ")");
                    searchRequest.setmOriginCityCode(airport.getCode());
                    searchRequest.setmOriginCityName(airport.getName());
                } else {
                    searchRequest.setDestination(airport.getName() + " (" + airport.getCode() + ")");
                    searchRequest.setmDestCityCode(airport.getCode());
                    searchRequest.setmDestCityName(airport.getName());
                }
                // Both fields are refreshed from the request, so the side not being chosen keeps
                // its earlier value.
                mEdtCityFrom.setText(searchRequest.getOrigin());
                mEdtCityTo.setText(searchRequest.getDestination());
                FlightUtils.searchRequest = searchRequest;



            }
        };

        FlightCityListFragment cityListFragment = new FlightCityListFragment(isOriginSelection);
        cityListFragment.setALl(listener,airportList);
        ((FlightActivity) getActivity()).addFragment(cityListFragment, R.id.flight_containerBase, Boolean.TRUE);
    }

    @Subscribe
    public void getPassenger(FlightHomeFragment travellerModel){
        TravellerTempModel model = travellerModel.travellerModel;
        // Ignores events with no traveller model or with blank passenger text.
        if(model!=null && !TextUtils.isEmpty(model.getPassenger())) {
            mEdtTraveller.setText(model.getPassenger().trim());
            FlightHomeFragment.instance.dismissDialog(true);

            // Adult, child and infant counts and the passenger summary are copied into the request
            // before it is shared with FlightUtils.
            searchRequest.setAdultPax(model.getAdultCount());
            searchRequest.setChildPax(model.getChildrenCount());
            searchRequest.setInfantPax(model.getInfantCount());
            searchRequest.setmPassenger(model.getPassenger());
            FlightUtils.searchRequest = searchRequest;

        }
    }

    @Subscribe
    public void getFlightClass(FlightHomeFragment homeModel){
        if(!TextUtils.isEmpty(homeModel.selectedCabinName)) {

            mEdtClass.setText(homeModel.selectedCabinName.trim());
            // Names are matched ignoring case, so "Premium Economy" gives "P"; any other name
            // leaves cabinCode unchanged, which is null before the first match.
            if(homeModel.selectedCabinName.equalsIgnoreCase("economy")){
                cabinCode = "E";
            }else if(homeModel.selectedCabinName.equalsIgnoreCase("first class")){
                cabinCode = "F";
            }else if(homeModel.selectedCabinName.equalsIgnoreCase("business")){
                cabinCode = "B";
            }else if(homeModel.selectedCabinName.equalsIgnoreCase("premium economy")){
                cabinCode = "P";
            }
            searchRequest.setCabinName(homeModel.selectedCabinName.trim());
            searchRequest.setCabinType(cabinCode);
            FlightUtils.searchRequest = searchRequest;
            FlightHomeFragment.instance.dismissDialog(false);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Listener of the alerts raised in onClick; any button just closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onDateRangeSelected(Integer dateType, String fromDate, String toDate) {

        // Calendar dates arrive as dd-MM-yyyy and are stored and shown as dd MMM yy; an empty
        // toDate is replaced by the current date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat datFormatWithYear = new SimpleDateFormat("dd MMM yy");
        Date fDate = null;
        Date tDate = null;
        try {
            fDate = simpleDateFormat.parse(fromDate);
            if(TextUtils.isEmpty(toDate))
                tDate = new Date();
            else
                tDate = simpleDateFormat.parse(toDate);
        } catch (ParseException e) {
        }

        SimpleDateFormat datFormat=new SimpleDateFormat("dd MMM yy");

        // 0 comes from the departure picker and 1 from the return picker set up in onClick.
        if (dateType == 0) {
            searchRequest.setOnwardDate(datFormatWithYear.format(fDate));
            searchRequest.setmDisplayDepDate(datFormat.format(fDate));
            String selectedDepart=datFormatWithYear.format(fDate);
            selectedDepart=datFormat.format(fDate);
            mEdtDeparture.setText(selectedDepart);

            // The return date is cleared, both the shown text and the one held in searchRequest.
            mEdtReturn.setText("");
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");
        }  else {
            searchRequest.setOnwardDate(datFormatWithYear.format(fDate));
            searchRequest.setmDisplayDepDate(datFormat.format(fDate));
            String selectedDepart=datFormatWithYear.format(fDate);
            selectedDepart=datFormat.format(fDate);
            mEdtDeparture.setText(selectedDepart);

            // On a return pick both dates are written, so choosing a return date also rewrites the
            // departure from fromDate.
            searchRequest.setReturnDate(datFormatWithYear.format(tDate));
            searchRequest.setmDisplayReturnDate(datFormat.format(tDate));
            String selectedReturn=datFormatWithYear.format(tDate);
            selectedReturn=datFormat.format(tDate);
            mEdtReturn.setText(selectedReturn);

        }

        FlightUtils.searchRequest = searchRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        FlightUtils.configureFlightView(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_flight));

        // The return field is shown only for a return trip, and in that case the return dates held
        // in FlightUtils.searchRequest are copied into this fragment's request.
        if(isReturnTrip){
            showHideReturn(true);
            if(FlightUtils.searchRequest!=null) {
                searchRequest.setReturnDate(FlightUtils.searchRequest.getReturnDate());
                searchRequest.setmDisplayReturnDate(FlightUtils.searchRequest.getmDisplayReturnDate());
                FlightUtils.searchRequest = searchRequest;
            }
        }else
        {
            showHideReturn(false);
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");

            // For a one-way trip, a list holding exactly two dates keeps only the first, so
            // [departure, return] becomes [departure]; a list of any other size is left as it is.
            int lastPos=Utils.mDateList.size()-1;
            if(Utils.mDateList.size()==2)
                Utils.mDateList.remove(lastPos);

            FlightUtils.searchRequest = searchRequest;
        }
        // When the view comes back, the fields are refilled from the shared request, but only once
        // an origin or an onward date has been set.
        if(FlightUtils.searchRequest!=null && FlightUtils.searchRequest.getOrigin()!=null) {
            mEdtCityFrom.setText(FlightUtils.searchRequest.getOrigin());
            mEdtCityTo.setText(FlightUtils.searchRequest.getDestination());
        }
        if(FlightUtils.searchRequest!=null && FlightUtils.searchRequest.getOnwardDate()!=null) {
            mEdtDeparture.setText(FlightUtils.searchRequest.getmDisplayDepDate());
            mEdtReturn.setText(FlightUtils.searchRequest.getmDisplayReturnDate());
        }
    }


    /**
     * Divider, layout, text and icon of the return date change visibility together, and GONE also
     * frees the space they take.
     */
    private void showHideReturn(boolean isShow){
        if(isShow){
            wayDivider.setVisibility(View.VISIBLE);
            mTilReturn.setVisibility(View.VISIBLE);
            mEdtReturn.setVisibility(View.VISIBLE);
            mImgReturn.setVisibility(View.VISIBLE);
        }else {
            wayDivider.setVisibility(View.GONE);
            mTilReturn.setVisibility(View.GONE);
            mEdtReturn.setVisibility(View.GONE);
            mImgReturn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so events posted while it is stopped do
        // not reach it; onStop must unregister to match, since EventBus rejects registering the
        // same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
