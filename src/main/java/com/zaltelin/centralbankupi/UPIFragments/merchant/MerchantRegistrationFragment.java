/*
 * Runs a two-step merchant registration screen. On view creation it asks the server whether the
 * user is already a merchant. A registered user gets a read-only view of the stored details.
 * Otherwise the server sends category and state lists, and the payment address spinner is then
 * filled from AppRegistry or fetched through PaymentAddressApi. The first Submit tap validates and
 * shows a read-only preview, and the second sends the captured values. onResponse picks how to
 * read a reply from pendingAction, so pendingAction is set just before each request starts.
 */
package com.zaltelin.centralbankupi.UPIFragments.merchant;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.MaxLengthRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies, spinner selections and button taps all land on this one instance, and every
 * piece of form and request state lives in its fields.
 */
public class MerchantRegistrationFragment extends Fragment implements ServerRequestTask.ResponseListener, AdapterView.OnItemSelectedListener, View.OnClickListener, ServerRequestTask.FailureListener {
    public EditText businessNameInput, mobileNoInput, addressInput, pinCodeInput, categoryInput, paymentAddressInput;
    public TextView mappedAccountNameView, mappedAccountNoView, warningView;
    public LinearLayout mappedAccountHolder, mappedAccountTitleHolder, stateLayout, categoryLayout, paymentAddressLayout;
    public Button submitButton, editButton;
    /**
     * Display strings for the payment address spinner. They are added in AppRegistry order, so
     * spinner position i is read as registry entry i by onItemSelected and the Submit handler.
     */
    public ArrayList paymentAddressList = new ArrayList();
    public final ArrayList paymentAddressItems = new ArrayList();
    /**
     * Filled either by the first Submit tap or from an existing registration. The second Submit
     * tap sends these fields as they stand, so text changed in the inputs after the preview is not
     * sent until Edit and Submit are pressed again.
     */
    public String businessName, address, pincode, categoryName, paymentAddress = "",
            ifscCode, accountNo, bankName, mobileNo, vpa, stateName;
    public Spinner paymentAddressSpinner, stateSpinner, categorySpinner;
    public ArrayList categoryNames = new ArrayList();
    public ArrayList stateNames = new ArrayList();
    public View rootView;
    /**
     * Names the request whose reply is awaited: CheckMerchantStatus from onCreateView,
     * GetCategoryState from fetchCategoriesAndStates and MerchantDetails from the final submit.
     */
    public String pendingAction = "";
    /**
     * False while the form is editable. True once a first Submit tap has validated and captured
     * the form, so the next Submit tap sends the registration. Edit sets it back to false.
     */
    public boolean merchantRegistered = false;
    public InputValidator validator;
    public ScrollView scrollView;
    /**
     * One filter instance is reused in every setFilters call. It is paired with a 40-character
     * limit while editing and a 100-character limit for the combined read-only address.
     */
    public final InputFilter alphanumericFilter = new AlphanumericFilter();

    /**
     * Shows a non-cancelable dialog with one OK button. Nothing happens once the fragment is
     * detached, because it then has no context to build the dialog or read resources.
     */
    public final void showMessage(String message, String title) {
        if (!isAdded()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ClickConfirmListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * When the registry is not ready, a fetch starts with this fragment as listener and the method
     * returns, so the spinner is left as it is.
     */
    public final void populatePaymentAddresses() {
        if (!AppRegistry.getInstance().ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
            return;
        }
        // A fresh list is started on each call, so addresses from an earlier call are not repeated
        // in the spinner.
        paymentAddressList = new ArrayList();
        paymentAddressList.clear();

        ArrayList entries = AppRegistry.getInstance().entries;
        // With no entries, the spinner gets a single placeholder item and the user is told by
        // dialog. The placeholder is never matched to a registry entry.
        if (entries.size() > 0) {
            for (int i = 0; i < entries.size(); i++) {
                paymentAddressList.add(((com.zaltelin.centralbankupi.model.PaymentAddress) entries.get(i)).address);
                paymentAddressItems.add((com.zaltelin.centralbankupi.model.PaymentAddress) entries.get(i));
            }
        } else {
            paymentAddressList.add(getResources().getString(R.string.msg_no_payment_address));
            showNoPaymentAddressDialog();
        }

        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, paymentAddressList);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        paymentAddressSpinner.setAdapter(adapter);
    }

    /**
     * Replies that arrive after the fragment is detached are dropped. Null or empty replies get
     * the same message for every pending action.
     */
    @Override
    public void onResponse(String response) {
        String msg = "";
        if (!isAdded()) return;
        if (response == null || response.equals("")) {
            showMessage(getResources().getString(R.string.server_not_responding), "");
            return;
        }
        // Reply to the ViewMerchantInfo request sent from onCreateView.
        if ("CheckMerchantStatus".equals(pendingAction)) {
            try {
                JSONObject resp = new JSONObject(response);

                if (resp.has("status")) {
                    String status = resp.optString("status");
                    // For a success status ('00' or 'true') with responseParameter present, the
                    // method returns below even when merchantDetails is missing, so no message is
                    // shown. Without responseParameter it falls through to the unable_to_process
                    // message.
                    if ("00".equals(status) || "true".equals(status)) {
                        if (resp.has("responseParameter")) {
                            JSONObject responseParameter = resp.getJSONObject("responseParameter");
                            if (responseParameter.has("merchantDetails")) {
                                // The read-only layout is applied before the fields are filled, so
                                // the spinners and pin code stay hidden and only the plain text
                                // views show the stored values.
                                setEditMode(false);
                                JSONObject merchantDetails = responseParameter.getJSONObject("merchantDetails");

                                Toast.makeText(getContext(), "Already registered as Merchant.", Toast.LENGTH_SHORT).show();
                                businessName = merchantDetails.optString("businessName");
                                mobileNo = merchantDetails.optString("mobileNo");
                                categoryName = merchantDetails.optString("categoryName");
                                address = merchantDetails.optString("address");
                                accountNo = merchantDetails.optString("accountNo"); // Store complete A/C Number
                                bankName = merchantDetails.optString("bankName");
                                vpa = merchantDetails.optString("vpa");
                                stateName = merchantDetails.optString("stateName");
                                pincode = merchantDetails.optString("pincode");

                                businessNameInput.setText(businessName);
                                mobileNoInput.setText(mobileNo);
                                categoryInput.setText(categoryName);
                                paymentAddressInput.setText(vpa);

                                // The limit goes up to 100 before setText because TextView runs
                                // its input filters on setText too. Under the creation-time limit
                                // of 40, a 40-character street plus a 10-character state and a
                                // 6-digit pincode (40+1+10+1+6 = 58 characters) would be cut to
                                // its first 40. Any character left that the alphanumeric filter
                                // rejects would blank the whole field.
                                addressInput.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(100)});
                                addressInput.setText(AppUtils.stripSpecialCharacters(address + " " + stateName + " " + pincode));

                                // The account number is passed through AppConfig.maskAllButLast4
                                // before display instead of being shown as received.
                                mappedAccountNoView.setText(AppConfig.maskAllButLast4(accountNo));
                                mappedAccountNameView.setText(bankName);

                                // With Submit hidden, an already registered user has no way to
                                // send the form again from this path.
                                submitButton.setVisibility(View.GONE);
                            }
                            return;
                        }
                    } else if ("01".equals(status)) {
                        if (resp.has("responseParameter")) {
                            JSONObject responseParameter = resp.getJSONObject("responseParameter");
                            if (responseParameter.has("categoryList") && responseParameter.has("stateList")) {
                                JSONArray categoryList = responseParameter.getJSONArray("categoryList");
                                JSONArray stateList = responseParameter.getJSONArray("stateList");
                                stateNames = new ArrayList();
                                stateNames.clear();
                                categoryNames = new ArrayList();
                                categoryNames.clear();
                                String value;

                                // Index 0 of each list is the Select placeholder, so position 0
                                // means nothing chosen, and server items start at position 1. For
                                // example, a reply with three categories gives a spinner of four
                                // items.
                                categoryNames.add(getString(R.string.btn_select));
                                stateNames.add(getString(R.string.btn_select));

                                for (int i = 0; i < categoryList.length(); i++) {
                                    JSONObject categories = categoryList.getJSONObject(i);
                                    // Items missing either key or value are skipped silently. Only
                                    // the value text is kept, so the spinner and later the request
                                    // carry display names, not keys.
                                    if (categories.has("key") && categories.has("value")) {
                                        value = categories.optString("value");
                                        categoryNames.add(value);
                                    }
                                }

                                for (int i = 0; i < stateList.length(); i++) {
                                    JSONObject states = stateList.getJSONObject(i);
                                    if (states.has("key") && states.has("value")) {
                                        value = states.optString("value");
                                        stateNames.add(value);
                                    }
                                }

                                if (categoryNames.size() > 0 && stateNames.size() > 0) {
                                    ArrayAdapter categoryAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, categoryNames);
                                    categoryAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                                    categorySpinner.setAdapter(categoryAdapter);

                                    ArrayAdapter stateAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, stateNames);
                                    stateAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                                    stateSpinner.setAdapter(stateAdapter);
                                    // Payment addresses are loaded only once the category and
                                    // state spinners have adapters.
                                    populatePaymentAddresses();
                                    return;
                                } else {
                                    msg = getResources().getString(R.string.something_went_wrong);
                                    showMessage(msg, "");
                                    return;
                                }
                            }
                        }
                    }

                    // Reached for any other status, for a success status without
                    // responseParameter, and for '01' without both lists.
                    msg = getString(R.string.unable_to_process);
                } else {
                    // A reply with no status field is reported the same way as no reply.
                    msg = getResources().getString(R.string.server_not_responding);
                }

                showMessage(msg, "");
            } catch (JSONException e) {
                showMessage(getResources().getString(R.string.server_not_responding), "");
            }
        } else if ("MerchantDetails".equals(pendingAction)) {
            try {
                JSONObject resp = new JSONObject(response);

                if (resp.has("status")) {
                    String status = resp.optString("status");

                    if ("00".equals(status) || "true".equals(status)) { // Merchant successfully registered.
                        // A message from the server takes precedence over the built-in success
                        // text. The congratulations title is used only on success.
                        if (resp.has("msg")) {
                            msg = resp.optString("msg");
                        } else {
                            msg = getString(R.string.msg_successfully_registered_as_merchant);
                        }
                        showMessage(msg, getString(R.string.title_congratulations));
                    } else if (resp.has("msg")) { // Something Went wrong or any error during submission.
                        msg = resp.optString("msg");
                        showMessage(msg, "");
                    } else {
                        msg = getString(R.string.unable_to_process);
                        showMessage(msg, "");
                    }
                } else {
                    msg = getResources().getString(R.string.server_not_responding);
                    showMessage(msg, "");
                }
            } catch (JSONException ex) {
                showMessage(getResources().getString(R.string.server_not_responding), "");
            }
        }
    }

    /**
     * Without network this returns quietly and nothing is shown to the user.
     */
    public final void fetchCategoriesAndStates() {
        if (!ServerRequestTask.isNetworkAvailable(getContext())) return;

        try {
            JSONObject json = new JSONObject();
            json.put("action", "IsMerchantService");
            json.put("subAction", "GetMerchantKeysString");
            json.put("entityID", "centralbank");

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("deviceID", AppPrefs.getInstance().getAndroidId());
            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParam.put("appID", "com.zaltelin.centralbankupi");

            json.put("inputParam", inputParam);

            // Set before execute so the reply is matched against this request.
            pendingAction = "GetCategoryState";
            new ServerRequestTask(getActivity(), this, json, "", true).execute();
        } catch (JSONException jsonException) {
            // JSON exception
        }
    }

    /**
     * Only a JSON object with a msg field is passed to
     * PaymentAddressApi.parsePaymentAddressResponse. Null, unparsable text or a reply without msg
     * gives the unable_to_process dialog.
     */
    @Override
    public void onResult(String response) {
        if (response != null) {
            try {
                JSONObject hasMsg = new JSONObject(response);
                if (hasMsg.has("msg")) {
                    String checkResult = com.zaltelin.centralbankupi.payments.PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, response);
                    // On AVAILABLE, addresses are copied from AppRegistry in registry order. Any
                    // other result adds the placeholder item and shows the no-address dialog.
                    if (checkResult.equals("AVAILABLE")) {
                        try {
                            // An exception while reading entries is swallowed, and the spinner
                            // gets whatever was added before it.
                            ArrayList entries = AppRegistry.getInstance().entries;
                            for (int i = 0; i < entries.size(); i++) {
                                paymentAddressList.add(((com.zaltelin.centralbankupi.model.PaymentAddress) entries.get(i)).address);
                            }
                        } catch (Exception ex) {
                        }

                    } else {
                        paymentAddressList.add(getResources().getString(R.string.msg_no_payment_address));
                        showNoPaymentAddressDialog();
                    }
                    ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, paymentAddressList);
                    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    paymentAddressSpinner.setAdapter(adapter);
                    // Categories and states are requested only after the address spinner has its
                    // adapter.
                    fetchCategoriesAndStates();
                } else {
                    showMessage(getString(R.string.unable_to_process), "");
                }
            } catch (Exception jsonException) {
                // Json Exception
                if (isAdded()) showMessage(getString(R.string.unable_to_process), "");
            }
        } else {
            showMessage(getResources().getString(R.string.unable_to_process), "");
        }
    }

    @Override
    public void onClick(View view) {
        // merchantRegistered splits Submit into two phases. The first tap validates and previews,
        // and the second sends the captured values.
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (merchantRegistered) { // Merchant already submitted the required fields and registering as merchant.
                    // Without network the tap does nothing and gives no feedback.
                    if (ServerRequestTask.isNetworkAvailable(this.getContext())) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("action", "IsMerchantService");
                            json.put("subAction", "SubmitMerchantInfo");
                            json.put("entityID", "centralbank");
                            JSONObject inputParam = new JSONObject();
                            inputParam.put("entityID", "centralbank");
                            inputParam.put("deviceID", AppPrefs.getInstance().getAndroidId());
                            inputParam.put("businessName", businessName);
                            inputParam.put("contactNumber", AppPrefs.getInstance().getEncrypted("FGH"));
                            // The category and state names picked in the spinners are sent as
                            // categoryCode and stateCode. The contact number and mobile number are
                            // both read from AppPrefs under key FGH.
                            inputParam.put("categoryCode", categoryName);
                            inputParam.put("address", address);
                            inputParam.put("accountNo", accountNo);
                            // vpa is the text of the last payment address selection, while the
                            // account fields come from the registry entry looked up on the first
                            // tap.
                            inputParam.put("vpa", paymentAddress);
                            inputParam.put("ifscCode", ifscCode);
                            inputParam.put("bankName", bankName);
                            inputParam.put("stateCode", stateName);
                            inputParam.put("pincode", pincode);
                            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                            inputParam.put("appID", "com.zaltelin.centralbankupi");

                            json.put("inputParam", inputParam);
                            // Set before execute so onResponse reads the reply in the
                            // MerchantDetails branch.
                            pendingAction = "MerchantDetails";
                            new ServerRequestTask(getActivity(), this, json, "", true).execute();
                        } catch (JSONException jsonException) {
                            // JSON Exception
                        }
                    }
                } else if (validator.validate()) {
                    // Position 0 is the Select placeholder added in onResponse, so it counts as no
                    // choice.
                    if (categorySpinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(getContext(), getString(R.string.msg_select_business_category), Toast.LENGTH_SHORT).show();
                    } else if (stateSpinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(getContext(), getString(R.string.msg_select_state), Toast.LENGTH_SHORT).show();
                    } else {
                        merchantRegistered = true;

                        setEditMode(false);

                        editButton.setVisibility(View.VISIBLE);
                        warningView.setVisibility(View.VISIBLE);

                        businessName = businessNameInput.getText().toString();
                        categoryName = categoryNames.get(categorySpinner.getSelectedItemPosition()).toString();
                        address = addressInput.getText().toString();

                        // The spinner position is used directly as the registry index. A null
                        // entry shows the unable_to_process dialog and returns before state and
                        // pincode are captured.
                        PaymentAddress groupedPA = AppRegistry.getInstance().getEntry(paymentAddressSpinner.getSelectedItemPosition());

                        if (groupedPA != null) {
                            accountNo = groupedPA.accountNumber;
                            bankName = groupedPA.bankName;
                            ifscCode = groupedPA.ifsc;
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            builder.setMessage(getString(R.string.unable_to_process));
                            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ClickDismissListener(this));
                            builder.setCancelable(false);
                            builder.create().show();
                            merchantRegistered = false;
                            return;
                        }

                        // State and pincode are captured only after the registry lookup succeeds.
                        stateName = stateNames.get(stateSpinner.getSelectedItemPosition()).toString();
                        pincode = pinCodeInput.getText().toString();

                        // paymentAddress holds the text set by onItemSelected for the payment
                        // address spinner.
                        paymentAddressInput.setText(paymentAddress);
                        businessNameInput.setText(businessName);
                        categoryInput.setText(categoryName);

                        // As in onResponse, the limit is raised to 100 before setText so the
                        // combined street, state and pincode are not cut to 40 characters. The
                        // address field keeps only the street text captured above.
                        addressInput.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(100)});
                        addressInput.setText(AppUtils.stripSpecialCharacters(address + " " + stateName + " " + pincode));

                        submitButton.setText(getString(R.string.btn_confirm));

                        // Posting queues the scroll on the view, so it runs after this click
                        // handler returns and the visibility changes above are applied.
                        scrollView.post(new ScrollToTopDelayedRunnable(this));
                    }
                }
                break;
            // Returns to the editable first phase. The captured values stay in this class's fields
            // until the next first-phase Submit replaces them.
            case R.id.btnEdit:
                merchantRegistered = false; // To make the available fields as editable and disable the isReadonly fields.
                setEditMode(true);

                warningView.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);

                submitButton.setText(getString(R.string.btn_submit));

                // setEditMode(true) has already put back the 40-character limit. The street text
                // was typed under that same limit, so it is restored without truncation. The state
                // and category spinners keep their selections.
                addressInput.setText(address);

                scrollView.post(new ScrollToTopRunnable(this));

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds all views, sets up the filters and validator, then starts the merchant status
        // request whose reply drives the rest of the screen.
        rootView = inflater.inflate(R.layout.fragment_i_am_merchant, container, false);
        DBC.showTitle(getResources().getString(R.string.title_i_am_merchant));

        businessNameInput = rootView.findViewById(R.id.txtBusinessName);
        addressInput = rootView.findViewById(R.id.txtBusinessAddress);
        mobileNoInput = rootView.findViewById(R.id.txtMobileNo);
        pinCodeInput = rootView.findViewById(R.id.txtPinCode);
        warningView = rootView.findViewById(R.id.txtWarning);
        scrollView = rootView.findViewById(R.id.svMerchantScroll);

        categoryInput = rootView.findViewById(R.id.txtBusinessCategory);
        paymentAddressInput = rootView.findViewById(R.id.txtPaymentAddress);
        mappedAccountNameView = rootView.findViewById(R.id.txtMappedAcName);
        mappedAccountNoView = rootView.findViewById(R.id.txtMappedAcNo);
        mappedAccountHolder = rootView.findViewById(R.id.llMappedAcHolder);
        mappedAccountTitleHolder = rootView.findViewById(R.id.llMappedAcHolderTitle);

        stateLayout = rootView.findViewById(R.id.llState);
        categoryLayout = rootView.findViewById(R.id.llBusinessCategory);
        paymentAddressLayout = rootView.findViewById(R.id.llPaymentAddress);

        categorySpinner = rootView.findViewById(R.id.spBusinessCategory);
        paymentAddressSpinner = rootView.findViewById(R.id.spMerchantPaymentAddress);
        stateSpinner = rootView.findViewById(R.id.spState);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        editButton = rootView.findViewById(R.id.btnEdit);

        // Applies the 40-character editing limit from the start, the same one setEditMode(true)
        // puts back later.
        addressInput.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(40)});
        // The mobile number comes from AppPrefs under key FGH and cannot be edited, but it is
        // still validated below.
        mobileNoInput.setText(AppPrefs.getInstance().getEncrypted("FGH"));
        mobileNoInput.setEnabled(false);

        categorySpinner.setOnItemSelectedListener(this);
        paymentAddressSpinner.setOnItemSelectedListener(this);
        stateSpinner.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        View view = getActivity().getCurrentFocus();
        if (view != null) view.clearFocus();

        // A new validator is built on every view creation, so rules from an earlier view are not
        // kept against old EditText instances.
        validator = null;
        final FragmentActivity activity = getActivity();
        validator = new InputValidator(activity);
        // Rules are added per field in order. Business name and address share AddressFormatRule,
        // mobile number and pincode share AmountRule, and pincode is also capped at 6 characters.
        FieldValidator businessNameValidator = new FieldValidator(businessNameInput);
        businessNameValidator.addRule(new RequiredFieldRule(activity));
        businessNameValidator.addRule(new AddressFormatRule(activity));
        validator.addField(businessNameValidator);

        FieldValidator mobileNoValidator = new FieldValidator(mobileNoInput);
        mobileNoValidator.addRule(new RequiredFieldRule(activity));
        mobileNoValidator.addRule(new AmountRule(activity));
        validator.addField(mobileNoValidator);

        FieldValidator addressValidator = new FieldValidator(addressInput);
        addressValidator.addRule(new RequiredFieldRule(activity));
        addressValidator.addRule(new AddressFormatRule(activity));
        validator.addField(addressValidator);

        FieldValidator pinCodeValidator = new FieldValidator(pinCodeInput);
        pinCodeValidator.addRule(new RequiredFieldRule(activity));
        pinCodeValidator.addRule(new AmountRule(activity));
        pinCodeValidator.addRule(new MaxLengthRule(activity, 6));
        validator.addField(pinCodeValidator);

        // Without network no request is sent and the spinners get no adapters.
        if (ServerRequestTask.isNetworkAvailable(this.getContext())) {
            try {
                JSONObject json = new JSONObject();

                json.put("action", "IsMerchantService");
                json.put("subAction", "ViewMerchantInfo");
                json.put("entityID", "centralbank");

                JSONObject inputParam = new JSONObject();

                inputParam.put("entityID", "centralbank");
                inputParam.put("deviceID", AppPrefs.getInstance().getAndroidId());
                inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                inputParam.put("appID", "com.zaltelin.centralbankupi");

                json.put("inputParam", inputParam);
                // The reply is read by the CheckMerchantStatus branch of onResponse.
                pendingAction = "CheckMerchantStatus";
                new ServerRequestTask(getActivity(), this, json, "", true).execute();
            } catch (JSONException jsonException) {
                // JSON Exception
            }
        }

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Only the payment address spinner is handled here. Category and state selections are read
        // from their spinners at Submit time.
        if (adapterView.getId() == R.id.spMerchantPaymentAddress) {
            // Every selection overwrites paymentAddress, which the second Submit tap sends as vpa.
            paymentAddress = paymentAddressSpinner.getSelectedItem().toString();
            try {
                Log.d("NPCI", "Payment Address : " + paymentAddress);
            } catch (Exception e) {
            }

            // Placeholder items are recognised by their wording, ignoring case. No registry lookup
            // is made for them, and the mapped account rows are hidden.
            if (paymentAddress.toLowerCase().contains("getting payment address") || paymentAddress.toLowerCase().contains("no payment address")) {
                mappedAccountTitleHolder.setVisibility(View.GONE);
                mappedAccountHolder.setVisibility(View.GONE);
            } else {
                // VPA Found, now show the Account Name and Account no mapped to it.
                String debitAccount = "Selected  : " + i + " Account : " + AppConfig.maskAllButLast4(AppRegistry.getEntry(i).accountNumber);
                try {
                    Log.d("NPCI", debitAccount);
                } catch (Exception e) {
                }

                // Position i is used as the AppRegistry index, matching the order in which the
                // spinner items were added.
                mappedAccountNoView.setText(AppConfig.maskAllButLast4(AppRegistry.getEntry(i).accountNumber));
                mappedAccountNameView.setText(AppRegistry.getEntry(i).bankName);

                mappedAccountTitleHolder.setVisibility(View.VISIBLE);
                mappedAccountHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Toggles visibility and enabled state of the same views to switch between the editable form
     * and the read-only preview. Only the editable branch resets the address filter, back to the
     * 40-character limit. The read-only callers set their own 100-character filter afterwards.
     */
    public final void setEditMode(boolean mode) { // True for activating EditText
        if (mode) {
            categoryLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            paymentAddressLayout.setVisibility(View.VISIBLE);
            pinCodeInput.setVisibility(View.VISIBLE);

            paymentAddressInput.setVisibility(View.GONE);
            categoryInput.setVisibility(View.GONE);
            mappedAccountHolder.setVisibility(View.GONE);
            mappedAccountTitleHolder.setVisibility(View.GONE);

            addressInput.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(40)});
            addressInput.setEnabled(true);
            categoryInput.setEnabled(true);
            paymentAddressInput.setEnabled(true);
            businessNameInput.setEnabled(true);
            pinCodeInput.setEnabled(true);
        } else {
            categoryLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            paymentAddressLayout.setVisibility(View.GONE);
            pinCodeInput.setVisibility(View.GONE);

            paymentAddressInput.setVisibility(View.VISIBLE);
            categoryInput.setVisibility(View.VISIBLE);
            mappedAccountHolder.setVisibility(View.VISIBLE);
            mappedAccountTitleHolder.setVisibility(View.VISIBLE);

            addressInput.setEnabled(false);
            categoryInput.setEnabled(false);
            paymentAddressInput.setEnabled(false);
            businessNameInput.setEnabled(false);
            pinCodeInput.setEnabled(false);
        }
    }

    /**
     * The SDF flag is written as false before the isAdded check, so it is updated even when the
     * dialog cannot be shown.
     */
    public final void showNoPaymentAddressDialog() {
        AppPrefs.getInstance().putFlag("SDF", false);
        if (!isAdded()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.msg_no_payment_address));
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ClickCloseListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }
}
