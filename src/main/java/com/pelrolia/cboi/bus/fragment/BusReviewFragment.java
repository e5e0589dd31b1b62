/*
 * Drives the bus review screen from one CommonBusDataModel that onCreate pulls from the fragment
 * arguments and every later method reads. onCreateView binds the views, fills them from that
 * model, then posts a review request for the booking's request ID. The inner BusReviewResponse
 * listener then overwrites names and fares from the reply and stores totalFare, the amount later
 * sent to payment. Taps on the change links hand the pickup or drop list to helpers together with
 * this fragment, whose two selection callbacks recompute the shown times through showTravelTimes.
 * On destroy the latest pickup and drop times are posted on the default EventBus.
 */
package com.pelrolia.cboi.bus.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.interfaces.BusPointsSelectListener;
import com.pelrolia.cboi.bus.model.BusReviewResponseModel;
import com.pelrolia.cboi.bus.model.CommonBusDataModel;
import com.pelrolia.cboi.bus.model.ContactInfoModel;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Review step of the bus booking. It shows the chosen trip, traveller and fare, lets the user
 * change the boarding or drop point, and starts payment once the terms box is ticked. busData must
 * come from the bundle constructor's arguments, read in onCreate, because onCreateView reads it
 * with no null checks.
 */
public class BusReviewFragment extends BaseFragment implements View.OnClickListener, BusPointsSelectListener {

    @BindView(R2.id.btnProceedPayment)
    public CustomButton mBtnProceed;

    /**
     * Rebuilt on every buildReviewBundle call, so it only holds the values from the latest call.
     */
    public Bundle reviewBundle;
    /**
     * Set by showTravelTimes to the HH:mm part of the current pickup time, shown in the header and
     * in the departure field.
     */
    public String departureTime;
    /**
     * Set by showTravelTimes in dd MMM yy form; buildReviewBundle reads it, so showTravelTimes has
     * to run first or the bundle gets null for departureDate.
     */
    public String travelDate;
    public AppCompatActivity activity;
    public Bundle busDataBundle;
    public CommonBusDataModel busData;
    /**
     * Taken from busData once in onCreateView and passed unchanged to the drop-point picker.
     */
    public ArrayList<DropoffModel> dropOffList;
    public BusReviewResponseModel reviewResponse;
    public ContactInfoModel contactInfo;
    /**
     * Full pickup and drop time strings, with the time after the first space; both are replaced by
     * the selection callbacks and carried by the EventBus event in onDestroy.
     */
    public String pickupTime;
    public String dropTime;
    /**
     * Stays 0.0 until a successful review reply sets it from the booking details; the proceed
     * button sends whatever value it holds at that moment.
     */
    public double totalFare;

    @BindView(R2.id.imgDown)
    public CustomImageView mImgDownItinerary;

    @BindView(R2.id.imgDown2)
    public CustomImageView mImgDownTraveller;

    @BindView(R2.id.imgDown4)
    public CustomImageView mImgDownFare;

    @BindView(R2.id.txt_bus_name)
    public CustomTextView mTxtBusName;

    @BindView(R2.id.tvTravellingInfo)
    public CustomTextView mTxtTravellingInfo;

    @BindView(R2.id.txt_departure_time)
    public CustomTextView mTxtDepartureTime;

    @BindView(R2.id.txt_departure_city)
    public CustomTextView mTxtDepartureCity;

    @BindView(R2.id.txt_total_duration)
    public CustomTextView mTxtTotalDuration;

    @BindView(R2.id.txt_arrival_time)
    public CustomTextView mTxtArrrivalTime;

    @BindView(R2.id.txt_arrivalCity)
    public CustomTextView mTxtArrivalCity;

    @BindView(R2.id.txt_boarding_value)
    public CustomTextView mTxtBoardingValue;

    @BindView(R2.id.txt_boarding_change)
    public CustomTextView mTxtBoardingChange;

    @BindView(R2.id.txt_drop_value)
    public CustomTextView mTxtDropValue;

    @BindView(R2.id.txt_drop_change)
    public CustomTextView mTxtDropChange;

    @BindView(R2.id.txt_seat_value)
    public CustomTextView mTxtSeatValue;

    @BindView(R2.id.txt_name)
    public CustomTextView mTxtName;

    @BindView(R2.id.txt_email_id)
    public CustomTextView mTxtEmailId;

    @BindView(R2.id.txt_mobile_no)
    public CustomTextView mTxtMobileNum;

    @BindView(R2.id.check_terms_cond)
    public AppCompatCheckBox mCheckTermsnCond;

    @BindView(R2.id.layout_review)
    public ConstraintLayout mLayoutReview;

    @BindView(R2.id.layout_traveller)
    public ConstraintLayout mLayoutTraveller;

    @BindView(R2.id.txt_value_base_fare)
    public CustomTextView mTxtBaseFare;

    @BindView(R2.id.txt_value_discount)
    public CustomTextView mTxtDiscount;

    @BindView(R2.id.txt_title_discount)
    public CustomTextView mTitleDiscount;

    @BindView(R2.id.txt_value_other_charges)
    public CustomTextView mTxtOtherCharges;

    @BindView(R2.id.txt_value_onward)
    public CustomTextView mTxtOnward;

    @BindView(R2.id.txt_value_total_fare)
    public CustomTextView mTxtTotalFare;

    @BindView(R2.id.bus_view)
    public View mViewDivider;

    @BindView(R2.id.layout_main_fare)
    public ConstraintLayout mLayoutMainFare;

    @BindView(R2.id.itinerary_details)
    public ConstraintLayout mLayoutItinerary;

    @BindView(R2.id.traveller_values)
    public ConstraintLayout mLayoutTravellerDetails;

    @BindView(R2.id.fare_layout)
    public ConstraintLayout mLayoutFareDetails;

    @BindView(R2.id.txt_policy)
    public CustomTextView mTxtPolicy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_review, container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();
        dropOffList = busData.getmBusDropOffList();
        mTxtSeatValue.setText(busData.getSeatList().trim());
        mTxtBusName.setText(busData.getBusName().trim());
        // The selected pickup and drop models must already be set in busData, because their times
        // feed the first showTravelTimes call.
        pickupTime = busData.getmSelectedPickupModel().getTime().trim();
        dropTime = busData.getmSelectedDropModel().getTime().trim();
        // Runs before buildReviewBundle because it sets travelDate, which the bundle reads.
        showTravelTimes(pickupTime, dropTime);
        // This local shadows the field of the same name; buildReviewBundle has already stored the
        // same bundle in the field.
        Bundle reviewBundle = buildReviewBundle();
        FlightUtils.configureFlightView(activity, 5, reviewBundle, 4, getString(R.string.elite_sdk_txt_review));
        contactInfo = busData.getContactInfoModel();
        mTxtName.setText(contactInfo.getFirstName().trim());
        // Email and mobile are shown only in masked form; the raw values are read again from
        // busData on the proceed tap for the payment model.
        mTxtEmailId.setText(Utils.getMaskedEmail(contactInfo.getEmail().trim()));
        mTxtMobileNum.setText(Utils.getMaskedMobileNo(contactInfo.getMobile().trim()));
        mTxtTotalDuration.setText(busData.getDuration());

        // The reply is parsed through the TypeToken into
        // CommonJsonObjModel<BusReviewResponseModel> and handed to a new BusReviewResponse, which
        // fills the fare section; until it arrives the fare values are not filled and totalFare is
        // 0.
        Request<CommonJsonObjModel<BusReviewResponseModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.n);
        // The path is the fixed prefix plus the booking's request ID, e.g. ID 42 gives
        // "Bus/Request/42".
        request.setUrl("Bus/Request/" + busData.getRequestID());
        request.setHeaders(FcmExecutors.i());
        request.setResponseType(new TypeToken<CommonJsonObjModel<BusReviewResponseModel>>() {
        });
        NetworkService.getInstance().postRequest(request, new BusReviewResponse(), true);
        String termsNCond = getString(R.string.elite_sdk_bus_terms_condition);
        SpannableString spannableString = new SpannableString(termsNCond);

        // Opens the bus terms and conditions page when the linked part of the text is tapped
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Utils.callStaticContentApi(getActivity().getResources().getString(R.string.elite_sdk_static_content_bus_terms_condition_link), getString(R.string.elite_sdk_static_content_short_name), getActivity());
            }

        };
        // Marks characters 13 through 30 of the terms string as the link (the end index 31 is
        // exclusive), so the string resource must hold at least 31 characters or setSpan throws.
        spannableString.setSpan(clickableSpan, 13, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPolicy.setText(spannableString);
        // Without LinkMovementMethod the text view would not pass taps on to the ClickableSpan.
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // All six tappable views share this fragment as listener, and onClick tells them apart by
        // reference.
        mLayoutReview.setOnClickListener(this);
        mLayoutTraveller.setOnClickListener(this);
        mLayoutMainFare.setOnClickListener(this);
        mTxtBoardingChange.setOnClickListener(this);
        mTxtDropChange.setOnClickListener(this);
        mBtnProceed.setOnClickListener(this);
        return view;
    }

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusReviewFragment() {
    }

    /**
     * Main constructor. The bundle becomes the fragment's arguments, from which onCreate reads
     * busData by the key "common_bus_data", which every other method relies on.
     */
    public BusReviewFragment(Bundle busDataBundle) {
        setArguments(busDataBundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busDataBundle = getArguments();
        busData = busDataBundle.getParcelable("common_bus_data");
    }

    /**
     * Used only for the event object posted in onDestroy; it sets just the two times and no
     * arguments.
     */
    public BusReviewFragment(String pickupTime, String dropTime) {
        this.pickupTime = pickupTime;
        this.dropTime = dropTime;
    }

    /**
     * The date always comes from the first entry in the pickup list, not from the pickupTime
     * argument. Both time strings must hold a space followed by at least five characters, and
     * HH:mm is cut from the second token, e.g. "<day> 07:45:00" gives "07:45".
     */
    public final void showTravelTimes(String pickupTime, String dropTime) {
        // Takes the part before the first space, which is parsed with yyyy-MM-dd and then
        // reformatted as dd MMM yy.
        String date = busData.getmBusPickupList().get(0).getTime().split(" ")[0];
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf1.parse(date);
        } catch (ParseException e) {
        }
        departureTime = pickupTime.split(" ")[1].substring(0, 5);
        travelDate = new SimpleDateFormat("dd MMM yy").format(d);
        // The header joins the travel date, the trimmed from and to cities, and the departure
        // time, separated by " | ".
        mTxtTravellingInfo.setText(travelDate + " | " + busData.getFromCity().trim() + " - " + busData.getToCity().trim() + " | " + departureTime);
        mTxtDepartureTime.setText(departureTime);
        String arrivalTime = dropTime.split(" ")[1].substring(0, 5);
        mTxtArrrivalTime.setText(arrivalTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls configureFlightView again with the current bundle and the passenger title, passing
        // 4 where onCreateView passed 5.
        Bundle reviewBundle = buildReviewBundle();
        FlightUtils.configureFlightView(activity, 4, reviewBundle, 4, getString(R.string.elite_sdk_txt_passenger));
        // Subscribers on the default EventBus receive a BusReviewFragment whose only set state is
        // the latest pickup and drop times, including any change made through the pickers.
        EventBus.getDefault().post(new BusReviewFragment(pickupTime, dropTime));
    }


    /**
     * Returns a new bundle on each call with the travel date and both cities; returnDate and
     * noOfAdults are always empty strings.
     */
    public final Bundle buildReviewBundle() {
        reviewBundle = new Bundle();
        reviewBundle.putString("departureDate", travelDate);
        reviewBundle.putString("returnDate", "");
        reviewBundle.putString("originCity", busData.getFromCity());
        reviewBundle.putString("destinationCity", busData.getToCity());
        reviewBundle.putString("noOfAdults", "");
        return reviewBundle;
    }

    @Override
    public void onClick(View v) {
        // Each of the three section headers toggles its detail layout between GONE and VISIBLE and
        // turns its arrow a further 180 degrees, so the arrow flips on every tap.
        if (v == mLayoutReview) {
            if (mLayoutItinerary.getVisibility() == View.GONE)
                mLayoutItinerary.setVisibility(View.VISIBLE);
            else
                mLayoutItinerary.setVisibility(View.GONE);
            mImgDownItinerary.setRotation(mImgDownItinerary.getRotation() + 180);
        } else if (v == mLayoutTraveller) {
            if (mLayoutTravellerDetails.getVisibility() == View.GONE)
                mLayoutTravellerDetails.setVisibility(View.VISIBLE);
            else
                mLayoutTravellerDetails.setVisibility(View.GONE);
            mImgDownTraveller.setRotation(mImgDownTraveller.getRotation() + 180);
        } else if (v == mLayoutMainFare) {
            if (mLayoutFareDetails.getVisibility() == View.GONE)
                mLayoutFareDetails.setVisibility(View.VISIBLE);
            else
                mLayoutFareDetails.setVisibility(View.GONE);
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);
        } else if (v == mTxtBoardingChange) {
            ArrayList<PickupModel> boardingPoints = busData.getmBusPickupList();
            busData.getmBusDropOffList();
            // Passes the pickup list with this fragment as the BusPointsSelectListener; the choice
            // comes back through onPickupPointSelected.
            FcmExecutors.C(activity, boardingPoints, this);
        } else if (v == mTxtDropChange) {
            // The drop choice comes back through onDropPointSelected.
            FcmExecutors.l(activity, dropOffList, this);
        } else if (v == mBtnProceed) {
            // Payment starts only with the terms box ticked; otherwise the parent is asked to
            // bring the box into focus and a short toast asks the user to accept.
            if (mCheckTermsnCond.isChecked()) {
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                paymentDetailsModel.setModuleId("df7691da-282f-11e8-931f-00155dc905b9");
                paymentDetailsModel.setRequestId(busData.getRequestID());
                paymentDetailsModel.setMobileNumber(busData.getContactInfoModel().getMobile());
                paymentDetailsModel.setEmailId(busData.getContactInfoModel().getEmail());
                // totalFare comes from the review reply; if that reply has not arrived, 0.0 is
                // sent.
                paymentDetailsModel.setTotalAmount(totalFare);
                String date = "";
                try {
                    // Reformats busData's travel date from one BusUtils format to the other; on a
                    // ParseException date stays empty and the description ends in a trailing
                    // space.
                    date = BusUtils.dayMonthYearFormat.format(BusUtils.dateFormat.parse(busData.getTravelDate()));
                } catch (ParseException e) {

                }
                // E.g. bus name "Night Express" with cities "Pune" and "Goa" gives "Night Express
                // Pune-Goa " followed by the formatted date.
                paymentDetailsModel.setDescription(busData.getBusName() + " " + busData.getFromCity() + "-" + busData.getToCity() + " " + date);
                FcmExecutors.j(this.getActivity(), paymentDetailsModel);
            } else {
                mCheckTermsnCond.getParent().requestChildFocus(mCheckTermsnCond, mCheckTermsnCond);
                Toast.makeText(getContext(), getString(R.string.elite_sdk_please_select_t_and_c), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPickupPointSelected(int position, PickupModel item) {
        // A null item leaves the screen unchanged and shows the boarding-point error toast;
        // otherwise the label and pickupTime take the new point and dropTime keeps its value.
        if (item != null) {
            if (FcmExecutors.h != null)
                FcmExecutors.h.notifyDataSetChanged();
            FcmExecutors.d.dismiss();
            mTxtBoardingValue.setText(item.getName());
            pickupTime = item.getTime();
            dropTime = this.dropTime;
            // Redraws the header and departure time from the new pickup time; the travel date
            // still comes from the first pickup entry.
            showTravelTimes(item.getTime(), this.dropTime);
        } else
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_txt_error_select_boarding_point), Toast.LENGTH_SHORT);
    }

    @Override
    public void onDropPointSelected(int position, DropoffModel dropItem, PickupModel pickItem) {
        // Needs both the drop and the pickup item; if either is null the callback does nothing and
        // shows no message.
        if (pickItem != null && dropItem != null) {
            if (FcmExecutors.i_3 != null)
                FcmExecutors.i_3.notifyDataSetChanged();
            FcmExecutors.d.dismiss();
            mTxtDropValue.setText(dropItem.getName());
            pickupTime = pickItem.getTime();
            // Unlike onPickupPointSelected, this replaces both stored times before the redraw.
            dropTime = dropItem.getTime();
            showTravelTimes(pickupTime, dropTime);
        }
    }

    /**
     * Receives the outcome of the review request; as an inner class it writes the fragment's
     * fields and views directly.
     */
    public class BusReviewResponse implements RetrofitListener {
        @Override
        public void onFailure(CommonJsonObjModel model) {
            // Shows the server's message from the failed reply.
            Utils.getToastMsg(activity, model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onDataReceived(Object data) {
            // Unchecked cast that matches the TypeToken set on the request. Nothing is shown when
            // the reply is unsuccessful, when the fragment has no activity, or when the data is
            // missing.
            CommonJsonObjModel<BusReviewResponseModel> responseModel = (CommonJsonObjModel<BusReviewResponseModel>) data;
            if (responseModel != null && responseModel.isSuccess()) {
                // Skips the update once the fragment is detached, since getString below needs an
                // attached context.
                if (getActivity() != null) {
                    if (responseModel.getData() != null) {
                        reviewResponse = responseModel.getData();
                        mTxtBusName.setText(reviewResponse.getDepBookingDetails().getCompanyName().trim());
                        mTxtDepartureCity.setText(reviewResponse.getDepBookingDetails().getFromCityName().trim());
                        mTxtArrivalCity.setText(reviewResponse.getDepBookingDetails().getToCityName().trim());
                        mTxtBoardingValue.setText(reviewResponse.getDepBookingDetails().getPickup().getName().trim());
                        // The drop label comes from busData's selected drop, while the boarding
                        // label comes from the reply's pickup.
                        mTxtDropValue.setText(busData.getmSelectedDropModel().getName().trim());
                        totalFare = reviewResponse.getDepBookingDetails().getTotalFare();
                        // Base and total fare both show totalFare to two decimals right after the
                        // currency string, e.g. 1234.5 becomes "1234.50". Onward fare and other
                        // charges use busData's strings after a space.
                        mTxtBaseFare.setText(getString(R.string.elite_sdk_Rs) + String.format("%.2f", totalFare));
                        mTxtOnward.setText(getString(R.string.elite_sdk_Rs) + " " + busData.getSingleFare().trim());
                        // The discount value, its title and the divider are always hidden.
                        mTxtDiscount.setVisibility(View.GONE);
                        mViewDivider.setVisibility(View.GONE);
                        mTitleDiscount.setVisibility(View.GONE);
                        mTxtOtherCharges.setText(getString(R.string.elite_sdk_Rs) + " " + busData.getTax().trim());
                        mTxtTotalFare.setText(getString(R.string.elite_sdk_Rs) + String.format("%.2f", totalFare));

                    }


                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            // Shows the exception's toString text.
            Utils.getToastMsg(activity, error.toString(), Toast.LENGTH_SHORT);
        }
    }
}
