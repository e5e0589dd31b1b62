/*
 * Shows one gift card product and lets the user pick an amount and a quantity, accept the terms
 * and submit a purchase request. onCreateView binds every required view into a binding, starts a
 * product-detail fetch for the "egvId" argument, and shows or hides the user's masked contact
 * details and a processing-fee note. onClick routes each tap by view id. A submit tap checks the
 * amount and the terms box, stores the amount, then either opens a receipt-details dialog when a
 * contact line is blank or calls submitRequest directly. The public fields minAmount, maxAmount,
 * maxQuantity and redeemSteps are only read here, so they need values before the taps that use
 * them.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.models.Address;
import com.talletor.egiftcard.models.GiftCardRequest;

import java.util.ArrayList;

public class BuyVoucherFragment extends BaseFragment implements View.OnClickListener {
    /**
     * App-wide data read in onCreateView; the contact fields below are copied from it.
     */
    public ApplicationDataModel applicationData;
    /**
     * Recreated on every redeem-steps tap. The close listener is given the fragment, not the
     * dialog.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Assigned only in onCreateView, after every required view is found. Every other method
     * reaches views through it, so they need the view to exist.
     */
    public FragmentBuyVoucherBinding binding;
    /**
     * Starts at 1 and is changed only by the minus and plus taps. It can reach the smaller of 5
     * and maxQuantity, and is sent as the request quantity.
     */
    public int quantity = 1;
    /**
     * This same list is handed to each new RedeemStepsAdapter when the redeem-steps sheet opens.
     */
    public final ArrayList redeemSteps = new ArrayList<>();
    /**
     * Upper bound for the plus button. The plus handler also stops at 5, so with a value of 8 the
     * quantity still stops at 5.
     */
    public int maxQuantity = 5;
    /**
     * amount is set on submit from whichever amount field is visible; minAmount and maxAmount are
     * parsed as doubles in the range check; productId comes from the arguments; mobileNumber and
     * emailAddress come from the app data.
     */
    public String limitNote,mobileNumber,emailAddress,productId,amount,minAmount,maxAmount;


    /**
     * true gives a tertiary-colour background with light gray text, and false swaps the two.
     * onClick passes false for minus at quantity 1 and for plus at the cap, and true for both
     * buttons otherwise.
     */
    public static void setButtonState(FragmentActivity activity, boolean state, CustomButton button) {
        if (state) {
            button.setBackground(activity.getResources().getDrawable(R.color.elite_sdk_tertiary_text_color));
            button.setTextColor(activity.getResources().getColor(R.color.elite_sdk_light_gray));
        } else {
            button.setBackground(activity.getResources().getDrawable(R.color.elite_sdk_light_gray));
            button.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        }
    }

    /**
     * Turns off both clickable and enabled so taps are not delivered, and grays the button's tint
     * and text.
     */
    public static void disableSubmit(BuyVoucherFragment buyVoucherFragment) {
        buyVoucherFragment.binding.btnSubmit.setTextColor(buyVoucherFragment.getActivity().getResources().getColor(R.color.elite_sdk_gray_light));
        buyVoucherFragment.binding.btnSubmit.setBackgroundTintList(ColorStateList.valueOf(buyVoucherFragment.getResources().getColor(R.color.elite_sdk_tertiary_text_color)));
        buyVoucherFragment.binding.btnSubmit.setClickable(false);
        buyVoucherFragment.binding.btnSubmit.setEnabled(false);
    }

    /**
     * Reverses disableSubmit: app-colour tint, white text, and the button accepts taps again.
     */
    public static void enableSubmit(BuyVoucherFragment buyVoucherFragment) {
        buyVoucherFragment.binding.btnSubmit.setBackgroundTintList(ColorStateList.valueOf(buyVoucherFragment.getResources().getColor(R.color.elite_sdk_app_color)));
        buyVoucherFragment.binding.btnSubmit.setTextColor(ColorStateList.valueOf(buyVoucherFragment.getResources().getColor(R.color.elite_sdk_white)));
        buyVoucherFragment.binding.btnSubmit.setClickable(true);
        buyVoucherFragment.binding.btnSubmit.setEnabled(true);
    }

    /**
     * Inflates the layout, checks and binds each required child view, starts the product fetch and
     * fills the contact and fee sections. The first missing view makes it throw instead of
     * returning.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. The root
        // is later cast to RelativeLayout for the binding.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_buy_voucher_new, container, false);
        // Holds the id looked up last, so after a break it names the view that was not found.
        int missingId;
        // Every required child view must exist; otherwise the id of the first missing one is reported
        bindViews:
        {
            missingId = R.id.atvAmount;
            AutoCompleteTextView atvAmount = ViewBindings.findChildViewById(view, R.id.atvAmount);
            if (atvAmount == null) break bindViews;
            missingId = R.id.btn_layout;
            // btn_layout, llTnC and tvReceiptTitle are only checked for presence; no reference to
            // them is kept.
            if (ViewBindings.findChildViewById(view, R.id.btn_layout) == null) break bindViews;
            missingId = R.id.btnMinus;
            CustomButton btnMinus = ViewBindings.findChildViewById(view, R.id.btnMinus);
            if (btnMinus == null) break bindViews;
            missingId = R.id.btnPlus;
            CustomButton btnPlus = ViewBindings.findChildViewById(view, R.id.btnPlus);
            if (btnPlus == null) break bindViews;
            missingId = R.id.btnSubmit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit == null) break bindViews;
            missingId = R.id.cbTnC;
            CheckBox cbTnC = ViewBindings.findChildViewById(view, R.id.cbTnC);
            if (cbTnC == null) break bindViews;
            missingId = R.id.etAmount;
            CustomEditText etAmount = ViewBindings.findChildViewById(view, R.id.etAmount);
            if (etAmount == null) break bindViews;
            missingId = R.id.ivEgvPic;
            CustomImageView ivEgvPic = ViewBindings.findChildViewById(view, R.id.ivEgvPic);
            if (ivEgvPic == null) break bindViews;
            missingId = R.id.llQuantity;
            LinearLayout llQuantity = ViewBindings.findChildViewById(view, R.id.llQuantity);
            if (llQuantity == null) break bindViews;
            missingId = R.id.llTnC;
            if (ViewBindings.findChildViewById(view, R.id.llTnC) == null) break bindViews;
            missingId = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
            if (nestedScrollView == null) break bindViews;
            missingId = R.id.rlReceiptDetails;
            RelativeLayout rlReceiptDetails = ViewBindings.findChildViewById(view, R.id.rlReceiptDetails);
            if (rlReceiptDetails == null) break bindViews;
            missingId = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, R.id.shimmerLayout);
            if (shimmerLayout == null) break bindViews;
            missingId = R.id.shimmer_quantity;
            ShimmerFrameLayout shimmerQuantity = ViewBindings.findChildViewById(view, R.id.shimmer_quantity);
            if (shimmerQuantity == null) break bindViews;
            missingId = R.id.tvAmtLimit;
            CustomTextView tvAmtLimit = ViewBindings.findChildViewById(view, R.id.tvAmtLimit);
            if (tvAmtLimit == null) break bindViews;
            missingId = R.id.tvEgvName;
            CustomTextView tvEgvName = ViewBindings.findChildViewById(view, R.id.tvEgvName);
            if (tvEgvName == null) break bindViews;
            missingId = R.id.tvEmail;
            CustomTextView tvEmail = ViewBindings.findChildViewById(view, R.id.tvEmail);
            if (tvEmail == null) break bindViews;
            missingId = R.id.tvNote;
            CustomTextView tvNote = ViewBindings.findChildViewById(view, R.id.tvNote);
            if (tvNote == null) break bindViews;
            missingId = R.id.tvQuantity;
            CustomTextView tvQuantity = ViewBindings.findChildViewById(view, R.id.tvQuantity);
            if (tvQuantity == null) break bindViews;
            missingId = R.id.tvReceiptMobileNumber;
            CustomTextView tvReceiptMobileNumber = ViewBindings.findChildViewById(view, R.id.tvReceiptMobileNumber);
            if (tvReceiptMobileNumber == null) break bindViews;
            missingId = R.id.tvReceiptTitle;
            if (ViewBindings.findChildViewById(view, R.id.tvReceiptTitle) == null) break bindViews;
            missingId = R.id.tv_redeepsteps;
            CustomTextView tvRedeepsteps = ViewBindings.findChildViewById(view, R.id.tv_redeepsteps);
            if (tvRedeepsteps == null) break bindViews;
            missingId = R.id.tvTnC;
            CustomTextView tvTnC = ViewBindings.findChildViewById(view, R.id.tvTnC);
            if (tvTnC == null) break bindViews;
            missingId = R.id.txtAmtLayout;
            TextInputLayout txtAmtLayout = ViewBindings.findChildViewById(view, R.id.txtAmtLayout);
            if (txtAmtLayout == null) break bindViews;

            // Built only once every lookup has succeeded, with the views in the order the binding
            // constructor takes them.
            binding = new FragmentBuyVoucherBinding((RelativeLayout) view, atvAmount, btnMinus, btnPlus, btnSubmit,
                    cbTnC, etAmount, ivEgvPic, llQuantity, nestedScrollView, rlReceiptDetails, shimmerLayout,
                    shimmerQuantity, tvAmtLimit, tvEgvName, tvEmail, tvNote, tvQuantity, tvReceiptMobileNumber,
                    tvRedeepsteps, tvTnC, txtAmtLayout);

            // Without an "egvId" argument, productId keeps its current value (null on a fresh
            // fragment), and that value is joined into the product URL below.
            if (getArguments() != null && getArguments().getString("egvId") != null) {
                productId = getArguments().getString("egvId");
            }

            // The shimmer starts before the fetch so the loading placeholder runs while the
            // request is out.
            binding.shimmerLayout.startShimmer();
            // Fetch of the product details. The response is read as EgvDetailTypeToken and handed
            // to EgvDetailCallback, which receives this fragment.
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setmActivityContext((AppCompatActivity) getActivity());
            apiRequest.setBaseUrl(AppConfig.giftCardApiUrl);
            apiRequest.setUrl("GiftCard/Products/" + productId);
            apiRequest.setHeaders(ModuleIdParams.getHeaders());
            apiRequest.setResponseType(new EgvDetailTypeToken());
            ApiClient.getInstance().get(apiRequest, new EgvDetailCallback(this),false);
            binding.etAmount.requestFocus();

            // The contact values are copied into fields because submitRequest puts them into both
            // addresses.
            applicationData = ApplicationDataManager.getInstance().getApplicationData();
            mobileNumber = applicationData.getMobileNumber();
            emailAddress = applicationData.getEmailId();

            // Four cases. Both email and mobile present: both lines show masked values. Both
            // empty: the whole receipt section and both lines are hidden. Only the email: the
            // mobile line is hidden. Only the mobile: the email line is hidden.
            if (!TextUtils.isEmpty(applicationData.getEmailId()) && !TextUtils.isEmpty(applicationData.getMobileNumber())) {
                binding.tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
                binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
            } else if (TextUtils.isEmpty(applicationData.getEmailId()) && TextUtils.isEmpty(applicationData.getMobileNumber())) {
                binding.rlReceiptDetails.setVisibility(View.GONE);
                binding.tvEmail.setVisibility(View.GONE);
                binding.tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(applicationData.getEmailId()) && TextUtils.isEmpty(applicationData.getMobileNumber())) {
                binding.tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
                binding.tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(applicationData.getMobileNumber()) && TextUtils.isEmpty(applicationData.getEmailId())) {
                binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
                binding.tvEmail.setVisibility(View.GONE);
            }

            // The note stays hidden unless some config entry has the key
            // "ProcessingFeesApplicable", the value "True" and the fixed module id, all compared
            // ignoring case. A null config list also leaves it hidden.
            boolean processingFeesApplicable = false;
            if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
                for (ProgramConfiguration.ProgramModuleConfigs programModuleConfigs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                    if (programModuleConfigs.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable") && programModuleConfigs.getConfigValue().equalsIgnoreCase("True")
                            && programModuleConfigs.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                        processingFeesApplicable = true;
                        // The first matching entry is enough, so the scan stops there.
                        break;
                    }
                }
            }
            binding.tvNote.setVisibility(processingFeesApplicable ? View.VISIBLE : View.GONE);

            binding.cbTnC.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));
            // All five views share this fragment as listener; onClick tells them apart by view id.
            binding.btnMinus.setOnClickListener(this);
            binding.btnPlus.setOnClickListener(this);
            binding.btnSubmit.setOnClickListener(this);
            binding.atvAmount.setOnClickListener(this);
            binding.tvRedeepsteps.setOnClickListener(this);
            return binding.rootView;
        }
        // The message names the resource by its full name in package:type/entry form, such as
        // ending in id/btnPlus.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The fragment must be hosted by GiftCardActivity, or the casts throw ClassCastException. On
     * each resume the toolbar is refreshed and its action view hidden.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).updateToolbar();
            ((GiftCardActivity) getActivity()).binding.toolbarAction.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the minus and plus quantity buttons, the submit button, the amount dropdown and the
     * redeem-steps link.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnMinus) {
            // At quantity 1 a minus tap does nothing. From 2 it drops to 1: both buttons are set
            // active, then minus is set inactive.
            if (quantity > 1) {
                quantity--;
                setButtonState(getActivity(), true, binding.btnPlus);
                setButtonState(getActivity(), true, binding.btnMinus);
                if (quantity == 1) {
                    setButtonState(getActivity(), false, binding.btnMinus);
                }
                // The new count is passed with a fresh builder and an empty suffix to set
                // tvQuantity.
                TextAppendHelper.appendAndSetText(new StringBuilder(), quantity, "", binding.tvQuantity);
            }
        } else if (v.getId() == R.id.btnPlus) {
            // With maxQuantity 3, a tap at 2 gives 3 and makes plus inactive, and the next tap
            // shows "Cannot add more than 3 items !!". With maxQuantity 8, a tap at 5 reaches the
            // inner else and shows the limit of 5.
            if (quantity < maxQuantity) {
                if (quantity < 5) {
                    quantity++;
                    setButtonState(getActivity(), true, binding.btnPlus);
                    setButtonState(getActivity(), true, binding.btnMinus);
                    if (quantity == 5 || quantity == maxQuantity) {
                        setButtonState(getActivity(), false, binding.btnPlus);
                    }
                    TextAppendHelper.appendAndSetText(new StringBuilder(), quantity, "", binding.tvQuantity);
                } else {
                    Utils.getToastMsg(getActivity(), "Cannot add more than 5 items !!", 0);
                }
            } else {
                Utils.getToastMsg(getActivity(), "Cannot add more than " + maxQuantity + " items !!", 0);
            }
        } else if (v.getId() == R.id.btnSubmit) {
            // The amount and terms checks run only while the fragment is attached to an activity.
            if (getActivity() != null) {
                // A typed value that does not parse, such as "12a", is rejected here, before the
                // parseDouble calls below could throw NumberFormatException.
                if (binding.txtAmtLayout.getVisibility() == View.VISIBLE && binding.etAmount.getText() != null && !binding.etAmount.getText().toString().isEmpty() && !isNumeric(binding.etAmount.getText().toString().trim())) {
                    Utils.showInputEditTextError(binding.etAmount, getString(R.string.elite_sdk_blank_amt_msg));
                    return;
                }
                // This branch covers a visible, non-empty, non-zero typed amount. If the field is
                // hidden, empty or 0, the dropdown text must be non-empty instead.
                if (binding.txtAmtLayout.getVisibility() == View.VISIBLE && binding.etAmount.getText() != null && !binding.etAmount.getText().toString().isEmpty() && Double.parseDouble(binding.etAmount.getText().toString().trim()) != 0) {
                    // Within this branch the text is already non-empty, so only a negative value
                    // such as -20 triggers this error.
                    if (TextUtils.isEmpty(binding.etAmount.getText().toString().trim()) || Double.parseDouble(binding.etAmount.getText().toString().trim()) < 0) {
                        Utils.showInputEditTextError(binding.etAmount, getString(R.string.elite_sdk_blank_amt_msg));
                        return;
                    }
                    // Without a shown amount limit the range check is skipped.
                    // Both bounds are inclusive. With min 100 and max 5000, both 100 and 5000 pass
                    // and 99.5 fails. A negative min or a max of 0 or less rejects every amount.
                    if (binding.tvAmtLimit.getVisibility() == View.VISIBLE && (Double.parseDouble(minAmount) < 0 || Double.parseDouble(maxAmount) <= 0 || Double.parseDouble(binding.etAmount.getText().toString().trim()) < Double.parseDouble(minAmount) || Double.parseDouble(binding.etAmount.getText().toString().trim()) > Double.parseDouble(maxAmount))) {
                        Utils.showInputEditTextError(binding.etAmount, getString(R.string.elite_sdk_invalid_amt_msg));
                        return;
                    }
                } else if (TextUtils.isEmpty(binding.atvAmount.getText())) {
                    Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_invalid_amt_msg), 0);
                    return;
                }
                // The terms box is checked only after the amount has passed.
                if (!binding.cbTnC.isChecked()) {
                    Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_err_checkbox_tnc), 0);
                    return;
                }
            }

            // Whichever amount field is visible supplies the text, which submitRequest later
            // parses as a double.
            if (binding.txtAmtLayout.getVisibility() == View.VISIBLE) {
                amount = binding.etAmount.getText().toString().trim();
            } else {
                amount = binding.atvAmount.getText().toString().trim();
            }

            // If either masked contact line is empty, the dialog collects details and
            // MaskedContactCallback receives the fragment. When both contacts were empty, both
            // lines hold no text, so this dialog opens.
            if (TextUtils.isEmpty(binding.tvEmail.getText()) || TextUtils.isEmpty(binding.tvReceiptMobileNumber.getText())) {
                Utils.openReceiptDetailsDialog(getActivity(), binding.tvReceiptMobileNumber, binding.tvEmail, new MaskedContactCallback(this));
            } else {
                submitRequest();
            }
        } else if (v.getId() == R.id.atvAmount) {
            // The dropdown opens on a tap, without needing typed text to filter it.
            binding.atvAmount.showDropDown();
        }
        else if (v.getId() == R.id.tv_redeepsteps) {
            // Screen recording is disabled on the sheet's window before its content is set. A
            // touch outside or the back key closes the sheet.
            bottomSheetDialog = new BottomSheetDialog(getActivity());
            View view = View.inflate(getActivity(), R.layout.elite_sdk_egv_redeemsteps_dialog, null);
            Utils.screenRecordingDisable(bottomSheetDialog.getWindow(),getContext());
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setCancelable(true);

            ImageView ivClose = bottomSheetDialog.findViewById(R.id.iv_close);
            // Both views are found through the dialog after setContentView, since they live in the
            // sheet's layout and not in the fragment's.
            RecyclerView rvRedeemSteps = bottomSheetDialog.findViewById(R.id.rv_redeem_steps);
            rvRedeemSteps.setAdapter(new RedeemStepsAdapter(getActivity(),redeemSteps));
            ivClose.setOnClickListener(new DismissDialogClickListener(this));
            bottomSheetDialog.show();
        }
    }

    /**
     * Builds the purchase request from amount, productId, quantity and the stored contacts, and
     * sends it. amount must be numeric, or parseDouble throws. The reply is read as a common
     * string response and handed to PaymentRequestCallback with this fragment.
     */
    public final void submitRequest() {
        GiftCardRequest request = new GiftCardRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setAmount(Double.parseDouble(amount));
        request.setProductId(productId);
        request.setQuantity(quantity);
        request.setMessage("String");
        request.setTheme("String");
        // Both addresses carry the user's email and mobile number, with "." in every street, city,
        // state and pincode field.
        Address billingAddress = new Address();
        billingAddress.setEmail(emailAddress);
        billingAddress.setContactNo(mobileNumber);
        billingAddress.setPincode(".");
        billingAddress.setAddress1(".");
        billingAddress.setAddress2(".");
        billingAddress.setCity(".");
        billingAddress.setState(".");
        Address shippingAddress = new Address();
        shippingAddress.setAddress1(".");
        shippingAddress.setAddress2(".");
        shippingAddress.setCity(".");
        shippingAddress.setPincode(".");
        shippingAddress.setState(".");
        shippingAddress.setContactNo(mobileNumber);
        shippingAddress.setEmail(emailAddress);
        request.setBillingAddress(billingAddress);
        request.setShippingAddress(shippingAddress);
        request.setBaseUrl(AppConfig.giftCardApiUrl);
        request.setUrl("GiftCard/Request");
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new CommonStringResponseType());
        ApiClient.getInstance().request(request, new PaymentRequestCallback(this),true);
    }

    /**
     * Accepts anything Double.parseDouble accepts: "12.5", "1e3" and "NaN" give true, and "12a"
     * gives false. A null argument would throw instead of returning false.
     */
    private static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
