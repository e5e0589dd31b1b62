/*
 * Shows the review step of a bus booking: trip times, route, seats, masked contact details and a
 * terms checkbox, then starts payment. onCreate reads the booking data from the arguments, and
 * onCreateView fills the layout from it and requests the booking details from the bus API. The
 * pickup and dropoff dialog callbacks rewrite pickupTime and dropTime and redraw the times through
 * bindTripDetails. onDestroy puts the header back to the passenger step and writes the chosen
 * times to the activity-scoped view model.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusViewModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.payment.models.PaymentDetailsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class BusReviewFragment extends BaseFragment implements View.OnClickListener, PickupDropoffListener {

    /**
     * View binding created in onCreateView; every other method reads views through it, so they
     * work only after the view exists.
     */
    public ReviewBinding binding;
    public ContactInfoModel contactInfo;
    public double totalFare;
    public CommonBusDataModel busData;
    public String departureDate;
    public Bundle extras;
    public AppCompatActivity activity;
    public ArrayList dropOffList;
    public BusViewModel viewModel;
    /**
     * Full pickup and drop time strings, including the date part; boardingTime holds only the
     * five-character hours and minutes cut from the pickup string.
     */
    public String dropTime;
    public String pickupTime;
    public String boardingTime;

    /**
     * For the system, which re-creates this screen with the arguments the other constructor set.
     */
    public BusReviewFragment() {
    }

    /**
     * Stores the bundle as the fragment arguments so that onCreate can read it, including after
     * the system re-creates the screen with the no-argument constructor.
     */
    public BusReviewFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the booking under "common_bus_data"; every later method reads
        // busData without a null check.
        busData = getArguments().getParcelable("common_bus_data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReviewBinding.inflate(inflater, container, false);
        activity = (AppCompatActivity) getActivity();
        dropOffList = busData.getmBusDropOffList();
        binding.txtSeatValue.setText(busData.getSeatList().trim());
        binding.txtBusName.setText(busData.getBusName().trim());

        pickupTime = busData.getmSelectedPickupModel().getTime().trim();
        dropTime = busData.getmSelectedDropModel().getTime().trim();
        // Must run before the extras are built below, because bindTripDetails sets departureDate,
        // which goes into the header bundle.
        bindTripDetails(pickupTime, dropTime);

        extras = new Bundle();
        extras.putString("departureDate", departureDate);
        extras.putString("returnDate", "");
        extras.putString("originCity", busData.getFromCity());
        extras.putString("destinationCity", busData.getToCity());
        extras.putString("noOfAdults", "");

        // The review title is passed with 5, while onDestroy passes 4 with the passenger title
        // when leaving this screen.
        FlightUtils.setupFlightHeader(activity, 5, extras, 4, getString(R.string.elite_sdk_txt_review));

        contactInfo = busData.getContactInfoModel();
        binding.txtName.setText(contactInfo.getFirstName().trim());
        // The email and mobile number are shown masked, but the payment model below gets the
        // unmasked values from busData.
        binding.txtEmailId.setText(Utils.getMaskedEmail(contactInfo.getEmail().trim()));
        binding.txtMobileNo.setText(Utils.getMaskedMobileNo(contactInfo.getMobile().trim()));
        binding.txtTotalDuration.setText(busData.getDuration());

        // Requests the details for this booking's request ID; BusReviewTypeToken gives the
        // response type, and BusReviewCallback receives the result with a reference to this
        // fragment.
        String url = "Bus/Request/" + busData.getRequestID();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl(AppConfig.busApiUrl);
        apiRequest.setUrl(url);
        apiRequest.setHeaders(ModuleIdParams.getModuleIdParams());
        apiRequest.setResponseType(new BusReviewTypeToken());
        ApiClient.getInstance().get(apiRequest,
                new BusReviewCallback(this), true);

        binding.checkTermsCond.setButtonTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));

        String text = getString(R.string.elite_sdk_bus_terms_condition);
        // When the resource flag is on, the text becomes the terms text, a space, the "and" text,
        // a space and the policy name, so the policy link can be located below.
        if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            text = ViewInflater.newConcat(text, " ")
                    .append(getString(R.string.elite_sdk_txt_and))
                    .append(" ")
                    .append(getString(R.string.elite_sdk_txt_data_sharing_policy))
                    .toString();
        }
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan termsConditionSpan = new TermsClickableSpan(this);
        // The terms link covers a fixed range from character 13 up to, but not including, 31 of
        // the text.
        spannableString.setSpan(termsConditionSpan, 13, 31,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            // The policy link runs from where the policy name first appears to the end of the
            // text, which the concatenation above places last.
            int startPosition = text.indexOf(getString(R.string.elite_sdk_txt_data_sharing_policy));
            int endPosition = text.length();
            ClickableSpan dataSharePolicy = new ContentSharingSpan(this);
            spannableString.setSpan(dataSharePolicy, startPosition, endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.txtPolicy.setText(spannableString);
        Utils.setSpannableTextColour(getContext(), binding.txtPolicy);

        //listeners
        binding.layoutReview.setOnClickListener(new DispatchClickListener(this, 0));
        binding.layoutTraveller.setOnClickListener(new DispatchClickListener(this, 1));
        binding.layoutMainFare.setOnClickListener(new DispatchClickListener(this, 2));
        binding.txtBoardingChange.setOnClickListener(new DispatchClickListener(this, 3));
        binding.txtDropChange.setOnClickListener(new DispatchClickListener(this, 4));
        binding.btnProceedPayment.setOnClickListener(new DispatchClickListener(this, 5));

        return binding.getRoot();
    }

    // Shows the travel date, route and the boarding / dropping times.
    public final void bindTripDetails(String boardingPoint, String dropPoint) {
        // The date comes from the first pickup point in the list, not the selected one: the part
        // before the first space is parsed as yyyy-MM-dd and shown as dd MMM yy.
        String date = busData.getmBusPickupList().get(0).getTime().split(" ")[0];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
        }

        // Takes the part after the first space and keeps its first five characters, so a time part
        // of "21:30:00" becomes "21:30".
        boardingTime = boardingPoint.split(" ")[1].substring(0, 5);
        departureDate = new SimpleDateFormat("dd MMM yy").format(date1);
        binding.tvTravellingInfo.setText(departureDate + " | " + busData.getFromCity().trim()
                + " - " + busData.getToCity().trim() + " | " + boardingTime);
        binding.txtDepartureTime.setText(boardingTime);

        String droppingTime = dropPoint.split(" ")[1].substring(0, 5);
        binding.txtArrivalTime.setText(droppingTime);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // The header is rebuilt from the stored departureDate and cities so that the screen this
        // fragment returns to shows the passenger title again.
        extras = new Bundle();
        extras.putString("departureDate", departureDate);
        extras.putString("returnDate", "");
        extras.putString("originCity", busData.getFromCity());
        extras.putString("destinationCity", busData.getToCity());
        extras.putString("noOfAdults", "");

        FlightUtils.setupFlightHeader(activity, 4, extras, 4, getString(R.string.elite_sdk_txt_passenger));

        // Joins the two times with a comma, for example pickup "P" and drop "D" give "P,D".
        viewModel.setUpdatedBusTime(pickupTime + "," + dropTime);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // BusViewModel get this instance; onDestroy relies on it having been set here.
        viewModel = new ViewModelProvider(getActivity()).get(BusViewModel.class);
    }

    @Override
    public final void onPickupSelected(PickupModel pickupModel) {
        // Refreshes the pickup list if its adapter exists and closes the shared dialog before the
        // screen shows the new point.
        if (BusPointDialogs.pickupAdapter != null)
            BusPointDialogs.pickupAdapter.notifyDataSetChanged();

        BusPointDialogs.dialog.dismiss();
        binding.txtBoardingValue.setText(pickupModel.getName());
        pickupTime = pickupModel.getTime();
        dropTime = this.dropTime;
        // Redraws with the new pickup time and the current drop time.
        bindTripDetails(pickupModel.getTime(), dropTime);
    }

    @Override
    public final void onDropoffSelected(int pos, DropoffModel dropoffModel, PickupModel pickupModel) {
        // Acts only when both models are present; the pickup time is taken from the passed pickup
        // model as well as the drop time from the dropoff model.
        if (pickupModel != null && dropoffModel != null) {

            if (BusPointDialogs.dropoffAdapter != null)
                BusPointDialogs.dropoffAdapter.notifyDataSetChanged();

            BusPointDialogs.dialog.dismiss();
            binding.txtDropValue.setText(dropoffModel.getName());
            pickupTime = pickupModel.getTime();
            dropTime = dropoffModel.getTime();
            bindTripDetails(pickupTime, dropTime);
        }
    }

    @Override
    public final void onClick(View v) {

        // One handler serves all controls by comparing the clicked view with the bound views.
        if (v == binding.layoutReview) {
            if (binding.itineraryDetails.getVisibility() == View.GONE)
                binding.itineraryDetails.setVisibility(View.VISIBLE);
            else
                binding.itineraryDetails.setVisibility(View.GONE);

            // Turning the arrow a further 180 degrees on each tap flips it in step with the
            // section it shows or hides.
            binding.imgDown.setRotation(binding.imgDown.getRotation() + 180.0f);
        } else if (v == binding.layoutTraveller) {
            if (binding.travellerValues.getVisibility() == View.GONE)
                binding.travellerValues.setVisibility(View.VISIBLE);
            else
                binding.travellerValues.setVisibility(View.GONE);

            binding.imgDown2.setRotation(binding.imgDown2.getRotation() + 180.0f);

        } else if (v == binding.layoutMainFare) {
            if (binding.fareLayout.getRoot().getVisibility() == View.GONE)
                binding.fareLayout.getRoot().setVisibility(View.VISIBLE);
            else
                binding.fareLayout.getRoot().setVisibility(View.GONE);

            binding.imgDown4.setRotation(binding.imgDown4.getRotation() + 180.0f);
        } else if (v == binding.txtBoardingChange) {
            ArrayList<PickupModel> pickupList = busData.getmBusPickupList();
            busData.getmBusDropOffList();
            BusPointDialogs.showPickupPoints(activity,
                    pickupList,
                    this);
        } else if (v == binding.txtDropChange) {
            // Uses the dropoff list that onCreateView copied from busData.
            BusPointDialogs.showDropoffPoints(activity, dropOffList, this);
        } else if (v == binding.btnProceedPayment) {

            // Payment starts only with the terms box ticked; otherwise the parent is asked to
            // bring the checkbox into focus and a short message is shown.
            if (binding.checkTermsCond.isChecked()) {

                PaymentDetailsModel paymentModel = new PaymentDetailsModel();
                paymentModel.setModuleId("df7691da-282f-11e8-931f-00155dc905b9");
                paymentModel.setRequestId(busData.getRequestID());
                paymentModel.setMobileNumber(busData.getContactInfoModel().getMobile());
                paymentModel.setEmailId(busData.getContactInfoModel().getEmail());
                paymentModel.setTotalAmount(totalFare);
                String date = "";

                try {
                    // Reformats the ISO travel date; if parsing fails, the date stays an empty
                    // string and the description still gets built.
                    date = DateTimeUtils.dayMonthYearFormat.format(DateTimeUtils.isoDateFormat.parse(busData.getTravelDate()));
                } catch (ParseException e) {
                }
                // Produces text such as "Bus | A-B, Date: d, Time: 21:30", with the time taken
                // from boardingTime.
                String description = String.format("%s | %s-%s, Date: %s, Time: %s",
                        busData.getBusName(), busData.getFromCity(), busData.getToCity(), date, boardingTime);
                paymentModel.setDescription(description);

                PaymentHelper.startPayment(getActivity(), paymentModel);
            } else {
                binding.checkTermsCond.getParent()
                        .requestChildFocus(binding.checkTermsCond, binding.checkTermsCond);
                Utils.getToastMsg(getContext(),
                        getString(R.string.elite_sdk_please_select_t_and_c),
                        Toast.LENGTH_SHORT);
            }

        }
    }

}
