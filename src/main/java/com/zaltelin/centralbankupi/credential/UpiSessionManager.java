/*
 * Obtains UPI credentials from the user through the NPCI common library (CLServices). It binds the
 * service, gets or reuses a token, registers the app, and then opens the library's PIN or OTP
 * entry screen for each operation. Every operation reads credential metadata from a Bundle or
 * MandateRecord and gets controls and a key from CredentialBuilder. It then builds the transaction
 * JSON with txnPayload, signs it into a trust block with trustBlock, and adds display rows from
 * payInfo and a screen config from uiConfig before calling clServices.getCredential. All state
 * lives in shared static fields, so initialize must run before any operation, and each operation
 * overwrites the fields describing the latest request.
 */
package com.zaltelin.centralbankupi.credential;

import app.ui.ViewInflater;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.npci.upi.security.services.CLRemoteResultReceiver;
import org.npci.upi.security.services.CLServices;

/**
 * Has no instance fields; initialize creates the single instance only so that it is non-null, and
 * all work goes through static members.
 */
public final class UpiSessionManager {
    /**
     * Service handle dereferenced by every getChallenge, registerApp and getCredential call here.
     * initClService only starts binding through a ServiceConnectionListener, so this must already
     * be set before any of those calls run.
     */
    public static CLServices clServices;
    /**
     * Picks the branch in initClService: false starts a new binding, true goes straight to
     * ensureToken.
     */
    public static boolean isServiceBound;
    /**
     * Result of the most recent registerApp call. registerClApp returns it unchanged when the
     * token is empty or when any step throws.
     */
    public static boolean isClRegistered;
    public static UpiSessionManager instance;
    /**
     * Key from CredentialBuilder.getCredentialKey for the request in progress; an empty value
     * stops each operation with a toast before getCredential is reached.
     */
    public static String credentialKey;
    public static String credControls;
    /**
     * Id of the latest credential request. The mandate and send-money flows first reset it to
     * empty, and the set-PIN and balance flows copy it from their Bundle.
     */
    public static String transactionId = "";
    /**
     * Hex form of the decoded token, written by registerClApp. trustBlock passes it to
     * TrustTokenBuilder, so trust blocks built before registration use an empty value.
     */
    public static String hexToken = "";
    /**
     * Set by ensureToken from clServices.getChallenge and embedded by requestToken in credData;
     * registerClApp reports its registration result only while this is non-null.
     */
    public static String challenge = "";
    /**
     * Set by initialize from the fragment; used as the context for every error toast and for
     * starting the service binding.
     */
    public static FragmentActivity currentActivity;
    /**
     * Supplies string resources for the payInfo note and is cast to each callback interface by the
     * bind methods.
     */
    public static Fragment currentFragment;
    /**
     * Value of AppPrefs.getUpiValue, copied in by initialize; sent as sessionToken in server
     * requests and as deviceId in challenge, HMAC, registration and transaction data.
     */
    public static String deviceId;
    public static String mobileNumber;
    public static String appId;
    /**
     * Receives a valid cached token from ensureToken; it stays null until bindTokenCallback runs,
     * in which case the token is only stored.
     */
    public static TokenCallback tokenCallback;
    /**
     * Written by every operation from its input and sent as payerBankName by uiConfig, so each
     * operation assigns it before building the UI config.
     */
    public static String bankName;
    public static CredentialCallback credentialCallback;
    /**
     * Shared random input read by txnPayload, by TrustTokenBuilder through the payload, by
     * computeHmac and by registerApp; nothing in this class writes it.
     */
    public static String random;
    /**
     * Label of the request in progress: setMpin, mandate, reqBalEnq or pay, matching the credType
     * placed in that request's txnPayload.
     */
    public static String currentCredType;

    public interface CredentialCallback {
        /**
         * Six-value result callback; bindCredentialCallback wires the current fragment into it.
         */
        void onCredentialResult(String value1, String value2, String value3, String value4, String value5, String value6);
    }

    public interface TokenCallback {
        /**
         * Called by ensureToken with a cached, unexpired token and the credSubType that was
         * requested.
         */
        void onTokenReceived(String token, String credSubType);
    }

    /**
     * Signs a transaction for the CL library. It parses the JSON produced by txnPayload, joins the
     * non-empty fields in a fixed order separated by '|', and signs that string with
     * TrustTokenBuilder using hexToken and the payload's own random value. It returns a JSON
     * object mapping the credType to the token. A missing txnId or credType array, or any failure
     * while signing, makes it return an empty string, which callers pass to getCredential
     * unchanged.
     */
    public static String trustBlock(String txnInfoBlock) {
        JSONObject json = new JSONObject();
        try {
            JSONObject txnInfoJson = new JSONObject(txnInfoBlock);
            // Only the first element of each array is used. getJSONArray throws when the key is
            // absent, which ends the method with an empty result.
            String txnId = txnInfoJson.getJSONArray("txnId").optString(0);
            String credType = txnInfoJson.getJSONArray("credType").optString(0);
            String amount = txnInfoJson.optString("txnAmount");
            String appId = txnInfoJson.optString("appId");
            String deviceId = txnInfoJson.optString("deviceId");
            String mobileNumber = txnInfoJson.optString("mobileNumber");
            String payerAddr = txnInfoJson.optString("payerAddr");
            String payeeAddr = txnInfoJson.optString("payeeAddr");
            // This local value is read from the payload and shadows the static random field;
            // txnPayload copied the static value in, so both normally agree.
            String random = txnInfoJson.optString("random");
            // Field order is fixed: credType, txnId, appId, mobileNumber, deviceId, payerAddr,
            // payeeAddr, txnAmount. For example, values pay, T1, A, M, D, p@x, q@y, 10.00 give
            // "pay|T1|A|M|D|p@x|q@y|10.00". The set-PIN flows pass the literal string "null" as
            // payee, so that text is included too.
            StringBuilder trustField = new StringBuilder(150);
            if (credType != null && !credType.isEmpty()) {
                trustField.append(credType).append("|");
            }
            if (txnId != null && !txnId.isEmpty()) {
                trustField.append(txnId).append("|");
            }
            if (appId != null && !appId.isEmpty()) {
                trustField.append(appId).append("|");
            }
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                trustField.append(mobileNumber).append("|");
            }
            if (deviceId != null && !deviceId.isEmpty()) {
                trustField.append(deviceId).append("|");
            }
            if (payerAddr != null && !payerAddr.isEmpty()) {
                trustField.append(payerAddr).append("|");
            }
            if (payeeAddr != null && !payeeAddr.isEmpty()) {
                trustField.append(payeeAddr).append("|");
            }
            if (amount != null && !amount.isEmpty()) {
                trustField.append(amount).append("|");
            }
            // drop the trailing separator
            int lastIndex = trustField.lastIndexOf("|");
            // Every append ends with '|', so a non-empty builder always ends with one. An empty
            // builder gives -1, and then nothing is deleted.
            if (lastIndex != -1 && lastIndex == trustField.length() - 1) {
                trustField.deleteCharAt(lastIndex);
            }

            String str = "Trust: " + trustField.toString();
            try {
                Log.d("NPCI", str);
            } catch (Exception exception) {
            }
            String trustGen = TrustTokenBuilder.buildTrustToken(trustField.toString(), hexToken, random);
            json.put(credType, trustGen);
            // JSONObject.toString escapes characters such as '/' with a backslash. Stripping every
            // backslash removes those escapes from the token before it is handed to the CL
            // library.
            return json.toString().replaceAll("\\\\", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds the JSON screen config for getCredential. isSetMpin adds resend features for issuer
     * and Aadhaar OTP, each with a limit of 2, and setMpinAddress adds captureCardDetails. Only
     * setMpinOtp passes (true, true). Balance enquiry, Aadhaar and TPIN pass (true, false), and
     * mandate, change-PIN and pay pass (false, false).
     */
    public static String uiConfig(boolean isSetMpin, boolean setMpinAddress) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null bankName leaves
            // payerBankName out of the config.
            json.put("payerBankName", bankName);
            json.put("backgroundColor", "#FF9933");
            json.put("color", "#FF9933");
            json.put("verifiedMerchant", true);
            json.put("forgotUpiPINEnabled", true);
            if (setMpinAddress) {
                json.put("captureCardDetails", true);
            }
            if (isSetMpin) {
                json.put("resendIssuerOTPFeature", true);
                json.put("resendAadhaarOTPFeature", true);
                json.put("issuerResendOTPLimit", 2);
                json.put("aadharResendOTPLimit", 2);
            }
        } catch (JSONException e) {
        }
        // A JSONException is swallowed, and whatever keys were already put are still returned.
        return json.toString();
    }

    /**
     * Builds the name/value display rows in this order: payeeName, txnAmount, note, refId, refUrl,
     * account. Empty arguments are skipped. A null argument throws at equalsIgnoreCase, and the
     * outer catch then returns only the rows added before it. The set-PIN flows pass empty payee
     * and amount, for example, so their rows are note, refId, refUrl and account.
     */
    public static JSONArray payInfo(String payeeName, String amount, String note, String refId, String account) {
        JSONArray payInfoArray = new JSONArray();
        try {
            if (!payeeName.equalsIgnoreCase("")) {
                JSONObject payeeNameEntry = new JSONObject();
                payeeNameEntry.put("name", "payeeName");
                payeeNameEntry.put("value", payeeName);
                payInfoArray.put(payeeNameEntry);
            }
            if (!amount.equalsIgnoreCase("")) {
                JSONObject amountEntry = new JSONObject();
                amountEntry.put("name", "txnAmount");
                amountEntry.put("value", amount);
                payInfoArray.put(amountEntry);
            }
            if (!note.equalsIgnoreCase("")) {
                JSONObject noteEntry = new JSONObject();
                noteEntry.put("name", "note");
                noteEntry.put("value", note);
                payInfoArray.put(noteEntry);
            }
            if (!refId.equalsIgnoreCase("")) {
                JSONObject refIdEntry = new JSONObject();
                refIdEntry.put("name", "refId");
                refIdEntry.put("value", refId);
                payInfoArray.put(refIdEntry);
            }
            // The refUrl row has no emptiness check and is added whenever the earlier steps did
            // not throw.
            JSONObject refUrlEntry = new JSONObject();
            refUrlEntry.put("name", "refUrl");
            refUrlEntry.put("value", "http://www.bank.example");
            payInfoArray.put(refUrlEntry);
            if (!account.equalsIgnoreCase("")) {
                JSONObject accountEntry = new JSONObject();
                accountEntry.put("name", "account");
                accountEntry.put("value", account);
                payInfoArray.put(accountEntry);
            }
            String payInfoText = payInfoArray.toString();
            try {
                Log.d("payInfo", payInfoText);
            } catch (Exception e) {
            }
        } catch (Exception e2) {
        }
        // The array is returned even after a failure, so callers always get a possibly partial,
        // non-null result.
        return payInfoArray;
    }

    /**
     * Requests the list-keys string from the server through ServerRequestTask, but only while
     * XmlHolder's xml is empty. The task handles the response. A null xml throws at equals, and
     * the catch then skips the request silently.
     */
    public static void fetchListKeys() {
        try {
            if (XmlHolder.getInstance().xml.equals("")) {
                JSONObject request = new JSONObject();
                request.put("action", "ListKeysService");
                request.put("subAction", "GetListKeysString");
                request.put("entityID", "centralbank");
                request.put("sessionToken", deviceId);
                JSONObject inputParam = new JSONObject();
                inputParam.put("entityID", "centralbank");
                request.put("inputParam", inputParam);
                // Uses the activity and fragment saved by initialize, so initialize must have run.
                new ServerRequestTask(currentActivity, currentFragment, request).execute(new String[0]);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Makes a token available for credSubType. With no saved token, it fetches a challenge and
     * hands off to requestToken. With a saved token, it checks the stored expiry date: an expired
     * token is cleared and the method recurses into the no-token branch. Otherwise the token is
     * published to XmlHolder.token and to tokenCallback.
     */
    public static void ensureToken(Activity activity, Fragment fragment, String credSubType) {
        String savedToken = AppPrefs.getInstance().getString("XCV");
        String expiryDate = AppPrefs.getInstance().getString("BNM");
        if (savedToken == null) {
            // no cached token: ask the CL library for a challenge and request a new token with it
            try {
                try {
                    Log.d("NPCI", "generateChallange : " + credSubType + " DeviceID : " + deviceId);
                } catch (Exception e) {
                }
                // A null challenge skips requestToken and only logs an error. An exception, such
                // as from a still-null clServices, prints a stack trace and returns without
                // requesting a token.
                challenge = clServices.getChallenge(credSubType, deviceId);
                if (challenge != null) {
                    requestToken(activity, fragment, credSubType);
                    return;
                }
            } catch (Exception e5) {
                e5.printStackTrace();
                return;
            }
            try {
                Log.d("NPCI-L", "Error while getting challenge.");
            } catch (Exception e4) {
            }
            return;
        }
        boolean expired = false;
        try {
            // The parsed date is midnight at the start of the stored day, so the token counts as
            // expired from the very start of that day. A null or unparseable date throws, is
            // ignored, and leaves the token treated as valid.
            if (new Date().after(new SimpleDateFormat("dd/MM/yyyy").parse(expiryDate))) {
                expired = true;
            }
        } catch (Exception e6) {
        }
        try {
            if (expired) {
                // The recursive call ends only if getString then returns null for this key, which
                // sends it into the challenge branch instead of back here.
                AppPrefs.getInstance().putString("XCV", null);
                try {
                    Log.d("NPCI", "Expired date");
                } catch (Exception e7) {
                }
                ensureToken(activity, fragment, credSubType);
                return;
            }
            XmlHolder.getInstance();
            // token is written as a static field; registerClApp later reads the same value through
            // getInstance().token.
            XmlHolder.token = savedToken;
            if (tokenCallback != null) {
                tokenCallback.onTokenReceived(savedToken, credSubType);
            }
        } catch (Exception e9) {
            e9.printStackTrace();
        }
    }

    /**
     * Opens the set-UPI-PIN screen with OTP. When all four ATM fields pass AppUtils.isValidText,
     * it uses the OTPATMPINUPIN flow with the ATM credentials. Otherwise it uses OTPMPIN with
     * those four values left blank. The transaction has amount "0", the literal payee "null" and
     * credType setMpin. The display rows show the set-PIN note, the transaction id as refId and
     * the selected account after AppConfig.maskAllButLast4.
     */
    public static void setMpinOtp(Bundle extras) {
        try {
            Log.d("NPCI", "callGetCredentialAddressOTP");
        } catch (Exception e) {
        }
        bankName = extras.getString("BankName");
        String credDLength = extras.getString("credDLength");
        String credDType = extras.getString("credDType");
        String credSubType = extras.getString("credSubType");
        String credType = extras.getString("credType");
        transactionId = extras.getString("TransactionID");
        extras.getString("PaymentAddress");

        String atmCredDLength;
        String atmCredDType;
        String atmCredSubType;
        String atmCredType;
        String credFlow;
        if (AppUtils.isValidText(extras.getString("atmCredDLength")) && AppUtils.isValidText(extras.getString("atmCredDType")) && AppUtils.isValidText(extras.getString("atmCredSubType")) && AppUtils.isValidText(extras.getString("atmCredType"))) {
            try {
                Log.d("NPCI-L", "ATM PIN Found");
            } catch (Exception e) {
            }
            atmCredDLength = extras.getString("atmCredDLength");
            atmCredDType = extras.getString("atmCredDType");
            atmCredSubType = extras.getString("atmCredSubType");
            atmCredType = extras.getString("atmCredType");
            credFlow = "OTPATMPINUPIN";
        } else {
            credFlow = "OTPMPIN";
            atmCredType = "";
            atmCredSubType = "";
            atmCredDType = "";
            atmCredDLength = "";
        }
        // Controls are built before the key is fetched, so an empty key still leaves credControls
        // updated for this request.
        credControls = CredentialBuilder.buildCredential(credFlow, credType, credSubType, credDType, credDLength, atmCredType, atmCredSubType, atmCredDType, atmCredDLength);
        // The key is assigned and tested in one step; the toast needs currentActivity to be
        // non-null.
        if ((credentialKey = CredentialBuilder.getCredentialKey()).equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        transactionId = extras.getString("TransactionID");
        String payerAddress = extras.getString("PaymentAddress");
        String selectedAccNo = extras.getString("SelectedAccNo");
        currentCredType = "setMpin";
        JSONObject jSONObject = txnPayload("0", transactionId, payerAddress, "null", "setMpin");
        String trust = trustBlock(jSONObject.toString());
        // currentFragment.getString throws if the fragment is not attached at this point.
        JSONArray payInfoArray = payInfo("", "", currentFragment.getString(R.string.txt_set_upi_pin), transactionId, AppConfig.maskAllButLast4(selectedAccNo));
        CLRemoteResultReceiver cLRemoteResultReceiver = res();
        // The result arrives asynchronously through the receiver from res(); nothing is returned
        // here.
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(true, true), jSONObject.toString(), payInfoArray.toString(), trust, getLanguage(), cLRemoteResultReceiver);
    }

    /**
     * Must run before any other method: it captures the fragment, its activity at this moment, the
     * device id, the mobile number and the fixed appId that all later requests read.
     */
    public static void initialize(Fragment fragment) {
        if (instance == null) {
            instance = new UpiSessionManager();
        }
        currentActivity = fragment.getActivity();
        currentFragment = fragment;
        deviceId = AppPrefs.getUpiValue();
        mobileNumber = CredentialBuilder.getMobileNumber();
        appId = "com.zaltelin.centralbankupi";
    }

    /**
     * Gets the PIN for pausing a mandate from a MandateRecord using the PIN flow. The amount is
     * formatted with two decimals. The transaction id is cleared first and set to the argument
     * only after the key and control checks pass, so an early return leaves it empty.
     */
    public static void callPauseMandate(MandateRecord record, String transactionId) {
        UpiSessionManager.transactionId = "";
        try {
            Log.d("NPCI", "callGetCredentialPauseMandate");
        } catch (Exception e) {
        }
        bankName = record.bankName;
        String credDLength = record.credDLength;
        String credDType = record.credDType;
        String credSubType = record.credSubType;
        String credType = record.credType;
        try {
            Log.d("NPCIcredDLengthVal", credDLength);
        } catch (Exception e2) {
        }
        try {
            Log.d("NPCIcredDTypeVal", credDType);
        } catch (Exception e3) {
        }
        try {
            Log.d("NPCIcredSubTypeVal", credSubType);
        } catch (Exception e4) {
        }
        try {
            Log.d("NPCIcredTypeVal", credType);
        } catch (Exception e6) {
        }
        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("PIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String payerAddress = record.payerAddress;
        CredentialBuilder.getMobileNumber();
        AppPrefs.getInstance().getAndroidId();
        // The pattern gives at least one integer digit and exactly two decimals, so "150" becomes
        // "150.00" and "0.5" becomes "0.50".
        NumberFormat decimalFormat = new DecimalFormat("###########0.00");
        String amount = record.amount;
        String payeeName = record.payeeName;
        String payeeAddress = record.payeeAddress;
        // A null amount becomes the text "null" here, and parseDouble then throws a
        // NumberFormatException that is not caught in this method.
        String formattedAmount = "" + decimalFormat.format(Double.parseDouble("" + amount));

        try {
            Log.d("NPCI", ViewInflater.concatStrings("Amount : ", formattedAmount));
        } catch (Exception e7) {
        }
        if (credentialKey.isEmpty()) {
            return;
        }
        // Empty controls end the request silently; unlike an empty key, no toast is shown.
        if (credControls.isEmpty()) {
            return;
        }
        UpiSessionManager.transactionId = transactionId;
        String tranLog = "Tran : " + UpiSessionManager.transactionId;
        try {
            Log.d("NPCI", tranLog);
        } catch (Exception e8) {
        }
        currentCredType = "mandate";
        JSONObject txnPayload = txnPayload(formattedAmount, UpiSessionManager.transactionId, payerAddress, payeeAddress, "mandate");
        String trust = trustBlock(txnPayload.toString());
        // The note comes from btn_pause, and the account row shows the payer address instead of an
        // account number.
        JSONArray payInfoArray = payInfo(payeeName, formattedAmount, currentFragment.getString(R.string.btn_pause), UpiSessionManager.transactionId, payerAddress);
        CLRemoteResultReceiver receiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(false, false), txnPayload.toString(), payInfoArray.toString(), trust, getLanguage(), receiver);
    }

    /**
     * Builds the transaction JSON sent to getCredential and re-read by trustBlock, so its key
     * names must match those trustBlock looks up. txnId and credType are one-element arrays.
     * deviceId, appId, mobileNumber and random come from the static fields, and any null value is
     * left out because put removes the key.
     */
    public static JSONObject txnPayload(String amount, String transactionId, String payerAddress, String payeeAddress, String credType) {
        JSONObject obj = new JSONObject();
        try {
            JSONArray txnIds = new JSONArray();
            txnIds.put(transactionId);
            obj.put("txnId", txnIds);
            obj.put("txnAmount", amount);
            obj.put("deviceId", deviceId);
            obj.put("appId", appId);
            obj.put("mobileNumber", mobileNumber);
            JSONArray credTypes = new JSONArray();
            credTypes.put(credType);
            obj.put("credType", credTypes);
            obj.put("payerAddr", payerAddress);
            obj.put("payeeAddr", payeeAddress);
            obj.put("random", random);

            String selfTxnData = "salt: " + obj.toString();
            try {
                Log.d("NPCI", selfTxnData);
            } catch (Exception e) {
            }
        } catch (JSONException e2) {
        }
        return obj;
    }

    /**
     * Asks the server for a new token using the challenge from ensureToken. The reference id is a
     * fixed prefix followed by AppUtils.generateRandomId with its hyphens removed, and it is used
     * as both refID and txnID. If the generator returned "ab-cd", the id would be "CBIabcd".
     * credData joins deviceId, the package name, mobileNumber and challenge with '|'. The response
     * is handled by ServerRequestTask.
     */
    public static void requestToken(Activity activity, Fragment fragment, String credSubType) {
        try {
            String generateRandomId = AppUtils.generateRandomId();
            String refId = "CBI".toUpperCase() + generateRandomId.replaceAll("-", "");
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "GetToken");
            request.put("entityID", "centralbank");
            request.put("sessionToken", deviceId);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("refID", refId);
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("credType", "CHALLENGE");
            inputParam.put("credData", deviceId + "|" + "com.zaltelin.centralbankupi" + "|" + mobileNumber + "|" + challenge);
            inputParam.put("credSubType", credSubType);
            inputParam.put("txnNote", "Req Pay");
            inputParam.put("keyType", "GET_TOKEN");
            inputParam.put("txnID", refId);
            request.put("inputParam", inputParam);
            new ServerRequestTask(activity, fragment, request).execute(new String[0]);
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the set-PIN screen using Aadhaar OTP through the OTPAADHAARMPIN flow with no ATM
     * fields. It uses the same setMpin transaction and display rows as setMpinOtp, but
     * uiConfig(true, false) leaves out card-detail capture.
     */
    public static void callAadhaarMpin(Bundle bundle) {
        try {
            Log.d("NPCI", "callGetCredentialAddressOTP");
        } catch (Exception ex2) {
        }
        bankName = bundle.getString("BankName");
        String credDLength = bundle.getString("credDLength");
        String credDType = bundle.getString("credDType");
        String credSubType = bundle.getString("credSubType");
        String credType = bundle.getString("credType");
        transactionId = bundle.getString("TransactionID");
        bundle.getString("PaymentAddress");
        credControls = CredentialBuilder.buildCredential("OTPAADHAARMPIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if ((credentialKey = CredentialBuilder.getCredentialKey()).equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        transactionId = bundle.getString("TransactionID");
        String payerAddress = bundle.getString("PaymentAddress");
        String selectedAccNo = bundle.getString("SelectedAccNo");
        currentCredType = "setMpin";
        JSONObject jSONObject = txnPayload("0", transactionId, payerAddress, "null", "setMpin");
        String trust = trustBlock(jSONObject.toString());
        JSONArray payInfoArray = payInfo("", "", currentFragment.getString(R.string.txt_set_upi_pin), transactionId, AppConfig.maskAllButLast4(selectedAccNo));
        CLRemoteResultReceiver receiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(true, false), jSONObject.toString(), payInfoArray.toString(), trust, getLanguage(), receiver);
    }

    /**
     * Gets the PIN to revoke a mandate. It follows the same steps as callPauseMandate, including
     * clearing the transaction id first and the silent return on empty controls, but the note
     * comes from btn_revoke.
     */
    public static void callRevokeMandate(MandateRecord record, String transactionId) {
        UpiSessionManager.transactionId = "";
        try {
            Log.d("NPCI", "callGetCredentialRevokeMandate");
        } catch (Exception e) {
        }
        bankName = record.bankName;
        String credDLength = record.credDLength;
        String credDType = record.credDType;
        String credSubType = record.credSubType;
        String credType = record.credType;
        try {
            Log.d("NPCIcredDLengthVal", credDLength);
        } catch (Exception e2) {
        }
        try {
            Log.d("NPCIcredDTypeVal", credDType);
        } catch (Exception e3) {
        }
        try {
            Log.d("NPCIcredSubTypeVal", credSubType);
        } catch (Exception e4) {
        }
        try {
            Log.d("NPCIcredTypeVal", credType);
        } catch (Exception e6) {
        }
        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("PIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String payerAddress = record.payerAddress;
        CredentialBuilder.getMobileNumber();
        AppPrefs.getInstance().getAndroidId();
        NumberFormat decimalFormat = new DecimalFormat("###########0.00");
        String amount = record.amount;
        String payeeName = record.payeeName;
        String payeeAddress = record.payeeAddress;
        // The same two-decimal formatting as the pause flow; a null or non-numeric amount throws
        // here without being caught.
        String formattedAmount = "" + decimalFormat.format(Double.parseDouble("" + amount));

        try {
            Log.d("NPCI", ViewInflater.concatStrings("Amount : ", formattedAmount));
        } catch (Exception e7) {
        }
        if (credentialKey.isEmpty()) {
            return;
        }
        if (credControls.isEmpty()) {
            return;
        }
        UpiSessionManager.transactionId = transactionId;
        String tranLog = "Tran : " + UpiSessionManager.transactionId;
        try {
            Log.d("NPCI", tranLog);
        } catch (Exception e8) {
        }
        currentCredType = "mandate";
        JSONObject txnPayload = txnPayload(formattedAmount, UpiSessionManager.transactionId, payerAddress, payeeAddress, "mandate");
        String trust = trustBlock(txnPayload.toString());
        JSONArray payInfoArray = payInfo(payeeName, formattedAmount, currentFragment.getString(R.string.btn_revoke), UpiSessionManager.transactionId, payerAddress);
        CLRemoteResultReceiver receiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(false, false), txnPayload.toString(), payInfoArray.toString(), trust, getLanguage(), receiver);
    }

    /**
     * Registers the app with the CL service. It Base64-decodes XmlHolder's token, hex-encodes it
     * into hexToken, builds an HMAC from appId, mobileNumber, hexToken, deviceId and random, and
     * calls registerApp. The result is returned only while challenge is non-null. With a null
     * challenge the method logs an error and returns false, even if registration succeeded.
     * Malformed Base64 or a null token throws and returns the previous isClRegistered.
     */
    public static boolean registerClApp(String credSubType) {
        try {
            try {
                Log.d("NPCI-L", "Token Received. Type : " + credSubType);
            } catch (Exception ex2) {
            }
            // hexToken is updated before the empty check, so an empty token leaves hexToken empty
            // and returns the previous isClRegistered unchanged.
            hexToken = CredentialBuilder.toHexString(Base64.decode(XmlHolder.getInstance().token, Base64.NO_WRAP));
            if (XmlHolder.getInstance().token.isEmpty()) {
                return isClRegistered;
            }
            String computeHmac = CredentialBuilder.computeHmac(appId, mobileNumber, hexToken, deviceId, random);
            try {
                Log.d("NPCI-L", "appId " + appId);
            } catch (Exception ex3) {
            }
            try {
                Log.d("NPCI-L", "mobileNo " + mobileNumber);
            } catch (Exception ex4) {
            }
            try {
                Log.d("NPCI-L", "deviceId " + deviceId);
            } catch (Exception ex5) {
            }
            try {
                Log.d("NPCI-L", "random " + random);
            } catch (Exception ex8) {
            }
            // The result is stored before the challenge check, so a later call that returns early
            // reports this value.
            isClRegistered = clServices.registerApp(appId, mobileNumber, deviceId, computeHmac, random);
            try {
                Log.d("NPCI-L", "isCLRegistered " + isClRegistered);
            } catch (Exception ex9) {
            }
            if (challenge != null) {
                // A failed registration shows a toast; this needs currentActivity to be set.
                if (!isClRegistered) {
                    Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                return isClRegistered;
            }
        } catch (Exception ex11) {
            ex11.printStackTrace();
            return isClRegistered;
        }
        try {
            Log.d("NPCI-L", "Error while registering app");
        } catch (Exception ex10) {
        }
        return false;
    }

    public static String getLanguage() {
        // Language index 1 selects "hi"; every other index selects "en".
        return AppPrefs.getInstance().getLanguageIndex() == 1 ? "hi" : "en";
    }

    /**
     * Opens the set-PIN screen using the same OTPATMPINUPIN or OTPMPIN choice as setMpinOtp. The
     * transaction id and payer address are read before the key check. The account argument to
     * payInfo is empty, so no account row appears, and uiConfig(true, false) leaves out
     * card-detail capture.
     */
    public static void setMpinTpin(Bundle bundle) {
        try {
            Log.d("NPCI", "callGetCredentialAddressTPIN");
        } catch (Exception e) {
        }
        bankName = bundle.getString("BankName");
        String credDLength = bundle.getString("credDLength");
        String credDType = bundle.getString("credDType");
        String credSubType = bundle.getString("credSubType");
        String credType = bundle.getString("credType");
        String atmCredDLength;
        String atmCredDType;
        String credFlow;
        String atmCredSubType;
        String atmCredType;
        if (AppUtils.isValidText(bundle.getString("atmCredDLength")) && AppUtils.isValidText(bundle.getString("atmCredDType")) && AppUtils.isValidText(bundle.getString("atmCredSubType")) && AppUtils.isValidText(bundle.getString("atmCredType"))) {
            try {
                Log.d("NPCI-L", "ATM PIN Found");
            } catch (Exception e) {
            }
            atmCredDLength = bundle.getString("atmCredDLength");
            atmCredDType = bundle.getString("atmCredDType");
            atmCredSubType = bundle.getString("atmCredSubType");
            atmCredType = bundle.getString("atmCredType");
            credFlow = "OTPATMPINUPIN";
        } else {
            credFlow = "OTPMPIN";
            atmCredType = "";
            atmCredSubType = "";
            atmCredDType = "";
            atmCredDLength = "";
        }
        credControls = CredentialBuilder.buildCredential(credFlow, credType, credSubType, credDType, credDLength, atmCredType, atmCredSubType, atmCredDType, atmCredDLength);
        transactionId = bundle.getString("TransactionID");
        String payerAddress = bundle.getString("PaymentAddress");
        if ((credentialKey = CredentialBuilder.getCredentialKey()).equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        currentCredType = "setMpin";
        JSONObject jSONObject = txnPayload("0", transactionId, payerAddress, "null", "setMpin");
        String trust = trustBlock(jSONObject.toString());
        JSONArray payInfoArray = payInfo("", "", currentFragment.getString(R.string.txt_set_upi_pin), transactionId, "");
        CLRemoteResultReceiver receiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(true, false), jSONObject.toString(), payInfoArray.toString(), trust, getLanguage(), receiver);
    }

    /**
     * Starts the CL service binding or, if already bound, moves on to ensureToken with credSubType
     * "initial". Binding uses the currentActivity field as context, so initialize must have run.
     * The fragmentActivity and fragment arguments go only to the ServiceConnectionListener. A
     * successful initService does not set isServiceBound here.
     */
    public static void initClService(FragmentActivity fragmentActivity, Fragment fragment) {
        if (!isServiceBound) {
            try {
                CLServices.initService(currentActivity, new ServiceConnectionListener(fragmentActivity, fragment));
            } catch (Exception ex) {
                try {
                    // If initService throws, the method tries to unbind. A successful unbind marks
                    // the service as unbound, so the next call retries binding.
                    clServices.unbindService();
                    isServiceBound = false;
                } catch (Exception ex3) {
                    // A failed unbind marks the service as bound, so the next call skips binding
                    // and goes straight to ensureToken.
                    isServiceBound = true;
                    return;
                }
                try {
                    Log.d("NPCI", "CLService Unbinded.");
                } catch (Exception ex2) {
                }
            }
        } else {
            try {
                ensureToken(fragmentActivity, fragment, "initial");
            } catch (Exception ex4) {
                ex4.printStackTrace();
            }
        }
    }

    public static CLRemoteResultReceiver res() {
        // new Handler() with no arguments uses the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        return new CLRemoteResultReceiver(new NpciResultReceiver(new Handler()));
    }

    /**
     * Gets the PIN for a balance enquiry using the PIN flow. The credType is reqBalEnq, and the
     * display rows show the balance-enquiry note, the transaction id and the account number after
     * maskAllButLast4.
     */
    public static void callBalanceEnquiry(Bundle bundle) {
        try {
            Log.d("NPCI", "callGetCredentialBalanceEnquiry");
        } catch (Exception ex2) {
        }
        bankName = bundle.getString("BankName");
        String credDLength = bundle.getString("credDLength");
        String credDType = bundle.getString("credDType");
        String credSubType = bundle.getString("credSubType");
        String credType = bundle.getString("credType");
        try {
            Log.d("NPCIcredDLengthVal", credDLength);
        } catch (Exception ex3) {
        }
        try {
            Log.d("NPCIcredDTypeVal", credDType);
        } catch (Exception ex4) {
        }
        try {
            Log.d("NPCIcredSubTypeVal", credSubType);
        } catch (Exception ex5) {
        }
        try {
            Log.d("NPCIcredTypeVal", credType);
        } catch (Exception ex6) {
        }
        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("PIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // This flow reads the key "TransactionId", with a lowercase d, whereas the set-PIN flows
        // read "TransactionID"; Bundle keys are case sensitive.
        transactionId = bundle.getString("TransactionId");
        String payerAddress = bundle.getString("PaymentAddress");
        String accountNo = bundle.getString("AccountNo");
        currentCredType = "reqBalEnq";
        JSONObject txnJson = txnPayload("0", transactionId, payerAddress, "null", "reqBalEnq");
        String trust = trustBlock(txnJson.toString());
        JSONArray payInfoArray = payInfo("", "", currentFragment.getString(R.string.txt_balance_enquiry), transactionId, AppConfig.maskAllButLast4(accountNo));
        CLRemoteResultReceiver receiver = res();
        String language = getLanguage();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(true, false), txnJson.toString(), payInfoArray.toString(), trust, language, receiver);
    }

    /**
     * Opens the change-UPI-PIN screen through the NPIN flow. It reuses the setMpin transaction
     * shape, passes an empty refId so payInfo leaves that row out, and uses uiConfig(false,
     * false).
     */
    public static void callChangeUpiPin(Bundle bundle) {
        try {
            Log.d("NPCI", "callGetCredentialAddressTPIN");
        } catch (Exception ex2) {
        }
        bankName = bundle.getString("BankName");
        String credDLength = bundle.getString("credDLength");
        String credDType = bundle.getString("credDType");
        String credSubType = bundle.getString("credSubType");
        String credType = bundle.getString("credType");
        transactionId = bundle.getString("TransactionID");
        String payerAddress = bundle.getString("PaymentAddress");
        String selectedAccNo = bundle.getString("SelectedAccNo");
        bundle.getString("SelectedAccIFSC");
        bundle.getString("SelectedAccType");
        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("NPIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        currentCredType = "setMpin";
        JSONObject txnJson = txnPayload("0", transactionId, payerAddress, "null", "setMpin");
        String trust = trustBlock(txnJson.toString());
        JSONArray payInfoArray = payInfo("", "", currentFragment.getString(R.string.txt_change_upi_pin), "", AppConfig.maskAllButLast4(selectedAccNo));
        CLRemoteResultReceiver receiver = res();
        String language = getLanguage();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(false, false), txnJson.toString(), payInfoArray.toString(), trust, language, receiver);
    }

    public static void bindCredentialCallback() {
        // The cast throws ClassCastException if the fragment does not implement
        // CredentialCallback; a null fragment leaves the callback null.
        credentialCallback = (CredentialCallback) currentFragment;
    }

    /**
     * Gets the PIN to create a mandate from Bundle data using the PIN flow. The amount comes from
     * eAmount with two-decimal formatting. The payee address is shown as the payee-name row with
     * the send-money note. Several Bundle values are read but not used.
     */
    public static void callCreateMandate(Bundle bundle) {
        transactionId = "";
        try {
            Log.d("NPCI", "callGetCredentialCreateMandate");
        } catch (Exception ex) {
        }
        bankName = bundle.getString("BankName");
        String credDLength = bundle.getString("credDLength");
        String credDType = bundle.getString("credDType");
        String credSubType = bundle.getString("credSubType");
        String credType = bundle.getString("credType");
        try {
            Log.d("NPCIcredDLengthVal", credDLength);
        } catch (Exception e2) {
        }
        try {
            Log.d("NPCIcredDTypeVal", credDType);
        } catch (Exception e3) {
        }
        try {
            Log.d("NPCIcredSubTypeVal", credSubType);
        } catch (Exception e4) {
        }
        try {
            Log.d("NPCIcredTypeVal", credType);
        } catch (Exception e5) {
        }
        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("PIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        bundle.getString("TypeOfpaymentMode");
        String payerAddress = bundle.getString("selectedPayerAddress");
        bundle.getString("eAdharNo");
        bundle.getString("eAccounNo");
        bundle.getString("eIfscCode");
        bundle.getString("eIINAadhar");
        bundle.getString("eMMid");
        bundle.getString("eMobileNo");
        bundle.getString("eRupayCard");
        CredentialBuilder.getMobileNumber();
        AppPrefs.getInstance().getAndroidId();
        NumberFormat decimalFormat = new DecimalFormat("###########0.00");
        String amount = bundle.getString("eAmount");
        String payeeAddress = bundle.getString("ePayeeAddressNPCI");
        // A missing eAmount becomes the text "null", and parseDouble throws without being caught.
        String formattedAmount = "" + decimalFormat.format(Double.parseDouble("" + amount));
        try {
            Log.d("NPCI", ViewInflater.concatStrings("Amount : ", formattedAmount));
        } catch (Exception e6) {
        }
        if (credentialKey.isEmpty()) {
            return;
        }
        if (credControls.isEmpty()) {
            return;
        }
        // The Bundle may supply the id under the lowercase key "transactionId". An absent, empty
        // or literal "null" value is then replaced by a generated id.
        if (bundle.containsKey("transactionId")) {
            transactionId = bundle.getString("transactionId");
        }
        // For example, a Bundle value of "null" is treated as missing, so the id becomes the fixed
        // prefix plus a generated id with its hyphens removed.
        if (transactionId == null || transactionId.equals("") || transactionId.equalsIgnoreCase("null")) {
            transactionId = "CBI".toUpperCase() + AppUtils.generateRandomId().replaceAll("-", "");
        }
        String tranLog = "Tran : " + transactionId;
        try {
            Log.d("NPCI", tranLog);
        } catch (Exception e12) {
        }
        currentCredType = "mandate";
        JSONObject txnPayload = txnPayload(formattedAmount, transactionId, payerAddress, payeeAddress, "mandate");
        String trust = trustBlock(txnPayload.toString());
        JSONArray payInfoArray = payInfo(payeeAddress, formattedAmount, currentFragment.getString(R.string.txt_send_money), transactionId, payerAddress);
        CLRemoteResultReceiver receiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(false, false), txnPayload.toString(), payInfoArray.toString(), trust, getLanguage(), receiver);
    }

    public static void bindTokenCallback() {
        // Same cast rule as bindCredentialCallback: the fragment must implement TokenCallback or a
        // ClassCastException is thrown.
        tokenCallback = (TokenCallback) currentFragment;
    }

    /**
     * Gets the PIN for a payment. TypeOfpaymentMode decides how the amount and payee are read, and
     * for modes other than address or UPI number, how the payee address is built from the entered
     * details. The transaction id follows the same supply-or-generate rule as callCreateMandate. A
     * null payment mode throws at the first equals check without being caught.
     */
    public static void sendMoney(Bundle extras) {
        transactionId = "";
        try {
            Log.d("NPCI", "callGetCredentialSendMoney");
        } catch (Exception ex) {
        }
        bankName = extras.getString("BankName");
        String credDLength = extras.getString("credDLength");
        String credDType = extras.getString("credDType");
        String credSubType = extras.getString("credSubType");
        String credType = extras.getString("credType");
        try {
            Log.d("NPCIcredDLengthVal", credDLength);
        } catch (Exception ex) {
        }
        try {
            Log.d("NPCIcredDTypeVal", credDType);
        } catch (Exception ex) {
        }
        try {
            Log.d("NPCIcredSubTypeVal", credSubType);
        } catch (Exception ex) {
        }
        try {
            Log.d("NPCIcredTypeVal", credType);
        } catch (Exception ex) {
        }

        credentialKey = CredentialBuilder.getCredentialKey();
        credControls = CredentialBuilder.buildCredential("PIN", credType, credSubType, credDType, credDLength, "", "", "", "");
        if (credentialKey.equals("")) {
            Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String paymentMode = extras.getString("TypeOfpaymentMode");
        String payerAddress = extras.getString("selectedPayerAddress");
        String addressLog = new StringBuilder("Payer Addr:- ").append(payerAddress).append("  Payee addr:- ").append(extras.getString("ePayeeAddressNPCI")).toString();
        try {
            Log.d("NPCI-L", addressLog);
        } catch (Exception ex) {
        }
        String eAdharNo = extras.getString("eAdharNo");
        String eAccounNo = extras.getString("eAccounNo");
        String eIfscCode = extras.getString("eIfscCode");
        String eIINAadhar = extras.getString("eIINAadhar");
        String eMMid = extras.getString("eMMid");
        String eMobileNo = extras.getString("eMobileNo");
        String eRupayCard = extras.getString("eRupayCard");
        CredentialBuilder.getMobileNumber();
        AppPrefs.getInstance().getAndroidId();

        String amount;
        String payeeName;
        String payeeAddress;
        // The first check matches PAYMENTADDRESS case-sensitively but UPINUMBER in any case. In
        // this branch eAmount is used as given, without formatting, and ePayeeName serves as both
        // name and provisional address until the block further down replaces it.
        if (!paymentMode.equals("PAYMENTADDRESS") && !paymentMode.equalsIgnoreCase("UPINUMBER")) {
            amount = extras.getString("eAmount");
            payeeAddress = extras.getString("ePayeeName");
            payeeName = payeeAddress;
        } else {
            NumberFormat decimalFormat = new DecimalFormat("###########0.00");
            double total = 0.0d;
            if (!paymentMode.equalsIgnoreCase("UPINUMBER")) {
                // For PAYMENTADDRESS, eAmount is a list of strings that are summed; for example
                // "100" and "50.5" give 150.5, which is later formatted as "150.50". A missing
                // list throws NullPointerException.
                for (int i = 0; i < extras.getStringArrayList("eAmount").size(); i++) {
                    total = Double.parseDouble(extras.getStringArrayList("eAmount").get(i)) + total;
                }
            } else {
                // For UPINUMBER, eAmount is a single string, so the total is that one value.
                total = Double.parseDouble(extras.getString("eAmount")) + 0.0d;
            }
            payeeAddress = extras.getString("ePayeeAddressNPCI");
            // Only the first payee name is shown, even when several amounts were summed. A UPI
            // number payment carries its one payee name as a plain string.
            payeeName = paymentMode.equalsIgnoreCase("UPINUMBER") ? extras.getString("ePayeeName")
                    : extras.getStringArrayList("ePayeeName").get(0);
            // The total is printed to text and parsed back before formatting, which leaves its
            // value unchanged.
            amount = "" + decimalFormat.format(Double.parseDouble("" + total));
            try {
                Log.d("NPCI", ViewInflater.concatStrings("Amount : ", amount));
            } catch (Exception ex) {
            }
        }
        String addressLog2 = "Payer Addr:- " + payerAddress + "  Payee addr:- " + payeeAddress;
        try {
            Log.d("NPCI-L", addressLog2);
        } catch (Exception ex) {
        }
        if (credentialKey.isEmpty()) {
            return;
        }
        if (credControls.isEmpty()) {
            return;
        }
        if (extras.containsKey("transactionId")) {
            transactionId = extras.getString("transactionId");
        }
        // The same rule as in callCreateMandate: an absent, empty or literal "null" id is replaced
        // by the fixed prefix plus a generated id.
        if (transactionId == null || transactionId.equals("") || transactionId.equalsIgnoreCase("null")) {
            transactionId = "CBI".toUpperCase() + AppUtils.generateRandomId().replaceAll("-", "");
        }
        try {
            Log.d("NPCI", "Tran : " + transactionId);
        } catch (Exception ex) {
        }

        // other payment modes build the payee address from the entered details
        if (!"PAYMENTADDRESS".equals(paymentMode) && !"UPINUMBER".equalsIgnoreCase(paymentMode)) {
            if ("AADHAAR".equals(paymentMode)) {
                payeeAddress = new StringBuilder(eAdharNo).append("@aadhaar.npci").toString();
            } else if ("MOBILE".equals(paymentMode)) {
                payeeAddress = eMobileNo + "@" + eMMid + ".mmid.npci";
            } else if ("ACCOUNT".equals(paymentMode)) {
                payeeAddress = eAccounNo + "@" + eIfscCode + ".ifsc.npci";
            } else if ("RUPAY".equals(paymentMode)) {
                payeeAddress = new StringBuilder(eRupayCard).append("@rupay.npci").toString();
            } else if (!"IIN_AADHAAR".equals(paymentMode)) {
                // Any mode not matched above gives a null payee address. txnPayload then leaves
                // payeeAddr out, and trustBlock skips that field.
                payeeAddress = null;
            } else {
                payeeAddress = eAdharNo + "@" + eIINAadhar + ".iin.npci";
            }
        }

        currentCredType = "pay";
        String payeeAddress3 = "Payer Addr:- " + payerAddress + "  Payee addr:- " + payeeAddress + extras.getString("ePayeeName");
        try {
            Log.d("NPCI-L", payeeAddress3);
        } catch (Exception ex) {
        }
        // The amount is the formatted total for address and UPI-number modes but the raw eAmount
        // for the other modes.
        JSONObject txnPayload = txnPayload(amount, transactionId, payerAddress, payeeAddress, "pay");
        String trust = trustBlock(txnPayload.toString());
        // The display rows use the send-money note and show the payer address as the account row.
        JSONArray payInfoArray = payInfo(payeeName, amount, currentFragment.getString(R.string.txt_send_money), transactionId, payerAddress);
        CLRemoteResultReceiver cLRemoteResultReceiver = res();
        clServices.getCredential("NPCI", credentialKey, credControls, uiConfig(false, false), txnPayload.toString(), payInfoArray.toString(), trust, getLanguage(), cLRemoteResultReceiver);
    }
}
