/*
 * Collects a DTH recharge: the user picks an operator from a sheet, enters a subscriber number and
 * amount, accepts the terms and, if needed, supplies receipt contacts, and the details then go to
 * a recharge request. The operator list is fetched through a loader keyed by a ModuleId and kept
 * in items, so later taps and resumes reuse it once it is non-empty. onCreateView must run before
 * the other methods, because they all read binding. The operator stored in selectedOperator
 * supplies the subscriber pattern and the amount limits that are checked on Continue.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.recharge.model.OperatorListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener for the operator field and the Continue button, and it
 * also receives fetched operator lists.
 */
public class DthRechargeFragment extends BaseFragment implements ItemsLoadedListener, View.OnClickListener {

    /**
     * Set in onCreateView; every other method assumes it is non-null.
     */
    public DthRechargeBinding binding;
    /**
     * Null until an operator is chosen; Continue refuses to submit while this or its operator id
     * is null.
     */
    public OperatorListModel selectedOperator;
    public ApplicationDataModel applicationData;
    /**
     * Unmasked receipt contacts read from application data; the views show only masked forms of
     * them.
     */
    public String emailId, mobileNumber;
    /**
     * Operator cache shared by onItemsLoaded, onClick and onResume; an empty list means nothing
     * has been loaded yet.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The amount sent with the request; it is set outside this class and must be non-null for
     * Continue to pass.
     */
    public String amount;

    @Override
    public void onItemsLoaded(ArrayList operatorListModels) {
        // The load can finish after the fragment has been detached, and then there is no activity
        // to host the sheet.
        if(getActivity() == null)
            return;
        // The list is replaced rather than appended to, so a repeated load does not duplicate
        // operators.
        items.clear();
        items.addAll(operatorListModels);

        new OperatorSheet().showOperatorDialog(getActivity(), items, null, new OperatorSelectedCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard, then opens the sheet from the cache if it is filled and otherwise
        // starts a fetch, with this fragment passed as the loader's listener.
        if (v.getId() == binding.etDthOperator.getId()) {
            Utils.hideKeyboard(getActivity());
            if (items.size()>0) {
                new OperatorSheet().showOperatorDialog(getActivity(), items, null, new OperatorSelectedCallback(this));
            } else {
                // The same ModuleId value is sent again when the recharge is submitted.
                HashMap map = new HashMap<>();
                map.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
                new RechargeOperatorsLoader(this).fetchOperators(getActivity(), map);
            }
            // Operator Dialog
        } else if (v.getId() == binding.dthButtonContinue.getId()) {
            // All three field errors are cleared first; the else-if chain then stops at the first
            // failing check, so only one error shows at a time.
            binding.tilDthOperator.setErrorEnabled(false);
            binding.tilDthOperator.setError(null);
            binding.tilDthSubscriber.setErrorEnabled(false);
            binding.tilDthSubscriber.setError(null);
            binding.tilDthAmount.setErrorEnabled(false);
            binding.tilDthAmount.setError(null);
            if (selectedOperator == null) {
                binding.tilDthOperator.setErrorEnabled(true);
                binding.tilDthOperator.setError(getString(R.string.elite_sdk_error_blank_operator));
            } else if (selectedOperator.getOperatorId() == null) {
                binding.tilDthOperator.setErrorEnabled(true);
                binding.tilDthOperator.setError(getString(R.string.elite_sdk_error_blank_operator));
            } else if (binding.etDthSubscriber.getText().toString().trim().isEmpty()) {
                binding.tilDthSubscriber.setErrorEnabled(true);
                binding.tilDthSubscriber.setError(getString(R.string.elite_sdk_error_blank_dth_subscriber));
            } else if (selectedOperator.getValidation() != null && !selectedOperator.getValidation().trim().equals("")
                    && !Pattern.matches(selectedOperator.getValidation().trim(), binding.etDthSubscriber.getText().toString().trim())) {
                // Reached when the operator has a non-blank pattern and the trimmed subscriber
                // text does not match it in full, since Pattern.matches needs the whole text to
                // match; a null or blank pattern skips this check.
                binding.tilDthSubscriber.setErrorEnabled(true);
                binding.tilDthSubscriber.setError(getString(R.string.elite_sdk_error_invalid_dth_subscriber));
            } else if (amount == null) {
                // The amount field is checked before the box text, so the box can look filled and
                // still fail here.
                binding.tilDthAmount.setErrorEnabled(true);
                binding.tilDthAmount.setError(getString(R.string.elite_sdk_error_blank_amount));
            } else if (binding.etDthAmount.getText().toString().trim().equals("") || binding.etDthAmount.length() <= 2) {
                // Box text of two characters or fewer fails here even when it is not blank.
                binding.tilDthAmount.setErrorEnabled(true);
                binding.tilDthAmount.setError(getString(R.string.elite_sdk_error_blank_amount));
            } else if (binding.etDthAmount.getText().length() > 2 && binding.etDthAmount.getText() != null
                    &&  Double.parseDouble(
                    binding.etDthAmount.getText().toString().trim().replace(getString(R.string.elite_sdk_rupee_item), "")
            ) < selectedOperator.getMinAmount()) {
                // The rupee_item string is stripped from the trimmed text before parsing; for
                // example, text that reduces to 150 against a minimum of 200 shows this error with
                // the formatted minimum. Text that still holds non-numeric characters after
                // stripping makes parseDouble throw NumberFormatException.
                binding.tilDthAmount.setErrorEnabled(true);
                binding.tilDthAmount.setError(getString(R.string.elite_sdk_error_invalid_amount_min) + Utils.formatPrice(selectedOperator.getMinAmount()));
            } else if (Double.parseDouble(
                    binding.etDthAmount.getText().toString().trim().replace(getString(R.string.elite_sdk_rupee_item), "")
            ) > selectedOperator.getMaxAmount()) {
                // Same stripping and parsing; with a maximum of 5000, a value of 6000 lands here,
                // while any value from the minimum up to 5000 passes both limits.
                binding.tilDthAmount.setErrorEnabled(true);
                binding.tilDthAmount.setError(getString(R.string.elite_sdk_error_invalid_amount_max) + Utils.formatPrice(selectedOperator.getMaxAmount()));
            } else if (!binding.cbTnC.isChecked()) {
                // Unchecked terms only raise a toast; no field error is set.
                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_err_checkbox_tnc), Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(binding.tvEmail.getText())
                    || TextUtils.isEmpty(binding.tvReceiptMobileNumber.getText())) {
                // If either receipt view is empty, this branch opens the dialog that fills those
                // views instead of submitting.
                OtpContactListener dialogueCallback = new OtpContactListener(this);
                Utils.openReceiptDetailsDialog(getActivity(), binding.tvReceiptMobileNumber, binding.tvEmail, dialogueCallback);
            } else {
                // This sends the trimmed subscriber text and the trimmed amount field, not the
                // box text. It also sends the operator code and the same ModuleId used to fetch
                // operators.
                PaymentRequestListener paymentRequestListener = new PaymentRequestListener(this);
                // Runs only after every check above has passed.
                RechargeRequester rechargeRequester = new RechargeRequester(getActivity());
                rechargeRequester.submitRecharge(binding.etDthSubscriber.getText().toString().trim(), amount.trim(), selectedOperator.getCode(), null, "f5bd690b-d9cd-11e7-960e-00155dc90735", paymentRequestListener);
            }
        }
    }

    /**
     * Looks up each view by id, builds the binding, wires the listeners, then fills the receipt
     * and terms sections; returns the root of the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_dth_recharge, container, false);

        // Each lookup searches the inflated tree by id and yields null when that id is absent.
        CustomButton continueButton = ViewBindings.findChildViewById(view, R.id.DthButtonContinue);
        CheckBox tncCheckBox = ViewBindings.findChildViewById(view, R.id.cbTnC);
        CustomEditText amountInput = ViewBindings.findChildViewById(view, R.id.etDthAmount);
        EditText operatorInput = ViewBindings.findChildViewById(view, R.id.etDthOperator);
        CustomEditText subscriberInput = ViewBindings.findChildViewById(view, R.id.etDthSubscriber);
        LinearLayout amountLayout = ViewBindings.findChildViewById(view, R.id.llDthAmount);
        RelativeLayout operatorLayout = ViewBindings.findChildViewById(view, R.id.llDthOperator);
        LinearLayout subscriberLayout = ViewBindings.findChildViewById(view, R.id.llDthSubscriber);
        LinearLayout tncLayout = ViewBindings.findChildViewById(view, R.id.llTnC);
        NestedScrollView nestedScroll = ViewBindings.findChildViewById(view, R.id.nested_scroll);
        RelativeLayout receiptDetailsLayout = ViewBindings.findChildViewById(view, R.id.rlReceiptDetails);
        TextInputLayout amountInputLayout = ViewBindings.findChildViewById(view, R.id.tilDthAmount);
        TextInputLayout operatorInputLayout = ViewBindings.findChildViewById(view, R.id.tilDthOperator);
        TextInputLayout subscriberInputLayout = ViewBindings.findChildViewById(view, R.id.tilDthSubscriber);
        CustomTextView disclaimerText = ViewBindings.findChildViewById(view, R.id.tvDisclamer);
        CustomTextView editOperatorText = ViewBindings.findChildViewById(view, R.id.tvEditOperator);
        CustomTextView emailText = ViewBindings.findChildViewById(view, R.id.tvEmail);
        CustomTextView receiptMobileText = ViewBindings.findChildViewById(view, R.id.tvReceiptMobileNumber);
        CustomTextView receiptTitleText = ViewBindings.findChildViewById(view, R.id.tvReceiptTitle);
        CustomTextView tncText = ViewBindings.findChildViewById(view, R.id.tvTnC);

        // The first missing view, in layout order, aborts inflation
        int missingId = 0;
        if (continueButton == null) missingId = R.id.DthButtonContinue;
        else if (tncCheckBox == null) missingId = R.id.cbTnC;
        else if (amountInput == null) missingId = R.id.etDthAmount;
        else if (operatorInput == null) missingId = R.id.etDthOperator;
        else if (subscriberInput == null) missingId = R.id.etDthSubscriber;
        else if (amountLayout == null) missingId = R.id.llDthAmount;
        else if (operatorLayout == null) missingId = R.id.llDthOperator;
        else if (subscriberLayout == null) missingId = R.id.llDthSubscriber;
        else if (tncLayout == null) missingId = R.id.llTnC;
        else if (nestedScroll == null) missingId = R.id.nested_scroll;
        else if (receiptDetailsLayout == null) missingId = R.id.rlReceiptDetails;
        else if (amountInputLayout == null) missingId = R.id.tilDthAmount;
        else if (operatorInputLayout == null) missingId = R.id.tilDthOperator;
        else if (subscriberInputLayout == null) missingId = R.id.tilDthSubscriber;
        else if (disclaimerText == null) missingId = R.id.tvDisclamer;
        else if (editOperatorText == null) missingId = R.id.tvEditOperator;
        else if (emailText == null) missingId = R.id.tvEmail;
        else if (receiptMobileText == null) missingId = R.id.tvReceiptMobileNumber;
        else if (receiptTitleText == null) missingId = R.id.tvReceiptTitle;
        else if (tncText == null) missingId = R.id.tvTnC;
        // The exception message carries the resource name of the missing id, which shows which
        // layout entry is absent.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Only the views this class uses go into the binding; the layouts, scroll view and the
        // other text views are looked up just for the presence check.
        binding = new DthRechargeBinding((ConstraintLayout) view, continueButton, tncCheckBox, amountInput,
                operatorInput, subscriberInput, receiptDetailsLayout, amountInputLayout, operatorInputLayout,
                subscriberInputLayout, emailText, receiptMobileText, tncText);

        binding.dthButtonContinue.setOnClickListener(this);

        // A tap on the operator field goes through onClick, which opens or loads the operator
        // sheet.
        binding.etDthOperator.setOnClickListener(this);
        Utils.hideKeyboard(getActivity());
        // Puts the cursor at the end of whatever text the amount field already holds.
        Selection.setSelection(binding.etDthAmount.getText(), binding.etDthAmount.getText().length());
        applicationData = ApplicationDataManager.getInstance().getApplicationData();

        // Four cases by which contacts are present. With both, each is shown masked. With neither,
        // the whole receipt section is hidden. With only one, the other view is hidden. emailId
        // and mobileNumber stay null for any contact that is missing.
        if (!TextUtils.isEmpty(applicationData.getEmailId()) && !TextUtils.isEmpty(applicationData.getMobileNumber())) {

            emailId = ApplicationDataManager.getInstance().getApplicationData().getEmailId();
            binding.tvEmail.setText(Utils.getMaskedEmail(emailId));
            mobileNumber = ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
            binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(mobileNumber));

        } else if (TextUtils.isEmpty(applicationData.getEmailId()) && TextUtils.isEmpty(applicationData.getMobileNumber())) {

            binding.rlReceiptDetails.setVisibility(View.GONE);
            binding.tvEmail.setVisibility(View.GONE);
            binding.tvReceiptMobileNumber.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(applicationData.getEmailId()) && TextUtils.isEmpty(applicationData.getMobileNumber())) {

            emailId = ApplicationDataManager.getInstance().getApplicationData().getEmailId();
            binding.tvEmail.setText(Utils.getMaskedEmail(emailId));
            binding.tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(applicationData.getMobileNumber()) && TextUtils.isEmpty(applicationData.getEmailId())) {

            mobileNumber = ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
            binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(mobileNumber));
            binding.tvEmail.setVisibility(View.GONE);
        }


        // terms checkbox tint
        binding.cbTnC.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));

        // The clickable spans below use fixed character offsets into this string, so a change to
        // its text or a translation shifts them; setSpan throws IndexOutOfBoundsException if an
        // end offset is past the string length.
        String message = getString(R.string.elite_sdk_mobile_tnc_txt);

        Spannable spannable = new SpannableString(message);

        // Clickable span

        //Terms Click
        TermsClickableSpan clickableSpan = new TermsClickableSpan(this);
        // Characters 30 up to, but not including, 48 open the terms; the exclusive flags stop the
        // span from growing when text is inserted at its edges.
        spannable.setSpan(clickableSpan, 30, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Static Terms Click
        StaticContentSpan staticClickableSpan = new StaticContentSpan(this);
        // A second span covers characters 53 through 67.
        spannable.setSpan(staticClickableSpan, 53, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvTnC.setText(spannable);

        Utils.setSpannableTextColour(getContext(), binding.tvTnC);

        binding.etDthOperator.setOnFocusChangeListener(new InputErrorFocusListener(this));

        binding.etDthSubscriber.setOnFocusChangeListener(new ErrorClearFocusListener(this));

        // The amount field has its own focus listener and a rupee text watcher, separate from the
        // subscriber field's error-clearing ones.
        binding.etDthAmount.setOnFocusChangeListener(new AmountFocusListener(this));

        binding.etDthSubscriber.addTextChangedListener(new ErrorClearingWatcher(this));

        binding.etDthAmount.addTextChangedListener(new RupeeTextWatcher(this));

        return binding.root;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with an empty operator field brings up the operator sheet again, fetching
        // the list first if the cache is empty; once the field has text, resuming does nothing
        // here.
        if(binding.etDthOperator.getText().length() == 0) {
            if (items.size()>0) {
                new OperatorSheet().showOperatorDialog(getActivity(), items, null, new OperatorSelectedCallback(this));
            } else {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
                new RechargeOperatorsLoader(this).fetchOperators(getActivity(), map);
            }
        }
    }
}
