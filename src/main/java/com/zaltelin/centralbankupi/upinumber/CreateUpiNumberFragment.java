/*
 * Lets the user register either their mobile number or a custom numeric id as a UPI number against
 * one of their payment addresses. When the view is created, the address list is loaded into a
 * spinner from AppRegistry, and it is fetched from the server first if the registry is not ready.
 * Listener objects built with this fragment are attached to the views and share its public fields,
 * such as selectedAddress and mobileNumberSelected. The availability check and the creation
 * request are both JSON bodies sent through ServerRequestTask. Before each one is sent,
 * requestAction is set so that onResponse can tell which reply has arrived. A successful creation
 * either shows a success dialog in the registration flow or builds a receipt from the reply and
 * the stored lastRequest.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.TransactionInfo.TransactionDetail;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.upinumber.model.ExistingVpaDetails;
import com.zaltelin.centralbankupi.upinumber.model.UpiCreationResponse;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This fragment is the listener for every ServerRequestTask it starts, so the replies to all of
 * its requests arrive at the same callbacks.
 */
public class CreateUpiNumberFragment extends Fragment implements ServerRequestTask.ResponseListener, ServerRequestTask.FailureListener {
    /**
     * Used both as the zero threshold when comparing counts and as index 0 when onUpiCreated reads
     * the first entry of the reply.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * populatePaymentAddresses replaces this with the registry's own entries list, so both
     * references point to the same list object.
     */
    public ArrayList paymentAddresses = new ArrayList();
    /**
     * Both request builders read payerAddr from this field, and requestUpiCreation also reads the
     * account number and IFSC. If it is still null when a body is built, the resulting
     * NullPointerException is caught by that builder's catch and no request is sent.
     */
    public PaymentAddress selectedAddress;
    /**
     * True selects regIdName MOBILE in both requests and txnType PORT in the availability check;
     * false selects NUMERICID and CHECK.
     */
    public boolean mobileNumberSelected;
    public boolean isRegistrationFlow = false;
    /** Whether the last availability check found the typed number free (response code MM2). */
    public boolean upiNumberAvailable;

    public RadioGroup typeRadioGroup;
    public RadioButton mobileNoRadio, customUpiRadio;
    public TextInputLayout upiNumberLayout;
    public EditText upiNumberInput;
    public TextWatcher textWatcher;
    public Spinner paymentAddressSpinner;
    public TextView availabilityText, termsLinkView;
    public CheckBox termsCheckBox;
    public Button cancelButton, proceedButton;
    public LinearLayout criteriaLayout;
    public View rootView;
    /**
     * Holds the last creation request so that onUpiCreated can copy its txnID and operation onto
     * the receipt.
     */
    public JSONObject lastRequest;
    public ProgressDialog progressDialog;
    /**
     * Set just before a request is sent; onResponse ignores any reply whose value here is not one
     * of its three known actions.
     */
    public String requestAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line needs arguments to be set, because a fragment created without a Bundle fails
        // on getArguments(). A missing FlowIdentifier defaults to "", which gives the
        // non-registration flow.
        String flowType = getArguments().getString("FlowIdentifier", "");
        // The comparison ignores case, so "registration" and "REGISTRATION" also select the
        // registration flow.
        isRegistrationFlow = flowType.equalsIgnoreCase("Registration");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.title_create_upi_number));
        this.rootView = inflater.inflate(R.layout.fragment_create_upi_number, container, false);

        typeRadioGroup = rootView.findViewById(R.id.rg_upi_number_type);
        mobileNoRadio = rootView.findViewById(R.id.rbMobileNo);
        customUpiRadio = rootView.findViewById(R.id.rbCustomUPINumber);
        upiNumberLayout = rootView.findViewById(R.id.til_upi_number);
        upiNumberInput = rootView.findViewById(R.id.edt_upi_number);
        availabilityText = rootView.findViewById(R.id.tv_is_upi_no_available);
        paymentAddressSpinner = rootView.findViewById(R.id.spPaymentAddress);
        criteriaLayout = rootView.findViewById(R.id.ll_upi_criteria);
        termsCheckBox = rootView.findViewById(R.id.cb_tnc);
        termsLinkView = rootView.findViewById(R.id.tv_tnc2);

        cancelButton = rootView.findViewById(R.id.btn_cancel);
        proceedButton = rootView.findViewById(R.id.btnProceed);

        // A single dialog is reused for every request, and onResponse dismisses it. It cannot be
        // cancelled, so the user cannot close it while a request is pending.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        textWatcher = new UpiNumberWatcher(this);
        typeRadioGroup.setOnCheckedChangeListener(new UpiTypeChangeListener(this));
        cancelButton.setOnClickListener(new BackClickListener(this));
        proceedButton.setOnClickListener(new SubmitClickListener(this));
        termsLinkView.setOnClickListener(new TermsClickListener(this));

        // When the registry is not ready, the address list is fetched from the server and onResult
        // fills the spinner once the reply arrives. Otherwise the spinner is filled at once from
        // the cached entries.
        if (!AppRegistry.getInstance().ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, false);
        } else {
            populatePaymentAddresses();
        }
        return this.rootView;
    }

    /**
     * A static helper that builds and sends a GetAddress request for the typed number. It uses the
     * fragment's selectedAddress as the payer and its mobileNumberSelected flag to choose the id
     * type.
     */
    public static void requestAvailabilityCheck(CreateUpiNumberFragment fragment) {
        fragment.progressDialog.setMessage(fragment.getString(R.string.msg_checking_availablility));
        // Skips showing the dialog while the activity is closing, so that it is never shown on a
        // window that is going away.
        if (!fragment.getActivity().isFinishing()) {
            fragment.progressDialog.show();
        }
        try {
            JSONObject json = new JSONObject();
            json.put("action", "PSPService");
            json.put("subAction", "GetAddress");
            json.put("entityID", "centralbank");
            json.put("language", "en_US");
            json.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            json.put("channel", "UPI");
            String deviceID = AppPrefs.getInstance().getAndroidId();
            json.put("sessionToken", deviceID);

            JSONObject inputParam = new JSONObject();
            // The input is trimmed, so "  12345 " is checked as "12345".
            inputParam.put("regIdValue", fragment.upiNumberInput.getText().toString().trim());
            if (fragment.mobileNumberSelected) {
                inputParam.put("regIdName", "MOBILE");
                inputParam.put("txnType", "PORT");
            } else {
                inputParam.put("regIdName", "NUMERICID");
                inputParam.put("txnType", "CHECK");
            }
            inputParam.put("consentFlag", "Y");
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("channel", "MOB");
            inputParam.put("entityID", "centralbank");
            inputParam.put("language", "en_US");
            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParam.put("payerType", "PERSON");
            inputParam.put("payerAddr", fragment.selectedAddress.address);
            inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParam.put("payerCode", "0000");
            inputParam.put("txnNote", "UPIMAPPER");
            inputParam.put("consentType", "CMREGISTRATION");
            inputParam.put("refUrl", "http://www.upi-bank.example");
            // The random id has its dashes removed and "CBI" placed in front. For example,
            // "ab-12-cd" becomes "CBIab12cd".
            String transactionId = AppUtils.generateRandomId();
            transactionId = "CBI".toUpperCase() + transactionId.replaceAll("-", "");
            inputParam.put("txnID", transactionId);

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceInfo.put("lng", longitude);
            deviceInfo.put("lat", latitude);
            // The locality is looked up from the same stored latitude and longitude that are sent
            // in lat and lng.
            deviceInfo.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), latitude, longitude));
            deviceInfo.put("ip", LocationTracker.getIpAddress());
            deviceInfo.put("deviceID", deviceID);
            deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
            deviceInfo.put("app", "com.zaltelin.centralbankupi");
            deviceInfo.put("capability", "5200000200010004000639292929292");
            inputParam.put("device", deviceInfo);
            json.put("inputParam", inputParam);

            // The action must be set before execute so that the reply is sent to the availability
            // branch of onResponse. The flag is reset so that an earlier result is not used while
            // this check is pending.
            fragment.requestAction = "checkUPINumberAvailability";
            fragment.upiNumberAvailable = false;
            new ServerRequestTask(fragment.getActivity(), fragment, json, "", false).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to the payment-address fetch. A null reply shows a toast, and only JSON
     * that has a "msg" field is acted on.
     */
    @Override
    public void onResult(String response) {
        if (response == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (new JSONObject(response).has("msg")) {
                DBC.notificationHandled = true;
                String result = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, response);
                boolean isReady = AppRegistry.ready;
                // A parse result of "NOTAVAILABLE" updates two stored flags and replaces the
                // screen with the dashboard. Any other result fills the spinner from the registry.
                if (result.equals("NOTAVAILABLE")) {
                    AppPrefs.getInstance().putFlag("SDF", false);
                    AppPrefs.getInstance().putFlag("DSH", true);
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
                } else {
                    populatePaymentAddresses();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the spinner to the registry's entries and picks the id type to start with. An empty
     * list instead shows a dialog that cannot be cancelled, with an OK action handled by
     * DialogOkListener.
     */
    public void populatePaymentAddresses() {
        this.paymentAddresses = new ArrayList();
        this.paymentAddresses.clear();
        boolean hasPrimary = false;
        this.paymentAddresses = AppRegistry.getInstance().entries;
        if (this.paymentAddresses.size() > 0) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, this.paymentAddresses);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside);
            this.paymentAddressSpinner.setAdapter(arrayAdapter);
            this.paymentAddressSpinner.setOnItemSelectedListener(new UpiIdSelectedListener(this));
            // A primary payment address rules out the mobile number option
            for (int i = 0; i < AppRegistry.getInstance().entries.size(); i++) {
                // The null and empty checks come first, so an entry with no primary value counts
                // as not primary. For example, entries whose primary values are null, "N" and "y"
                // give hasPrimary true, because the check ignores case.
                if (((PaymentAddress) AppRegistry.getInstance().entries.get(i)).primary != null && !((PaymentAddress) AppRegistry.getInstance().entries.get(i)).primary.isEmpty() && ((PaymentAddress) AppRegistry.getInstance().entries.get(i)).primary.equalsIgnoreCase("Y")) {
                    hasPrimary = true;
                }
            }
            if (hasPrimary) {
                this.mobileNoRadio.setEnabled(false);
                // performClick checks the radio button just as a user tap would, so the group's
                // change listener runs and the type-dependent state is updated.
                this.customUpiRadio.performClick();
                return;
            }
            this.mobileNoRadio.performClick();
            return;
        }
        AppPrefs.getInstance().putFlag("SDF", false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogOkListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Builds a ReqRegMapper request that registers the typed number against selectedAddress, using
     * its account number, IFSC and address, with operation ADD.
     */
    public void requestUpiCreation() {
        this.progressDialog.setMessage(getString(R.string.msg_creating_upi_number_please_wait));
        if (!getActivity().isFinishing()) {
            this.progressDialog.show();
        }
        try {
            JSONObject json = new JSONObject();
            json.put("action", "PSPService");
            json.put("subAction", "ReqRegMapper");
            json.put("entityID", "centralbank");
            json.put("language", "en_US");
            json.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            json.put("channel", "UPI");
            String deviceID = AppPrefs.getInstance().getAndroidId();
            json.put("sessionToken", deviceID);

            JSONObject inputParam = new JSONObject();
            inputParam.put("regIdValue", this.upiNumberInput.getText().toString().trim());
            inputParam.put("payerAccountNo", this.selectedAddress.accountNumber);
            inputParam.put("channel", "MOB");
            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParam.put("entityID", "centralbank");
            inputParam.put("type", "CMREGISTRATION");
            inputParam.put("setStatus", "ACTIVE");
            // Unlike the availability check, only regIdName depends on the selected type here; no
            // txnType is sent.
            if (this.mobileNumberSelected) {
                inputParam.put("regIdName", "MOBILE");
            } else {
                inputParam.put("regIdName", "NUMERICID");
            }
            inputParam.put("payerIFSC", this.selectedAddress.ifsc);
            inputParam.put("payerAddr", this.selectedAddress.address);
            inputParam.put("payerCode", "0000");
            inputParam.put("txnNote", "UPIMAPPER");
            inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParam.put("payerAccType", "SAVINGS");
            inputParam.put("operation", "ADD");
            inputParam.put("refUrl", "http://www.upi-bank.example");
            inputParam.put("status", "ACTIVE");
            inputParam.put("consentValue", "Y");
            inputParam.put("consentName", "CMREGISTRATION");
            String transactionId = AppUtils.generateRandomId();
            transactionId = "CBI".toUpperCase() + transactionId.replaceAll("-", "");
            inputParam.put("txnID", transactionId);

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            deviceInfo.put("lng", longitude);
            deviceInfo.put("lat", latitude);
            deviceInfo.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceInfo.put("ip", LocationTracker.getIpAddress());
            deviceInfo.put("deviceID", deviceID);
            deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
            deviceInfo.put("app", "com.zaltelin.centralbankupi");
            deviceInfo.put("capability", "5200000200010004000639292929292");
            inputParam.put("device", deviceInfo);
            json.put("inputParam", inputParam);

            // Stored before sending because onUpiCreated reads txnID and operation back from this
            // object.
            this.lastRequest = json;
            this.requestAction = "CreateUPINumberService";
            new ServerRequestTask(getActivity(), this, json, "", false).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCreationConfirmation() {
        // The confirmation message includes the number as typed, untrimmed; the Yes action goes to
        // CreateUpiCallback.
        AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.title_confirmation), getString(R.string.msg_create_upi_number_confrimation, this.upiNumberInput.getText().toString()), null, getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), new CreateUpiCallback(this));
    }

    public void showCreationFailed() {
        // Shows only a title and an OK button, with an empty message and a callback that is a
        // separate class.
        AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.str_Upi_number_creation_failed), "", null, getResources().getString(R.string.btn_ok), null, new NoOpCallbackB());
    }

    @Override
    public void onResponse(String response) {
        // Returns early when the fragment is detached, because the getContext and getResources
        // calls below need an attached activity.
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            this.progressDialog.dismiss();
        }
        // A null or empty reply shows a toast; the dialog has already been dismissed.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        // Responses to requests this screen does not send are ignored
        if (!this.requestAction.equals("UPINumberCreatedCountService") && !this.requestAction.equals("CreateUPINumberService") && !this.requestAction.equals("checkUPINumberAvailability")) {
            return;
        }
        String fallback = "";
        try {
            // A status of "00" or "true" counts as success. Each count is parsed from a string and
            // defaults to "0", so a non-numeric value throws and ends at the generic toast below.
            if (this.requestAction.equals("UPINumberCreatedCountService")) {
                JSONObject json = new JSONObject(response);
                if (json.optString("status", fallback).equals("00") || json.optString("status", fallback).equals("true")) {
                    JSONObject jsonObject = json.getJSONObject("responseParameter");
                    int mobileCount = Integer.parseInt(jsonObject.optString("MOBILE_ID", "0"));
                    int customUpiCount = Integer.parseInt(jsonObject.optString("NUMERIC_ID", "0"));
                    // Mobile type: a count of 0 starts creation, a positive count shows the
                    // one-mobile-number limit, and a negative count shows the failure dialog.
                    if (this.mobileNumberSelected) {
                        if (mobileCount == DEFAULT_VALUE) {
                            requestUpiCreation();
                        } else if (mobileCount > DEFAULT_VALUE) {
                            AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.msg_alert), getString(R.string.msg_you_cannot_create_more_than_one_mobileno_as_upiNo), null, getResources().getString(R.string.btn_ok), null, new NoOpCallbackC());
                        } else {
                            showCreationFailed();
                        }
                    } else if (customUpiCount < DEFAULT_VALUE || customUpiCount >= 2) {
                        if (customUpiCount >= 2) {
                            AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.msg_alert), getString(R.string.msg_you_cannot_create_more_than_two_custom_upinumber), null, getResources().getString(R.string.btn_ok), null, new NoOpCallbackD());
                        } else {
                            showCreationFailed();
                        }
                    } else {
                        requestUpiCreation();
                    }
                } else {
                    showCreationFailed();
                }
            } else if (this.requestAction.equals("CreateUPINumberService")) {
                JSONObject json2 = new JSONObject(response);
                // The registry is marked not ready after any creation reply, so the next
                // onCreateView fetches the address list again.
                AppRegistry.ready = false;
                DBC.notificationHandled = false;
                if (json2.optString("status", fallback).equals("00") || json2.optString("status", fallback).equals("true")) {
                    JSONObject responseParameter = json2.getJSONObject("responseParameter");
                    // The responseParameter object is mapped with Gson onto UpiCreationResponse
                    // before the result screen is built.
                    onUpiCreated((UpiCreationResponse) new Gson().fromJson(responseParameter.toString(), UpiCreationResponse.class));
                } else {
                    showCreationFailed();
                }
            } else if (this.requestAction.equals("checkUPINumberAvailability")) {
                JSONObject json3 = new JSONObject(response);
                // When the status is neither "00" nor "true", upiNumberAvailable is set from
                // responseCode "MM2". The confirmation dialog is shown only when the mobile type
                // is selected and the code is "MM2"; every other case shows a toast with the
                // server's msg or a generic fallback.
                if (!json3.optString("status", "").equalsIgnoreCase("00") && !json3.optString("status", "").equalsIgnoreCase("true")) {
                    JSONObject responseParameter = json3.getJSONObject("responseParameter");
                    this.upiNumberAvailable = responseParameter.optString("responseCode", "").equalsIgnoreCase("MM2");
                    if (this.mobileNumberSelected && responseParameter.optString("responseCode", "").equalsIgnoreCase("MM2")) {
                        showCreationConfirmation();
                    } else {
                        Toast.makeText(getContext(), json3.optString("msg", getString(R.string.something_went_wrong)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A malformed result throws here and is reported as an error
                    new Gson().fromJson(json3.getJSONObject("responseParameter").getJSONObject("RESULT").toString(), ExistingVpaDetails.class);
                    Toast.makeText(getContext(), json3.optString("msg", getString(R.string.something_went_wrong)), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any JSON, key or parse failure in the branches above ends here as a generic toast,
            // and the log step below still runs.
            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // Only the length of the reply is logged, not its content. For example, a 250-character
        // reply logs "XML : 250 chars".
        String logMessage = "XML : " + response.length() + " chars";
        try {
            Log.d("NPCI", logMessage);
        } catch (Exception ignored) {
        }
    }

    /**
     * The registration flow shows a success dialog whose OK action goes to HomeNavCallback.
     * Otherwise a receipt is built from the reply and lastRequest and opened in ReceiptFragment
     * under the key "keySuccessData".
     */
    public void onUpiCreated(UpiCreationResponse upiCreationResponse) {
        if (this.isRegistrationFlow) {
            AppUtils.showConfirmationDialog(getContext(), getResources().getString(R.string.str_Upi_number_created_succesfully), "", null, getResources().getString(R.string.btn_ok), null, new HomeNavCallback(this));
        } else {
            // The txnID and operation ("ADD") come from the stored request, not from the reply.
            String txnId = this.lastRequest.optJSONObject("inputParam").optString("txnID");
            String referenceNumber = upiCreationResponse.referenceNumber;
            String operation = this.lastRequest.optJSONObject("inputParam").optString("operation");
            ArrayList details = new ArrayList();
            ArrayList entries = upiCreationResponse.entries;
            // Only the first entry is shown. An empty entries list throws here, and because this
            // method runs inside onResponse's try, that becomes the generic toast.
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.TYPE, ((UpiCreationResponse.UpiNumberEntry) entries.get(DEFAULT_VALUE)).type));
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.UPINUMBER, ((UpiCreationResponse.UpiNumberEntry) entries.get(DEFAULT_VALUE)).upiNumber));
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.STATUS, ((UpiCreationResponse.UpiNumberEntry) entries.get(DEFAULT_VALUE)).status));
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.UPI_ID, upiCreationResponse.upiId));
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_NUMBER, upiCreationResponse.accountNumber));
            details.add(new TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_TYPE, upiCreationResponse.accountType));
            TransactionInfo transactionInfo = TransactionFactory.createTransaction("Success", "UPI Number Created Successfully", "", txnId, referenceNumber, operation, false, false, details);
            Bundle bundle = new Bundle();
            bundle.putParcelable("keySuccessData", transactionInfo);
            FragmentNavigator.replaceWithSlide(getFragmentManager(), new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);
        }
    }
}
