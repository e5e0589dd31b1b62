/*
 * Screen for entering a mobile number, operator and amount and submitting a recharge. onCreateView
 * checks that all required views exist, builds the binding and attaches click, focus and text
 * listeners. onResume then prefills the fields from pending input, account data or the last saved
 * recharge, and sets up the receipt details and the terms text. The operator, region and amount
 * fields are shared with callback objects that receive this fragment. onClick reads them to
 * validate input, load or reuse the operator list, open the plans screen, pick a contact or submit
 * the recharge.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RechargeHistoryModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MobileRechargeFragment extends BaseFragment implements ItemsLoadedListener, View.OnClickListener {
    /**
     * Set only when onCreateView finds all required views. Every other method dereferences it, so
     * they assume the view has already been created.
     */
    public RechargeBinding binding;
    /**
     * Region and operator chosen for the recharge. onResume and the continue branch replace null
     * with empty models. Both codes must be non-null before the plans screen or a submission is
     * allowed.
     */
    public RegionListModel region;
    public OperatorListModel operator;
    /**
     * Refreshed on each onResume; its mobile number and email drive the prefill and the
     * receipt-detail rows.
     */
    public ApplicationDataModel applicationData;
    /**
     * Parsed with Double.parseDouble during submission and passed to the requester. This class
     * never assigns it, and while it is null the minimum and maximum checks are skipped.
     */
    public String amount;
    /**
     * Cache of the last loaded operator list. Once it is non-null, operator clicks reopen the
     * sheet from it instead of fetching again.
     */
    public ArrayList operatorItems;
    public ArrayList suggestedRecharges;
    /**
     * Unmasked contact values kept for the receipt, while the text views show only masked forms.
     * Each is set only when the matching application field is non-empty.
     */
    public String mobileNumber;
    public String email;
    /**
     * Inflates the layout and builds the binding by hand. Each lookup stores its id in missingId
     * before searching, so a break out of the labeled block leaves missingId naming exactly the
     * absent view. The method then throws with that view's resource name instead of returning;
     * only the path where all views are found returns a root view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_mobile_recharge, container, false);
        // every required child view is looked up; the first missing one is reported below
        int missingId;
        missing:
        {
            missingId = R.id.cbTnC;
            CheckBox cbTnC = ViewBindings.findChildViewById(view, missingId);
            if (cbTnC == null) break missing;
            // Layout containers such as this one and llTnC are required here even though the
            // binding below does not receive them, so removing one from the layout makes this
            // method throw.
            missingId = R.id.constraintAmount;
            RelativeLayout constraintAmount = ViewBindings.findChildViewById(view, missingId);
            if (constraintAmount == null) break missing;
            missingId = R.id.constraintMobile;
            RelativeLayout constraintMobile = ViewBindings.findChildViewById(view, missingId);
            if (constraintMobile == null) break missing;
            missingId = R.id.constraintOperator;
            RelativeLayout constraintOperator = ViewBindings.findChildViewById(view, missingId);
            if (constraintOperator == null) break missing;
            missingId = R.id.customButtonContinue;
            CustomButton customButtonContinue = ViewBindings.findChildViewById(view, missingId);
            if (customButtonContinue == null) break missing;
            missingId = R.id.etAmount;
            CustomEditText etAmount = ViewBindings.findChildViewById(view, missingId);
            if (etAmount == null) break missing;
            missingId = R.id.etMobileNumber;
            CustomEditText etMobileNumber = ViewBindings.findChildViewById(view, missingId);
            if (etMobileNumber == null) break missing;
            missingId = R.id.etOperator;
            CustomEditText etOperator = ViewBindings.findChildViewById(view, missingId);
            if (etOperator == null) break missing;
            missingId = R.id.ivViewContact;
            CustomImageView ivViewContact = ViewBindings.findChildViewById(view, missingId);
            if (ivViewContact == null) break missing;
            missingId = R.id.llTnC;
            LinearLayout llTnC = ViewBindings.findChildViewById(view, missingId);
            if (llTnC == null) break missing;
            missingId = R.id.recyclerViewSuggestedRecharge;
            RecyclerView recyclerViewSuggestedRecharge = ViewBindings.findChildViewById(view, missingId);
            if (recyclerViewSuggestedRecharge == null) break missing;
            missingId = R.id.rlReceiptDetails;
            RelativeLayout rlReceiptDetails = ViewBindings.findChildViewById(view, missingId);
            if (rlReceiptDetails == null) break missing;
            missingId = R.id.tilAmount;
            TextInputLayout tilAmount = ViewBindings.findChildViewById(view, missingId);
            if (tilAmount == null) break missing;
            missingId = R.id.tilMobileNumber;
            TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(view, missingId);
            if (tilMobileNumber == null) break missing;
            missingId = R.id.tilOperator;
            TextInputLayout tilOperator = ViewBindings.findChildViewById(view, missingId);
            if (tilOperator == null) break missing;
            missingId = R.id.tvDisclamer;
            CustomTextView tvDisclamer = ViewBindings.findChildViewById(view, missingId);
            if (tvDisclamer == null) break missing;
            missingId = R.id.tvEditOperator;
            CustomTextView tvEditOperator = ViewBindings.findChildViewById(view, missingId);
            if (tvEditOperator == null) break missing;
            missingId = R.id.tvEmail;
            CustomTextView tvEmail = ViewBindings.findChildViewById(view, missingId);
            if (tvEmail == null) break missing;
            missingId = R.id.tvLabelSuggestedRecharge;
            CustomTextView tvLabelSuggestedRecharge = ViewBindings.findChildViewById(view, missingId);
            if (tvLabelSuggestedRecharge == null) break missing;
            missingId = R.id.tvReceiptMobileNumber;
            CustomTextView tvReceiptMobileNumber = ViewBindings.findChildViewById(view, missingId);
            if (tvReceiptMobileNumber == null) break missing;
            missingId = R.id.tvReceiptTitle;
            CustomTextView tvReceiptTitle = ViewBindings.findChildViewById(view, missingId);
            if (tvReceiptTitle == null) break missing;
            missingId = R.id.tvTnC;
            CustomTextView tvTnC = ViewBindings.findChildViewById(view, missingId);
            if (tvTnC == null) break missing;
            missingId = R.id.tvViewPlan;
            CustomTextView tvViewPlan = ViewBindings.findChildViewById(view, missingId);
            if (tvViewPlan == null) break missing;

            // The root is cast to ConstraintLayout, so the layout's top-level view must be of that
            // type or a ClassCastException follows.
            binding = new RechargeBinding((ConstraintLayout) view, cbTnC, customButtonContinue,
                    etAmount, etMobileNumber, etOperator, ivViewContact, rlReceiptDetails,
                    tilAmount, tilMobileNumber, tilOperator, tvEditOperator, tvEmail,
                    tvReceiptMobileNumber, tvTnC, tvViewPlan);
            // This fragment is the click listener for the edit-operator link, view plan, continue
            // button, operator field and contact icon, and onClick dispatches by view id.
            binding.tvEditOperator.setOnClickListener(this);
            binding.tvViewPlan.setOnClickListener(this);
            binding.customButtonContinue.setOnClickListener(this);
            binding.etOperator.setOnClickListener(this);
            binding.ivViewContact.setOnClickListener(this);
            //removing focus of error and validating on change
            binding.etMobileNumber.setOnFocusChangeListener(new ErrorClearFocusListener2(this));
            binding.etOperator.setOnFocusChangeListener(new FocusErrorClearListener(this));
            binding.etAmount.setOnFocusChangeListener(new RupeePrefixFocusListener(this));

            // These watchers also fire for the setText calls onResume makes when prefilling, not
            // only for typing.
            binding.etMobileNumber.addTextChangedListener(new MobileTextWatcher(this));
            binding.etOperator.addTextChangedListener(new ErrorClearingWatcher2(this));
            binding.etAmount.addTextChangedListener(new RupeeTextWatcher2(this));
            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on each resume, and RechargeBackCallback also calls it directly after popping a screen.
     * For that reason the prefill steps only write the mobile number when the field is still
     * empty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onResume() {
        super.onResume();

        applicationData = ApplicationDataManager.getInstance().getApplicationData();
        RechargeHistoryModel rechargeHistoryModel = null;
        // The saved history is a JSON string in the session. When it is empty a new model is used,
        // so later getter calls need no null check.
        if (!Validation.isEmpty(SessionManager.getInstance(getActivity()).getRechargeHistoryData())) {
            rechargeHistoryModel = (RechargeHistoryModel) new Gson().fromJson(SessionManager.getInstance(getActivity()).getRechargeHistoryData(), RechargeHistoryModel.class);
        } else
            rechargeHistoryModel = new RechargeHistoryModel();

        // pendingMobileNumber, then the user's own number, fills the field only while it is still
        // empty. pendingMobileNumber must be non-null because of trim().
        if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().length() == 0 && !TextUtils.isEmpty(((RechargeBaseActivity) getActivity()).pendingMobileNumber.trim())) {
            binding.etMobileNumber.setText(((RechargeBaseActivity) getActivity()).pendingMobileNumber);
        } else if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().length() == 0) {
            if (applicationData.getMobileNumber() != null) {
                binding.etMobileNumber.setText(applicationData.getMobileNumber());
            }
        }

        if (suggestedRecharges == null) {
            suggestedRecharges = new ArrayList();
        }

        // Null fields become empty models here so the name checks below can call getters without
        // null tests.
        if (operator == null) {
            operator = new OperatorListModel();
        }
        if (region == null) {
            region = new RegionListModel();
        }

        // The combined label is shown only when both names are non-blank and neither is the
        // literal text "null". For example, operator "Alpha" and region "East" give "Alpha | East"
        // and clear any operator error.
        if ((operator.getName() != null && !operator.getName().trim().equals("") && !operator.getName().trim().equals("null")) && (region.getName() != null && !region.getName().trim().equals("") && !region.getName().trim().equals("null"))) {
            String tmpOperatorName = operator.getName() + " | " + region.getName();
            binding.tilOperator.setErrorEnabled(false);
            binding.tilOperator.setError(null);
            binding.etOperator.setText(tmpOperatorName);
        } else {
            // With no usable operator, the last recharge is restored, but only when the number
            // field is still empty after the pending and account prefills above. The saved number
            // and the operator and region ids, names, codes, amount limits and validation are
            // copied together so they stay consistent.
            if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().length() == 0) {
                if (rechargeHistoryModel.getLastMobileNumber() != null && !rechargeHistoryModel.getLastMobileNumber().isEmpty()) {
                    binding.etMobileNumber.setText(rechargeHistoryModel.getLastMobileNumber());
                    operator.setOperatorId(rechargeHistoryModel.getLastMobileOperator());
                    operator.setName(rechargeHistoryModel.getLastMobileOperatorName());
                    region.setRegionId(rechargeHistoryModel.getLastMobileRegion());
                    region.setName(rechargeHistoryModel.getLastMobileRegionName());
                    operator.setCode(rechargeHistoryModel.getLastMobileOperatorCode());
                    region.setCode(rechargeHistoryModel.getLastMobileRegionCode());
                    operator.setMinAmount(rechargeHistoryModel.getLastMobileMinRecharge());
                    operator.setMaxAmount(rechargeHistoryModel.getLastMobileMaxRecharge());
                    operator.setValidation(rechargeHistoryModel.getLastMobileValidation());
                }
            }
        }
        // Puts the cursor at the end of both fields so that further typing continues after any
        // prefilled text.
        Selection.setSelection(binding.etAmount.getText(), binding.etAmount.getText().length());

        Selection.setSelection(binding.etMobileNumber.getText(), binding.etMobileNumber.getText().length());

        // Four cases on which of email and mobile are present. When both are present, both rows
        // show masked values; when neither is, the whole receipt block is hidden; when only one
        // is, just the other row is hidden. Example: email set and mobile empty takes the third
        // branch, filling the email row and hiding the mobile row.
        if ((!TextUtils.isEmpty(applicationData.getEmailId())) && (!TextUtils.isEmpty(applicationData.getMobileNumber()))) {
            email=ApplicationDataManager.getInstance().getApplicationData().getEmailId();
            binding.tvEmail.setText(Utils.getMaskedEmail(email));
            mobileNumber=ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
            binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(mobileNumber));
        } else if ((TextUtils.isEmpty(applicationData.getEmailId())) && (TextUtils.isEmpty(applicationData.getMobileNumber()))) {
            binding.rlReceiptDetails.setVisibility(View.GONE);
            binding.tvEmail.setVisibility(View.GONE);
            binding.tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(applicationData.getEmailId()) && (TextUtils.isEmpty(applicationData.getMobileNumber()))) {
            email=ApplicationDataManager.getInstance().getApplicationData().getEmailId();
            binding.tvEmail.setText(Utils.getMaskedEmail(email));
            binding.tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(applicationData.getMobileNumber()) && (TextUtils.isEmpty(applicationData.getEmailId()))) {
            mobileNumber=ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
            binding.tvReceiptMobileNumber.setText(Utils.getMaskedMobileNo(mobileNumber));
            binding.tvEmail.setVisibility(View.GONE);
        }
        binding.cbTnC.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));
        String tnOText = getString(R.string.elite_sdk_mobile_tnc_txt);
        Spannable spannableTnCText = new SpannableString(tnOText);
        TermsClickableSpan2 termsAndConditionSpan = new TermsClickableSpan2(this);
        FragmentLinkSpan policyClick = new FragmentLinkSpan(this);
        // Offsets are character positions in the terms string, with exclusive ends: characters 30
        // to 47 get the terms link and 53 to 67 the policy link. The string resource must stay at
        // least 68 characters long or setSpan throws, and rewording it means updating these
        // offsets.
        spannableTnCText.setSpan(termsAndConditionSpan, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTnCText.setSpan(policyClick, 53, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTnC.setText(spannableTnCText);
        Utils.setSpannableTextColour(getContext(), binding.tvTnC);
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Registering later, for example inside onClick, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MobileNumberResultCallback(this)
    );

    /**
     * Listener for the operator loader started in onClick, which is handed this fragment. It
     * caches the list so later operator clicks skip the fetch, then shows the picker with callback
     * tag 0. When the fragment is detached, both the caching and the sheet are skipped.
     */
    @Override
    public final void onItemsLoaded(ArrayList items) {
        if (getActivity() != null) {
            // execute this code s the fragment is currently added with an activity
            this.operatorItems = items;
            new OperatorSheet().showOperatorDialog(getActivity(), items, null, new OperatorSelectionCallback(this, 0));
        }
    }

    /**
     * Dispatches on the clicked view's id. Validation failures are reported through the matching
     * TextInputLayout error rather than by throwing.
     */
    @Override
    public final void onClick(View view) {
        // Chosen by the trimmed mobile text. Empty text gives the blank error. Exactly 10
        // characters with no cache validates the number and fetches the list. Exactly 10 with a
        // cache reopens the sheet with tag 1. Any other length, such as 9 or 11, gives the
        // invalid-number error.
        if (view.getId() == binding.etOperator.getId() || view.getId() == binding.tvEditOperator.getId()) {

            Utils.hideKeyboard(getActivity());
            if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().toString().trim().isEmpty()) {
                binding.tilMobileNumber.setErrorEnabled(true);
                binding.tilMobileNumber.setError(getString(R.string.elite_sdk_error_blank_mobile_number));
            } else if ((binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().toString().trim().length() == 10) && operatorItems == null) {
                if (Validation.validateIsMobile(binding.etMobileNumber.getText().toString())) {
                    if (getActivity() != null) {
                        // execute this code s the fragment is currently added with an activity
                        RechargeOperatorsLoader operatorsLoader = new RechargeOperatorsLoader(this);
                        // The loader takes its request headers as a map; only the module id header
                        // is set here.
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("ModuleId", "YOUR_MODULE_ID");

                        operatorsLoader.fetchOperators(getActivity(), headers);

                    }
                }else {
                    binding.tilMobileNumber.setErrorEnabled(true);
                    binding.tilMobileNumber.setError(getString(R.string.elite_sdk_error_invalid_mobile_number));
                }
            } else if ((binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().toString().trim().length() == 10) && operatorItems != null) {
                new OperatorSheet().showOperatorDialog(getActivity(), operatorItems, null, new OperatorSelectionCallback(this, 1));
            } else {
                binding.tilMobileNumber.setErrorEnabled(true);
                binding.tilMobileNumber.setError(getString(R.string.elite_sdk_error_invalid_mobile_number));
            }
        } else if (view.getId() == binding.tvViewPlan.getId()) {
            Utils.hideKeyboard(getActivity());
            // Plans need both codes. When either is null, the operator field shows the error and
            // the plans screen is not opened.
            if ((operator.getCode() == null) || (region.getCode() == null)) {
                binding.tilOperator.setErrorEnabled(true);
                binding.tilOperator.setError(getString(R.string.elite_sdk_error_blank_operator));
            }else {
                // The plans fragment gets its selection callback through a public field, tagged 2,
                // and the two codes as arguments.
                RechargePlanTabsFragment rechargePlansFragment = new RechargePlanTabsFragment();
                rechargePlansFragment.fragmentBinding = new OperatorSelectionCallback(this, 2);
                Bundle bundle = new Bundle();
                bundle.putString("OperatorCode", operator.getCode());
                bundle.putString("RegionCode", region.getCode());
                rechargePlansFragment.setArguments(bundle);
                FragmentManager fm = ((RechargeBaseActivity) getActivity()).getSupportFragmentManager();
                @SuppressLint("CommitTransaction") FragmentTransaction ft = fm.beginTransaction();
                // Added on top with a back-stack entry rather than replaced, so this fragment
                // keeps its view and state. Because it stays resumed, returning does not rerun its
                // onResume by itself, which is why RechargeBackCallback calls onResume after
                // popping.
                ft.addToBackStack(null);
                ft.add(R.id.recharge_containerBase, rechargePlansFragment).commit();
            }

        } else if (view.getId()==binding.ivViewContact.getId()){
            Utils.hideKeyboard(getActivity());
            // The icon is disabled before launching so repeated taps cannot open several pickers
            // at once.
            binding.ivViewContact.setClickable(false);
            binding.ivViewContact.setFocusable(false);
            binding.ivViewContact.setEnabled(false);
            // ACTION_PICK with the phone content type asks for a phone-number entry; the result is
            // delivered to MobileNumberResultCallback through contactPickerLauncher.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            contactPickerLauncher.launch(intent);

        } else if (view.getId() == binding.customButtonContinue.getId()) {
            // All three errors are cleared first so only the check that fails in this attempt
            // shows an error.
            binding.tilMobileNumber.setErrorEnabled(false);
            binding.tilMobileNumber.setError(null);
            binding.tilOperator.setErrorEnabled(false);
            binding.tilOperator.setError(null);
            binding.tilAmount.setErrorEnabled(false);
            binding.tilAmount.setError(null);
            // The mobile check uses trimmed length only. Blank text gives one error and fewer than
            // 10 characters gives another; 10 or more passes, for example 12 characters.
            if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
                binding.tilMobileNumber.setErrorEnabled(true);
                binding.tilMobileNumber.setError(getString(R.string.elite_sdk_error_blank_mobile_number));
            } else if (binding.etMobileNumber.getText() != null && binding.etMobileNumber.getText().toString().trim().length() < 10) {
                binding.tilMobileNumber.setErrorEnabled(true);
                binding.tilMobileNumber.setError(getString(R.string.elite_sdk_error_invalid_mobile_number));
            } else {
                if (operator == null) {
                    operator = new OperatorListModel();
                }
                if (region == null) {
                    region = new RegionListModel();
                }
                // Both codes must be set before the amount is looked at; otherwise the operator
                // error is shown.
                if ((operator.getCode() != null) && (region.getCode() != null)) {
                    if (binding.etAmount.getText() == null) {
                        binding.tilAmount.setErrorEnabled(true);
                        binding.tilAmount.setError(getString(R.string.elite_sdk_error_blank_amount));
                    } else if (binding.etAmount.getText() != null && binding.etAmount.getText().length() <= 2) {
                        binding.tilAmount.setErrorEnabled(true);
                        binding.tilAmount.setError(getString(R.string.elite_sdk_error_blank_amount));
                    } else {
                        // Limits are checked against the amount field, not the text box. With
                        // minimum 10 and maximum 1000, an amount of 5 shows the minimum error with
                        // the formatted 10 appended, 1500 shows the maximum error, and 100 passes.
                        // Each failure returns early.
                        if (operator != null && amount != null && Double.parseDouble(amount) < operator.getMinAmount()) {
                            binding.tilAmount.setErrorEnabled(true);
                            binding.tilAmount.setError(getString(R.string.elite_sdk_error_invalid_amount_min) + Utils.formatPrice(operator.getMinAmount()));
                            return;
                        }
                        if (operator != null && amount != null && Double.parseDouble(amount) > operator.getMaxAmount()) {
                            binding.tilAmount.setErrorEnabled(true);
                            binding.tilAmount.setError(getString(R.string.elite_sdk_error_invalid_amount_max) + Utils.formatPrice(operator.getMaxAmount()));
                            return;
                        }
                        // Terms must be accepted; otherwise a toast is shown and no request is
                        // made.
                        if (!binding.cbTnC.isChecked()) {
                            Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_err_checkbox_tnc), 0);
                        }else if (!TextUtils.isEmpty(binding.tvEmail.getText()) && !TextUtils.isEmpty(binding.tvReceiptMobileNumber.getText())){
                            FragmentActivity fragmentActivity = getActivity();

                            // Sends the trimmed number, the amount field, both codes and the
                            // module id, with PaymentDetailsCallback bound to this fragment.
                            RechargeRequester requester = new RechargeRequester(fragmentActivity);
                            requester.submitRecharge(binding.etMobileNumber.getText().toString().trim(),
                                    amount, operator.getCode(), region.getCode(), "YOUR_MODULE_ID", new PaymentDetailsCallback(this));
                        } else {
                            Utils.openReceiptDetailsDialog(getActivity(),binding.tvReceiptMobileNumber, binding.tvEmail,new MaskedContactCallback2(this));
                        }
                    }
                } else {
                    binding.tilOperator.setErrorEnabled(true);
                    binding.tilOperator.setError(getString(R.string.elite_sdk_error_blank_operator));
                }
            }
        }
    }
}
