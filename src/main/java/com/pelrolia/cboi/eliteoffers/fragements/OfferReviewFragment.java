/*
 * Shows an order summary for one offer, lets the user choose who receives it, and starts payment.
 * The caller must set offerDetails, amount, points, quantity and offerId before the view is built,
 * because onCreateView reads them directly. The receiver starts as the session user. The add and
 * edit dialogs overwrite email, mobileNumber and the receiver name view, and OnPaymentClick
 * validates those same three values. A valid request sends a booking PUT, and BookingResponse
 * turns a successful reply into a PaymentDetailsModel for the payment step.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferDetails;
import com.pelrolia.cboi.eliteoffers.models.Images;
import com.pelrolia.cboi.eliteoffers.models.OfferBookingRequest;
import com.pelrolia.cboi.eliteoffers.models.OfferBookingResponse;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

/**
 * The fragment is also the DialogInterface.OnClickListener passed to every validation alert in
 * OnPaymentClick, so dismissing those alerts runs its onClick.
 */
public class OfferReviewFragment extends BaseFragment implements DialogInterface.OnClickListener {

    @BindView(3573)
    public CustomTextView tvReceEmail;
    @BindView(3575)
    public CustomTextView tvReceName;
    @BindView(3574)
    public CustomTextView tvReceMobile;
    @BindView(3581)
    public CustomTextView tvReceiverName;
    @BindView(3579)
    public CustomTextView tvReceiverEmail;
    @BindView(3580)
    public CustomTextView tvReceiverMobile;
    @BindView(3467)
    public CustomTextView tvAmount;
    @BindView(3558)
    public CustomTextView tvPoints;
    @BindView(3613)
    public CustomTextView tvTotalAmtSumm;
    @BindView(3614)
    public CustomTextView tvTotalAmtTobe;
    @BindView(3616)
    public CustomTextView tvTotalPointTobe;
    @BindView(3547)
    public CustomTextView tvOfferQuantity;
    @BindView(3545)
    public CustomTextView tvOfferName;
    @BindView(2830)
    public CustomImageView ivOfferLogo;

    /**
     * Must be non-null before onCreateView, which reads its retail price, brand name and images.
     * BookingResponse reads its short description again when a reply arrives.
     */
    public EliteOfferDetails offerDetails;
    /**
     * Shown through plain string concatenation, so an amount of 1500 displays as "1500.0".
     */
    public double amount;
    public double points;
    public int quantity;
    public String offerId;
    /**
     * Hold the unmasked receiver values, while the views show only masked forms. Validation and
     * payment read these fields, never the view text. The receiver name has no field and lives
     * only in tvReceiverName's text.
     */
    public String email;
    public String mobileNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_offer_review, container, false);
        ButterKnife.bind(this, view);

        ApplicationDataModel appModel = SessionManager.getInstance(getActivity()).getApplicationData();

        // Without the null check, a missing last name would be concatenated as the literal text
        // "null". The "Rece" rows stay fixed to the session user, and only the "Receiver" rows
        // change through the dialogs.
        tvReceName.setText(appModel.getLastName() != null ? appModel.getFirstName() + " " + appModel.getLastName() : appModel.getFirstName());
        tvReceiverName.setText(appModel.getLastName() != null ? appModel.getFirstName() + " " + appModel.getLastName() : appModel.getFirstName());
        email = appModel.getEmailId();
        mobileNumber = appModel.getMobileNumber();

        tvReceEmail.setText(Utils.getMaskedEmail(appModel.getEmailId()));
        tvReceiverEmail.setText(Utils.getMaskedEmail(email));

        tvReceMobile.setText(Utils.getMaskedMobileNo(appModel.getMobileNumber()));
        tvReceiverMobile.setText(Utils.getMaskedMobileNo(mobileNumber));

        // The amount appears in both the price line and both totals. Points use the same double
        // formatting, so 30 points shows as "(30.0 Pts.)".
        tvAmount.setText("" + amount);
        tvPoints.setText("(" + points + " Pts.)");

        tvTotalAmtSumm.setText(getString(R.string.elite_sdk_rupee_item) + " " + amount);
        tvTotalAmtTobe.setText(getString(R.string.elite_sdk_rupee_item) + " " + amount);
        tvTotalPointTobe.setText(points + " Pts.");

        // With a quantity of 2 and a retail price of 500, this shows "Quantity: 2 X 500".
        tvOfferQuantity.setText("Quantity: " + quantity + " X " + offerDetails.getRetailPrice());
        tvOfferName.setText(offerDetails.getBrandName());

        // Only the first image is used, and only when its path is non-empty. An empty list or
        // blank path falls back to the placeholder drawable. The list itself must be non-null.
        if (offerDetails.getImages().size() > 0 && !TextUtils.isEmpty(((Images) offerDetails.getImages().get(0)).getPath())) {
            ivOfferLogo.loadImageWithPlaceholder(getActivity(), ((Images) offerDetails.getImages().get(0)).getPath(), R.drawable.ic_elite_sdk_egv_placeholder);
        } else {
            ivOfferLogo.setDrawableFromResource(getActivity(), R.drawable.ic_elite_sdk_egv_placeholder);
        }

        // The toolbar title is changed only when the host is EliteOfferActivity, because other
        // hosts have no tvToolbarTitle field.
        if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_order_summary_title));
        }
        return view;
    }

    /**
     * Opens the dialog with blank fields. Its callback replaces the receiver's email and mobile
     * fields and the name view, so later payment uses the new receiver.
     */
    void onAddNewDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity(), "", "", "",
                (name, email, mobile) -> {
                    this.email = email;
                    this.mobileNumber = mobile;

                    tvReceiverName.setText(name);
                    tvReceiverEmail.setText(Utils.getMaskedEmail(this.email));
                    tvReceiverMobile.setText(Utils.getMaskedMobileNo(this.mobileNumber));
                });
        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Same as onAddNewDetailsClick, except the dialog is prefilled with the current receiver's
     * name and unmasked email and mobile.
     */
    void onEditDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity(), tvReceiverName.getText().toString(), email,
                mobileNumber, (name, email, mobile) -> {
            this.email = email;
            this.mobileNumber = mobile;

            tvReceiverName.setText(name);
            tvReceiverEmail.setText(Utils.getMaskedEmail(this.email));
            tvReceiverMobile.setText(Utils.getMaskedMobileNo(this.mobileNumber));
        });
        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * The checks run in a fixed order, and only the first failure is shown. Because the mobile is
     * checked before the email format, a malformed email such as "abc" together with an invalid
     * mobile reports the mobile error first.
     */
    void OnPaymentClick() {
        boolean canCall = false;

        if (TextUtils.isEmpty(tvReceiverName.getText().toString())) {
            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_full_name), this);
        } else if (TextUtils.isEmpty(email)) {
            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_email), this);
        } else if (TextUtils.isEmpty(mobileNumber) || !Validation.isValidMobile(mobileNumber)) {
            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_valid_mobile_number), this);
        } else if (!Validation.isValidEmail(email)) {
            Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_enter_valid_email), this);
        } else {
            canCall = true;
        }

        // Without offerDetails there is nothing to book, so a validated form still sends no
        // request.
        if (canCall && offerDetails != null) {
            OfferBookingRequest request = new OfferBookingRequest();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setHeaders(FcmExecutors.t0());

            // Tells the network layer which generic model to parse the reply into; onSuccess casts
            // back to this exact type.
            request.setResponseType(new TypeToken<CommonJsonObjModel<OfferBookingResponse>>(){});
            request.setOfferId(offerId);
            request.setQuantity(quantity);

            request.setBaseUrl(ApiConfiguration.m);
            // The path is relative to the base URL set just above.
            request.setUrl("eliteoffers/initiate");

            // Sends a PUT; the parsed reply is delivered to a new BookingResponse.
            NetworkService.getInstance().putRequest(request, new BookingResponse(), true);
        }
    }

    /**
     * Reads the fragment's fields when the reply arrives, not when the request was sent.
     */
    public class BookingResponse implements RetrofitListener {

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object data) {
            // The reply can arrive after the fragment has detached, and everything below needs a
            // live activity.
            if (getActivity() == null) {
                return;
            }
            CommonJsonObjModel<OfferBookingResponse> responseModel = (CommonJsonObjModel<OfferBookingResponse>) data;

            if (responseModel != null && responseModel.isSuccess()) {
                PaymentDetailsModel model = new PaymentDetailsModel();
                model.setModuleId("a3a6b4c5-b031-11e8-8b08-00155dc9974a");
                // The server's booking id becomes the payment request id that links the payment to
                // this booking.
                model.setRequestId(((OfferBookingResponse) responseModel.getData()).getBookingId());
                model.setMobileNumber(mobileNumber);
                model.setEmailId(email);
                model.setTotalAmount(amount);
                model.setDescription(offerDetails.getShortDescription());
                // The whole receiver name goes into the first name, so the last name is left
                // empty.
                model.setFirstName(tvReceiverName.getText().toString());
                model.setLastName("");
                FcmExecutors.j(getActivity(), model);
            } else {
                // Any reply that is not a success, including a null model, shows a generic alert
                // whose button does nothing extra.
                Utils.showAlert(getActivity(), getActivity().getString(R.string.elite_sdk_txt_something_went_wrong),
                        (dialog, which) -> {
                        });
            }

        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {

        }

        @Override
        public void onError2(RetrofitException e) {
            //No Impl
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
