/*
 * Runs a server-driven flow that sets a new PIN for a chosen account after checking an identity
 * number and an OTP. Each server reply arrives in onResponse, which picks a branch from
 * requestAction, so that field is set just before each request is sent. A good reply to the OTP
 * request leads to a check on the session token and key XML held in XmlHolder. If either is
 * missing, the code fetches it, then registers the client and calls proceedWithTransaction, which
 * opens credential capture. onCredentialResult collects three credentials into fields and, once
 * all have arrived, sends one registration request whose reply ends the flow with a dialog.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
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
 * Acts as listener for server replies, token arrival and credential capture, so all three
 * asynchronous stages report back to this one instance and share its fields.
 */
public class AadhaarValidationFragment extends Fragment implements ServerRequestTask.ResponseListener, UpiSessionManager.TokenCallback, UpiSessionManager.CredentialCallback {
    public View rootView;
    /**
     * Taken from the OTP request's reply under OTP_TXN and sent back as otpTxn in the registration
     * request, which ties that request to the OTP the user received.
     */
    public String otpTxnId;
    /**
     * Taken from the OTP reply under OTP_TS and sent back as otpTs next to otpTxnId.
     */
    public String otpTimestamp;
    // Number of credential results still expected before registration is sent
    public int pendingInputs = 2;
    /**
     * Read once in onCreateView and sent both as the top-level sessionToken and as the device's
     * deviceID in every request built here.
     */
    public String deviceId;
    /**
     * An empty string means no OTP credential has arrived yet; registration is sent only when
     * otpCredData, mpinCredData and aadhaarCredData are all non-empty.
     */
    public String otpCredKi = "",otpCredCode = "",otpCredData = "";
    /**
     * Filled by onCredentialResult when credSubType is MPIN and sent as the newCred fields of the
     * registration request.
     */
    public String mpinCredKi = "",mpinCredCode = "",mpinCredData = "";
    /**
     * Filled when credSubType is AADHAAR; these are the only credential fields that also keep the
     * type and subtype, which are sent as aadhaarOtpCredType and aadhaarOtpCredSubType.
     */
    public String aadhaarCredKi = "" , aadhaarCredData = "", aadhaarCredCode = "", aadhaarCredType = "", aadhaarCredSubType = "";
    public Button submitButton;
    public Button cancelButton;
    public String accountNumber;
    public String accountType;
    public String ifscCode;
    public String paymentAddress;
    /**
     * Holds the Bundle returned by getArguments(). proceedWithTransaction writes TransactionID
     * into it, and onCredentialResult reads that value back as txnID and refID.
     */
    public Bundle arguments;
    public TextInputEditText aadhaarInput;
    public String mobileNumber;
    /**
     * Routing key for onResponse: it names the request whose reply is expected next and is
     * overwritten each time a new request or fetch starts.
     */
    public String requestAction;

    /**
     * Reads the account selected on the previous screen from the arguments, which must be present
     * because getArguments() is dereferenced without a check. It then wires the submit, cancel and
     * touch listeners, each of which is given this fragment.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DBC.showTitle("Set UPI PIN");
        rootView = inflater.inflate(R.layout.fragment_aadhaar_validation, container, false);
        arguments = getArguments();
        paymentAddress = getArguments().getString("PaymentAddress");
        accountNumber = getArguments().getString("SelectedAccNo");
        accountType = getArguments().getString("SelectedAccType");
        ifscCode = getArguments().getString("SelectedAccIFSC");
        Log.d("NPCI", "Passed Data : " + arguments);
        // The mobile number comes from encrypted preferences and goes into both inputParam and
        // device in every request.
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        deviceId = AppPrefs.getUpiValue();
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        aadhaarInput = rootView.findViewById(R.id.etAadhaar);
        submitButton.setOnClickListener(new AadhaarValidateClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        rootView.setOnTouchListener(new HideKeyboardTouchListener(this));
        return rootView;
    }

    /**
     * Handles every server reply; null or empty output shows the server-not-responding toast
     * whatever requestAction is.
     */
    @Override
    public final void onResponse(String output) {
        if (output != null && !output.equals("")) {
            if ("validateAadhaar".equals(requestAction)) {
                String alertMsg = "";
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    String status = jsonObject.optString("status");
                    // A status of either "true" or "00" counts as success here and in every other
                    // branch.
                    if (status.equals("true") || status.equals("00")) {
                        // A successful identity check goes straight on to the OTP request;
                        // requestOtp sets requestAction to requestOTPService, so the next reply
                        // takes the branch below.
                        requestOtp(false,"BANK-UIDAI");
                        return;
                    }
                    if (jsonObject.has("msg")) {
                        alertMsg = jsonObject.optString("msg");
                    } else {
                        alertMsg = getString(R.string.something_went_wrong);
                    }
                    Toast.makeText(getContext(), alertMsg, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } else if("requestOTPService".equals(requestAction)){
                try {
                    String alertMsg = "";
                    JSONObject jsonObject = new JSONObject(output);
                    String status = jsonObject.optString("status");
                    if (status.equals("true") || status.equals("00")) {
                        // getJSONObject throws if responseParameter is missing, and that lands in
                        // the catch below as a generic error toast.
                        JSONObject response = jsonObject.getJSONObject("responseParameter");
                        otpTxnId = response.optString("OTP_TXN");
                        otpTimestamp = response.optString("OTP_TS");
                        // initialize is called with this fragment before each bind, so both the
                        // token callback and the credential callback are tied to this instance.
                        UpiSessionManager.initialize(this);
                        UpiSessionManager.bindTokenCallback();
                        UpiSessionManager.initialize(this);
                        UpiSessionManager.bindCredentialCallback();
                        // Picks one of three paths. A bound service with a token and XML registers
                        // at once. A token without XML fetches the key list first, under GetXML.
                        // No token or no bound service requests a token first, under GetToken.
                        if (UpiSessionManager.isServiceBound
                                && !XmlHolder.getInstance().token.equals("")){
                            if (!XmlHolder.getInstance().xml.equals("")) {
                                // Registration can succeed yet leave the XML empty, so the XML is
                                // checked again before credential capture is started.
                                if (UpiSessionManager.registerClApp("initial")){
                                    if (!XmlHolder.getInstance().xml.equals("")){
                                        Log.d("NPCI-L","CLRegistered");
                                        proceedWithTransaction();
                                    }else {
                                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // Get XML via server
                                requestAction = "GetXML";
                                // requestAction is switched before the fetch so that its reply,
                                // handled by onResponse, takes the GetXML branch.
                                UpiSessionManager.initialize(this);
                                UpiSessionManager.fetchListKeys();
                            }
                        }else {
                            // Get Token from Server
                            requestAction = "GetToken";
                            // requestAction is switched so that a token reply reaching onResponse
                            // is parsed by the GetToken branch.
                            UpiSessionManager.initialize(this);
                            UpiSessionManager.initClService(getActivity(), this);
                        }
                    }else {
                        if (jsonObject.has("msg")) {
                            alertMsg = jsonObject.optString("msg");
                        } else {
                            alertMsg = getString(R.string.something_went_wrong);
                        }
                        Toast.makeText(getContext(), alertMsg, Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e){
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }else if (requestAction.equals("GetXML")){
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    if (jsonObject.has("status")){
                        String value = jsonObject.optString("status");
                        if (value.equals("00") || value.equals("true")){
                            JSONObject responseParam = jsonObject.getJSONObject("responseParameter");
                            XmlHolder.getInstance().setXml(responseParam.optString("RESULT"));
                            if (UpiSessionManager.registerClApp("initial")){
                                if (!XmlHolder.getInstance().xml.equals("")){
                                    // This path goes through proceedWithTransaction, so arguments
                                    // carry a fresh TransactionID like the other paths.
                                    proceedWithTransaction();
                                }else{
                                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
                // Runs after the try block whatever its outcome, so every key-list reply is
                // logged.
                Log.d("NPCI", "XML : " + output);
            } else if ("GetToken".equals(requestAction)) {
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    if (jsonObject.has("status")){
                        String status = jsonObject.optString("status");
                        if (status.equals("00") || status.equals("true")){
                            JSONObject responseParam = jsonObject.getJSONObject("responseParameter");
                            String token = responseParam.optString("RESULT");
                            // optString returns an empty string for a missing key, so the empty
                            // check also covers a reply without RESULT.
                            if (token == null || token.equals("")){
                                Toast.makeText(getContext(), getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT).show();
                            }else {
                                // The expiry is today plus 30 days, formatted as dd/MM/yyyy.
                                // Calendar.add rolls over month ends, so the 20th of a 31-day
                                // month becomes the 19th of the next month.
                                Calendar c = Calendar.getInstance();
                                c.setTime(new Date());
                                c.add(Calendar.DATE, 30);
                                String output_date = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
                                Log.d("NPCI","Expiry : "+output_date);
                                // The token is cached in memory for this session and also saved
                                // encrypted, with its expiry under a separate key.
                                XmlHolder.getInstance().token = token;
                                AppPrefs.getInstance().putEncrypted("XCV",token);
                                AppPrefs.getInstance().putEncrypted("BNM",output_date);
                                // Once the token is in place, this follows the same XML check as
                                // the OTP branch: register if XML is present, otherwise fetch it
                                // under GetXML.
                                if (!XmlHolder.getInstance().xml.equals("")) {
                                    if (UpiSessionManager.registerClApp("initial")) {
                                        if (!XmlHolder.getInstance().xml.equals("")) {
                                            proceedWithTransaction();
                                        } else {
                                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    // Get XML via server
                                    requestAction = "GetXML";
                                    UpiSessionManager.initialize(this);
                                    UpiSessionManager.fetchListKeys();
                                }
                            }
                        }else{
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
            }else if ("registerMobileService".equals(requestAction)){
                try{
                    JSONObject jsonObject = new JSONObject(output);
                    String status = jsonObject.optString("status");
                    AlertDialog dialog = null;
                    if (status.equals("true") || status.equals("00")){
                        // FlowIdentifier must be present in the arguments, since equals is called
                        // on the value directly.
                        if (getArguments().getString("FlowIdentifier").equals("MBankingRegister")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme);
                            builder.setMessage(getString(R.string.msg_mbr_successful));
                            // The two success flows differ only in message and OK listener.
                            // setCancelable(false) means the user can leave each dialog only
                            // through its button.
                            builder.setNegativeButton(getResources().getString(R.string.btn_ok), new DismissDialogOkListener(this));
                            builder.setCancelable(false);
                            dialog = builder.create();
                        }else if (getArguments().getString("FlowIdentifier").equals("SetMPIN")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme);
                            builder.setMessage(getString(R.string.msg_mpin_set_successfully));
                            builder.setNegativeButton(getResources().getString(R.string.btn_ok), new DismissDialogRetryListener(this));
                            builder.setCancelable(false);
                            dialog = builder.create();
                        }else return;
                    }else{
                        // The server's msg is shown when present; otherwise the generic
                        // unable-to-process text is used.
                        String alertMsg = getString(R.string.unable_to_process);
                        if (jsonObject.has("msg")){
                            alertMsg = jsonObject.optString("msg");
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme);
                        builder.setMessage(alertMsg);
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok),new PostDismissListener(this));
                        dialog = builder.create();
                    }
                    // Every path that reaches this line has assigned dialog, because the only
                    // branch that does not returns first.
                    dialog.show();
                }catch (JSONException e){
                    // A reply that cannot be parsed gets its own non-cancelable dialog, whose OK
                    // button uses the cancel listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.unable_to_process));
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new DismissDialogCancelListener(this));
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }else {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores one captured credential per call, chosen by credSubType, which must not be null.
     * AADHAAR and MPIN have their own fields; any other subtype is stored as the OTP credential.
     */
    @Override
    public final void onCredentialResult(String eventType, String credData, String ki, String code, String credType, String credSubType) {
        if (credSubType.equals("AADHAAR")){
            this.aadhaarCredKi = ki;
            this.aadhaarCredData = credData;
            this.aadhaarCredCode = code;
            this.aadhaarCredType = credType;
            this.aadhaarCredSubType = credSubType;
        }else if(credSubType.equals("MPIN")) {
            this.mpinCredData = credData;
            this.mpinCredKi = ki;
            this.mpinCredCode = code;
        }else {
            this.otpCredData = credData;
            this.otpCredKi = ki;
            this.otpCredCode = code;
        }
        // pendingInputs is checked before it is decremented at the end. Starting from 2, the first
        // three calls see 2, 1 and 0, so the request is built only on the third result and only
        // while AppConfig.enabled is true.
        if (AppConfig.enabled && this.pendingInputs == 0) {
            // Counting calls alone cannot show that each kind arrived, for example if two results
            // share a subtype, so each credData is checked for non-empty here.
            if (!this.otpCredData.equals("") && !this.mpinCredData.equals("") && !this.aadhaarCredData.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "PSPService");
                    jsonObject.put("subAction", "RegMobile");
                    jsonObject.put("entityID", "centralbank");
                    jsonObject.put("sessionToken", deviceId);

                    JSONObject inputParam = new JSONObject();
                    inputParam.put("entityID", "centralbank");
                    inputParam.put("mobileNo", mobileNumber);
                    // JSONObject.put replaces an existing key, so this empty refID is overwritten
                    // below by the transaction id.
                    inputParam.put("refID", "");
                    inputParam.put("payerAddr", getArguments().getString("PaymentAddress"));
                    inputParam.put("payerName", getArguments().getString("SelectedAccountName"));
                    inputParam.put("refUrl", "http://www.upi-psp.example");
                    inputParam.put("txnNote", "setOtpTpin");
                    // TransactionID was written into arguments by proceedWithTransaction before
                    // credential capture, so it is present by the time all three results arrive.
                    inputParam.put("txnID", arguments.getString("TransactionID"));
                    inputParam.put("refID", arguments.getString("TransactionID"));
                    inputParam.put("addressType","ACCOUNT");
                    JSONObject device = new JSONObject();
                    device.put("entityID","centralbank");
                    device.put("mobileNo", mobileNumber);
                    // The stored location values are read from encrypted preferences and sent as
                    // they are; nothing here refreshes them.
                    String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                    String lng = AppPrefs.getInstance().getEncrypted("ASD");
                    String loc = AppPrefs.getInstance().getEncrypted("VBN");
                    device.put("lat", lat);
                    device.put("lng", lng);
                    device.put("location", loc);
                    device.put("ip",  LocationTracker.getIpAddress());
                    device.put("deviceID", deviceId);
                    device.put("os","Android " + Build.VERSION.RELEASE);
                    device.put("app","com.zaltelin.centralbankupi");
                    device.put("capability","5200000200010004000639292929292");
                    inputParam.put("device", device);
                    inputParam.put("accNum", getArguments().getString("SelectedAccNo"));
                    inputParam.put("ifsc", getArguments().getString("SelectedAccIFSC"));
                    inputParam.put("accType", getArguments().getString("SelectedAccType"));
                    // The current credential is always sent as an SMS OTP, using the fields
                    // captured for the non-AADHAAR, non-MPIN subtype.
                    inputParam.put("credType", "OTP");
                    inputParam.put("credSubType", "SMS");
                    inputParam.put("credCode", otpCredCode);
                    inputParam.put("credKi", otpCredKi);
                    inputParam.put("credData", otpCredData);
                    // The identity credential travels under separate aadhaarOtp keys, next to the
                    // OTP credential rather than in place of it.
                    inputParam.put("aadhaarOtpCredKi", aadhaarCredKi);
                    inputParam.put("aadhaarOtpCredData", aadhaarCredData);
                    inputParam.put("aadhaarOtpCredCode", aadhaarCredCode);
                    inputParam.put("aadhaarOtpCredType", aadhaarCredType);
                    inputParam.put("aadhaarOtpCredSubType", aadhaarCredSubType);
                    // The MPIN captured by the user is sent as the new PIN credential that this
                    // request sets.
                    inputParam.put("newCredType", "PIN");
                    inputParam.put("newCredSubType", "MPIN");
                    inputParam.put("newCredCode", this.mpinCredCode);
                    inputParam.put("newCredKi", this.mpinCredKi);
                    inputParam.put("newCredData", this.mpinCredData);
                    // Echoes the OTP transaction id and timestamp from the OTP reply.
                    inputParam.put("otpTxn", otpTxnId);
                    inputParam.put("otpTs", otpTimestamp);
                    jsonObject.put("inputParam", inputParam);

                    // requestAction is set before execute so that the reply takes the
                    // registerMobileService branch of onResponse.
                    requestAction = "registerMobileService";
                    new ServerRequestTask(getActivity(), this, jsonObject).execute();
                } catch (Exception e) {
                    // ignore
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
        // Counts down for every result, including those that arrive when AppConfig.enabled is
        // false.
        this.pendingInputs--;
    }

    /**
     * Called once a token is available. It fetches the XML if none is cached; otherwise it
     * registers using the flag passed in, not the fixed "initial" used on the other paths, and
     * then starts capture.
     */
    @Override
    public final void onTokenReceived(String type, String flag) {
        if (XmlHolder.getInstance().xml.equals("")){
            // Get XML
            requestAction = "GetXML";
            // initialize is called again so the fetch reports to this fragment with requestAction
            // already set to GetXML.
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        }else {
            if (UpiSessionManager.registerClApp(flag)){
                if (!XmlHolder.getInstance().xml.equals("")) {
                    proceedWithTransaction();
                }else Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds and sends the OTP request for the selected account. isResend only changes
     * requestAction, which decides the onResponse branch that handles the reply. Any exception
     * while building the request is swallowed, so nothing is sent and no message is shown.
     */
    public final void requestOtp(boolean isResend, String addressSubType){
        try{
            JSONObject jsonObject = new JSONObject();
            // The id is "CBI" followed by the random id with hyphens stripped. For example, a
            // random id of "ab-12-cd" gives "CBIab12cd". The same value is used as both refID and
            // txnID.
            String transactionId = "CBI".toUpperCase() + AppUtils.generateRandomId().replaceAll("-","");
            jsonObject.put("action","PSPService");
            jsonObject.put("subAction","RequestOTP");
            jsonObject.put("entityID","centralbank");
            jsonObject.put("sessionToken",deviceId);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo",mobileNumber);
            inputParam.put("refID",transactionId);
            inputParam.put("txnID",transactionId);
            inputParam.put("payerAddr",paymentAddress);
            inputParam.put("refUrl","http://www.upi-psp.example");
            inputParam.put("ifsc",ifscCode);
            inputParam.put("accNum",accountNumber);
            inputParam.put("accType",accountType);
            inputParam.put("subtype",addressSubType);
            inputParam.put("addressType","ACCOUNT");
            // The card fields are sent empty because the address type is ACCOUNT and the account
            // number, IFSC and type identify the account instead.
            inputParam.put("cardNum","");
            inputParam.put("expDate","");
            JSONObject device = new JSONObject();
            device.put("entityID", "centralbank");
            device.put("mobileNo",mobileNumber);
            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            String loc = AppPrefs.getInstance().getEncrypted("VBN");
            device.put("lat",lat);
            device.put("lng",lng);
            device.put("location",loc);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID",deviceId);
            device.put("os","Android " + Build.VERSION.RELEASE);
            device.put("app","com.zaltelin.centralbankupi");
            device.put("capability","5200000200010004000639292929292");
            inputParam.put("device",device);
            jsonObject.put("inputParam",inputParam);
            if (isResend){
                requestAction = "resendOTP";
            }else {
                requestAction = "requestOTPService";
            }
            // requestAction was set above, before execute, so the reply is routed to the matching
            // branch.
            new ServerRequestTask(getActivity(),AadhaarValidationFragment.this,jsonObject).execute();
        }catch (Exception e){
        }
    }

    /**
     * Creates a new transaction id on every call, using the same prefix and hyphen stripping as
     * requestOtp, so it differs from the OTP request's id. It stores the id in the shared
     * arguments Bundle before handing that Bundle to credential capture, and registration later
     * reads it from there.
     */
    public final void proceedWithTransaction(){
        String transactionId = AppUtils.generateRandomId();
        transactionId = "CBI".toUpperCase() + transactionId.replaceAll("-","");
        arguments.putString("TransactionID",transactionId);
        UpiSessionManager.callAadhaarMpin(arguments);
    }
}
