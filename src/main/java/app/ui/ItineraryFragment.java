/*
 * Shows a flight review-and-confirm screen: onCreateView builds the view binding, copies flight
 * data out of the argument Bundle, and fills an itinerary list, a traveller list, a fare breakdown
 * and a terms text with clickable ranges. onClick picks its action by view identity. Header taps
 * show or hide a section and flip its arrow. The proceed button checks terms acceptance and every
 * traveller's first name, then posts the traveller list to the passenger endpoint through
 * ApiClient. submitPriceCheck and startPayment build their requests from fields that onCreateView
 * fills, so both depend on it having run. onViewCreated subscribes to an activity-scoped traveller
 * ViewModel that onDestroy clears, and onResume and onDestroy each redraw the host's flight header
 * with their own title and step value.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.flights.model.ContactDetails;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.FlightPriceCheckRequestModel;
import com.talletor.flights.model.FlightTravllerViewModel;
import com.talletor.flights.model.PassengerRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.TravellerModel;
import com.talletor.payment.models.PaymentDetailsModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * onClick compares the clicked view against fields of binding, so binding must be set by
 * onCreateView before any click reaches it.
 */
public final class ItineraryFragment extends BaseFragment implements View.OnClickListener {
    public float pointsPerUnitA;
    public float pointsPerUnitB;
    /**
     * These passenger fields, down to passengerNationality, feed the ContactDetails that
     * submitPriceCheck sends. onCreateView sets them to empty strings, so they are never null
     * there.
     */
    public String passengerPrefix;
    public String passengerFirstName;
    public String passengerMiddleName;
    public String passengerLastName;
    public String passengerMobile;
    public String passengerEmail;
    public String passengerNationality;
    /**
     * These three ids and providerDetailsCode go straight into the price-check request.
     * onCreateView resets them to empty strings.
     */
    public String requestId;
    public String itineraryId;
    public String programId;
    public String providerDetailsCode;
    /**
     * Copied from the argument Bundle in onCreateView and kept on the fragment.
     */
    public String originFormatTime;
    public String destinationFormatTime;
    public String itineraryMetaData;
    /**
     * Set in onViewCreated. onDestroy calls it without a null check, so onViewCreated must have
     * run first.
     */
    public FlightTravllerViewModel travellerViewModel;
    /**
     * Built only in onCreateView, from views it has already checked for null. It is the single
     * source of views for the click handling and the fare rows.
     */
    public FragmentEliteSdkItineraryBinding binding;
    /**
     * Host activity, cached in onCreateView. It is used for toasts, adapters, layout managers and
     * the header calls.
     */
    public AppCompatActivity activity;
    public String originCity;
    public String destinationCity;
    public String departureFlightName;
    public String arrivalFlightName;
    /**
     * startPayment treats a null or empty value as one-way, and any other value as a round trip.
     */
    public String returnDate;
    public String departureDate;
    public String flightClass;
    public String adultCount;
    /**
     * Parcelable from the arguments. It supplies the traveller list, the routes for the itinerary
     * list, and the request id used by both the passenger request and the payment.
     */
    public ReviewFlightResponseModel reviewFlightResponse;
    public String unusedText;
    /**
     * Parcelable from the arguments. Every fare row and totalAmount are read from it.
     */
    public FareSummary fareSummary;
    /**
     * Snapshot taken from ApplicationDataManager in onCreateView. startPayment prefers its email
     * and mobile over the passenger fields.
     */
    public ApplicationDataModel applicationData;
    public Spinner spinnerTitle;
    public TextInputEditText firstNameInput;
    public TextInputEditText middleNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText mobileInput;
    public TextInputEditText emailInput;
    /**
     * Raw list of TravellerModel. After onCreateView it is the same list object handed to
     * TravellerAdapter, so edits made through the adapter are what the proceed check and the
     * passenger request see.
     */
    public ArrayList travellers = new ArrayList<>();
    public final String[] titleOptions;
    /**
     * Total fare rounded to two decimals. It stays 0.0 until onCreateView reads fareSummary, and
     * startPayment sends whatever it holds.
     */
    public double totalAmount;
    public Bundle arguments;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public ItineraryFragment() {
        // Passes null, so this constructor itself attaches no arguments; onCreateView reads
        // whatever Bundle the fragment carries when its view is built.
        this(null);
    }

    /**
     * The Bundle becomes the fragment's arguments, read only once, in onCreateView. The title
     * options keep the "Select" placeholder at index 0, ahead of the real titles.
     */
    public ItineraryFragment(Bundle arguments) {
        new ArrayList<>();
        titleOptions = new String[]{"Select", "Mr", "Mrs", "Ms"};
        // Zero until onCreateView runs; see startPayment.
        totalAmount = 0.0;
        setArguments(arguments);
    }

    /**
     * Builds a price-check request from the passenger and id fields and hands it to ApiClient.
     * FlightPriceCheckCallback receives this fragment to handle the reply.
     */
    public final void submitPriceCheck() {
        // Any exception thrown while the request is built or sent is caught and dropped, so on
        // failure no request goes out and nothing is shown.
        try {
            ContactDetails details = new ContactDetails();
            details.setPrefix(passengerPrefix);
            details.setFirstName(passengerFirstName);
            details.setMiddleName(passengerMiddleName);
            details.setLastName(passengerLastName);
            // The four name parts are joined with single spaces, so an empty part leaves a double
            // space: "Mr", "A", "", "B" gives "Mr A  B".
            details.setFullName(passengerPrefix + " " + passengerFirstName + " " + passengerMiddleName + " " + passengerLastName);
            details.setEmail(passengerEmail);
            details.setMobile(passengerMobile);
            // The mobile number is sent as the telephone number too.
            details.setTelephone(passengerMobile);
            details.setNationality(passengerNationality);
            FlightPriceCheckRequestModel model = new FlightPriceCheckRequestModel();
            model.setmActivityContext((AppCompatActivity) getActivity());
            model.setRequestId(requestId);
            model.setItineraryId(itineraryId);
            model.setProgramId(programId);
            model.setProviderDetailsCode(providerDetailsCode);
            model.setContactDetails(details);
            // The receipt email and mobile are written into the shared model and stored back in
            // the manager, so later readers of ApplicationDataManager see the passenger's values.
            ApplicationDataModel applicationData = ApplicationDataManager.getInstance().getApplicationData();
            applicationData.setUserEmailNoForReceipt(passengerEmail);
            applicationData.setUserMobileNoForReceipt(passengerMobile);
            ApplicationDataManager.getInstance().setApplicationData(applicationData);
            model.setHeaders(ModuleIdParams.getHeaders());
            // The relative path below is resolved against the flight API base URL, and the
            // response is parsed as the type FlightPriceCheckTypeToken describes.
            model.setBaseUrl(AppConfig.flightApiUrl);
            model.setUrl("air/Itinerary/PriceCheck");
            model.setResponseType(new FlightPriceCheckTypeToken());
            ApiClient.getInstance().request(model, new FlightPriceCheckCallback(this), true);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the payment details from fields set in onCreateView. reviewFlightResponse and
     * applicationData must both be non-null here, and the amount is totalAmount as stored.
     */
    public final void startPayment() {
        PaymentDetailsModel PaymentDetailsModel = new PaymentDetailsModel();
        PaymentDetailsModel.setModuleId("ba28f740-da29-11e7-960e-00155dc90735");
        PaymentDetailsModel.setTotalAmount(totalAmount);
        PaymentDetailsModel.setRequestId(reviewFlightResponse.getRequestId());
        // The account's email and mobile win. A passenger value is used only when the account
        // value is null or empty.
        PaymentDetailsModel.setEmailId(TextUtils.isEmpty(applicationData.getEmailId()) ? passengerEmail : applicationData.getEmailId());
        PaymentDetailsModel.setMobileNumber(TextUtils.isEmpty(applicationData.getMobileNumber()) ? passengerMobile : applicationData.getMobileNumber());
        // With a return date the text reads "X - Y, Round Trip | Onward Date: D1, Return Date:
        // D2". Without one it reads "X - Y, One Way | Onward Date: D1".
        PaymentDetailsModel.setDescription(!TextUtils.isEmpty(returnDate) ? originCity + " - " + destinationCity + ", Round Trip | Onward Date: " + departureDate + ", Return Date: " + returnDate : originCity + " - " + destinationCity + ", One Way | Onward Date: " + departureDate);
        // Hands the details to PaymentHelper together with the host activity.
        PaymentHelper.startPayment(getActivity(), PaymentDetailsModel);
    }

    @Override
    public final void onClick(View view) {
        FragmentEliteSdkItineraryBinding binding2 = binding;
        if (view == binding2.layoutReview) {
            // Only GONE counts as hidden: a VISIBLE or INVISIBLE list becomes GONE.
            if (binding2.recReview.getVisibility() == View.GONE) {
                binding.recReview.setVisibility(View.VISIBLE);
            } else {
                binding.recReview.setVisibility(View.GONE);
            }
            View arrow = binding.imgDown;
            // Each tap adds 180 degrees, so the arrow flips in step with the section (0, 180, 360
            // and so on).
            arrow.setRotation(arrow.getRotation() + 180.0F);
        } else {
            binding2 = binding;
            if (view == binding2.layoutMiniFare) {
                if (binding2.recMiniFare.getVisibility() == View.GONE) {
                    binding.recMiniFare.setVisibility(View.VISIBLE);
                } else {
                    binding.recMiniFare.setVisibility(View.GONE);
                }
                View arrow = binding.imgDown3;
                arrow.setRotation(arrow.getRotation() + 180.0F);
            } else {
                binding2 = binding;
                // The main fare header toggles the included fare layout's root rather than a list.
                if (view == binding2.layoutMainFare) {
                    if (binding2.fareLayout.rootView.getVisibility() == View.GONE) {
                        binding.fareLayout.rootView.setVisibility(View.VISIBLE);
                    } else {
                        binding.fareLayout.rootView.setVisibility(View.GONE);
                    }
                    View arrow = binding.imgDown4;
                    arrow.setRotation(arrow.getRotation() + 180.0F);
                } else {
                    binding2 = binding;
                    // Proceed runs in two passes. The first validates and may return early, and
                    // the second sends the request only when terms are accepted.
                    if (view == binding2.btnProceedPayment) {
                        Iterator iterator;
                        // With terms accepted, each traveller is scanned in order. The first one
                        // whose first name is null or empty triggers a toast and returns before
                        // any request. An empty list passes the scan.
                        if (binding2.checkTermsCond.isChecked()) {
                            iterator = travellers.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                TravellerModel traveller = (TravellerModel) iterator.next();
                                if (traveller.getFirstName() != null && !traveller.getFirstName().isEmpty()) {
                                    continue;
                                }

                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_fill_traveller_details), 0);
                                return;
                            }
                        } else {
                            // With terms not accepted, only this toast appears. Control then falls
                            // through to the check below, which is false, so nothing is sent.
                            Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_accept_tnc), 0);
                        }

                        // This repeated check stops the unaccepted case from reaching the request
                        // after its toast.
                        if (binding.checkTermsCond.isChecked()) {
                            PassengerRequestModel request = new PassengerRequestModel();
                            request.setRequestId(reviewFlightResponse.getRequestId());
                            // Sends the same list instance the traveller adapter shows and edits.
                            request.setPaxDetail(travellers);
                            request.setmActivityContext((AppCompatActivity) getActivity());
                            request.setBaseUrl(AppConfig.flightApiUrl);
                            request.setUrl("air/Itinerary/Passenger");
                            request.setHeaders(ModuleIdParams.getHeaders());
                            request.setResponseType(new BooleanResponseType2());
                            // UserDetailsCallback receives this fragment to handle the boolean
                            // reply.
                            ApiClient.getInstance().request(request, new UserDetailsCallback(this), true);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_elite_sdk_itinerary, viewGroup, false);
        int id = R.id.btnProceedPayment;
        CustomButton button = ViewBindings.findChildViewById(view, R.id.btnProceedPayment);
        if (button != null) {
            id = R.id.check_terms_cond;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, R.id.check_terms_cond);
            if (checkBox != null) {
                id = R.id.fare_layout;
                View fareView = ViewBindings.findChildViewById(view, R.id.fare_layout);
                if (fareView != null) {
                    FareDetailBinding fareBinding = FareDetailBinding.bind(fareView);
                    id = R.id.imgDown;
                    CustomImageView imgDown = ViewBindings.findChildViewById(view, R.id.imgDown);
                    if (imgDown != null) {
                        id = R.id.imgDown2;
                        if (ViewBindings.findChildViewById(view, R.id.imgDown2) != null) {
                            id = R.id.imgDown3;
                            CustomImageView imgDown3 = ViewBindings.findChildViewById(view, R.id.imgDown3);
                            if (imgDown3 != null) {
                                id = R.id.imgDown4;
                                CustomImageView imgDown4 = ViewBindings.findChildViewById(view, R.id.imgDown4);
                                if (imgDown4 != null) {
                                    id = R.id.layout_main_fare;
                                    ConstraintLayout mainFare = ViewBindings.findChildViewById(view, R.id.layout_main_fare);
                                    if (mainFare != null) {
                                        id = R.id.layout_mini_fare;
                                        ConstraintLayout miniFare = ViewBindings.findChildViewById(view, R.id.layout_mini_fare);
                                        if (miniFare != null) {
                                            id = R.id.layout_review;
                                            ConstraintLayout layoutReview = ViewBindings.findChildViewById(view, R.id.layout_review);
                                            if (layoutReview != null) {
                                                id = R.id.layout_traveller;
                                                if (ViewBindings.findChildViewById(view, R.id.layout_traveller) != null) {
                                                    id = R.id.rec_mini_fare;
                                                    RecyclerView recMiniFare = ViewBindings.findChildViewById(view, R.id.rec_mini_fare);
                                                    if (recMiniFare != null) {
                                                        id = R.id.rec_review;
                                                        RecyclerView recReview = ViewBindings.findChildViewById(view, R.id.rec_review);
                                                        if (recReview != null) {
                                                            id = R.id.rec_traveller;
                                                            RecyclerView recTraveller = ViewBindings.findChildViewById(view, R.id.rec_traveller);
                                                            if (recTraveller != null) {
                                                                id = R.id.txt_policy;
                                                                CustomTextView txtPolicy = ViewBindings.findChildViewById(view, R.id.txt_policy);
                                                                if (txtPolicy != null) {
                                                                    id = R.id.txt_title_fare;
                                                                    CustomTextView txtTitleFare = ViewBindings.findChildViewById(view, R.id.txt_title_fare);
                                                                    if (txtTitleFare != null) {
                                                                        id = R.id.txt_title_mini_fare;
                                                                        if (ViewBindings.findChildViewById(view, R.id.txt_title_mini_fare) != null) {
                                                                            id = R.id.txt_title_review;
                                                                            if (ViewBindings.findChildViewById(view, R.id.txt_title_review) != null) {
                                                                                id = R.id.txt_title_traveller;
                                                                                if (ViewBindings.findChildViewById(view, R.id.txt_title_traveller) != null) {
                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                    // the layout's root element must be one.
                                                                                    ConstraintLayout constraint = (ConstraintLayout) view;
                                                                                    this.binding = new FragmentEliteSdkItineraryBinding(constraint, button, checkBox, fareBinding, imgDown, imgDown3, imgDown4, mainFare, miniFare, layoutReview, recMiniFare, recReview, recTraveller, txtPolicy, txtTitleFare);
                                                                                    this.activity = (AppCompatActivity) getActivity();
                                                                                    applicationData = ApplicationDataManager.getInstance().getApplicationData();
                                                                                    // Ids and passenger details start as empty strings
                                                                                    // rather than null, so the price-check request and
                                                                                    // its full-name concatenation carry "" for anything
                                                                                    // not yet filled.
                                                                                    this.programId = "";
                                                                                    this.itineraryId = "";
                                                                                    this.requestId = "";
                                                                                    this.providerDetailsCode = "";
                                                                                    this.passengerNationality = "";
                                                                                    this.passengerEmail = "";
                                                                                    this.passengerMobile = "";
                                                                                    this.passengerLastName = "";
                                                                                    this.passengerMiddleName = "";
                                                                                    this.passengerFirstName = "";
                                                                                    this.passengerPrefix = "";
                                                                                    // The fare layout's hiddenRow is always hidden on
                                                                                    // this screen.
                                                                                    this.binding.fareLayout.hiddenRow.setVisibility(View.GONE);
                                                                                    this.arguments = getArguments();
                                                                                    Bundle flightData = this.arguments;

                                                                                    // A null Bundle, or any read that throws, ends this
                                                                                    // block at that point. Fields after the failing read
                                                                                    // keep their earlier values, which are null on a
                                                                                    // first creation. Missing keys do not throw;
                                                                                    // getString and getParcelable return null for them.
                                                                                    try {
                                                                                        this.originCity = flightData.getString("originCity");
                                                                                        this.destinationCity = flightData.getString("destinationCity");
                                                                                        this.departureFlightName = flightData.getString("departure_flight_name");
                                                                                        this.arrivalFlightName = flightData.getString("arrival_flight_name");
                                                                                        flightData.getBoolean("isInternational");
                                                                                        this.reviewFlightResponse = flightData.getParcelable("review_flight_response");
                                                                                        this.fareSummary = flightData.getParcelable("FareSummary");
                                                                                        flightData.getInt("mAdultTravellers");
                                                                                        flightData.getInt("mChildTravellers");
                                                                                        flightData.getInt("mInfantTravellers");
                                                                                        this.returnDate = flightData.getString("returnDate");
                                                                                        this.departureDate = flightData.getString("departureDate");
                                                                                        flightData.getString("booking_fly_in");
                                                                                        flightData.getString("booking_fly_out");
                                                                                        flightData.getString("fly_in_basic_code");
                                                                                        flightData.getString("fly_out_basic_code");
                                                                                        this.adultCount = flightData.getString("noOfAdults");
                                                                                        this.flightClass = flightData.getString("mFlightClass");
                                                                                        this.originFormatTime = flightData.getString("origin_format_time");
                                                                                        this.destinationFormatTime = flightData.getString("destination_format_time");
                                                                                        this.itineraryMetaData = flightData.getString("ItineraryMetaData");
                                                                                    } catch (Exception e) {
                                                                                    }

                                                                                    // Each of the three lists gets a vertical
                                                                                    // LinearLayoutManager. The mini fare list starts
                                                                                    // GONE, and the other sections keep the visibility
                                                                                    // the layout gives them.
                                                                                    this.binding.recReview.setLayoutManager(new LinearLayoutManager(this.activity));
                                                                                    this.binding.recTraveller.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                                                    this.binding.recMiniFare.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                                                    this.binding.recMiniFare.setVisibility(View.GONE);
                                                                                    // When the data-sharing flag is true, the text
                                                                                    // becomes the base terms text, a space, the "and"
                                                                                    // string, a space, then the data-sharing policy
                                                                                    // string.
                                                                                    String termsText = getString(R.string.elite_sdk_flight_terms_condition);
                                                                                    if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
                                                                                        termsText = ViewInflater.newConcat(termsText, " ").append(getString(R.string.elite_sdk_txt_and)).append(" ").append(getString(R.string.elite_sdk_txt_data_sharing_policy)).toString();
                                                                                    }

                                                                                    // Clickable spans over fixed character ranges of the terms text
                                                                                    SpannableString spannableTerms = new SpannableString(termsText);
                                                                                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. These
                                                                                    // offsets are fixed positions in the base terms
                                                                                    // text, which must be at least 86 characters long or
                                                                                    // setSpan throws.
                                                                                    spannableTerms.setSpan(new FlightRulesSpan(this, 1), 32, 54, 33);
                                                                                    spannableTerms.setSpan(new FlightRulesSpan(this, 2), 70, 84, 33);
                                                                                    // The third span ends at the base string's length,
                                                                                    // not at termsText's, so it never covers the
                                                                                    // appended data-sharing part.
                                                                                    spannableTerms.setSpan(new FlightRulesSpan(this, 3), 86, getString(R.string.elite_sdk_flight_terms_condition).length(), 33);
                                                                                    if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
                                                                                        // lastIndexOf finds the appended policy text at the
                                                                                        // end of termsText, and span 4 runs from there to
                                                                                        // the end. For example, a 100-character base plus "
                                                                                        // and " (5 characters) puts it at 105.
                                                                                        int lastIndex = termsText.lastIndexOf(getString(R.string.elite_sdk_txt_data_sharing_policy));
                                                                                        int length = termsText.length();
                                                                                        spannableTerms.setSpan(new FlightRulesSpan(this, 4), lastIndex, length, 33);
                                                                                    }

                                                                                    binding.txtPolicy.setText(spannableTerms);
                                                                                    // Utils applies the span colour to the policy text,
                                                                                    // and the checkbox tint below uses the colour
                                                                                    // resource for spannable text.
                                                                                    Utils.setSpannableTextColour(this.getContext(), binding.txtPolicy);
                                                                                    this.binding.checkTermsCond.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));
                                                                                    // The field is reset to a new list, then it is
                                                                                    // replaced by the response's list. The adapter
                                                                                    // receives that same instance, which the proceed
                                                                                    // check later iterates.
                                                                                    this.travellers = new ArrayList<>();
                                                                                    // With no review response, travellers stays an empty
                                                                                    // list and the traveller list gets no adapter.
                                                                                    if (this.reviewFlightResponse != null) {
                                                                                        ArrayList travellerList = this.reviewFlightResponse.getTraveller();
                                                                                        this.travellers = travellerList;
                                                                                        this.binding.recTraveller.setAdapter(new TravellerAdapter(this.activity, travellerList, this));
                                                                                    }

                                                                                    AppCompatActivity currentActivity = this.activity;
                                                                                    ArrayList itineraryList = new ArrayList();
                                                                                    // Builds one FlightItineraryModel per flight, route
                                                                                    // by route, in order. With routes of 2 and 1 flights
                                                                                    // you get three models: (0,0) gets the onward
                                                                                    // details, while (0,1) and (1,0) get the arrival
                                                                                    // airline and the return date.
                                                                                    ArrayList routes = this.reviewFlightResponse.getRoutes();

                                                                                    for (int routeIndex = 0; routeIndex < routes.size(); ++routeIndex) {
                                                                                        for (int flightIndex = 0; flightIndex < ((ReviewRouteModel) routes.get(routeIndex)).getFlights().size(); ++flightIndex) {
                                                                                            FlightItineraryModel itineraryModel = new FlightItineraryModel();
                                                                                            itineraryModel.setFlights((Flight) ((ReviewRouteModel) routes.get(routeIndex)).getFlights().get(flightIndex));
                                                                                            // Only the first flight outside the second route gets the onward details
                                                                                            if (routeIndex != 1 && flightIndex <= 0) {
                                                                                                itineraryModel.setmFlightClass(this.flightClass);
                                                                                                itineraryModel.setmAirlineName(this.departureFlightName);
                                                                                                itineraryModel.setmOriginCity(this.originCity);
                                                                                                itineraryModel.setmDepartureCity(this.destinationCity);
                                                                                                // The onward branch sets an empty return date and
                                                                                                // the departure airline name. The other branch sets
                                                                                                // returnDate and the arrival airline name. Both
                                                                                                // branches share class, cities and departure date.
                                                                                                itineraryModel.setmReturnDate("");
                                                                                                itineraryModel.setmDepartureDate(this.departureDate);
                                                                                            } else {
                                                                                                itineraryModel.setmFlightClass(this.flightClass);
                                                                                                itineraryModel.setmAirlineName(this.arrivalFlightName);
                                                                                                itineraryModel.setmOriginCity(this.originCity);
                                                                                                itineraryModel.setmDepartureCity(this.destinationCity);
                                                                                                itineraryModel.setmDepartureDate(this.departureDate);
                                                                                                itineraryModel.setmReturnDate(this.returnDate);
                                                                                            }

                                                                                            itineraryList.add(itineraryModel);
                                                                                        }
                                                                                    }

                                                                                    // The review list shows the models in the order they
                                                                                    // were built above.
                                                                                    this.binding.recReview.setAdapter(new ItineraryAdapter(currentActivity, itineraryList));
                                                                                    // Each fare row is the currency string followed by
                                                                                    // the amount, rounded to two decimals and formatted
                                                                                    // with the "#.##" pattern through Utils.
                                                                                    binding.fareLayout.baseFareText.setText(getString(R.string.elite_sdk_rs) +
                                                                                            Utils.formatDecimalAndRounded(getActivity(),
                                                                                                    Utils.RoundTo2Decimals(fareSummary.getBaseFare()),
                                                                                                    "#.##"));
                                                                                    binding.fareLayout.taxesText.setText(getString(R.string.elite_sdk_rs) +
                                                                                            Utils.formatDecimalAndRounded(getActivity(),
                                                                                                    Utils.RoundTo2Decimals(fareSummary.getTaxes()),
                                                                                                    "#.##"));

                                                                                    // Only an exact 0.0 discount hides the value,
                                                                                    // divider and label. Any other value, a negative one
                                                                                    // included, is shown.
                                                                                    if (fareSummary.getDiscount() != 0.0) {
                                                                                        binding.fareLayout.discountText.setText(getString(R.string.elite_sdk_rs) +
                                                                                                Utils.formatDecimalAndRounded(getActivity(),
                                                                                                        Utils.RoundTo2Decimals(fareSummary.getDiscount()),
                                                                                                        "#.##"));
                                                                                    } else {
                                                                                        binding.fareLayout.discountText.setVisibility(View.GONE);
                                                                                        binding.fareLayout.discountDivider.setVisibility(View.GONE);
                                                                                        binding.fareLayout.discountLabel.setVisibility(View.GONE);
                                                                                    }

                                                                                    binding.fareLayout.markupText.setText(getString(R.string.elite_sdk_rs) +
                                                                                            Utils.formatDecimalAndRounded(getActivity(),
                                                                                                    Utils.RoundTo2Decimals(fareSummary.getMarkup()),
                                                                                                    "#.##"));
                                                                                    binding.fareLayout.totalFareText.setText(getString(R.string.elite_sdk_rs) +
                                                                                            Utils.formatDecimalAndRounded(getActivity(),
                                                                                                    Utils.RoundTo2Decimals(fareSummary.getTotalFare()),
                                                                                                    "#.##"));
                                                                                    // Stores the same rounded total shown above, and
                                                                                    // startPayment sends it as the payment amount.
                                                                                    this.totalAmount = Utils.RoundTo2Decimals(fareSummary.getTotalFare());
                                                                                    Utils.getPointForAmount(totalAmount, Utils.getPointRate(getActivity(), "ba28f740-da29-11e7-960e-00155dc90735"));

                                                                                    // Each listener is a ClickDelegate tagged 0 to 4, so
                                                                                    // five views get listeners: the review header, the
                                                                                    // main fare header, the fare layout root, the fare
                                                                                    // title and the proceed button.
                                                                                    this.binding.layoutReview.setOnClickListener(new ClickDelegate(this, 0));
                                                                                    this.binding.layoutMainFare.setOnClickListener(new ClickDelegate(this, 1));
                                                                                    this.binding.fareLayout.rootView.setOnClickListener(new ClickDelegate(this, 2));
                                                                                    this.binding.txtTitleFare.setOnClickListener(new ClickDelegate(this, 3));
                                                                                    this.binding.btnProceedPayment.setOnClickListener(new ClickDelegate(this, 4));
                                                                                    // Returned only when every required view was found.
                                                                                    return binding.rootView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name, which ends up in the exception message.
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.travellerViewModel.clearFlightTravellerViewModel();
        String title = getString(R.string.elite_sdk_txt_review_flight);
        Bundle bundle = new Bundle();
        bundle.putString("departureDate", departureDate);
        bundle.putString("returnDate", returnDate);
        bundle.putString("originCity", originCity);
        bundle.putString("destinationCity", destinationCity);
        bundle.putString("noOfAdults", adultCount);
        FlightUtils.setupFlightHeader(this.activity, 4, bundle, 3, title);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String title = getString(R.string.elite_sdk_txt_summary_flight);
        Bundle bundle = new Bundle();
        bundle.putString("departureDate", departureDate);
        bundle.putString("returnDate", returnDate);
        bundle.putString("originCity", originCity);
        bundle.putString("destinationCity", destinationCity);
        bundle.putString("noOfAdults", adultCount);
        FlightUtils.setupFlightHeader(this.activity, 5, bundle, 3, title);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so other fragments in the same activity share
        // this instance and its traveller data.
        this.travellerViewModel = new ViewModelProvider(getActivity()).get(FlightTravllerViewModel.class);
        TravellerUpdateObserver observer = new TravellerUpdateObserver(this);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        // TravellerUpdateObserver receives this fragment.
        this.travellerViewModel.getTravellerBundle().observe(this.getViewLifecycleOwner(), observer);
    }
}
