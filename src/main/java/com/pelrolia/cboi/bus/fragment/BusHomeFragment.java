/*
 * Runs the bus search form: the user picks origin and destination cities on a city-list screen and
 * a travel date through today and tomorrow shortcuts or a date picker, then searches. onClick
 * routes every tapped view to its action. City choices come back as an EventBus event that carries
 * the list screen itself, which fills the matching field and id and caches the city list for the
 * next opening. Search checks the three fields in order and packs them into a bundle for the
 * result list screen. The shared date state in Utils is cleared on each reset and on destroy.
 */
package com.pelrolia.cboi.bus.fragment;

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
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.GetBusCityListResponseModel;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.interfaces.RangeDatePickListener;
import com.pelrolia.cboi.flights.FlightUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class is used for showing the bus booking home screen
 */
public class BusHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener,
        RangeDatePickListener {
    @BindView(R2.id.tilCityFrom)
    public TextInputLayout mTilCityFrom;
    @BindView(R2.id.linFromCity)
    public LinearLayout mLinFromCity;
    @BindView(R2.id.etCityFrom)
    public TextInputEditText mEdtCityFrom;
    @BindView(R2.id.linToCity)
    public LinearLayout mLinToCity;
    @BindView(R2.id.linDate)
    public LinearLayout mLinTravelDate;
    @BindView(R2.id.etCityTo)
    public TextInputEditText mEdtCityTo;
    @BindView(R2.id.imgReverse)
    public CustomImageView mImgReverse;
    @BindView(R2.id.etTravelDate)
    public TextInputEditText mEdtTravelDate;
    @BindView(R2.id.txt_today)
    public CustomTextView mTxtToday;
    @BindView(R2.id.txt_tomorrow)
    public CustomTextView mTxtTommrow;
    @BindView(R2.id.btnSearchBus)
    public CustomButton mBtnSearchBus;
    public AppCompatActivity activity;
    /**
     * City names used only while swapping in the reverse branch; search reads the edit-text
     * contents, not these.
     */
    public String fromCity = "", toCity = "";
    /**
     * Ids of the chosen cities, set by onEvent and exchanged by the reverse button; both are empty
     * until a city is picked.
     */
    public String fromCityId = "", toCityId = "";
    public Date travelDate;
    /**
     * Set true by every reset and passed to the date picker when it opens.
     */
    public boolean dateSelected;
    public GetBusCityListResponseModel selectedCity;
    /**
     * Filled from the first city event and handed to each city-list screen, so a later opening
     * gets the same list; it is empty on the first opening.
     */
    public ArrayList<GetBusCityListResponseModel> cityList=new ArrayList<>();


    /**
     * Clears the stored date selection and sets the travel date to today or tomorrow
     *
     * @param today
     */
    public final void resetTravelDate(boolean today) {
        try {

            // Clears the date state held statically in Utils; onDestroy clears the same five
            // values.
            dateSelected = true;
            Utils.mDateList.clear();
            Utils.onwarddate = null;
            Utils.returndate = null;
            Utils.mReturnDate = "";
            Utils.mDepartDate = "";
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            Calendar cal = Calendar.getInstance();
            // travelDate starts at the current moment; the tomorrow branch adds one calendar day,
            // and Calendar rolls over the month and year, so 31 Dec becomes 1 Jan.
            travelDate = cal.getTime();

            if (today) {
                Calendar c = Calendar.getInstance();
                c.setTime(travelDate);

                // Shown as two-digit day, short month name and two-digit year, the same pattern
                // onDateRangeSelected uses for display.
                mEdtTravelDate.setText(new SimpleDateFormat("dd MMM yy").format(travelDate));
            } else {
                Calendar c = Calendar.getInstance();
                c.setTime(travelDate);
                c.add(Calendar.DATE, 1);
                travelDate = c.getTime();

                mEdtTravelDate.setText(new SimpleDateFormat("dd MMM yy").format(travelDate));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Either the row or its non-focusable edit text opens the city list; true marks an origin
        // pick and the cached cityList is passed along.
        if (v == mLinFromCity || v == mEdtCityFrom) {
            BusCityListFragment busCityListFragment=new BusCityListFragment(true,cityList);
            ((BusActivity)activity).addFragment(busCityListFragment, R.id.bus_containerBase, true);
        } else if (v == mLinToCity || v == mEdtCityTo) {
            // false marks a destination pick; the result comes back through onEvent.
            BusCityListFragment busCityListFragment=new BusCityListFragment(false,cityList);
            ((BusActivity)activity).addFragment(busCityListFragment, R.id.bus_containerBase, true);
        } else if (v == mImgReverse) {
            // Swaps names and ids together so each id stays matched to its shown city; both fields
            // must be non-empty, otherwise an alert names the missing one, origin first.
            try {
                if (!mEdtCityFrom.getText().toString().equals("")) {
                    if (!mEdtCityTo.getText().toString().equals("")) {
                        fromCity = mEdtCityFrom.getText().toString().trim();
                        toCity = mEdtCityTo.getText().toString().trim();
                        String strFromStation = fromCity;
                        fromCity = toCity;
                        toCity = strFromStation;
                        String strFromStationId = fromCityId;
                        fromCityId = toCityId;
                        toCityId = strFromStationId;
                        mEdtCityFrom.setText(fromCity);
                        mEdtCityTo.setText(toCity);
                    } else {
                        Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_destination), this);
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_error_select_origin), this);
                }
            } catch (Exception e) {
            }
        } else if (v == mEdtTravelDate || v == mLinTravelDate) {
            // The picked date comes back through onDateRangeSelected.
            Utils.showDatePickerCalendar(activity, false, this, 0, dateSelected, null);
        } else if (v == mTxtToday) {
            resetTravelDate(true);
        } else if (v == mTxtTommrow) {
            resetTravelDate(false);
        } else if (v == mBtnSearchBus) {
            // Checks origin, then destination, then that the two differ ignoring case, then the
            // date; the first failing check shows its alert and stops, so "abc" and "ABC" are
            // rejected as the same city.
            try {
                if (!TextUtils.isEmpty(mEdtCityFrom.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mEdtCityTo.getText().toString().trim())) {
                        if (!mEdtCityFrom.getText().toString().trim().equalsIgnoreCase(mEdtCityTo.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(mEdtTravelDate.getText().toString().trim())) {
                                searchBuses();
                            } else {
                                Utils.showAlert(activity, getString(R.string.elite_sdk_travel_date_validation), this);
                            }
                        } else {
                            Utils.showAlert(activity, getString(R.string.elite_sdk_same_buscity_validation), this);
                        }
                    } else {
                        Utils.showAlert(activity, getString(R.string.elite_sdk_destination_validation), this);
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.elite_sdk_origin_validation), this);
                }
            } catch (Exception e) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_home, container, false);
        // Cached here and used later by onClick, the alerts and onResume.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        mLinFromCity.setOnClickListener(this);
        mLinToCity.setOnClickListener(this);
        mLinTravelDate.setOnClickListener(this);
        mEdtCityFrom.setOnClickListener(this);
        mEdtCityTo.setOnClickListener(this);
        mTxtToday.setOnClickListener(this);
        mTxtTommrow.setOnClickListener(this);
        mImgReverse.setOnClickListener(this);
        mEdtTravelDate.setOnClickListener(this);
        // Non-focusable city fields do not take focus or raise the keyboard, so a tap only fires
        // the click listener.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);
        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);
        mEdtTravelDate.setCursorVisible(false);
        mImgReverse.setOnClickListener(this);
        mBtnSearchBus.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the same static date values as resetTravelDate so they do not outlive this
        // fragment.
        Utils.mDateList.clear();
        Utils.onwarddate = null;
        Utils.returndate = null;
        Utils.mReturnDate = "";
        Utils.mDepartDate = "";
    }

    @Subscribe
    public void onEvent(BusCityListFragment busCityListFragment) {
        // The posted event is the city-list fragment itself: its city field is the pick, and
        // isFromCity decides which field and id are filled.
        selectedCity=busCityListFragment.city;
        // Copies the list only while the cache is empty, so the first event fills it and later
        // events leave it as it is.
        if (cityList.isEmpty()){
            cityList.addAll(busCityListFragment.cityList);
        }
        if (selectedCity.isFromCity()){
            mEdtCityFrom.setText(selectedCity.getName());
            fromCityId=selectedCity.getId();
        }else{
            mEdtCityTo.setText(selectedCity.getName());
            toCityId=selectedCity.getId();
        }

    }

    @Override
    public void onDateRangeSelected(Integer tripType, String startDate, String endDate) {
        // Only startDate is used: it is parsed as day-month-year with dashes, then shown as dd MMM
        // yy, so 07-03 with a four-digit year shows as 07 Mar with the last two digits.
        SimpleDateFormat serverDateFormat=new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat showingDateFormat=new SimpleDateFormat("dd MMM yy");
        Date date=null;
        try {
            date = serverDateFormat.parse(startDate);
        }catch (ParseException e){
        }
        mEdtTravelDate.setText(showingDateFormat.format(date));
    }


    public final void searchBuses(){
        // Takes the trimmed field texts, the ids from onEvent or the swap, and the date exactly as
        // displayed (dd MMM yy) into one model under the key common_bus_data.
        Bundle bundle=new Bundle();
        CommonBusDataModel commonBusDataModel=new CommonBusDataModel();
        commonBusDataModel.setFromCity(mEdtCityFrom.getText().toString().trim());
        commonBusDataModel.setToCity(mEdtCityTo.getText().toString().trim());
        commonBusDataModel.setFromCityId(fromCityId);
        commonBusDataModel.setToCityId(toCityId);
        commonBusDataModel.setTravelDate(mEdtTravelDate.getText().toString().trim());

        bundle.putParcelable("common_bus_data",commonBusDataModel);

        BusDetailListFragment busDetailListFragment=new BusDetailListFragment(bundle);
        ((BusActivity)getActivity()).addFragment(busDetailListFragment,R.id.bus_containerBase,true);
    }

    /**
     * This method is used for dismissing the alert
     *
     * @param dialog
     * @param which
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar to the bus title each time the screen comes back.
        FlightUtils.configureFlightView(activity,1,null,4,getString(R.string.elite_sdk_toolbar_bus));
        // Sets the date to today only when no date is shown yet, so a date picked before leaving
        // the screen is kept on return.
        if (TextUtils.isEmpty(mEdtTravelDate.getText())) {
            resetTravelDate(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs from onStart to onStop, so city events reach this fragment only while
        // it is started; EventBus rejects a second register of the same subscriber, so each call
        // must pair with the unregister below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
