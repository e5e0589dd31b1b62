/*
 * Shows the review-and-pay step of a flight booking. onCreateView reads the chosen trip,
 * travellers and fare summary from the fragment arguments, then lists the flight legs and
 * travellers, shows a collapsible fare breakdown and turns three parts of the terms text into
 * links. Proceeding runs three network steps in order: a PUT of the traveller list, then a PUT
 * price check once contact details are complete (from the session or from a dialog), then a
 * payment model built from totalPrice if the booking may continue. Traveller edits arrive over
 * EventBus while the fragment is started and replace entries in the shared travellers list. The
 * inner listener classes read and write the fragment's contact fields, totalPrice and
 * reviewFlightResponse, so those must be set before submitPriceCheck runs.
 */
package com.pelrolia.cboi.flights.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.adapter.FlightReviewItineraryAdapter;
import com.pelrolia.cboi.flights.adapter.TravellerListAdapter;
import com.pelrolia.cboi.flights.model.ContactDetails;
import com.pelrolia.cboi.flights.model.FareSearchResponseModel;
import com.pelrolia.cboi.flights.model.FareSectionModel;
import com.pelrolia.cboi.flights.model.FareSummary;
import com.pelrolia.cboi.flights.model.FlightItineraryModel;
import com.pelrolia.cboi.flights.model.FlightPriceCheckRequestModel;
import com.pelrolia.cboi.flights.model.FlightPriceCheckResponseModel;
import com.pelrolia.cboi.flights.model.PassengerRequestModel;
import com.pelrolia.cboi.flights.model.ReviewFlightResponseModel;
import com.pelrolia.cboi.flights.model.ReviewRouteModel;
import com.pelrolia.cboi.flights.model.TravellerModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

import app.ui.ViewInflater;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own header and button taps through onClick and is handed to TravellerListAdapter as
 * that adapter's listener. The fields below hold state shared by onCreateView, the three network
 * listeners and the contact dialog.
 */
public class FlightItineraryFragment extends BaseFragment implements View.OnClickListener, TravellerListAdapter.OnTravellerClickListener {
    /**
     * Starts the traveller PUT, but only after the terms box is checked and every traveller has a
     * first name.
     */
    @BindView(R2.id.btn_proceed_payment)
    public CustomButton mBtnProceedPayment;

    /**
     * Each arrow image below gains 180 degrees of rotation whenever its section is toggled.
     */
    @BindView(R2.id.img_down_review)
    public CustomImageView mImgDownReview;

    @BindView(R2.id.img_down_mini_fare)
    public CustomImageView mImgMiniFare;

    @BindView(R2.id.img_down_fare)
    public CustomImageView mImgDownFare;

    /**
     * Travellers are shown from the list taken from reviewFlightResponse and are refreshed by
     * onEvent.
     */
    @BindView(R2.id.rec_travellers)
    public RecyclerView mRecTravellers;

    @BindView(R2.id.rec_review_flight)
    public RecyclerView mRecReviewFlights;

    @BindView(R2.id.rec_mini_fare)
    public RecyclerView mRecMiniFare;

    /**
     * Fare breakdown panel that taps on mFareLayout show and hide.
     */
    @BindView(R2.id.view_fare)
    public View mFareView;

    @BindView(R2.id.txt_base_fare)
    public CustomTextView mTxtBaseFare;

    @BindView(R2.id.txt_taxes)
    public CustomTextView mTxtTaxes;

    @BindView(R2.id.txt_other_charges)
    public CustomTextView mTxtOtherCharges;

    @BindView(R2.id.txt_total_fare)
    public CustomTextView mTxtTotalFare;

    @BindView(R2.id.txt_title_fare)
    public CustomTextView mTxtTitleFare;

    @BindView(R2.id.fare_detail_title)
    public CustomTextView mTxtFareDetailTitle;
    /**
     * Hidden together with mViewDivider and mTitleDiscount when the fare summary's discount is
     * exactly zero.
     */
    @BindView(R2.id.txt_discount)
    public CustomTextView mTxtDiscount;

    @BindView(R2.id.itinerary_layout)
    public ConstraintLayout mItineraryLayout;

    @BindView(R2.id.mini_fare_layout)
    public ConstraintLayout mMiniFareLayout;

    @BindView(R2.id.fareLayout)
    public ConstraintLayout mFareLayout;

    /**
     * Holds the terms sentence whose three character ranges are made clickable in onCreateView.
     */
    @BindView(R2.id.txt_policy)
    public CustomTextView mTxtPolicy;

    /**
     * Checked state is read twice in onClick: once to choose the error toast and once to decide
     * whether the PUT is sent.
     */
    @BindView(R2.id.check_terms_cond)
    public AppCompatCheckBox mCheckTermsCond;

    @BindView(R2.id.view1)
    public CustomImageView mViewDivider;
    @BindView(R2.id.title_discount)
    public CustomTextView mTitleDiscount;

    public AppCompatActivity activity;
    public ApplicationDataModel applicationData;
    /**
     * Starts empty. onCreateView replaces it with the review response's list, onEvent overwrites
     * entries by position, and the passenger PUT sends it as the pax detail.
     */
    public ArrayList<TravellerModel> travellers = new ArrayList<>();
    /**
     * Parcelable read from the arguments. It supplies the routes, travellers, request id and
     * itinerary id used throughout.
     */
    public ReviewFlightResponseModel reviewFlightResponse;
    public FareSummary fareSummary;
    /**
     * Ids and contact values sent by submitPriceCheck. onCreateView resets all of them to empty
     * strings, and PassengerResponseListener and the contact dialog fill most of them. programId,
     * providerDetailsCode and nationality are never changed from empty in this class.
     */
    public String requestId, itineraryId, programId, providerDetailsCode,
            salutation, firstName, middleName, lastName, mobileNumber, emailId, nationality;
    /**
     * Dialog widgets, reassigned each time the contact dialog is built so the save button reads
     * the current dialog.
     */
    public Spinner salutationSpinner;
    public TextInputEditText firstNameInput, middleNameInput, lastNameInput, mobileInput, emailInput;
    /**
     * Trip values read from the arguments. They are reused for the itinerary rows,
     * openFlightScreen and the payment description.
     */
    public String originCity, destinationCity, departureFlightName, arrivalFlightName, adultsCount,
            returnDate, departureDate, flightClass, originFormatTime, destinationFormatTime;
    public Bundle arguments;

    /**
     * The first entry is a placeholder that the save button rejects with a toast. Any other entry
     * becomes salutation as chosen.
     */
    public String[] salutations = {"Select", "Mr", "Mrs", "Ms"};

    /**
     * Both prices come from the latest price check response and are compared to choose which
     * dialog to show.
     */
    public float oldPrice;
    public float updatedPrice;
    /**
     * Stays null until FareRulesListener stores the text of the first fare section. getFareRules
     * sends a request only while this is null.
     */
    public String fareRulesText;
    /**
     * Set from the rounded total fare in onCreateView. It is replaced by the rounded updated price
     * when a changed price is accepted, and proceedToPayment sends it as the amount.
     */
    public double totalPrice = 0.0;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public FlightItineraryFragment() {
    }

    /**
     * arguments become the fragment's arguments, read once in onCreateView.
     */
    public FlightItineraryFragment(Bundle arguments) {
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to container, since the fragment manager adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_itinerary, container, false);

        activity = (AppCompatActivity) getActivity();
        // Binding must happen before any bound field below is touched, or those fields are still
        // null.
        ButterKnife.bind(this, view);

        SessionManager sessionManager = SessionManager.getInstance(getActivity());
        applicationData = sessionManager.getApplicationData();

        // Resetting to empty strings means the isEmpty checks in PassengerResponseListener start
        // from a known state each time the view is created.
        providerDetailsCode = "";
        programId = "";
        itineraryId = "";
        requestId = "";
        nationality = "";
        emailId = "";
        mobileNumber = "";
        lastName = "";
        middleName = "";
        firstName = "";
        salutation = "";

        mTxtFareDetailTitle.setVisibility(View.GONE);

        arguments = getArguments();
        Bundle bundle = arguments;
        // Any exception while reading, for example a null Bundle, is swallowed. The trip fields
        // then stay null and the reads of reviewFlightResponse and fareSummary further down are
        // the first to fail.
        try {
            originCity = bundle.getString("originCity");
            destinationCity = bundle.getString("destinationCity");
            departureFlightName = bundle.getString("departure_flight_name");
            arrivalFlightName = bundle.getString("arrival_flight_name");
            bundle.getBoolean("isInternational");
            reviewFlightResponse = bundle.getParcelable("review_flight_response");
            fareSummary = bundle.getParcelable("FareSummary");
            bundle.getInt("mAdultTravellers");
            bundle.getInt("mChildTravellers");
            bundle.getInt("mInfantTravellers");
            returnDate = bundle.getString("returnDate");
            departureDate = bundle.getString("departureDate");
            bundle.getString("booking_fly_in");
            bundle.getString("booking_fly_out");
            bundle.getString("fly_in_basic_code");
            bundle.getString("fly_out_basic_code");
            adultsCount = bundle.getString("noOfAdults");
            flightClass = bundle.getString("mFlightClass");
            originFormatTime = bundle.getString("origin_format_time");
            destinationFormatTime = bundle.getString("destination_format_time");
        } catch (Exception e) {
        }
        // Each RecyclerView needs a layout manager before it can lay out any item.
        mRecReviewFlights.setLayoutManager(new LinearLayoutManager(activity));
        mRecTravellers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecMiniFare.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The mini fare list starts hidden. Taps on mMiniFareLayout toggle it.
        mRecMiniFare.setVisibility(View.GONE);


        // The offsets are character positions in the terms string, with each end index excluded:
        // 32 to 53 opens the fare rules, 70 to 83 the booking policy, and 86 to the end the terms
        // page. If the string resource changes, these ranges must move with it, and setSpan throws
        // if an end passes the text length.
        SpannableString spannableString = new SpannableString(getString(R.string.elite_sdk_flight_terms_condition));
        mClickableSpan clickableSpan1 = new mClickableSpan(1);
        mClickableSpan clickableSpan2 = new mClickableSpan(2);
        mClickableSpan clickableSpan3 = new mClickableSpan(3);
        spannableString.setSpan(clickableSpan1, 32, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 70, 84, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan3, 86, getString(R.string.elite_sdk_flight_terms_condition).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPolicy.setText(spannableString);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan handlers.
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());


        // Without a review response, the list stays empty and no traveller adapter is set.
        travellers.clear();
        if (reviewFlightResponse != null) {
            travellers = reviewFlightResponse.getTraveller();
            mRecTravellers.setAdapter(new TravellerListAdapter(activity, travellers, FlightItineraryFragment.this));
        }

        // Flattens every route's flights into one row list. For example, two routes with two
        // flights each give four rows, in the order route 0 flight 0, route 0 flight 1, route 1
        // flight 0, route 1 flight 1.
        ArrayList<FlightItineraryModel> flightItineraryModels = new ArrayList<>();
        ArrayList<ReviewRouteModel> reviewRouteModels = reviewFlightResponse.getRoutes();
        for (int i = 0; i < reviewRouteModels.size(); i++) {
            for (int j = 0; j < reviewRouteModels.get(i).getFlights().size(); j++) {
                FlightItineraryModel flightItineraryModel = new FlightItineraryModel();
                flightItineraryModel.setFlights(reviewRouteModels.get(i).getFlights().get(j));

                // Only the first flight of any route other than index 1 takes the departure
                // airline name and an empty return date. With two routes of two flights each, only
                // row (0,0) takes this branch; rows (0,1), (1,0) and (1,1) get the arrival airline
                // and returnDate. Both branches use the same class, cities and departure date.
                if (i != 1 && j <= 0) {

                    flightItineraryModel.setmFlightClass(flightClass);

                    flightItineraryModel.setmAirlineName(departureFlightName);

                    flightItineraryModel.setmOriginCity(originCity);

                    flightItineraryModel.setmDepartureCity(destinationCity);

                    flightItineraryModel.setmReturnDate("");
                    flightItineraryModel.setmDepartureDate(departureDate);

                } else {
                    flightItineraryModel.setmFlightClass(flightClass);

                    flightItineraryModel.setmAirlineName(arrivalFlightName);

                    flightItineraryModel.setmOriginCity(originCity);

                    flightItineraryModel.setmDepartureCity(destinationCity);
                    flightItineraryModel.setmDepartureDate(departureDate);
                    flightItineraryModel.setmReturnDate(returnDate);

                }

                flightItineraryModels.add(flightItineraryModel);
            }
        }

        mRecReviewFlights.setAdapter(new FlightReviewItineraryAdapter(activity, flightItineraryModels));

        // Each amount is the rupee prefix string followed by two decimals. For example, a base
        // fare of 1234.5 shows as the prefix plus "1234.50", using the default locale's decimal
        // mark.
        mTxtBaseFare.setText(getString(R.string.elite_sdk_rs) + String.format("%.2f", fareSummary.getBaseFare()));
        mTxtTaxes.setText(getString(R.string.elite_sdk_rs) + String.format("%.2f", fareSummary.getTaxes()));
        // A discount of exactly 0 hides the amount, its title and the divider, so the breakdown
        // closes up. Any non-zero value, negative included, is shown.
        if (fareSummary.getDiscount() != 0) {
            mTxtDiscount.setText(getString(R.string.elite_sdk_rs) + String.format("%.2f", fareSummary.getDiscount()));
        } else {
            mTxtDiscount.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            mTitleDiscount.setVisibility(View.GONE);
        }
        mTxtOtherCharges.setText(getString(R.string.elite_sdk_rs) + String.format("%.2f", fareSummary.getMarkup()));
        mTxtTotalFare.setText(getString(R.string.elite_sdk_rs) + String.format("%.2f", fareSummary.getTotalFare()));
        // This rounded total is the amount that proceedToPayment sends, unless a later price
        // change replaces it.
        totalPrice = Utils.RoundTo2Decimals(fareSummary.getTotalFare());
        Utils.getPointForAmount(totalPrice, Utils.getPointRate(getActivity(), "ba28f740-da29-11e7-960e-00155dc90735"));
        // Each layout routes to onClick, which tells the sources apart by comparing view identity.
        mItineraryLayout.setOnClickListener(this::onClick);
        mMiniFareLayout.setOnClickListener(this::onClick);
        mFareLayout.setOnClickListener(this::onClick);
        mTxtTitleFare.setOnClickListener(this::onClick);
        mBtnProceedPayment.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * Copies five trip values into a new Bundle and passes it, with the step, maxStep and title,
     * to FlightUtils.configureFlightView. onResume calls it with step 5 and onDestroy with step 4,
     * both with maxStep 3.
     */
    public final void openFlightScreen(int step, int maxStep, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("departureDate", departureDate);
        bundle.putString("returnDate", returnDate);
        bundle.putString("originCity", originCity);
        bundle.putString("destinationCity", destinationCity);
        bundle.putString("noOfAdults", adultsCount);
        FlightUtils.configureFlightView(activity, step, bundle, maxStep, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so getString still relies on the fragment being attached at
        // that point.
        openFlightScreen(4, 3, getString(R.string.elite_sdk_txt_review_flight));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the contact dialog or from a screen above
        // this one.
        openFlightScreen(5, 3, getString(R.string.elite_sdk_txt_summary_flight));
    }

    /**
     * Each header tap flips its section between GONE and VISIBLE. The payment button runs
     * validation and then the traveller PUT.
     */
    @Override
    public void onClick(View v) {
        if (v == mItineraryLayout) {
            if (mRecReviewFlights.getVisibility() == View.GONE) {
                mRecReviewFlights.setVisibility(View.VISIBLE);
            } else {
                mRecReviewFlights.setVisibility(View.GONE);
            }
            // Adding 180 each time turns the arrow over on every tap. After two taps it has turned
            // 360 degrees and looks as it did at the start.
            mImgDownReview.setRotation(mImgDownReview.getRotation() + 180);
        } else if (v == mMiniFareLayout) {
            if (mRecMiniFare.getVisibility() == View.GONE) {
                mRecMiniFare.setVisibility(View.VISIBLE);
            } else {
                mRecMiniFare.setVisibility(View.GONE);
            }
            mImgMiniFare.setRotation(mImgMiniFare.getRotation() + 180);
        } else if (v == mFareLayout) {
            if (mFareView.getVisibility() == View.GONE) {
                mFareView.setVisibility(View.VISIBLE);
            } else {
                mFareView.setVisibility(View.GONE);
            }
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);
        } else if (v == mBtnProceedPayment) {
            // isValid starts true. An unchecked terms box shows a toast but leaves isValid true;
            // the second isChecked test below is what stops the request. An empty traveller list
            // passes the loop.
            boolean isValid = true;
            if (mCheckTermsCond.isChecked()) {
                // The first traveller whose first name is null or empty triggers a single toast
                // and ends the loop, so no request is sent.
                for (TravellerModel traveller : travellers) {
                    if (traveller.getFirstName() == null || traveller.getFirstName().isEmpty()) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_fill_traveller_details), 0);
                        isValid = false;
                        break;
                    }
                }
            } else {
                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_accept_tnc), 0);
            }
            if (isValid) {
                if (mCheckTermsCond.isChecked()) {
                    // The body is the request id plus the current travellers list, including any
                    // edits already applied by onEvent.
                    PassengerRequestModel passengerRequestModel = new PassengerRequestModel();
                    passengerRequestModel.setRequestId(reviewFlightResponse.getRequestId());
                    passengerRequestModel.setPaxDetail(travellers);
                    passengerRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                    passengerRequestModel.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
                    passengerRequestModel.setUrl("air/Itinerary/Passenger");
                    passengerRequestModel.setHeaders(FcmExecutors.X());
                    // The anonymous TypeToken subclass keeps the generic type
                    // CommonJsonObjModel<Boolean> at runtime so Gson can build the response.
                    passengerRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {

                    });
                    // PassengerResponseListener handles the reply and decides between submitting
                    // the price check directly and asking for contact details.
                    NetworkService.getInstance().putRequest(passengerRequestModel, new PassengerResponseListener(), true);


                }
            }
        }
    }


    /**
     * Receives a TravellerEditFragment posted on the default EventBus and copies the traveller
     * from its resultBundle into the list. A missing "position" key reads as 0 and so replaces the
     * first traveller; a position outside the list throws IndexOutOfBoundsException.
     */
    @Subscribe
    public void onEvent(TravellerEditFragment dateOptionFragment) {


        if (dateOptionFragment != null) {
            Bundle fragmentResultBundle = dateOptionFragment.resultBundle;
            if (fragmentResultBundle != null) {
                    travellers.set(fragmentResultBundle.getInt("position"), fragmentResultBundle.getParcelable("traveller"));
                    // The traveller adapter must exist at this point. If reviewFlightResponse was
                    // null, getAdapter returns null here.
                    mRecTravellers.getAdapter().notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means edit events reach this fragment only
        // while it is started. Registering twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps any event from being delivered while the
        // fragment is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * One span class serves all three links. linkType chooses the action: 1 fetches the fare
     * rules, 2 loads the booking policy static content, and 3 loads the terms static content.
     */
    public class mClickableSpan extends ClickableSpan {
        public int linkType;

        public mClickableSpan(int link) {
            this.linkType = link;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (linkType == 1) {
                getFareRules();
            } else if (linkType == 2) {
                Utils.callStaticContentApi(getActivity().getResources().getString(R.string.elite_sdk_static_content_flight_booking_policy), getString(R.string.elite_sdk_static_content_short_name), getActivity());

            } else if (linkType == 3) {
                Utils.callStaticContentApi(getActivity().getResources().getString(R.string.elite_sdk_static_content_flight_terms_condition_link), getString(R.string.elite_sdk_static_content_short_name), getActivity());

            }
        }
    }

    /**
     * Sends the fare rules POST only while fareRulesText is null. Once FareRulesListener has
     * stored a text, taps on the first link send nothing more. Exceptions, such as a null
     * reviewFlightResponse, are swallowed.
     */
    private void getFareRules() {
        try {
            if (fareRulesText == null) {
                Request<ArrayList<FareSearchResponseModel>> request = new Request<>();
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
                // The path embeds the request id. For example, request id R1 gives
                // "air/request/R1/FareRules" under the flight base URL.
                request.setUrl("air/request/" + reviewFlightResponse.getRequestId() + "/FareRules");
                request.setHeaders(FcmExecutors.X());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<FareSearchResponseModel>>() {

                });
                NetworkService.getInstance().postRequest(request, new FareRulesListener(), true);

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles the reply to the traveller PUT. Success with a true data value fills the contact
     * fields and then submits the price check, or opens a dialog to collect the missing details
     * first.
     */
    public class PassengerResponseListener implements RetrofitListener {

        @Override public void onResponse(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            // A detached fragment has no activity, so the reply is dropped without any UI work.
            if (getActivity() != null) {
                if (commonJsonObjModel != null) {
                    if (commonJsonObjModel.isSuccess()) {
                        // The data is unboxed to boolean. A null data value would throw here, and
                        // the exception is not caught in this method.
                        if ((boolean) commonJsonObjModel.getData()) {
                            // middleName is always reset to empty here. The ids come from the
                            // review response, not from the fields reset in onCreateView.
                            firstName = applicationData.getFirstName();
                            middleName = "";
                            lastName = applicationData.getLastName();
                            mobileNumber = applicationData.getMobileNumber();
                            emailId = applicationData.getEmailId();
                            requestId = reviewFlightResponse.getRequestId();
                            itineraryId = reviewFlightResponse.getItineraryId();
                            // submitPriceCheck runs directly only when all eight values,
                            // middleName and salutation included, are non-empty. Otherwise the
                            // contact dialog is built.
                            if (!TextUtils.isEmpty(salutation) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(middleName) && !TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(itineraryId)) {
                                submitPriceCheck();
                            } else {
                                try {
                                    // Any failure while building the dialog, such as a missing
                                    // view id, is swallowed and no dialog appears.
                                    Dialog dialog = new Dialog(activity);
                                    dialog.setContentView(R.layout.elite_sdk_add_user_details_popup);
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    salutationSpinner = dialog.findViewById(R.id.salutation);
                                    // The spinner lists the salutations array, so it opens on the
                                    // "Select" placeholder.
                                    ArrayAdapter salutationSpAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, salutations);
                                    salutationSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    salutationSpinner.setAdapter(salutationSpAdapter);
                                    firstNameInput = dialog.findViewById(R.id.userFirstName);
                                    // Fields are prefilled only with non-empty values taken from
                                    // the session data.
                                    if (firstName != null && !firstName.equals("")) {
                                        firstNameInput.setText(firstName);
                                    }
                                    middleNameInput = dialog.findViewById(R.id.userMiddleName);
                                    if (middleName != null && !middleName.equals("")) {
                                        middleNameInput.setText(middleName);
                                    }
                                    lastNameInput = dialog.findViewById(R.id.userlastName);
                                    if (lastName != null && !lastName.equals("")) {
                                        lastNameInput.setText(lastName);
                                    }
                                    // Warns before the dialog shows when the stored last name is
                                    // under 3 characters, an empty one included. The save button
                                    // repeats the check on the edited text.
                                    if (lastName != null && lastName.length() < 3) {
                                        Toast.makeText(getContext(), R.string.elite_sdk_error_last_name_length_validation, Toast.LENGTH_SHORT).show();
                                    }
                                    mobileInput = dialog.findViewById(R.id.userMobile);
                                    if (mobileNumber != null && !mobileNumber.equals("")) {
                                        mobileInput.setText(mobileNumber);
                                    }
                                    emailInput = dialog.findViewById(R.id.userEmail);
                                    if (emailId != null && !emailId.equals("")) {
                                        emailInput.setText(emailId);
                                    }
                                    Button btnSave = dialog.findViewById(R.id.btn_save);
                                    // Validation runs in a fixed order: salutation, first name
                                    // present and long enough, last name present and long enough,
                                    // email present and well formed, then mobile. The first
                                    // failure shows its own toast and keeps the dialog open.
                                    // Fields that passed earlier checks are already overwritten.
                                    btnSave.setOnClickListener(new View.OnClickListener() {
                                        @Override public void onClick(View v) {
                                            // The salutation is stored only when something other
                                            // than the placeholder is chosen.
                                            if (!salutationSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                                                salutation = salutationSpinner.getSelectedItem().toString().trim();
                                                if (!firstNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                                    // First and last names must each be 3 to 25 long as
                                                    // measured by ViewInflater.getTextLength; the stored
                                                    // value is the trimmed text.
                                                    if (ViewInflater.getTextLength(firstNameInput) >= 3 && ViewInflater.getTextLength(firstNameInput) <= 25) {
                                                        firstName = firstNameInput.getText().toString().trim();
                                                        if (!lastNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                                            if (ViewInflater.getTextLength(lastNameInput) >= 3 && ViewInflater.getTextLength(lastNameInput) <= 25) {
                                                                lastName = lastNameInput.getText().toString().trim();
                                                                if (!emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                                                                    // emailId is stored before Validation.isValidEmail
                                                                    // runs, so a rejected address still replaces the
                                                                    // earlier value.
                                                                    emailId = emailInput.getText().toString().trim();
                                                                    if (Validation.isValidEmail(emailId)) {
                                                                        // The trimmed mobile must be exactly 10 characters.
                                                                        // For example, " 9876543210 " passes, while 11 or 9
                                                                        // characters show the mobile error.
                                                                        if (!mobileInput.getText().toString().trim().equalsIgnoreCase("") && mobileInput.getText().toString().trim().length() == 10) {
                                                                            mobileNumber = mobileInput.getText().toString().trim();
                                                                            // The dialog closes before the request starts, so a
                                                                            // failed price check does not reopen it.
                                                                            dialog.dismiss();
                                                                            submitPriceCheck();
                                                                        } else {
                                                                            Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_valid_mobile_number), 0);
                                                                        }
                                                                    } else {
                                                                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_invalid_email), 0);
                                                                    }
                                                                } else {
                                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_email), 0);
                                                                }
                                                            } else {
                                                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_last_name_length_validation), 0);
                                                            }
                                                        } else {
                                                            Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_last_name), 0);
                                                        }
                                                    } else {
                                                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_first_name_length_validation), 0);
                                                    }
                                                } else {
                                                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_enter_first_name), 0);
                                                }
                                            } else {
                                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_please_select_salutation), 0);
                                            }
                                        }
                                    });
                                    dialog.show();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            Utils.getToastMsg(activity, getString(R.string.elite_sdk_error_text), 0);
                        }
                    }
                }
            }
        }

        /**
         * Network failures show the exception message as a toast. The fragment's fields keep their
         * values, so the payment button can be tapped again.
         */
        @Override public void onError(RetrofitException error) {
            Utils.getToastMsg(activity, error.getMessage(), 0);
        }

        @Override public void onResponse2(CommonJsonObjModel response2) {
            Utils.getToastMsg(activity, response2.getMessage(), 0);
        }
    }

    /**
     * Builds the payment model from totalPrice, the review request id and contact data, then
     * passes it with the activity to FcmExecutors.j.
     */
    public void proceedToPayment() {
        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
        paymentDetailsModel.setModuleId("ba28f740-da29-11e7-960e-00155dc90735");
        paymentDetailsModel.setTotalAmount(totalPrice);
        paymentDetailsModel.setRequestId(reviewFlightResponse.getRequestId());

        // A non-empty email in the session wins over the one typed in the dialog. The mobile
        // number below follows the same rule.
        if (TextUtils.isEmpty(applicationData.getEmailId())) {
            paymentDetailsModel.setEmailId(emailId);
        } else {
            paymentDetailsModel.setEmailId(applicationData.getEmailId());
        }

        if (TextUtils.isEmpty(applicationData.getMobileNumber())) {
            paymentDetailsModel.setMobileNumber(mobileNumber);
        } else {
            paymentDetailsModel.setMobileNumber(applicationData.getMobileNumber());
        }

        // With a return date, the description repeats the same origin-to-destination order for
        // both dates. For example, origin A, destination B and departure D1 give "A to B Flight
        // for D1" on a one-way trip.
        if (!TextUtils.isEmpty(returnDate)) {
            paymentDetailsModel.setDescription(originCity + " to " + destinationCity + " Flight for " + departureDate + " and " + originCity + " to " + destinationCity + " Flight for " + returnDate);
        } else {
            paymentDetailsModel.setDescription(originCity + " to " + destinationCity + " Flight for " + departureDate);
        }
        FcmExecutors.j(getActivity(), paymentDetailsModel);
    }


    /**
     * Handles the fare rules reply. It caches the first section's text and shows it in a web
     * dialog, or loads static rules content when the reply has no sections.
     */
    public class FareRulesListener implements RetrofitListener {
        @Override public void onResponse(@Nullable Object data) {
            CommonJsonArrayModel commonJsonArrayModel = (CommonJsonArrayModel) data;
            if (getActivity() != null) {
                if (commonJsonArrayModel != null && commonJsonArrayModel.isSuccess()) {
                    // An empty or null result list leaves fareRulesText null and shows nothing, so
                    // a later tap sends the request again.
                    if (commonJsonArrayModel.getData() != null && commonJsonArrayModel.getData().size() > 0) {
                        // Only the first result and its first fare section are used. Further
                        // sections are not shown.
                        ArrayList<FareSectionModel> fareSectionArrayList = ((FareSearchResponseModel) commonJsonArrayModel.getData().get(0)).getFareSections();
                        if (fareSectionArrayList.size() > 0) {
                            fareRulesText = fareSectionArrayList.get(0).getText();
                            // Runs only on the reply that first sets fareRulesText. getFareRules
                            // does not reopen the dialog from the stored text.
                            WebDialogFragment.showWebDialog(getChildFragmentManager(), getString(R.string.elite_sdk_static_content_flight_rules_regulation), fareRulesText, getString(R.string.elite_sdk_rules_and_restraction));

                        } else {
                            // With no sections, the static flight rules content is loaded instead,
                            // and fareRulesText stays null.
                            Utils.callStaticContentApi(getActivity().getResources().getString(R.string.elite_sdk_static_content_flight_rules_regulation), getString(R.string.elite_sdk_static_content_short_name), getActivity());
                        }

                    }
                }
            }
        }

        /**
         * The toast shows the exception's toString, which includes its class name as well as the
         * message.
         */
        @Override public void onError(RetrofitException error) {
            Utils.getToastMsg(activity, "" + error.toString(), 0);
        }

        @Override public void onResponse2(CommonJsonObjModel response2) {
            Utils.getToastMsg(activity, response2.toString(), 0);
        }
    }

    /**
     * Builds the contact details and the price check request from the fragment's fields, saves the
     * email and mobile into the session for receipts, and then sends the PUT. Any exception, such
     * as a null activity, is swallowed and nothing is sent.
     */
    public final void submitPriceCheck() {
        try {

            ContactDetails contactDetails = new ContactDetails();
            contactDetails.setPrefix(salutation);
            contactDetails.setFirstName(firstName);
            contactDetails.setMiddleName(middleName);
            contactDetails.setLastName(lastName);
            // The parts are joined with single spaces, so an empty middle name leaves two spaces.
            // For example, Mr, Abc, an empty middle name and Xyz give "Mr Abc  Xyz".
            contactDetails.setFullName(salutation + " " + firstName + " " + middleName + " " + lastName);
            contactDetails.setEmail(emailId);
            contactDetails.setMobile(mobileNumber);
            // The same number is used for both the mobile and the telephone fields.
            contactDetails.setTelephone(mobileNumber);
            contactDetails.setNationality(nationality);
            FlightPriceCheckRequestModel flightPriceCheckRequestModel = new FlightPriceCheckRequestModel();
            flightPriceCheckRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            flightPriceCheckRequestModel.setRequestId(requestId);
            flightPriceCheckRequestModel.setItineraryId(itineraryId);
            flightPriceCheckRequestModel.setProgramId(programId);
            flightPriceCheckRequestModel.setProviderDetailsCode(providerDetailsCode);
            flightPriceCheckRequestModel.setContactDetails(contactDetails);
            //Save EmailId AND MobileNumber
            ApplicationDataModel applicationData = SessionManager.getInstance(getActivity()).getApplicationData();
            applicationData.setUserEmailNoForReceipt(emailId);
            applicationData.setUserMobileNoForReceipt(mobileNumber);
            SessionManager.getInstance(getActivity()).saveApplicationData(applicationData);
            //End of EmailID and MobileNumber
            flightPriceCheckRequestModel.setHeaders(FcmExecutors.X());
            flightPriceCheckRequestModel.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
            flightPriceCheckRequestModel.setUrl("air/Itinerary/PriceCheck");
            flightPriceCheckRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<FlightPriceCheckResponseModel>>() {

            });
            // flightPriceCheckResponse decides whether to pay at once, confirm a price change, or
            // explain why booking stopped.
            NetworkService.getInstance().putRequest(flightPriceCheckRequestModel, new flightPriceCheckResponse(), true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles the price check reply and also acts as the click listener for the stop-booking
     * alert, whose button only dismisses it.
     */
    public class flightPriceCheckResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override public void onResponse(Object data) {
            CommonJsonObjModel flightPriceCheckResponseModelCommonJsonObjModel = (CommonJsonObjModel) data;
            if (getActivity() != null) {
                try {
                    if (flightPriceCheckResponseModelCommonJsonObjModel.isSuccess()) {
                        // Continue with an unchanged price goes straight to payment. Continue with
                        // a changed price asks for confirmation. Neither flag shows an alert. A
                        // changed price without continue matches no branch and does nothing.
                        if (((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isBookingContinue() && !((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isPriceChanged()) {
                            proceedToPayment();
                        } else if (((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isPriceChanged() && ((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isBookingContinue()) {
                            oldPrice = ((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).getOldPrice();
                            updatedPrice = ((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).getUpdatedPrice();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // For example, an old price of 5000 and an updated price of 4800 take
                            // this branch; Okay sets totalPrice to 4800.00 and proceeds. A rise to
                            // 5200 takes the next branch, which offers proceed or a new search.
                            if (updatedPrice < oldPrice) {
                                alertDialog.setMessage(getString(R.string.elite_sdk_txt_congrats_price) + String.format("%.2f", oldPrice) + "' to 'Rs." + String.format("%.2f", updatedPrice) + getString(R.string.elite_sdk_txt_grab_seat));
                                alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        totalPrice = Utils.RoundTo2Decimals(updatedPrice);
                                        Utils.getPointForAmount(totalPrice, Utils.getPointRate(getActivity(), "ba28f740-da29-11e7-960e-00155dc90735"));
                                        proceedToPayment();
                                    }
                                });
                            } else if (updatedPrice > oldPrice) {
                                // Here the prices are appended as raw float text rather than with
                                // two decimals.
                                alertDialog.setMessage(getString(R.string.elite_sdk_txt_no_price_change) + oldPrice + "' to 'Rs." + updatedPrice + "'." + "\n" + getString(R.string.elite_sdk_txt_book_price));
                                alertDialog.setPositiveButton(getString(R.string.elite_sdk_txt_proceed), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        totalPrice = Utils.RoundTo2Decimals(updatedPrice);
                                        Utils.getPointForAmount(totalPrice, Utils.getPointRate(getActivity(), "ba28f740-da29-11e7-960e-00155dc90735"));
                                        proceedToPayment();
                                    }
                                });
                                // A new search pops one fragment off the activity's stack, which
                                // needs the host activity to be a BaseActivity.
                                alertDialog.setNegativeButton(getString(R.string.elite_sdk_txt_redo_search), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        ((BaseActivity) getActivity()).popFragments(1);
                                    }
                                });
                            } else {
                                // Equal prices, even with the changed flag set, show no dialog and
                                // start no payment.
                                return;
                            }
                            AlertDialog alertDialog1 = alertDialog.create();
                            alertDialog1.show();
                        } else if (!((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isPriceChanged() && !((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).isBookingContinue()) {
                            String message;
                            // The response message is preferred. The provider message is used only
                            // when the response message is empty; a null message throws and is
                            // swallowed by the catch below.
                            if (!flightPriceCheckResponseModelCommonJsonObjModel.getMessage().equalsIgnoreCase("")) {
                                message = flightPriceCheckResponseModelCommonJsonObjModel.getMessage();
                            } else {
                                message = ((FlightPriceCheckResponseModel) flightPriceCheckResponseModelCommonJsonObjModel.getData()).getProviderMessage();
                            }
                            Utils.showAlert(activity, message, this);
                        }
                    } else {
                        // A response with isSuccess false shows a generic error toast and leaves
                        // totalPrice unchanged.
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_txt_something_went_wrong), 0);
                    }
                } catch (Exception ignored) {

                }
            }
        }

        /**
         * Network failures only show a toast. Contact fields already set stay, so the next payment
         * tap can skip the dialog if they are complete.
         */
        @Override public void onError(RetrofitException error) {
            Utils.getToastMsg(activity, error.getMessage(), 0);
        }

        @Override public void onResponse2(CommonJsonObjModel response2) {
            Utils.getToastMsg(activity, response2.getMessage(), 0);

        }

        /**
         * Dismisses the stop-booking alert and does nothing more.
         */
        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
