/*
 * Shows one e-gift voucher's details fetched from the server and turns the user's choice into a
 * purchase request. onCreateView reads egvId from the arguments, fills the receipt contact block
 * and sends the detail request. EgvDetailResponse passes the result to setData, which fills the
 * image, name, terms, pricing controls and limits, then reveals the form. A confirm tap in onClick
 * validates the e-mail, stores it in emailInput and calls requestGiftCard, whose RequestIdResponse
 * builds a PaymentDetailsModel. The fields amount, quantity, egvId, emailInput and appDataModel
 * must be set before that request and its response handler read them.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.egiftcard.models.Address;
import com.pelrolia.cboi.egiftcard.models.EgvDetailModel;
import com.pelrolia.cboi.egiftcard.models.GiftCardRequest;
import com.pelrolia.cboi.egiftcard.models.ProductImageModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

public class BuyVoucherNewFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R2.id.ivEgvPic)
    public CustomImageView ivEgvPic;
    @BindView(R2.id.atvAmount)
    public AutoCompleteTextView atvAmount;
    @BindView(R2.id.tvEgvName)
    public TextView tvEgvName;
    @BindView(R2.id.llQuantity)
    public LinearLayout llQuantity;
    @BindView(R2.id.etAmount)
    public TextInputEditText etAmount;
    @BindView(R2.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R2.id.tvTnC)
    public TextView tvTnC;
    @BindView(R2.id.tvQuantity)
    public TextView tvQuantity;
    @BindView(R2.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R2.id.NestedScrollView)
    public NestedScrollView NestedScrollView;
    @BindView(R2.id.ivMinus)
    public ImageView ivMinus;
    @BindView(R2.id.ivPlus)
    public ImageView ivPlus;
    @BindView(R2.id.txtAmtLayout)
    public TextInputLayout txtAmtLayout;
    @BindView(R2.id.tvAmtLimit)
    public TextView tvAmtLimit;
    @BindView(R2.id.rlReceiptDetails)
    public RelativeLayout rlReceiptDetails;
    @BindView(R2.id.tvReceiptEmail)
    public TextView tvEmail;
    @BindView(R2.id.tvReceiptMobileNumber)
    public TextView tvReceiptMobileNumber;
    @BindView(R2.id.tvPfNote)
    public TextView tvPfNote;

    /**
     * Starts at 1 and is sent unchanged as the request quantity in requestGiftCard.
     */
    public int quantity = 1;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Plain text made from the HTML terms in setData; stays null when the product has none, and
     * the first terms link then opens the dialog with null.
     */
    public String tncText;
    /**
     * Kept as the server's strings and used only for the limit label; nothing here parses or
     * compares them.
     */
    public String minPrice, maxPrice;
    /**
     * Must hold numeric text such as "500" before requestGiftCard or RequestIdResponse runs: both
     * call Double.parseDouble on it, which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    public String amount;
    public ApplicationDataModel appDataModel;
    public TextView tvReceiptEmailLabel;
    public TextView tvReceiptLabel;
    public TextInputEditText etEmail;
    /**
     * Set only after the confirm tap passes validation; requestGiftCard uses it for both addresses
     * and RequestIdResponse for the payment details.
     */
    public String emailInput;
    /**
     * When the arguments carry no id it stays null, and the string concatenation in onCreateView
     * then builds the URL "GiftCard/Products/null".
     */
    public String egvId;


    /**
     * Builds the purchase body from amount, egvId, quantity and emailInput and sends it with
     * putRequest; the returned request id arrives in RequestIdResponse.
     */
    public final void requestGiftCard() {

        GiftCardRequest mGiftCardRequestBody = new GiftCardRequest();
        mGiftCardRequestBody.setmActivityContext((AppCompatActivity) getActivity());
        mGiftCardRequestBody.setAmount(Double.parseDouble(amount));
        mGiftCardRequestBody.setProductId(egvId);
        mGiftCardRequestBody.setQuantity(quantity);
        // Message and theme are always the fixed literal "String", whatever the user entered.
        mGiftCardRequestBody.setMessage("String");
        mGiftCardRequestBody.setTheme("String");

        // Placeholder addresses that carry the receipt e-mail
        Address address = new Address();
        address.setEmail(emailInput);
        address.setContactNo("");
        address.setPincode(".");
        address.setAddress1(".");
        address.setAddress2(".");
        address.setCity(".");
        address.setState(".");

        // A separate object with the same fixed values as the billing address; only the e-mail
        // comes from the user.
        Address address1 = new Address();
        address1.setAddress1(".");
        address1.setAddress2(".");
        address1.setCity(".");
        address1.setPincode(".");
        address1.setState(".");
        address1.setContactNo("");
        address1.setEmail(emailInput);

        mGiftCardRequestBody.setBillingAddress(address);
        mGiftCardRequestBody.setShippingAddress(address1);

        mGiftCardRequestBody.setBaseUrl(ApiConfiguration.baseUrl);
        mGiftCardRequestBody.setUrl("GiftCard/Request");
        mGiftCardRequestBody.setHeaders(FcmExecutors.T());
        // The anonymous TypeToken subclass keeps the generic type, so the reply is read as
        // CommonJsonObjModel<String> whose data RequestIdResponse takes as the request id.
        mGiftCardRequestBody.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });

        NetworkService.getInstance().putRequest(mGiftCardRequestBody,

                new RequestIdResponse(), true);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_buy_voucher_new, container, false);
        ButterKnife.bind(this, view);

        // Both null checks keep getArguments().getString from being dereferenced on a missing
        // bundle; egvId is left null otherwise.
        if (getArguments() != null && getArguments().getString("egvId") != null) {
            egvId = getArguments().getString("egvId");
        }

        shimmerLayout.b();

        // The shimmer layout is hidden only in EgvDetailResponse after a successful load; on any
        // failure it stays and just a toast appears.
        Request<CommonJsonObjModel<EgvDetailModel>> mEgvDetailRequestBody = new Request<>();
        mEgvDetailRequestBody.setmActivityContext((AppCompatActivity) getActivity());
        mEgvDetailRequestBody.setBaseUrl(ApiConfiguration.baseUrl);
        mEgvDetailRequestBody.setUrl("GiftCard/Products/" + egvId);
        mEgvDetailRequestBody.setHeaders(FcmExecutors.T());
        mEgvDetailRequestBody.setResponseType(new TypeToken<CommonJsonObjModel<EgvDetailModel>>() {
        });

        NetworkService.getInstance().postRequest(mEgvDetailRequestBody,
                new EgvDetailResponse(), false);

        etAmount.requestFocus();

        // Kept in a field because RequestIdResponse later reads the mobile number from it.
        appDataModel = SessionManager.getInstance(getActivity()).getApplicationData();
        // Four cases: both present shows both masked values; both null hides the whole receipt
        // block; e-mail only hides the mobile line; mobile only hides the e-mail line. Example:
        // e-mail set, mobile null gives a masked e-mail with rlReceiptDetails still visible.
        if (appDataModel.getEmailId() != null && appDataModel.getMobileNumber() != null) {
            tvEmail.setText(Utils.getMaskedEmail(appDataModel.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(appDataModel.getMobileNumber()));
        } else {
            if (appDataModel.getEmailId() == null && appDataModel.getMobileNumber() == null) {
                rlReceiptDetails.setVisibility(View.GONE);
                tvEmail.setVisibility(View.GONE);
                tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (appDataModel.getEmailId() != null && appDataModel.getMobileNumber() == null) {
                tvEmail.setText(Utils.getMaskedEmail(appDataModel.getEmailId()));
                tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (appDataModel.getMobileNumber() != null) {
                if (appDataModel.getEmailId() == null ) {
                    tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(appDataModel.getMobileNumber()));
                    tvEmail.setVisibility(View.GONE);
                }
            }
        }


        // The processing fee note is shown only when the e-gift card module has the fee enabled
        boolean isPpfApplicable = false;

        // With no module configs the flag stays false and the note is hidden; otherwise the loop
        // stops at the first entry matching key, value and module id, all compared
        // case-insensitively.
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {

            for (ProgramConfiguration.ProgramModuleConfigs pmConfig : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (pmConfig.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable") &&
                        pmConfig.getConfigValue().equalsIgnoreCase("True") && pmConfig.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                    isPpfApplicable = true;
                    break;
                }
            }
        }
        if (isPpfApplicable) {
            tvPfNote.setVisibility(View.VISIBLE);
        } else {
            tvPfNote.setVisibility(View.GONE);
        }


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The casts assume the host is GiftCardActivity; any other host makes them throw
        // ClassCastException.
        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).refreshToolbar();
            ((GiftCardActivity) getActivity()).refreshHeader();
        }
    }

    /**
     * Handles only the cancel and confirm buttons; clicks from any other view id do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancelBtn) {
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.tvConfirmBtn) {
            boolean isValidData = true;
            if (getActivity() != null) {
                // The blank check runs first, so "   " gets the blank-email message rather than
                // the invalid-email one; both checks use the trimmed text.
                if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                    isValidData = false;
                    ((GiftCardActivity) getActivity()).showFieldError(etEmail, getString(R.string.elite_sdk_blank_email_msg));
                } else if (!Validation.isValidEmail(etEmail.getText().toString().trim())) {
                    isValidData = false;
                    ((GiftCardActivity) getActivity()).showFieldError(etEmail, getString(R.string.elite_sdk_invalid_email_msg));
                }
            }
            if (isValidData) {
                // Stored before requestGiftCard runs because that method reads the field, not the
                // edit text.
                emailInput = etEmail.getText().toString().trim();
                bottomSheetDialog.dismiss();
                requestGiftCard();
            }
        }
    }


    /**
     * Receives the purchase reply; a successful one carries the request id needed to continue to
     * payment.
     */
    public class RequestIdResponse implements RetrofitListener {
        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<String> mPurchaseEgvResponse =
                    (CommonJsonObjModel<String>) response;

            if (mPurchaseEgvResponse != null && getActivity() != null) {


                // Both the success flag and non-null data are required; otherwise the server's
                // message is shown and nothing moves on.
                if (mPurchaseEgvResponse.isSuccess() && mPurchaseEgvResponse.getData() != null) {
                    PaymentDetailsModel pointBalanceDetailsModel = new PaymentDetailsModel();
                    pointBalanceDetailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                    pointBalanceDetailsModel.setRequestId(mPurchaseEgvResponse.getData());
                    pointBalanceDetailsModel.setMobileNumber(appDataModel.getMobileNumber());
                    pointBalanceDetailsModel.setEmailId(emailInput);
                    // The total is the single amount as entered, not multiplied by quantity:
                    // amount "500" with quantity 2 gives 500.0.
                    pointBalanceDetailsModel.setTotalAmount(Double.parseDouble(amount));
                    // Takes the product name from the label that setData filled, so it is empty if
                    // the detail reply had no name.
                    pointBalanceDetailsModel.setDescription(tvEgvName.getText().toString());
                    FcmExecutors.j(getActivity(), pointBalanceDetailsModel);
                } else {
                    Utils.getToastMsg(getActivity(), mPurchaseEgvResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel mBaseResponse) {
            Utils.getToastMsg(getActivity(), mBaseResponse.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

    }


    /**
     * Receives the product detail reply and reveals the form only when it carries data.
     */
    public class EgvDetailResponse implements RetrofitListener {
        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<EgvDetailModel> loginResponse =
                    (CommonJsonObjModel<EgvDetailModel>) response;
            if (loginResponse != null && getActivity() != null) {


                if (loginResponse.isSuccess() && loginResponse.getData() != null) {

                    // setData runs before the views are revealed so the form never shows unfilled.
                    setData(loginResponse.getData());

                    shimmerLayout.c();
                    shimmerLayout.setVisibility(View.GONE);
                    NestedScrollView.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    Utils.getToastMsg(getContext(), loginResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel mBaseResponse) {
            Utils.getToastMsg(getContext(), mBaseResponse.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Fills the form from the product; skipped entirely when the fragment has no activity.
     */
    private void setData(final EgvDetailModel egvData) {
        if (getActivity() != null) {


            // Picks the first image of type "SL", else the first image in the list. Example: types
            // ["TH","SL"] load the second URL, ["TH","BN"] the first.
            if (egvData.getImageList() != null && !egvData.getImageList().isEmpty()) {
                String imagePath = "";
                for (ProductImageModel image : egvData.getImageList()) {
                    if (image.getType().equals("SL")) {
                        imagePath = image.getUrl();
                        break;
                    }
                }

                // An empty string here means no "SL" image was found; an "SL" entry with an empty
                // URL also falls back to the first image.
                if (imagePath.equals("")) {
                    imagePath = egvData.getImageList().get(0).getUrl();
                }
                ivEgvPic.loadImageWithPlaceholder(getActivity(), imagePath, R.drawable.ic_elite_sdk_egv_placeholder);
            }


            if (!TextUtils.isEmpty(egvData.getName())) {
                tvEgvName.setText(egvData.getName());
            }

            // Without mobile terms tncText keeps whatever value it already had.
            if (!TextUtils.isEmpty(egvData.getTncMobile())) {
                tncText = String.valueOf(Utils.fromHtml(egvData.getTncMobile()));
            }

            // Slab pricing: the amount is picked from the fixed denominations
            if (!TextUtils.isEmpty(egvData.getPriceType()) && egvData.getPriceType().equalsIgnoreCase("slab")) {
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);

                atvAmount.setThreshold(0);
                ArrayAdapter<String> adapter = new ArrayAdapter(getContext(),
                        android.R.layout.simple_spinner_dropdown_item, egvData.getDenominationsList());
                atvAmount.setAdapter(adapter);

                // Picking any denomination reveals the quantity row; nothing here hides it again.
                atvAmount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (llQuantity.getVisibility() == View.GONE){
                            llQuantity.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }


            // Empty values leave the earlier min or max in place rather than clearing it.
            if (!TextUtils.isEmpty(egvData.getMinPrice())) {
                minPrice = egvData.getMinPrice();
            }
            if (!TextUtils.isEmpty(egvData.getMaxPrice())) {
                maxPrice = egvData.getMaxPrice();
            }
            // The label appears only for non-slab pricing with both limits set. Example: min
            // "100", max "10000", type "open" gives "Min: <currency> 100 , Max: <currency> 10000".
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && (TextUtils.isEmpty(egvData.getPriceType()) || !egvData.getPriceType().equalsIgnoreCase("slab"))) {
                tvAmtLimit.setVisibility(View.VISIBLE);
                tvAmtLimit.setText("Min: " + getString(R.string.elite_sdk_Rs) + " " + minPrice + " , Max: " + getString(R.string.elite_sdk_Rs) + " " + maxPrice);
            } else {
                tvAmtLimit.setVisibility(View.GONE);
            }

            SpannableString spanTxt = new SpannableString(getString(R.string.elite_sdk_egv_tnc_txt));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // Shows the terms held in tncText inside a web dialog titled with the booking
                    // policy string.
                    WebDialogFragment.showWebDialog(getFragmentManager(), null, tncText, getString(R.string.elite_sdk_booking_policy));
                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The second link loads the e-gift terms through the static content API
                    // instead of the product's own text.
                    Utils.callStaticContentApi(getActivity().getResources().getString(R.string.static_content_egift_tnc), getString(R.string.elite_sdk_static_content_short_name), getActivity());
                }
            };

            // Both offsets are fixed character positions in the resource text; with exclusive ends
            // the first span covers indices 19 to 32, 14 characters. Editing that string means
            // moving these numbers, and a text shorter than 38 characters makes setSpan throw
            // IndexOutOfBoundsException.
            spanTxt.setSpan(clickableSpan, 19, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(clickableSpan2, 38, spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTnC.setText(spanTxt);

            // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so
            // neither link would respond.
            tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

}
