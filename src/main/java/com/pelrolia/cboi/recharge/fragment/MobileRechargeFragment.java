/*
 * Mobile recharge form: mobile number, operator and region, amount, and a terms checkbox with two
 * links. Each onResume reloads account data from SessionManager. It then fills an empty number
 * field from the host activity, the account or the last saved recharge in preferences, shows the
 * chosen operator and region, sets the masked receipt details and builds the terms links. Tapping
 * the operator field checks the number and fetches operators once through OperatorCallApi.
 * onOperatorsLoaded caches the list and opens the picker, and a pick stores selectedOperator and
 * asks RegionCallApi for regions. MobileRechargeFragment$3 later reads applicationData, amount and
 * etMobileNumber from this fragment.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.recharge.RechargeUtils;
import com.pelrolia.cboi.recharge.activity.RechargeBaseActivity;
import com.pelrolia.cboi.recharge.apimanagers.OperatorCallApi;
import com.pelrolia.cboi.recharge.apimanagers.RegionCallApi;
import com.pelrolia.cboi.recharge.model.OperatorAndRegionResponse;
import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RechargeHistoryModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

import java.util.ArrayList;

public class MobileRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface, RegionCallApi.RegionInterface {

    /**
     * Views are bound by ButterKnife from numeric resource ids in onCreateView and stay null until
     * then.
     */
    @BindView(2621)
    public TextInputEditText etAmount;
    @BindView(2645)
    public TextInputEditText etMobileNumber;
    @BindView(2647)
    public EditText etOperator;
    @BindView(2843)
    public CustomImageView ivPhoneBook;
    @BindView(3151)
    public RecyclerView recyclerViewSuggestedRecharge;
    @BindView(3175)
    public RelativeLayout rlReceiptDetails;
    @BindView(3406)
    public TextInputLayout tilAmount;
    @BindView(3423)
    public TextInputLayout tilMobileNumber;
    @BindView(3424)
    public TextInputLayout tilOperator;
    @BindView(2484)
    public CheckBox cbTnC;
    @BindView(3577)
    public CustomTextView tvReceiptMobileNumber;
    @BindView(3610)
    public TextView tvTnC;
    @BindView(3502)
    public CustomTextView tvEmail;
    /**
     * Only set to an empty list in onResume when null.
     */
    public ArrayList<OperatorAndRegionResponse> operatorAndRegionResponses;

    /**
     * Set by the operator picker callbacks. Otherwise onResume sets it to an empty model and may
     * fill it from the saved recharge record.
     */
    public OperatorListModel selectedOperator;

    /**
     * Null until the first operator fetch. onClickOperator uses null to choose between fetching
     * and opening the picker from this cache.
     */
    public ArrayList<OperatorListModel> operatorList;
    public RegionListModel selectedRegion;
    /**
     * Bare amount with no rupee prefix, set by applyAmount and parsed as a double by
     * MobileRechargeFragment$3.
     */
    public String amount;

    /**
     * Replaced on every onResume, so the receipt details and the payment callback see the current
     * session data.
     */
    public ApplicationDataModel applicationData;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_mobile_recharge, container, false);
        // Binding must follow inflation so every @BindView field and the click and focus handlers
        // attach to this view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Picker callback when the operator list is already cached; the region argument is ignored.
     * The chosen operator is stored before RegionCallApi starts, so the region result can pair
     * with it.
     */
    private void loadRegionsForOperator(OperatorListModel operator, RegionListModel region) {
        selectedOperator = operator;
        new RegionCallApi(this)
                .loadRegions(getActivity(), selectedOperator, FcmExecutors.o0());
    }


    /**
     * Handles taps on the operator field and on view 3500, and the trimmed number picks the
     * branch. Blank text gets the blank-number error. Ten characters with no cached list validate
     * and then fetch operators, and ten with a cached list open the picker. Any other length, for
     * example "98765" (5) or a null text, gets the invalid-number error.
     */
    @OnClick({2647, 3500})
    public void onClickOperator() {
        Utils.hideKeyboard(getActivity());
        if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().isEmpty()) {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.elite_sdk_error_blank_mobile_number));
        } else if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().length() == 10 && operatorList == null) {
            // The length test uses trimmed text, but validation receives the untrimmed text.
            if (Validation.validateIsMobile(etMobileNumber.getText().toString())) {
                // With no activity nothing is fetched and no error is shown.
                if (getActivity() != null)
                    new OperatorCallApi(this).loadOperators(getActivity(), FcmExecutors.o0());
            } else {
                tilMobileNumber.setErrorEnabled(true);
                tilMobileNumber.setError(getString(R.string.elite_sdk_error_invalid_mobile_number));
            }
        } else if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().length() == 10 && operatorList != null) {
            new RechargeUtils().showOperatorPicker(getActivity(), operatorList, null, this::loadRegionsForOperator);
        } else {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.elite_sdk_error_invalid_mobile_number));
        }
    }


    /**
     * Focusing a field clears its error, and the amount and operator handlers below do the same.
     */
    @OnFocusChange(2645)
    public void onFocusChangeMobileNumber(boolean hasFocus) {
        if (hasFocus) {
            tilMobileNumber.setErrorEnabled(false);
            tilMobileNumber.setError(null);
        }
    }

    @OnFocusChange(2621)
    public void onFocusChangeAmount(boolean hasFocus) {
        if (hasFocus) {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);
            // If the text lacks the rupee prefix, the whole field is replaced by the prefix and a
            // space. For example "100" becomes the prefix followed by " ", dropping the digits.
            if (etAmount.getText() != null && !etAmount.getText().toString().startsWith(getString(R.string.elite_sdk_rupee_item)))
                etAmount.setText(getString(R.string.elite_sdk_rupee_item) + " ");

        }
    }

    @OnFocusChange(2647)
    public void onFocusChangeOperator(boolean hasFocus) {
        if (hasFocus) {
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before the number, receipt and payment steps, which all read applicationData.
        applicationData = SessionManager.getInstance(getActivity()).getApplicationData();
        // ensures the session manager instance exists before its preferences are read
        SessionManager.getInstance(getActivity());
        // Last recharge state is parsed with Gson from the "RechargeData" preference, or is a
        // fresh model when that value is empty.
        RechargeHistoryModel lastStateModel;
        //fetch from share preference
        if (!Validation.isEmpty(SessionManager.preferenceValue.getString("RechargeData")))
            lastStateModel = new Gson().fromJson(SessionManager.preferenceValue.getString("RechargeData"), RechargeHistoryModel.class);
        else
            lastStateModel = new RechargeHistoryModel();


        //get number passed on by the activity
        if(etMobileNumber.getText() != null && etMobileNumber.getText().length() == 0 && !TextUtils.isEmpty(((RechargeBaseActivity) getActivity()).phoneNumber.trim())){
            // Fill order for an empty number field: the host activity's phoneNumber first, then
            // the account number. The cast requires the host to be a RechargeBaseActivity with a
            // non-null phoneNumber.
            etMobileNumber.setText(((RechargeBaseActivity) getActivity()).phoneNumber);
        }else if (etMobileNumber.getText() != null && etMobileNumber.getText().length() == 0 && applicationData.getMobileNumber() != null) {
            etMobileNumber.setText(applicationData.getMobileNumber());
        }


        // Guarantees non-null holders so the name checks and setters below cannot hit null.
        if (operatorAndRegionResponses == null)
            operatorAndRegionResponses = new ArrayList<>();
        if (selectedOperator == null)
            selectedOperator = new OperatorListModel();
        if (selectedRegion == null)
            selectedRegion = new RegionListModel();
        // Both names must be non-blank and not the literal text "null". Operator "Alpha" and
        // region "North" would show "Alpha | North".
        if (selectedOperator.getName() != null && !selectedOperator.getName().trim().equals("") && !selectedOperator.getName().trim().equals("null") &&
                selectedRegion.getName() != null && !selectedRegion.getName().trim().equals("") && !selectedRegion.getName().trim().equals("null")) {
            String str = selectedOperator.getName() + " | " + selectedRegion.getName();
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);
            etOperator.setText(str);
        } else {
            // The saved record is used only when neither the activity nor the account supplied a
            // number.
            if (etMobileNumber.getText() != null && etMobileNumber.getText().length() == 0) {
                if (lastStateModel.getLastMobileNumber() != null && !lastStateModel.getLastMobileNumber().isEmpty()) {
                    etMobileNumber.setText(lastStateModel.getLastMobileNumber());

                    // Restores ids, names, codes, min/max recharge and validation from the record.
                    // The operator field text itself is set only on a later onResume, once both
                    // restored names pass the check above.
                    selectedOperator.setOperatorId(lastStateModel.getLastMobileOperator());
                    selectedOperator.setName(lastStateModel.getLastMobileOperatorName());
                    selectedRegion.setRegionId(lastStateModel.getLastMobileRegion());
                    selectedRegion.setName(lastStateModel.getLastMobileRegionName());

                    selectedOperator.setCode(lastStateModel.getLastMobileOperatorCode());
                    selectedRegion.setCode(lastStateModel.getLastMobileRegionCode());
                    selectedOperator.setMinAmount(lastStateModel.getLastMobileMinRecharge());
                    selectedOperator.setMaxAmount(lastStateModel.getLastMobileMaxRecharge());
                    selectedOperator.setValidation(lastStateModel.getLastMobileValidation());
                }
            }
        }

        // Puts the cursor at the end of both fields; both getText() results must be non-null here.
        Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        Selection.setSelection(etMobileNumber.getText(), etMobileNumber.getText().length());


        //set email and Phone Number for Receipt
        if (applicationData.getEmailId() != null && applicationData.getMobileNumber() != null) {
            tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
        } else if (applicationData.getEmailId() == null && applicationData.getMobileNumber() == null) {
            // With neither value present the whole receipt block is hidden.
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (applicationData.getEmailId() != null && applicationData.getMobileNumber() == null) {
            tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (applicationData.getEmailId() == null && applicationData.getMobileNumber() != null) {
            tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
            tvEmail.setVisibility(View.GONE);
        }

        //set TNC text span and click method
        SpannableString ss = new SpannableString(getString(R.string.elite_sdk_mobile_tnc_txt));
        ClickableSpan clickableSpanTNCText = new MobileRechargeFragment$1(this);
        ClickableSpan clickableSpanTC = new MobileRechargeFragment$2(this);
        // Fixed offsets: characters 30–48 open the terms content and 53 to the end open the
        // booking policy. The string must be at least 53 characters long, or setSpan throws.
        ss.setSpan(clickableSpanTNCText, 30, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanTC, 53, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // Without LinkMovementMethod the spans would draw but never receive taps.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only defers to the base class; no state is saved here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onOperatorsLoaded(ArrayList<OperatorListModel> operatorList) {
        // A result arriving after detachment is discarded and the list is not cached.
        if (getActivity() != null) {
            this.operatorList = operatorList;
            // Caching the list lets the next operator tap open the picker without another fetch.
            new RechargeUtils().showOperatorPicker(getActivity(), operatorList, null, this::loadRegionsForOperatorFromList);
        }
    }

    /**
     * Same steps as loadRegionsForOperator, used for a pick from a freshly loaded list.
     */
    private void loadRegionsForOperatorFromList(OperatorListModel operator, RegionListModel region) {
        selectedOperator = operator;
        new RegionCallApi(this)
                .loadRegions(getActivity(), selectedOperator, FcmExecutors.o0());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone book icon is re-enabled for every result, whatever the codes are.
        ivPhoneBook.setClickable(true);
        ivPhoneBook.setFocusable(true);
        ivPhoneBook.setEnabled(true);
        // Only request code 1 with RESULT_OK is handled; the number is read from the returned
        // contact URI.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                final String phoneNumber = Utils.retrieveMobileNumberFromIntent(data.getData(), getActivity());
                etMobileNumber.setText(phoneNumber);
            }
        }
    }

    /**
     * Only the region argument is used. The shown name pairs the earlier selectedOperator with the
     * region's display name, and the error is cleared first.
     */
    private void applyOperatorAndRegion(OperatorListModel operator, RegionListModel region) {
        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);
        selectedRegion = region;
        String str = selectedOperator.getName() + " | " + region.getDisplayName();
        etOperator.setText(str);
    }

    /**
     * The field shows the rupee prefix, a space and the amount, while the field keeps the bare
     * value. For example "199" is shown after the prefix and stored as "199".
     */
    private void applyAmount(String amount) {
        String str = getString(R.string.elite_sdk_rupee_item) + " " + amount;
        etAmount.setText(str);
        if (etAmount.getText() != null)
            Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        this.amount = amount;
    }
}
