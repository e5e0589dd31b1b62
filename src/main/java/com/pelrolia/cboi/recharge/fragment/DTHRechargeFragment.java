/*
 * Drives a DTH recharge form with amount, operator and subscriber fields, a terms checkbox and
 * masked receipt contacts. On resume, if no operator is chosen yet, it opens the operator dialog
 * from the cached list, or first loads that list through OperatorCallApi, whose callback
 * onOperatorsLoaded refills the cache and opens the dialog. Picking an operator fills the operator
 * field and switches the subscriber keyboard according to the operator's validation pattern. Focus
 * handlers clear each field's error, and DTHRechargeFragmentRequestIdListener later reads
 * applicationData, amount and the subscriber field to build the payment details.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.recharge.RechargeUtils;
import com.pelrolia.cboi.recharge.apimanagers.OperatorCallApi;
import com.pelrolia.cboi.recharge.interfaces.OperatorClickListener;
import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

import java.util.ArrayList;

public class DTHRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface {

    @BindView(R.id.etDthAmount)
    public TextInputEditText etDthAmount;
    @BindView(R.id.etDthOperator)
    public EditText etDthOperator;
    @BindView(R.id.etDthSubscriber)
    public TextInputEditText etDthSubscriber;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.tilDthAmount)
    public TextInputLayout tilDthAmount;
    @BindView(R.id.tilDthOperator)
    public TextInputLayout tilDthOperator;
    @BindView(R.id.tilDthSubscriber)
    public TextInputLayout tilDthSubscriber;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.rlReceiptDetails)
    public RelativeLayout rlReceiptDetails;
    @BindView(R.id.tvEmail)
    public CustomTextView tvEmail;
    @BindView(R.id.tvReceiptMobileNumber)
    public CustomTextView tvReceiptMobileNumber;
    /**
     * Set only by the operator dialog callback; it stays null until the user picks an operator.
     */
    public OperatorListModel selectedOperator;
    /**
     * Caches the last loaded operators, so returning to the screen reopens the dialog without
     * another network call.
     */
    public ArrayList<OperatorListModel> operators = new ArrayList<>();

    /**
     * Read in onCreateView for the receipt contacts, and read again by the request id listener for
     * the mobile number and email.
     */
    public ApplicationDataModel applicationData;

    /**
     * Not assigned in this class; the request id listener trims it and parses it with
     * Double.parseDouble, so by then it must hold a bare number.
     */
    public String amount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_elite_sdk_dth_recharge, container, false);
        ButterKnife.bind(this, view);
        Utils.hideKeyboard(getActivity());

        // Puts the cursor at the end of any existing amount text.
        Selection.setSelection(etDthAmount.getText(), etDthAmount.getText().length());

        // Show the masked receipt contacts that are available and hide the missing ones
        applicationData = SessionManager.getInstance(getActivity()).getApplicationData();
        // The four branches cover every combination of present and missing email and mobile
        // number; for example, an email with a null mobile number shows only the masked email.
        if (applicationData.getEmailId() != null && applicationData.getMobileNumber() != null) {
            tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
        } else if (applicationData.getEmailId() == null && applicationData.getMobileNumber() == null) {
            // When neither contact is present, the whole receipt block is hidden along with both
            // fields.
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (applicationData.getEmailId() != null && applicationData.getMobileNumber() == null) {
            tvEmail.setText(Utils.getMaskedEmail(applicationData.getEmailId()));
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (applicationData.getMobileNumber() != null && applicationData.getEmailId() == null) {
            tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(applicationData.getMobileNumber()));
            tvEmail.setVisibility(View.GONE);
        }


        SpannableString ss = new SpannableString(getString(R.string.elite_sdk_mobile_tnc_txt));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Guards against a click after the fragment has left its activity, since both the
                // resource lookup and the API call need an activity.
                if (getActivity() == null) {
                    return;
                }
                String staticContentName = getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_terms_condition);
                String inputText = getString(R.string.elite_sdk_static_content_short_name);
                Utils.callStaticContentApi(staticContentName, inputText, getActivity());
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }
                String staticContentName = getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_booking_policy);
                String inputText = getString(R.string.elite_sdk_static_content_short_name);
                Utils.callStaticContentApi(staticContentName, inputText, getActivity());
            }
        };
        // The span ranges are fixed character offsets into the terms string resource: characters
        // 30 to 47 load the terms static content, and character 53 to the end loads the booking
        // policy content. Editing or translating that string therefore means updating these
        // offsets, and an offset beyond the string's length makes setSpan throw.
        ss.setSpan(clickableSpan, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 53, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @OnFocusChange(R.id.etDthOperator)
    public void OnFocusChangeOperator(boolean hasFocus) {
        if (hasFocus) {
            tilDthOperator.setErrorEnabled(false);
            tilDthOperator.setError(null);
        }
    }

    public final void showOperators() {
        RechargeUtils rechargeUtils = new RechargeUtils();
        rechargeUtils.showSelectionDialog(getActivity(), operators, null,
                new OperatorClickListener() {
                    @Override
                    public void onOperatorClick(OperatorListModel operator, RegionListModel region) {
                        selectedOperator = operator;
                        etDthOperator.setText(selectedOperator.getName());
                        tilDthOperator.setErrorEnabled(false);
                        tilDthOperator.setError(null);
                        // Operators whose validation pattern allows letters take alphanumeric subscriber ids
                        if (selectedOperator.getValidation() != null && (selectedOperator.getValidation().contains("A-Z") ||
                                selectedOperator.getValidation().contains("a-z"))) {
                            // For example, a pattern containing "A-Z", such as "^[A-Z0-9]{8}$",
                            // gives a text keyboard, while "^[0-9]{10}$" or a null pattern gives a
                            // number keyboard.
                            etDthSubscriber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            etDthSubscriber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    }
                });
    }

    @OnFocusChange(R.id.etDthAmount)
    public void onFocusChangeAmount(boolean hasFocus) {
        if (hasFocus) {
            tilDthAmount.setErrorEnabled(false);
            tilDthAmount.setError(null);
            // If the text does not start with the rupee prefix string, the whole text is replaced
            // by the prefix and a space, and the user types the amount after it; text that already
            // starts with the prefix is left unchanged.
            if (etDthAmount.getText() != null && !etDthAmount.getText().toString().startsWith(getString(R.string.elite_sdk_rupee_item))) {
                etDthAmount.setText(getString(R.string.elite_sdk_rupee_item) + " ");
            }
        }
    }

    @OnFocusChange(R.id.etDthSubscriber)
    public void onFocusChangeSubscriber(boolean hasFocus) {
        if (hasFocus) {
            tilDthSubscriber.setErrorEnabled(false);
            tilDthSubscriber.setError(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while no operator is chosen, so a filled-in operator field does not reopen the
        // dialog on every resume.
        if (etDthOperator.getText().length() == 0) {
            if (operators.size() > 0) {
                showOperators();
            } else {
                // The fragment itself is the callback, so the result arrives in onOperatorsLoaded.
                OperatorCallApi apiManager = new OperatorCallApi(this);
                apiManager.loadOperators(getActivity(), FcmExecutors.P());
            }
        }
    }

    @Override
    public void onOperatorsLoaded(ArrayList<OperatorListModel> operators) {
        // Skips the result if the fragment was detached while loading; otherwise the cache is
        // replaced rather than appended to before the dialog opens.
        if (getActivity() != null) {
            this.operators.clear();
            this.operators.addAll(operators);
            showOperators();
        }
    }
}
