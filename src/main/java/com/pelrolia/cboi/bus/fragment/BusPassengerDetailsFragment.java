/*
 * Collects one passenger's details for each selected seat, plus a contact name, email and mobile,
 * and then sends them as a bus checkout request. onCreate takes the shared bus data from the
 * arguments. onCreateView fills the contact fields from a logged-in session, takes the journey
 * date and time from the first pickup's "date time" string, and creates one blank
 * PassengerDetailModel per comma-separated seat for the adapter to edit. Pressing continue checks
 * every adapter passenger and then the contact fields, builds the departure and request models,
 * and sends them through NetworkService; the inner listener stores the returned request id and
 * opens BusReviewFragment. While started, the fragment is registered on the default EventBus, so a
 * posted BusReviewFragment can update the pickup and drop times.
 */
package com.pelrolia.cboi.bus.fragment;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.adapter.BusPassengersDetailAdapter;
import com.pelrolia.cboi.bus.model.BusListResponseModel;
import com.pelrolia.cboi.bus.model.BusPassengerModel;
import com.pelrolia.cboi.bus.model.BusPassengerResponseModel;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.ContactInfoModel;
import com.pelrolia.cboi.bus.model.PassengerDepartureModel;
import com.pelrolia.cboi.bus.model.PassengerDetailModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields are public because the binding class assigns them directly by name.
 */
public class BusPassengerDetailsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.txt_bus_name)
    public CustomTextView mBusName;

    @BindView(R2.id.tvTravellingInfo)
    public CustomTextView mTravellerInfo;

    @BindView(R2.id.passengerDetails)
    public RecyclerView mRecPassengerDetails;

    @BindView(R2.id.inputFullName)
    public TextInputLayout mInputFullName;

    @BindView(R2.id.userFullName)
    public TextInputEditText mEdtFullName;

    @BindView(R2.id.inputEmail)
    public TextInputLayout mInputEmail;

    @BindView(R2.id.userEmail)
    public TextInputEditText mEdtEmail;

    @BindView(R2.id.inputMobile)
    public TextInputLayout mInputMobile;

    @BindView(R2.id.userMobile)
    public TextInputEditText mEdtMobile;

    @BindView(R2.id.btnContinue)
    public CustomButton mBtnSave;

    @BindView(R2.id.txt_seat_value)
    public CustomTextView mTxtSeatValue;

    public Bundle arguments;
    public SimpleDateFormat displayDateFormat;
    public CommonBusDataModel busData;
    /**
     * Created once per fragment instance and refilled in onCreateView, so it can outlive a single
     * view.
     */
    public ArrayList<PassengerDetailModel> passengers = new ArrayList<>();
    public ArrayList<String> seatNumbers;
    public BusPassengersDetailAdapter passengerAdapter;
    public ContactInfoModel contactInfo;
    public PassengerDepartureModel departure;
    /**
     * departureTime is the HH:mm part of the first pickup's time and goes into the request's
     * journey date. pickupTime is the same part of the selected pickup's time. displayDate first
     * holds the raw date token and is then replaced by a weekday label.
     */
    public String departureTime, pickupTime, displayDate;
    public BusPassengerModel passengerRequest;
    public ApplicationDataModel userData;
    /**
     * Stays null if the first pickup's date token does not parse as yyyy-MM-dd.
     */
    public Date journeyDate = null;
    public AppCompatActivity activity;
    public Bundle analyticsBundle;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusPassengerDetailsFragment() {
    }

    /**
     * The bundle becomes the fragment's arguments, read back in onCreate.
     */
    public BusPassengerDetailsFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "common_bus_data", because onCreateView and the click handler
        // read busData without checking it.
        arguments = getArguments();
        busData = arguments.getParcelable("common_bus_data");
        BusListResponseModel bus = arguments.getParcelable("bus_detail_list");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_passenger_details, container, false);
        ButterKnife.bind(this, view);
        SessionManager sessionManager = SessionManager.getInstance(getActivity());
        userData = sessionManager.getApplicationData();
        // Only a logged-in session prefills the contact fields. The name is first plus a space
        // plus last when a last name exists, the first name alone otherwise, and left blank if
        // both are null.
        if (userData.isLogedin()) {
            userData = sessionManager.getApplicationData();
            if (userData.getLastName() != null)
                mEdtFullName.setText(userData.getFirstName() + " " + userData.getLastName());
            else if (userData.getFirstName() != null)
                mEdtFullName.setText(userData.getFirstName());
            mEdtEmail.setText(userData.getEmailId());
            mEdtMobile.setText(userData.getMobileNumber());
        }
        mRecPassengerDetails.setNestedScrollingEnabled(false);
        // The selected pickup's time must contain a space, and the second token must have at least
        // five characters. For a second token "21:30:00", pickupTime becomes "21:30".
        pickupTime = busData.getmSelectedPickupModel().getTime().split(" ")[1].substring(0, 5);
        mBusName.setText(busData.getBusName());
        activity = (AppCompatActivity) getActivity();
        // The date and departure time come from the first entry in the pickup list, not from the
        // selected pickup.
        String journeyDateTime = ((PickupModel) busData.getmBusPickupList().get(0)).getTime();

        String[] journeyDateTimes = journeyDateTime.split(" ");

        displayDate = journeyDateTimes[0];

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            journeyDate = dateFormat.parse(displayDate);
        } catch (ParseException e) {
            // journeyDate stays null when the date cannot be parsed
        }
        displayDateFormat = new SimpleDateFormat("dd MMM yy");
        // The info line reads as the "dd MMM yy" date, then " | ", then from and to cities joined
        // by " - ", then " | " and the pickup time. onEvent rebuilds the same line.
        mTravellerInfo.setText(displayDateFormat.format(journeyDate) + " | " + busData.getFromCity() + " - " + busData.getToCity() + " | " + pickupTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd, MMM");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEE");
        // Replaces the raw date with the weekday abbreviation, a space, and the "dd, MMM" form of
        // journeyDate.
        displayDate = dateFormat1.format(journeyDate) + " " + simpleDateFormat.format(journeyDate);
        departureTime = journeyDateTimes[1].substring(0, 5);
        String data = busData.getTravelDate();

        SimpleDateFormat date = new SimpleDateFormat("dd/MMM/yyyy");

        try {
            String newdate = date.format(dateFormat.parse(data));
        } catch (ParseException e) {
            // the reformatted travel date is not used
        }
        // This must run after displayDateFormat and journeyDate are set, because
        // buildAnalyticsBundle formats journeyDate with that format.
        analyticsBundle = buildAnalyticsBundle();
        // onDestroy calls the same helper again with other values.
        FlightUtils.configureFlightView(activity, 4, analyticsBundle, 4, getString(R.string.elite_sdk_txt_passenger));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecPassengerDetails.setLayoutManager(layoutManager);
        mRecPassengerDetails.setHasFixedSize(false);
        String seatlist = busData.getSeatList();
        mTxtSeatValue.setText(seatlist);
        // Splits the seat list on commas, so "3, 4" gives "3" and " 4". The spaces are trimmed
        // below, which makes two passengers. An empty seat list still gives one element, and so
        // one passenger with an empty seat.
        seatNumbers = new ArrayList<>(Arrays.asList(seatlist.split(",")));


        // Clearing stops passengers from piling up when the view is created again for the same
        // fragment instance.
        passengers.clear();
        for (String seat : seatNumbers) {
            // Each entry starts with only the trimmed seat filled in. The other values are blank
            // or "0", so validation rejects it until the adapter's row is filled in.
            passengers.add(new PassengerDetailModel(seat.trim(), "", "", "", "0"));
        }

        passengerAdapter = new BusPassengersDetailAdapter(passengers, busData);
        mRecPassengerDetails.setAdapter(passengerAdapter);

        mBtnSave.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnSave) {
            Utils.hideKeyboard(getActivity());
            boolean isValidRequest = false;
            try {
                int height = seatNumbers.size();
                // This local list hides the field. It copies the adapter's current entries, and
                // this copy is what goes into the departure model below.
                ArrayList<PassengerDetailModel> passengers = new ArrayList<>();
                passengers.clear();
                passengers.addAll(passengerAdapter.passengers);
                // Each passenger is checked in a fixed order: gender, first name, last name, then
                // age. The first failure shows a toast naming the 1-based passenger number and
                // ends the click. If the list is empty, isValidRequest stays false and nothing is
                // sent.
                for (int i = 0; i < passengers.size(); i++) {
                    PassengerDetailModel passenger = passengers.get(i);
                    if (passenger.getGender().equalsIgnoreCase("")) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_select_gender) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                        return;
                    } else if (passenger.getFirstName().equalsIgnoreCase("")) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_first_name) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                        return;
                    } else if (passenger.getLastName().equalsIgnoreCase("")) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_last_name) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                        return;
                    }
                    else if (String.valueOf(passenger.getAge()) == null || String.valueOf(passenger.getAge()).equalsIgnoreCase("") || !(passenger.getAge() > 0)) {

                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_age) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                        return;
                    } else
                        isValidRequest = true;
                }
            } catch (Exception e) {
                isValidRequest = false;
            }
            if (isValidRequest) {
                String fullName = mEdtFullName.getText().toString().trim();
                String email = mEdtEmail.getText().toString().trim();
                String mobile = mEdtMobile.getText().toString().trim();
                TextInputLayout field = null;
                int errorMsg = -1;
                // Only the first failing contact check is reported, as an error on its input
                // layout. The mobile number must be exactly 10 characters after trimming.
                if (fullName.equalsIgnoreCase("")) {
                    field = (TextInputLayout) mInputFullName;
                    errorMsg = R.string.elite_sdk_error_please_enter_full_name;
                } else if (email.equalsIgnoreCase("")) {
                    field = (TextInputLayout) mInputEmail;
                    errorMsg = R.string.elite_sdk_error_please_enter_email;
                } else if (!Validation.isValidEmail(email)) {
                    field = (TextInputLayout) mInputEmail;
                    errorMsg = R.string.elite_sdk_error_enter_valid_email;
                } else if (mobile.equalsIgnoreCase("")) {
                    field = (TextInputLayout) mInputMobile;
                    errorMsg = R.string.elite_sdk_error_enter_mobile_number;
                } else if (mobile.length() != 10) {
                    field = (TextInputLayout) mInputMobile;
                    errorMsg = R.string.elite_sdk_error_please_enter_valid_mobile_number;
                }
                // An errorMsg of -1 means that no check failed.
                if (field != null && errorMsg != -1) {
                    field.setError(getString(errorMsg));
                    return;
                }
                contactInfo = buildContactInfo();
                departure = new PassengerDepartureModel();
                departure.setPassengers(passengers);
                departure.setFromCityId(busData.getFromCityId());
                departure.setToCityId(busData.getToCityId());
                // The journey date is the travel date string, a space, and the HH:mm departure
                // time of the first pickup.
                departure.setJourneyDate(busData.getTravelDate() + " " + departureTime);
                departure.setBusId(busData.getBusId());
                departure.setPickUpCode(busData.getmSelectedPickupModel().getCode());
                departure.setDropOffCode(busData.getmSelectedDropModel().getCode());
                passengerRequest = new BusPassengerModel();
                passengerRequest.setmActivityContext((AppCompatActivity) this.getActivity());
                passengerRequest.setBaseUrl(ApiConfiguration.baseUrl);
                passengerRequest.setUrl("Bus/Checkout");
                passengerRequest.setHeaders(FcmExecutors.i());
                passengerRequest.setContactInfo(contactInfo);
                passengerRequest.setDeparture(departure);
                // The type token tells the network layer to parse data as
                // BusPassengerResponseModel, which onSuccess then casts to.
                passengerRequest.setResponseType(new TypeToken<CommonJsonObjModel<BusPassengerResponseModel>>() {
                });
                NetworkService.getInstance().putRequest(passengerRequest, new BusPassengerDetailResponse(), true);

                // Errors are cleared only after a request is sent, so an earlier field error stays
                // visible until the whole form passes.
                mInputMobile.setErrorEnabled(false);
                mInputEmail.setErrorEnabled(false);
                mInputFullName.setErrorEnabled(false);
            }
        }
    }

    /**
     * Delivered only between onStart and onStop. The review fragment's pickup and drop times are
     * joined with a comma and split again. A time that itself contains a comma would shift the
     * parts, and a null dropTime becomes the text "null".
     */
    @Subscribe
    public void onEvent(BusReviewFragment busReviewFragment) {
        String[] pickupDropTime = (busReviewFragment.pickupTime + "," + busReviewFragment.dropTime + "").split(",");
        String pickUpTime = pickupDropTime[0];
        String dropOffTime = pickupDropTime[1];
        busData.getmSelectedPickupModel().setTime(pickUpTime);
        busData.getmSelectedDropModel().setTime(dropOffTime);
        // This local value hides the field, so the pickupTime field keeps its old value and only
        // the info line changes.
        String pickupTime = pickUpTime.split(" ")[1].substring(0, 5);
        mTravellerInfo.setText(displayDateFormat.format(journeyDate) + " | " + busData.getFromCity() + " - " + busData.getToCity() + " | " + pickupTime);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the three contact inputs when it is called, and it is called again in onSuccess. Both
     * the first-name and last-name fields receive the whole full-name text.
     */
    public final ContactInfoModel buildContactInfo() {
        ContactInfoModel contactInfo = new ContactInfoModel();
        contactInfo.setTitle("");
        contactInfo.setFirstName(mEdtFullName.getText().toString().trim());
        contactInfo.setMiddleName("");
        contactInfo.setLastName(mEdtFullName.getText().toString().trim());
        contactInfo.setEmail(mEdtEmail.getText().toString().trim());
        contactInfo.setMobile(mEdtMobile.getText().toString().trim());
        contactInfo.setPhone("");
        return contactInfo;
    }

    /**
     * Replaces the analyticsBundle field and returns the new bundle. journeyDate and
     * displayDateFormat must already be set.
     */
    public final Bundle buildAnalyticsBundle() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("departureDate", displayDateFormat.format(journeyDate));
        analyticsBundle.putString("returnDate", "");
        analyticsBundle.putString("originCity", busData.getFromCity());
        analyticsBundle.putString("destinationCity", busData.getToCity());
        analyticsBundle.putString("noOfAdults", "");
        return analyticsBundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on onCreateView having run, because it formats journeyDate with
        // displayDateFormat.
        analyticsBundle = buildAnalyticsBundle();
        FlightUtils.configureFlightView(activity, 3, analyticsBundle, 0, "");
    }

    /**
     * An inner, non-static class, so its callbacks read and update the fragment's busData and
     * activity.
     */
    public class BusPassengerDetailResponse implements RetrofitListener {

        @Override
        public void onSuccess(Object object) {
            CommonJsonObjModel model = (CommonJsonObjModel) object;
            // If the fragment is no longer attached, the response is ignored.
            if (getActivity() != null) {
                if (model != null && model.isSuccess()) {
                    Utils.hideKeyboard(activity);
                    String requestId = ((BusPassengerResponseModel) model.getData()).getRequestId();
                    busData.setRequestID(requestId);
                    Bundle reviewBundle = new Bundle();
                    reviewBundle.putParcelable("common_bus_data", busData);
                    // The review fragment receives the same busData, now carrying the request id,
                    // under the "common_bus_data" key.
                    BusReviewFragment reviewFragment = new BusReviewFragment(reviewBundle);
                    ((BusActivity) getActivity()).addFragment(reviewFragment, R.id.bus_containerBase, true);
                    busData.setContactInfoModel(buildContactInfo());
                } else{
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_txt_something_went_wrong), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel model) {
            // Shows the response's message text as a short toast.
            Utils.getToastMsg(activity, model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onError2(RetrofitException error) {
            // Shows the error's string form as a short toast.
            Utils.getToastMsg(activity, error.toString(), Toast.LENGTH_SHORT);
        }
    }
}
