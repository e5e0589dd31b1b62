/*
 * Collects passenger and contact details for a chosen bus trip and submits them as a checkout
 * request. onCreate reads the trip from a parcelable argument. onCreateView binds the layout and
 * prefills the contact fields from the stored application data. It also derives the journey date
 * and times from the pickup list and builds one passenger row per selected seat. For the continue
 * button, onClick checks every passenger row and then the contact fields, and only then sends a
 * "Bus/Checkout" request through ApiClient with BusPassengerCallback. The flight header is set for
 * this screen when the view is created and set again in onDestroy, which reuses the date state
 * that onCreateView stored.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusPassengerModel;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.PassengerDepartureModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public final class PassengerDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The selected trip, read in onCreate. It supplies city ids, the bus id, pickup and drop
     * codes, the seat string and the pickup list.
     */
    public CommonBusDataModel busData;
    public PassengerDetailsBinding binding;
    /**
     * The seat labels split from the comma-separated seat string. The list is null until
     * onCreateView runs, and onClick relies on that to fail validation.
     */
    public ArrayList seatList;
    /**
     * One row per seat. The field is final, so the rows outlive view re-creation, which is why
     * onCreateView clears the list before refilling it.
     */
    public final ArrayList<PassengerDetailModel> passengers = new ArrayList<>();
    public PassengerDetailsAdapter passengerAdapter;
    public ApplicationDataModel applicationData;
    public ContactInfoModel contactInfo;
    public PassengerDepartureModel departureModel;
    public BusPassengerModel passengerRequest;
    public AppCompatActivity activity;
    /**
     * Pickup time in HH:mm form, cut from the selected pickup's time string and shown in the
     * travelling-info line.
     */
    public String pickupTime;
    /**
     * Holds the yyyy-MM-dd date text first. After the date is parsed, it holds a weekday plus "dd,
     * MMM" form.
     */
    public String journeyLabel;
    /**
     * The journey date parsed from the first pickup entry. onCreateView and onDestroy both format
     * it, so it must be set by the time either of them reaches that step.
     */
    public Date journeyDate = null;
    public SimpleDateFormat displayDateFormat;
    /**
     * Departure time in HH:mm form. It is appended to the travel date to build the journey date
     * sent at checkout.
     */
    public String departureTime;
    /**
     * Arguments for the flight header. They are built in onCreateView and built again in
     * onDestroy.
     */
    public Bundle checkoutArgs;


    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public PassengerDetailsFragment() {
    }

    /**
     * The bundle becomes the arguments, from which onCreate takes the trip from the
     * "common_bus_data" parcelable. onCreateView, onClick and onDestroy all dereference busData,
     * so it must be non-null.
     */
    public PassengerDetailsFragment(Bundle args) {
        setArguments(args);
    }

    /**
     * Runs before onCreateView, so busData is set before any view code reads it. The arguments
     * must be present, or getArguments returns null here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        busData = args.getParcelable("common_bus_data");
        BusListResponseModel mainBusArgument = args.getParcelable("bus_detail_list");
    }

    /**
     * Builds the contact block of the checkout request from the three contact fields, leaving
     * title, middle name and phone empty. Both the first name and the last name receive the whole
     * trimmed full-name text.
     */
    public ContactInfoModel buildContactInfo() {
        ContactInfoModel contactInfo = new ContactInfoModel();
        contactInfo.setTitle("");
        contactInfo.setFirstName(binding.userFullName.getText().toString().trim());
        contactInfo.setMiddleName("");
        contactInfo.setLastName(binding.userFullName.getText().toString().trim());
        contactInfo.setEmail(binding.userEmail.getText().toString().trim());
        contactInfo.setMobile(binding.userMobile.getText().toString().trim());
        contactInfo.setPhone("");
        return contactInfo;
    }



    @Override
    public void onClick(View view) {
        // Only the continue button is handled; any other view passed in does nothing.
        if (view == binding.btnContinue) {
            Utils.hideKeyboard(getActivity());
            // This flag stays false unless every passenger row passes. That includes the case of
            // an empty row list, where the loop never runs.
            boolean isAllDataFilled = false;
            try {
                // throws while the seat list is unset, which leaves the validation failed
                seatList.size();
                // The adapter's rows are copied into a fresh list before checking, so the loop
                // walks a snapshot of what the user edited.
                final ArrayList<PassengerDetailModel> list = new ArrayList<>();
                list.clear();
                list.addAll(passengerAdapter.passengers);

                // Rows are checked in order for gender, first name, last name and then age. The
                // first failure shows a toast with the passenger's 1-based number and stops the
                // loop. For example, if the second row lacks a last name, the message ends with
                // "for Passenger 2" and the flag stays false.
                for (int i = 0; i < list.size(); i++) {
                    PassengerDetailModel passenger = list.get(i);

                    if (passenger.getGender().equalsIgnoreCase("")) {
                        isAllDataFilled = false;
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_select_gender) + " for Passenger " + (i + 1), 0);
                        break;

                    } else if (passenger.getFirstName().equalsIgnoreCase("")) {
                        isAllDataFilled = false;
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_first_name) + " for Passenger " + (i + 1), 0);
                        break;

                    } else if (passenger.getLastName().equalsIgnoreCase("")) {
                        isAllDataFilled = false;
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_last_name) + " for Passenger " + (i + 1), 0);
                        break;

                    } else if (String.valueOf(passenger.getAge()) == null || String.valueOf(passenger.getAge()).equalsIgnoreCase("") || !(passenger.getAge() > 0)) {
                        isAllDataFilled = false;
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_age) + " for Passenger " + (i + 1), 0);
                        break;
                    }

                    // Reached only when this row passed every check. If the last row reaches here,
                    // the flag ends true.
                    isAllDataFilled = true;
                }

            } catch (Exception e) {
                isAllDataFilled = false;
            }
            // Contact fields are checked in order: name present, email present, email format,
            // mobile present and mobile length. Only the first failing field gets an error
            // message.
            if (isAllDataFilled) {

                String strFullName = binding.userFullName.getText().toString().trim();
                String strEmail = binding.userEmail.getText().toString().trim();
                String strMobile = binding.userMobile.getText().toString().trim();

                if (!strFullName.equalsIgnoreCase("")) {

                    if (!strEmail.equalsIgnoreCase("")) {

                        if (Validation.isValidEmail(strEmail)) {

                            if (!strMobile.equalsIgnoreCase("")) {

                                // Only the length is checked here, so any ten-character text
                                // passes and "98765" fails.
                                if (strMobile.length() == 10) {

                                    // The contact block is kept in a field so the request below
                                    // can send it.
                                    contactInfo = buildContactInfo();

                                    PassengerDepartureModel departureModel = new PassengerDepartureModel();
                                    departureModel.setPassengers(passengers);

                                    departureModel.setFromCityId(busData.getFromCityId());
                                    departureModel.setToCityId(busData.getToCityId());
                                    // The journey date is sent as the trip's travel date plus a
                                    // space plus the HH:mm departure time taken in onCreateView.
                                    departureModel.setJourneyDate(busData.getTravelDate() + " " + departureTime);
                                    departureModel.setBusId(busData.getBusId());
                                    // Both a pickup point and a drop point must already be
                                    // selected on the trip, or these calls fail.
                                    departureModel.setPickUpCode(busData.getmSelectedPickupModel().getCode());
                                    departureModel.setDropOffCode(busData.getmSelectedDropModel().getCode());
                                    this.departureModel = departureModel;

                                    passengerRequest = new BusPassengerModel();
                                    passengerRequest.setmActivityContext((AppCompatActivity) getActivity());
                                    passengerRequest.setBaseUrl(AppConfig.busApiUrl);
                                    passengerRequest.setUrl("Bus/Checkout");
                                    passengerRequest.setHeaders(ModuleIdParams.getModuleIdParams());
                                    passengerRequest.setContactInfo(this.contactInfo);
                                    passengerRequest.setDeparture(this.departureModel);
                                    passengerRequest.setResponseType(new BusPassengerTypeToken());
                                    // BusPassengerCallback receives this fragment and handles the
                                    // checkout response.
                                    ApiClient.getInstance().request(passengerRequest, new BusPassengerCallback(this), true);

                                    // Earlier field errors are cleared only once the request has
                                    // been sent. On any failing path the old errors stay visible.
                                    binding.inputFullName.setErrorEnabled(false);
                                    binding.inputEmail.setErrorEnabled(false);
                                    binding.inputMobile.setErrorEnabled(false);

                                } else {
                                    binding.inputMobile.setError(getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
                                }

                            } else {
                                binding.inputMobile.setError(getString(R.string.elite_sdk_error_enter_mobile_number));
                            }
                        } else {
                            binding.inputEmail.setError(getString(R.string.elite_sdk_error_enter_valid_email));

                        }

                    } else {
                        binding.inputEmail.setError(getString(R.string.elite_sdk_error_please_enter_email));
                    }

                } else {
                    binding.inputFullName.setError(getString(R.string.elite_sdk_error_please_enter_full_name));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_passenger_details, container, false);
        int id;
        // Each required view is looked up in turn. A missing one breaks out of the block with id
        // still set to that view, so the exception below names the first view that is absent.
        bind:
        {
            id = R.id.btnContinue;
            CustomButton btnContinue = ViewBindings.findChildViewById(view, id);
            if (btnContinue == null) break bind;
            id = R.id.bus_details;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.inputEmail;
            TextInputLayout inputEmail = ViewBindings.findChildViewById(view, id);
            if (inputEmail == null) break bind;
            id = R.id.inputFullName;
            TextInputLayout inputFullName = ViewBindings.findChildViewById(view, id);
            if (inputFullName == null) break bind;
            id = R.id.inputMobile;
            TextInputLayout inputMobile = ViewBindings.findChildViewById(view, id);
            if (inputMobile == null) break bind;
            id = R.id.passengerDetails;
            RecyclerView passengerDetails = ViewBindings.findChildViewById(view, id);
            if (passengerDetails == null) break bind;
            id = R.id.scroll;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.title;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.titlePassenger;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tvTravellingInfo;
            CustomTextView tvTravellingInfo = ViewBindings.findChildViewById(view, id);
            if (tvTravellingInfo == null) break bind;
            id = R.id.txt_bus_name;
            CustomTextView txtBusName = ViewBindings.findChildViewById(view, id);
            if (txtBusName == null) break bind;
            id = R.id.txt_seat_value;
            CustomTextView txtSeatValue = ViewBindings.findChildViewById(view, id);
            if (txtSeatValue == null) break bind;
            id = R.id.txt_seats;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.userEmail;
            CustomEditText userEmail = ViewBindings.findChildViewById(view, id);
            if (userEmail == null) break bind;
            id = R.id.userFullName;
            CustomEditText userFullName = ViewBindings.findChildViewById(view, id);
            if (userFullName == null) break bind;
            id = R.id.userMobile;
            CustomEditText userMobile = ViewBindings.findChildViewById(view, id);
            if (userMobile == null) break bind;
            id = R.id.vSeparator2;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.viewDivider1;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            // Only the views the fragment uses are kept in the binding. The others are checked for
            // presence only.
            binding = new PassengerDetailsBinding((ConstraintLayout) view, btnContinue, inputEmail, inputFullName,
                    inputMobile, passengerDetails, tvTravellingInfo, txtBusName, txtSeatValue, userEmail,
                    userFullName, userMobile);

            applicationData = ApplicationDataManager.getInstance().getApplicationData();

            // If a last name is stored, the field shows the first and last names joined by a
            // space. If only a first name is stored, it shows that name. If neither is stored, the
            // field stays empty.
            if (applicationData.getLastName() != null) {
                binding.userFullName.setText(applicationData.getFirstName() + " " + applicationData.getLastName());
            } else if (applicationData.getFirstName() != null) {
                binding.userFullName.setText(applicationData.getFirstName());
            }
            binding.userEmail.setText(applicationData.getEmailId());
            binding.userMobile.setText(applicationData.getMobileNumber());


            // Nested scrolling is turned off so the passenger list scrolls with the surrounding
            // scroll view instead of by itself.
            binding.passengerDetails.setNestedScrollingEnabled(false);

            // The pickup time string is split on spaces, and the first five characters of the
            // second part are kept. For example, a time part of "18:30:00" gives "18:30". The
            // string therefore needs a space followed by at least five characters.
            pickupTime = busData.getmSelectedPickupModel().getTime().split(" ")[1].substring(0, 5);
            binding.txtBusName.setText(busData.getBusName());

            activity = (AppCompatActivity) getActivity();
            // The journey date and departure time come from the first pickup entry rather than the
            // selected one, so the pickup list must not be empty.
            String[] journeyDateTime = ((PickupModel) busData.getmBusPickupList().get(0)).getTime().split(" ");

            journeyLabel = journeyDateTime[0];
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

            // A parse failure is ignored and journeyDate stays unset, but the formatting below
            // needs a date. journeyLabel must therefore be in yyyy-MM-dd form.
            try {
                journeyDate = format1.parse(journeyLabel);
            } catch (ParseException e) {
            }
            displayDateFormat = new SimpleDateFormat("dd MMM yy");

            // Shows the date as "dd MMM yy", then the origin and destination cities, then the
            // pickup time, separated by " | ".
            binding.tvTravellingInfo.setText(displayDateFormat.format(journeyDate) + " | "
                    + busData.getFromCity() + " - "
                    + busData.getToCity() + " | " + pickupTime);

            SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EEE");
            SimpleDateFormat modifiedDate1 = new SimpleDateFormat("dd, MMM");
            journeyLabel = dayOfTheWeek.format(journeyDate) + " " + modifiedDate1.format(journeyDate);
            // Departure time uses the same five-character cut as the pickup time, but taken from
            // the first pickup entry.
            departureTime = journeyDateTime[1].substring(0, 5);

            SimpleDateFormat formatTo = new SimpleDateFormat("dd/MMM/yyyy");
            try {
                Date parse = format1.parse(busData.getTravelDate());
                String date = formatTo.format(parse);

            } catch (ParseException e) {
            }

            // Header arguments for this screen. The return date and adult count are left empty.
            checkoutArgs = new Bundle();
            checkoutArgs.putString("departureDate", displayDateFormat.format(journeyDate));
            checkoutArgs.putString("returnDate", "");
            checkoutArgs.putString("originCity", busData.getFromCity());
            checkoutArgs.putString("destinationCity", busData.getToCity());
            checkoutArgs.putString("noOfAdults", "");

            // Sets the header for the passenger screen with its title. onDestroy calls the same
            // method again with other values.
            FlightUtils.setupFlightHeader(activity, 4, checkoutArgs, 4, getString(R.string.elite_sdk_txt_passenger));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.passengerDetails.setLayoutManager(layoutManager);
            // Fixed size is off because the rows' content can change.
            binding.passengerDetails.setHasFixedSize(false);



            String sList = busData.getSeatList();
            binding.txtSeatValue.setText(sList);
            // Splits the seat string on commas. For example, "A1, A2" gives "A1" and " A2", and
            // each label is trimmed when its row is built.
            seatList = new ArrayList(Arrays.asList(sList.split(",")));

            // Clearing first keeps re-created views from adding a second set of rows for the same
            // seats.
            passengers.clear();
            for (String item : (ArrayList<String>) seatList) {
                // Each new row gets the trimmed seat label, three blank fields and an age of "0",
                // so the user must fill in every row before checkout passes.
                passengers.add(new PassengerDetailModel(
                        String.valueOf(item.trim()), "", "", "", "0"
                ));
            }
            // The adapter receives this same passengers list and the trip data. onClick reads the
            // rows back through passengerAdapter.passengers.
            passengerAdapter = new PassengerDetailsAdapter(passengers, busData);
            binding.passengerDetails.setAdapter(passengerAdapter);

            binding.btnContinue.setOnClickListener(new ClickListener(this, 3));
            return binding.root;
        }
        // Reached only through a break above. The message names the missing view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the header arguments again and calls the header setup with other values as the
     * fragment goes away. It reuses displayDateFormat, journeyDate, busData and activity, so
     * onCreateView must have run to the point where they are set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        checkoutArgs = new Bundle();
        checkoutArgs.putString("departureDate", displayDateFormat.format(journeyDate));
        checkoutArgs.putString("returnDate", "");
        checkoutArgs.putString("originCity", busData.getFromCity());
        checkoutArgs.putString("destinationCity", busData.getToCity());
        checkoutArgs.putString("noOfAdults", "");

        FlightUtils.setupFlightHeader(activity, 3, checkoutArgs, 0, "");
    }

    /**
     * Watches updated bus times from the BusViewModel scoped to the host activity, so other
     * screens of the same activity share that data. The observation is tied to the view's
     * lifecycle and ends when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BusViewModel busViewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);
        busViewModel.getUpdatedBusTime().observe(getViewLifecycleOwner(), new RouteTimeObserver(this));
    }

}
