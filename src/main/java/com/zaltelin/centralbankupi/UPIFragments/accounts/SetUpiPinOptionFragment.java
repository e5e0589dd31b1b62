/*
 * Runs the set-UPI-PIN screen, where the user chooses Aadhaar OTP or debit card. The debit card
 * path drives a chain of server requests and credential callbacks that ends in a mobile
 * registration request. Checking the debit card option sends an OTP request. onResponse then
 * routes each reply by pendingService: it binds UpiSessionManager callbacks, starts token or XML
 * retrieval when XmlHolder lacks them, and finally calls startTransaction. Credential results
 * arrive in onCredentialResult, which stores each one by sub type and, once pendingSteps has
 * counted down, sends the registration request; its reply shows a closing dialog. The Aadhaar path
 * instead hands the argument Bundle to AadhaarValidationFragment on submit.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import app.ui.ViewInflater;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to ServerRequestTask and UpiSessionManager, so server replies and credential
 * results both come back to this one instance, which keeps all request state in its public fields.
 */
public class SetUpiPinOptionFragment extends Fragment implements ServerRequestTask.ResponseListener, UpiSessionManager.TokenCallback, UpiSessionManager.CredentialCallback {
    public View rootView;
    public Button submitButton, cancelButton;
    public RadioButton aadhaarOtpRadio, debitCardRadio;
    /**
     * pendingService names the request whose reply onResponse expects next and picks the branch
     * that handles it; sessionToken is sent both as the request session token and as the device
     * ID.
     */
    public String mobileNumber, accountNumber, accountType, ifscCode, sessionToken, pendingService, aadhaarEnabled;
    /**
     * Holds the same Bundle object as getArguments(), so the TransactionID written by
     * startTransaction is also visible in the arguments and in what is handed to
     * AadhaarValidationFragment.
     */
    public Bundle transactionData;
    // Number of further credential callbacks expected before the registration request is sent
    public int pendingSteps = 2;
    /**
     * Each triple holds the data, ki and code of one credential sub type; they start as empty
     * strings, which the send checks in onCredentialResult treat as not yet received.
     */
    public String otpCredData = "", otpCredKi = "", otpCredCode = "";
    public String mpinData = "", mpinKi = "", mpinCode = "";
    public String atmPinData = "", atmPinKi = "", atmPinCode = "";
    /**
     * Card details are the only credential whose type and sub type are kept as received; the other
     * sets are sent with fixed type labels.
     */
    public String cardCredKi = "", cardCredData = "", cardCredCode = "",
            cardCredSubType = "", cardCredType = "";
    /**
     * Payer address from the arguments, used by requestOtp; the registration request reads the
     * same argument again directly.
     */
    public String paymentAddress;
    public static final int RESULT_NONE = 0;


    /**
     * Gives the current flow a fresh reference ID and hands the Bundle to UpiSessionManager;
     * called only after the session is bound, a token exists and the XML is loaded.
     */
    public final void startTransaction(){
        String randomId = AppUtils.generateRandomId();
        // Prefixes the generated ID and strips its dashes, so a random ID of "12-ab-34" becomes
        // "CBI12ab34"; the registration request later sends this value as both txnID and refID.
        String reffID = "CBI".toUpperCase()
                + randomId.replaceAll("-", "");
        transactionData
                .putString("TransactionID",
                        reffID);
        UpiSessionManager.setMpinOtp(transactionData);
    }

    /**
     * Has no body; the token this screen relies on is read from XmlHolder or stored by the
     * GetToken branch of onResponse.
     */
    @Override
    public final void onTokenReceived(String errorCode, String token) {
    }

    /**
     * Called once per credential; the sub type decides which field set receives the values, and
     * the pendingSteps countdown decides when all expected credentials are in and the request can
     * go out.
     */
    @Override
    public final void onCredentialResult(String errorCode, String credData, String ki,
                                   String code, String credType,
                                   String credSubType) {
        Log.d("NPCI",
                ViewInflater.concatStrings(
                        "Cred Received ", credSubType));
        // Any sub type other than ATMPIN, MPIN or CARDDETAILS is stored as the OTP credential, so
        // an unexpected sub type overwrites the OTP values.
        if (credSubType.equals("ATMPIN")) {
            atmPinData = credData;
            atmPinKi = ki;
            atmPinCode = code;
        } else if (credSubType.equals("MPIN")) {
            mpinData = credData;
            mpinKi = ki;
            mpinCode = code;
        } else if (credSubType.equals("CARDDETAILS")) {
            cardCredKi = ki;
            cardCredData = credData;
            cardCredCode = code;
            cardCredType = credType;
            cardCredSubType = credSubType;
        } else {
            otpCredData = credData;
            otpCredKi = ki;
            otpCredCode = code;
        }
        // Credentials are collected and the request is sent only when AppConfig.enabled is set.
        if (AppConfig.enabled) {
            // The labelled if lets each failed check use break send to skip building the request
            // and fall through to the decrement below.
            send:
            if (pendingSteps == 0) {
                // Which credentials are required depends on atmAvailable: with it, OTP, MPIN and
                // ATM PIN must all be non-empty; without it, only OTP and MPIN are needed. A null
                // value ends the attempt silently, while an empty one also shows a toast.
                if (transactionData.getBoolean(
                        "atmAvailable")) {
                    if (mpinData != null && otpCredData != null
                            && atmPinData != null) {
                        if (otpCredData.equals("") || mpinData.equals("") || atmPinData.equals("")) {
                            Toast.makeText(
                                    getContext(),
                                    getString(
                                            R.string.something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                            break send;
                        }
                    } else {
                        break send;
                    }
                } else if (mpinData != null && otpCredData != null) {
                    if (otpCredData.equals("") || mpinData.equals("")) {
                        Toast.makeText(getContext(),
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                        break send;
                    }
                } else {
                    break send;
                }
                // Builds the RegMobile request: an outer envelope with action and session token,
                // and an inputParam payload carrying payer and account details, a device block and
                // every stored credential set.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "PSPService");
                    jsonObject.put("subAction", "RegMobile");
                    jsonObject
                            .put("entityID", "centralbank");
                    jsonObject.put("sessionToken", sessionToken);

                    JSONObject jsonPayload = new JSONObject();
                    jsonPayload.put("entityID",
                            "centralbank");
                    jsonPayload.put("mobileNo", mobileNumber);
                    // refID is first set to empty and then replaced by the TransactionID further
                    // down, because JSONObject.put overwrites an existing key.
                    jsonPayload.put("refID", "");
                    jsonPayload.put("payerAddr", getArguments().getString("PaymentAddress"));
                    jsonPayload.put("payerName", getArguments().getString("SelectedAccountName"));
                    jsonPayload.put("refUrl", "http://www.bank.example");
                    jsonPayload.put("txnNote", "setOtpTpin");
                    jsonPayload.put("txnID", transactionData.getString("TransactionID"));
                    jsonPayload.put("refID", transactionData.getString("TransactionID"));
                    jsonPayload.put("addressType",
                            "ACCOUNT");
                    JSONObject jsonDevice = new JSONObject();
                    jsonDevice.put("entityID",
                            "centralbank");
                    jsonDevice.put("mobileNo", mobileNumber);
                    // Latitude, longitude and location text are read from encrypted preferences
                    // under the same keys requestOtp uses, so both requests report identical
                    // device data.
                    String lat = AppPrefs.getInstance()
                            .getEncrypted("GHJ");
                    String lng = AppPrefs.getInstance()
                            .getEncrypted("ASD");
                    String loc = AppPrefs.getInstance()
                            .getEncrypted("VBN");
                    jsonDevice.put("lat", lat);
                    jsonDevice.put("lng", lng);
                    jsonDevice.put("location", loc);
                    jsonDevice.put("ip", LocationTracker.getIpAddress());
                    jsonDevice.put("deviceID", sessionToken);
                    jsonDevice.put("os", "Android " + Build.VERSION.RELEASE);
                    jsonDevice.put("app",
                            "com.zaltelin.centralbankupi");
                    jsonDevice.put("capability",
                            "5200000200010004000639292929292");
                    jsonPayload.put("device", jsonDevice);
                    jsonPayload.put("accNum", getArguments().getString("SelectedAccNo"));
                    jsonPayload.put("ifsc", getArguments().getString("SelectedAccIFSC"));
                    jsonPayload.put("accType", getArguments().getString("SelectedAccType"));
                    // The OTP credential is always labelled OTP/SMS, whatever sub type delivered
                    // it.
                    jsonPayload.put("credType", "OTP");
                    jsonPayload.put("credSubType", "SMS");
                    jsonPayload.put("credCode",
                            otpCredCode);
                    jsonPayload.put("credKi", otpCredKi);
                    jsonPayload.put("credData",
                            otpCredData);
                    jsonPayload.put("cardCredKi", cardCredKi);
                    jsonPayload.put("cardCredData", cardCredData);
                    jsonPayload.put("cardCredCode", cardCredCode);
                    jsonPayload.put("cardCredType", cardCredType);
                    jsonPayload.put("cardCredSubType", cardCredSubType);
                    // Without atmAvailable the ATM PIN fields still go out, holding the empty
                    // strings they started with.
                    jsonPayload.put("atmCredType", "PIN");
                    jsonPayload.put("atmCredSubType", "ATMPIN");
                    jsonPayload.put("atmCredCode", atmPinCode);
                    jsonPayload.put("atmCredKi", atmPinKi);
                    jsonPayload.put("atmCredData", atmPinData);
                    jsonPayload.put("newCredType", "PIN");
                    jsonPayload.put("newCredSubType", "MPIN");
                    jsonPayload.put("newCredCode", mpinCode);
                    jsonPayload.put("newCredKi", mpinKi);
                    jsonPayload.put("newCredData", mpinData);
                    jsonObject.put("inputParam", jsonPayload);
                    // Set before the request runs so that onResponse handles the reply in its
                    // registerMobileService branch.
                    pendingService = "registerMobileService";
                    new ServerRequestTask(getActivity(),
                            this, jsonObject).execute();
                } catch (Exception e) {
                }
            }
        }
        // Runs on every callback, even when AppConfig.enabled is off or a check broke out, so a
        // callback that fails validation at zero still uses up the step.
        pendingSteps--;
    }

    /**
     * Sends the OTP request for the selected account; the same method serves a first request and a
     * resend, and only the pendingService value it sets differs.
     */
    public final void requestOtp(boolean isResend, String reffID) {
        try {
            // Each call builds a new ID with the same prefix-and-strip scheme as startTransaction
            // and uses it for both refID and txnID, so a resend carries a different ID than the
            // first request.
            String randomId = AppUtils.generateRandomId();
            String txnID = "CBI".toUpperCase()
                    + randomId.replaceAll("-", "");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "PSPService");
            jsonObject.put("subAction", "RequestOTP");
            jsonObject.put("entityID", "centralbank");
            jsonObject.put("sessionToken", sessionToken);

            JSONObject jsonPayload = new JSONObject();
            jsonPayload.put("entityID", "centralbank");
            jsonPayload.put("mobileNo", mobileNumber);
            jsonPayload.put("refID", txnID);
            jsonPayload.put("txnID", txnID);
            jsonPayload.put("payerAddr", paymentAddress);
            jsonPayload.put("refUrl", "http://www.bank.example");
            jsonPayload.put("ifsc", ifscCode);
            jsonPayload.put("accNum", accountNumber);
            jsonPayload.put("accType", accountType);
            jsonPayload.put("subtype", "BANK");
            jsonPayload.put("addressType", "ACCOUNT");
            // Card number and expiry are sent empty in this request.
            jsonPayload.put("cardNum", "");
            jsonPayload.put("expDate", "");

            JSONObject jsonDevice = new JSONObject();
            jsonDevice.put("entityID", "centralbank");
            jsonDevice.put("mobileNo", mobileNumber);
            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            String loc = AppPrefs.getInstance().getEncrypted("VBN");
            jsonDevice.put("lat", lat);
            jsonDevice.put("lng", lng);
            jsonDevice.put("location", loc);
            jsonDevice.put("ip", LocationTracker.getIpAddress());
            jsonDevice.put("deviceID", sessionToken);
            jsonDevice.put("os", "Android " + Build.VERSION.RELEASE);
            jsonDevice.put("app", "com.zaltelin.centralbankupi");
            jsonDevice.put("capability", "5200000200010004000639292929292");
            jsonPayload.put("device", jsonDevice);
            jsonObject.put("inputParam", jsonPayload);
            // The chosen name routes the reply in onResponse: requestOTPService continues into
            // session setup, while resendOTP only shows a toast.
            pendingService = isResend ? "resendOTP" : "requestOTPService";
            new ServerRequestTask(getActivity(), this, jsonObject).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the account details from the arguments, sets the initial countdown, and wires all
     * listeners; onCreateView must run before any listener or callback, since they all use the
     * fields set here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DBC.showTitle("Set UPI PIN");
        rootView = inflater.inflate(R.layout.fragment_setupi_pin_option, container,
                false);
        transactionData = getArguments();
        paymentAddress = getArguments().getString("PaymentAddress");
        accountNumber = getArguments().getString("SelectedAccNo");
        accountType = getArguments().getString("SelectedAccType");
        ifscCode = getArguments().getString("SelectedAccIFSC");
        getArguments().getString("FORMAT");
        // A missing flag defaults to "Y", so the Aadhaar option is enabled unless the arguments
        // explicitly say otherwise.
        aadhaarEnabled = getArguments().getString("AADHAAR_ENABLED", "Y");
        Log.d("NPCI", "Passed Data : " + transactionData);
        // One extra credential (the ATM PIN) is expected when atmAvailable is set, so the
        // countdown starts at 3 instead of the field default of 2.
        if (transactionData.getBoolean(
                "atmAvailable")) {
            pendingSteps = 3;
        }
        mobileNumber =
                AppPrefs.getInstance().getEncrypted("FGH");
        // The session token comes from stored UPI preferences and is reused in every request and
        // as the device ID.
        sessionToken = AppPrefs.getUpiValue();
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        aadhaarOtpRadio = rootView.findViewById(
                R.id.rbAadhaarOTP);
        RadioGroup optionGroup =
                rootView.findViewById(R.id.optionGrp);
        debitCardRadio = rootView.findViewById(
                R.id.rbDebitCard);
        cancelButton.setOnClickListener(new BackClickListener(this));
        if (aadhaarEnabled.equalsIgnoreCase("Y")) {
            aadhaarOtpRadio.setEnabled(true);
        } else {
            aadhaarOtpRadio.setEnabled(false);
        }

        // The two check listeners uncheck each other's radio, so only one option stays selected.
        aadhaarOtpRadio.setOnCheckedChangeListener(new AadhaarCheckListener());

        debitCardRadio.setOnCheckedChangeListener(new DebitCardCheckListener());

        submitButton.setOnClickListener(new SubmitClickListener());

        // Returning true from RootTouchListener consumes touches that reach the root, so they do
        // not pass to views behind this fragment.
        rootView.setOnTouchListener(new RootTouchListener());
        return rootView;
    }

    /**
     * Handles every server reply for this screen; pendingService must already be set when a
     * non-empty reply arrives, because it picks the branch that parses it.
     */
    @Override
    public final void onResponse(String result) {
        String errorMsg;
        // A null or empty reply only shows a toast and leaves pendingService unchanged.
        if (result == null || result.equals("")) {
            errorMsg = getResources().getString(R.string.server_not_responding);
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
            return;
        }
        if ("requestOTPService".equals(pendingService)) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String status = jsonObj.optString("status");
                // The server reports success as either "true" or "00"; every branch below accepts
                // both.
                if (status.equals("true") || status.equals("00")) {
                    // Binds the token and credential callbacks before checking isServiceBound, so
                    // the check sees the state after binding.
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.bindTokenCallback();


                    UpiSessionManager.initialize(this);
                    UpiSessionManager.bindCredentialCallback();
                    // With a bound service and a non-empty token, the only remaining need is the
                    // XML. Without either, the token is requested first, and its branch then
                    // repeats the XML check.
                    if (UpiSessionManager.isServiceBound
                            && !XmlHolder.getInstance().token
                            .equals("")) {

                        if (XmlHolder.getInstance().xml.equals("")) {
                            // pendingService is switched before the fetch so the next reply lands
                            // in the GetXML branch.
                            pendingService = "GetXML";
                            UpiSessionManager.initialize(this);
                            UpiSessionManager.fetchListKeys();
                        } else if (UpiSessionManager.registerClApp("initial")
                                && !XmlHolder.getInstance().xml
                                .equals("")) {
                            Log.d("NPCI-L", "CLRegistered");
                            startTransaction();
                        } else {
                            errorMsg = getString(R.string.unable_to_process);
                            Toast.makeText(getContext(),
                                    errorMsg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        pendingService = "GetToken";
                        UpiSessionManager.initialize(this);
                        UpiSessionManager.initClService(getActivity(), this);
                    }
                } else if (jsonObj.has("msg")) {
                    errorMsg = jsonObj.optString("msg");
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                errorMsg = getString(R.string.something_went_wrong);
                Toast.makeText(getContext(),
                        errorMsg,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            if (pendingService.equals("GetXML")) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.has("status")) {
                        String status = jsonObj.optString("status");

                        if (status.equals("00") || status.equals("true")) {
                            JSONObject responseParameter =
                                    jsonObj.getJSONObject(
                                            "responseParameter");
                            // The XML is stored from responseParameter.RESULT before registration
                            // is attempted, because registration is checked against XmlHolder's
                            // XML.
                            XmlHolder.getInstance().setXml(
                                    responseParameter.optString("RESULT"));
                            if (UpiSessionManager.registerClApp("initial")
                                    && !XmlHolder.getInstance().xml
                                    .equals("")) {
                                startTransaction();
                            } else {
                                Toast.makeText(getContext(),
                                        getString(R.string.unable_to_process),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(),
                                    getString(R.string.unable_to_process),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(),
                                getString(R.string.unable_to_process),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
                // Logs the raw reply even when parsing failed and an error toast was shown.
                Log.d("NPCI", "XML : " + result);
            } else if ("GetToken".equals(pendingService)) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.has("status")) {
                        String status = jsonObj.optString("status");
                        if (status.equals("00") || status.equals("true")) {
                            JSONObject responseParameter = jsonObj.getJSONObject("responseParameter");
                            String token = responseParameter.optString("RESULT");
                            // An empty RESULT counts as no token, so nothing is stored and the
                            // token-not-generated message is shown.
                            if (token != null && !token.equals("")) {
                                // The stored expiry is thirty calendar days after the current
                                // date, formatted as two-digit day, two-digit month and four-digit
                                // year.
                                Calendar c = Calendar.getInstance();
                                c.setTime(new Date());
                                c.add(Calendar.DATE, 30);
                                String expiry = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
                                Log.d("NPCI", "Expiry : " + expiry);
                                // The token goes both into XmlHolder for this session and into
                                // encrypted preferences with its expiry; then the same
                                // XML-or-register step used after the OTP reply follows.
                                XmlHolder.getInstance().token = token;
                                AppPrefs.getInstance().putEncrypted("XCV", token);
                                AppPrefs.getInstance().putEncrypted("BNM", expiry);

                                if (XmlHolder.getInstance().xml.equals("")) {
                                    pendingService = "GetXML";
                                    UpiSessionManager.initialize(this);
                                    UpiSessionManager.fetchListKeys();
                                } else if (UpiSessionManager.registerClApp("initial")
                                        && !XmlHolder.getInstance().xml.equals("")) {
                                    startTransaction();
                                } else {
                                    Toast.makeText(getContext(),
                                            getString(R.string.something_went_wrong),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(),
                                        getString(R.string.msg_token_not_generated),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(),
                                    getString(R.string.something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(),
                                getString(R.string.unable_to_process),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getContext(),
                            getString(R.string.unable_to_process),
                            Toast.LENGTH_SHORT).show();
                }
            } else if ("registerMobileService".equals(pendingService)) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String status = jsonObj.optString("status");
                    AlertDialog.Builder alert;
                    // On success the dialog depends on FlowIdentifier: MBankingRegister and
                    // SetMPIN each show their own success message with an OK that pops the back
                    // stack, and any other flow returns without a dialog.
                    if (status.equals("true") || status.equals("00")) {
                        // success message
                        if (getArguments().getString(
                                "FlowIdentifier").
                                equals("MBankingRegister")) {
                            // mobile banking registration flow
                            alert =
                                    new AlertDialog.Builder(getContext(),
                                            R.style.AlertDialogTheme);
                            errorMsg = getString(R.string.msg_mbr_successful);
                            alert.setMessage(errorMsg);
                            alert.setNegativeButton(getResources().getString(R.string.btn_ok),
                                    new MBankingRegisterListener());
                        } else {
                            // set MPIN flow
                            if (getArguments().getString("FlowIdentifier").
                                    equals("SetMPIN")) {
                                alert =
                                        new AlertDialog.Builder(getContext(),
                                                R.style.AlertDialogTheme);
                                errorMsg = getString(R.string.msg_mpin_set_successfully);
                                alert.setMessage(errorMsg);
                                alert.setNegativeButton(getResources().getString(R.string.btn_ok),
                                        new MBankingCallback());
                            } else {
                                return;
                            }
                        }
                    } else {
                        // The server's msg is preferred over the generic text; the OK button of
                        // this failure dialog only closes it, leaving the user on this screen.
                        if (jsonObj.has("msg")) {
                            errorMsg = jsonObj.optString("msg");
                        } else {
                            errorMsg = getString(R.string.unable_to_process);
                        }
                        alert =
                                new AlertDialog.Builder(getContext(),
                                        R.style.AlertDialogTheme);
                        alert.setMessage(errorMsg);
                        alert.setPositiveButton(getResources().
                                getString(R.string.btn_ok), new MBankingHandler());
                    }
                    // Made non-cancelable so the dialog closes only through its button, which runs
                    // the chosen listener.
                    alert.setCancelable(false);
                    AlertDialog confirm = alert.create();
                    confirm.show();
                } catch (JSONException e) {
                    // A reply that cannot be parsed shows an error dialog whose OK leaves the
                    // screen by popping the back stack.
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    alert.setMessage(getString(R.string.unable_to_process));
                    alert.setNegativeButton(getResources().getString(R.string.btn_ok),new ErrorDialogListener());
                    alert.setCancelable(false);
                    AlertDialog confirm = alert.create();
                    confirm.show();
                }
            } else if ("resendOTP".equalsIgnoreCase(pendingService)) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.optString("status");
                    if (status.equals("true") || status.equals("00")) {
                        errorMsg = getString(R.string.msg_otp_sent_to_registered_mobile_number);
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Does nothing on click; AlertDialog closes itself after a button press, so the user stays on
     * this screen after a failed registration.
     */
    class MBankingHandler implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog,
                            int id) {
        }
    }

    /**
     * Leaves the screen after a successful set-MPIN flow by popping the fragment back stack.
     */
    class MBankingCallback implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog,
                            int id) {
            FragmentNavigator.popBackStack(getFragmentManager());
        }
    }

    /**
     * Leaves the screen after a successful mobile-banking registration by popping the fragment
     * back stack.
     */
    class MBankingRegisterListener
            implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog,
                            int id) {
            FragmentNavigator.popBackStack(getFragmentManager());
        }
    }

    /**
     * Used when the registration reply cannot be parsed; OK leaves the screen by popping the back
     * stack.
     */
    class ErrorDialogListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog,
                            int id) {
            FragmentNavigator.popBackStack(getFragmentManager());
        }
    }

    /**
     * Checking the debit card option starts the OTP request at once rather than on submit, and
     * each new check sends another request.
     */
    class DebitCardCheckListener
            implements CompoundButton.OnCheckedChangeListener {
        public void onCheckedChanged(CompoundButton compoundButton,
                                     boolean z) {
            if (z) {
                aadhaarOtpRadio.setChecked(false);
                requestOtp(false, "");
            }
        }
    }

    /**
     * Only keeps the two options exclusive; nothing else happens until submit.
     */
    class AadhaarCheckListener
            implements CompoundButton.OnCheckedChangeListener {
        public void onCheckedChanged(CompoundButton compoundButton,
                                     boolean checked) {
            if (checked) {
                debitCardRadio.setChecked(false);
            }
        }
    }

    class RootTouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * Submit first runs the rooted and jailbreak checks; if either reports a risk, an alert is
     * shown and nothing else happens.
     */
    class SubmitClickListener implements View.OnClickListener {
        public void onClick(View v) {
            boolean risk = ViewInflater.getRootedCheck(getContext())
                    || ViewInflater.isJailBrokenCheck(getContext());
            if (risk) {
                AppUtils.showSecurityRiskAlert(getContext());
            } else if (aadhaarOtpRadio.isChecked()) {
                // The Aadhaar OTP way goes on through the Aadhaar check (AadhaarValidationFragment).
                FragmentNavigator.replaceWithSlide(getFragmentManager(), new AadhaarValidationFragment(), R.id.fragmentHolderDashboard, transactionData);
            }
        }
    }
}
