/*
 * Collects a debit card number in six four-character boxes plus a two-part expiry, checks them
 * with an InputValidator, and sends a RequestOTP call to the server. Every server reply comes back
 * through onResponse, which picks its branch from the currentRequest field, so each request sets
 * that field just before it is sent. After the OTP request succeeds, the code makes sure
 * UpiSessionManager has a token and a stored key list, fetching whichever is missing, calls
 * registerClApp, and then starts credential capture. Captured credentials return through
 * onCredentialResult, which sends a RegMobile request once the expected ones are present.
 * Depending on FlowIdentifier in the arguments, that reply either shows a result dialog or chains
 * into the AddAccountToVPA request.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.ExpiryRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own TextWatcher for the two expiry boxes and as the ServerRequestTask listener for
 * every request. It is also the token and credential callback for UpiSessionManager, which is
 * passed this through initialize before each session call.
 */
public class VerifyCardFragment extends Fragment implements TextWatcher, ServerRequestTask.ResponseListener, UpiSessionManager.TokenCallback, UpiSessionManager.CredentialCallback {

    /**
     * The six card boxes are trimmed and joined in box order to form cardNum. The expiry is the
     * month text followed by the year text, so "07" and "28" give "0728".
     */
    public EditText cardNoBox1, cardNoBox2, cardNoBox3, cardNoBox4, cardNoBox5, cardNoBox6, expiryMonthBox, expiryYearBox;
    public Button validateButton;
    /**
     * currentRequest names the request whose reply is awaited. flowMode chooses whether a
     * successful registration leads to startTransaction ("OTP") or to setMpinTpin, and the
     * validate button resets it to "OTP" on each press.
     */
    public String currentRequest, ifscCode, sessionToken, flowMode = "OTP", mobileNo, accountNo, accountType, paymentAddress;

    /**
     * pendingCredCount starts at 1, or 2 when atmAvailable is set. onCredentialResult decrements
     * it after each callback, and only a callback that finds it at zero tries to send. With
     * atmAvailable the callbacks see 2, 1 and 0, so the third one sends; without it they see 1 and
     * 0, so the second one sends.
     */
    public int pendingCredCount = 1, spareCounterA, spareCounterB;
    /**
     * Each credential kind keeps the data, ki and code from its latest callback. An empty string
     * means that kind has not arrived yet, and the send check in onCredentialResult refuses to go
     * ahead while a required one is empty.
     */
    public String otpData = "", otpKi = "", otpCode = "", mpinData = "", mpinKi = "", mpinCode = "", atmData = "", atmKi = "", atmCode = "";
    /**
     * Holds the bundle captured in onCreateView. startTransaction writes TransactionID into this
     * same object, and onCredentialResult reads it back. It is also the bundle handed to
     * setMpinOtp and setMpinTpin.
     */
    public Bundle arguments;
    /**
     * Built in onCreateView over all eight input boxes. The validate button only sends a request
     * when it passes.
     */
    public InputValidator inputValidator;
    public View rootView;

    /**
     * Builds the PaymentAddress/AddAccountToVPA request from the argument bundle: account name,
     * payment address, IFSC, account number and default flag, plus the credential type metadata
     * for both the normal and the ATM credential. It is reached only from a successful RegMobile
     * reply in the AddAccount flow. A JSONException is swallowed, and nothing is sent in that
     * case.
     */
    public void addAccountToVpa() {
        try {
            JSONObject action = new JSONObject();
            action.put("action", "PaymentAddress");
            action.put("subAction", "AddAccountToVPA");
            action.put("entityID", "centralbank");
            action.put("sessionToken", sessionToken);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNo);
            inputParam.put("payerName", getArguments().getString("SelectedAccountName"));
            inputParam.put("payerAddr", getArguments().getString("PaymentAddress"));
            inputParam.put("ifsc", getArguments().getString("SelectedAccIFSC"));
            inputParam.put("accNum", getArguments().getString("SelectedAccNo"));
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("accType", accountType);
            inputParam.put("credType", getArguments().getString("credType"));
            inputParam.put("credSubType", getArguments().getString("credSubType"));
            inputParam.put("credDLength", getArguments().getString("credDLength"));
            inputParam.put("credDType", getArguments().getString("credDType"));
            inputParam.put("atmCredType", getArguments().getString("atmCredType"));
            inputParam.put("atmCredSubType", getArguments().getString("atmCredSubType"));
            inputParam.put("atmCredDLength", getArguments().getString("atmCredDLength"));
            inputParam.put("atmCredDType", getArguments().getString("atmCredDType"));
            inputParam.put("defaultAccFlag", getArguments().getString("DefaultFlag"));
            action.put("inputParam", inputParam);
            // Must be set before execute, because onResponse routes the reply by this value to the
            // addPaymentAddressService branch.
            currentRequest = "addPaymentAddressService";
            new ServerRequestTask(getActivity(), this, action).execute();

        } catch (JSONException ignored) {}
    }

    /**
     * A null or empty reply shows "server not responding" whatever request was in flight.
     * Otherwise the branches are checked in order: requestOTPService, GetXML, GetToken,
     * registerMobileService, addPaymentAddressService, and resendOTP (compared ignoring case). Any
     * other value is ignored. Every branch treats a status of "true" or "00" as success.
     */
    @Override
    public void onResponse(String response) {
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        // A successful OTP reply binds both the token callback and the credential callback, each
        // right after initialize(this) so that both target this fragment.
        if ("requestOTPService".equals(currentRequest)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                Toast toast;
                if (status.equals("true") || status.equals("00")) {
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.bindTokenCallback();
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.bindCredentialCallback();

                    // With a bound service and a stored token there are two cases. An empty key
                    // list triggers a fetch and waits for the GetXML reply. Otherwise the app is
                    // registered and the transaction starts at once.
                    if (UpiSessionManager.isServiceBound && !XmlHolder.getInstance().getToken().equals("")) {
                        if (XmlHolder.getInstance().getXML().equals("")) {
                            currentRequest = "GetXML";
                            UpiSessionManager.initialize(this);
                            UpiSessionManager.fetchListKeys();
                            return;
                        } else if (!UpiSessionManager.registerClApp("initial") || XmlHolder.getInstance().getXML().equals("")) {
                            toast = Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        try {
                            Log.d("NPCI-L", "CLRegistered");
                        } catch (Exception ignored) {
                        }
                        // This branch calls startTransaction without checking flowMode, unlike the
                        // GetXML, GetToken and onTokenReceived paths.
                        startTransaction();
                        return;
                    }
                    // Without a bound service or a stored token, the service is started through
                    // initClService. The token then arrives either as a GetToken server reply or
                    // through onTokenReceived.
                    currentRequest = "GetToken";
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.initClService(getActivity(), this);
                    return;
                }
                // A failed status shows the server's msg when one is present, and a generic error
                // otherwise.
                if (jsonObject.has("msg"))
                    toast = Toast.makeText(getContext(), jsonObject.optString("msg"), Toast.LENGTH_LONG);
                else
                    toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG);
                toast.show();
            } catch (JSONException ignored) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        } else {
            // Shared by the later branches that build an alert dialog instead of a toast.
            AlertDialog.Builder alertDialogBuilder;
            // Handles the reply to fetchListKeys. A missing responseParameter makes getJSONObject
            // throw, and the broad catch turns that into "unable to process".
            if (currentRequest.equals("GetXML")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.optString("status");
                        if (status.equals("00") || status.equals("true")) {
                            JSONObject responseParam = jsonObject.getJSONObject("responseParameter");
                            XmlHolder.getInstance().setXml(responseParam.optString("RESULT"));
                            // The key list from RESULT is stored before registerClApp runs.
                            // Success needs registerClApp to return true and the stored list to
                            // still be non-empty afterwards. On success this path continues
                            // according to flowMode, as the GetToken branch does.
                            if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().getXML().equals("")) {
                                if (flowMode.equals("OTP"))
                                    startTransaction();
                                else
                                    UpiSessionManager.setMpinTpin(arguments);
                            } else {
                                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception unused2) {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
                // The raw reply is logged after the parse, whether the parse succeeded or failed.
                try {
                    Log.d("NPCI", "XML : " + response);
                } catch (Exception unused) {
                }
            } else {
                JSONObject jsonObject;
                // The token comes from responseParameter.RESULT. An empty token only shows "token
                // not generated". A non-empty token is stored together with an expiry string and
                // then follows the same key-list check as the other paths.
                if ("GetToken".equals(currentRequest)) {
                    try {
                        final JSONObject responseParam;
                        Toast toast;
                        jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            String status = jsonObject.optString("status");
                            if (status.equals("00") || status.equals("true")) {
                                responseParam = jsonObject.getJSONObject("responseParameter");
                                String token = responseParam.optString("RESULT");
                                if (token == null || token.equals("")) {
                                    toast = Toast.makeText(getContext(), getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT);
                                } else {
                                    // The expiry is thirty days after the current day, formatted
                                    // dd/MM/yyyy. Calendar.add carries the overflow into the month
                                    // and the year.
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(new Date());
                                    instance.add(Calendar.DATE, 30);
                                    String expiry = new SimpleDateFormat("dd/MM/yyyy").format(instance.getTime());
                                    try {
                                        Log.d("NPCI", "Expiry : " + expiry);
                                    } catch (Exception ignored) {
                                    }
                                    // The token is kept in XmlHolder for the running session and
                                    // saved encrypted in AppPrefs along with the expiry string.
                                    XmlHolder.getInstance().setToken(token);
                                    AppPrefs.getInstance().putEncrypted("XCV", token);
                                    AppPrefs.getInstance().putEncrypted("BNM", expiry);

                                    // Same three-way check as onTokenReceived: fetch the key list
                                    // if it is empty, fail if registration does not stick,
                                    // otherwise continue according to flowMode.
                                    if (XmlHolder.getInstance().getXML().equals("")) {
                                        currentRequest = "GetXML";
                                        UpiSessionManager.initialize(this);
                                        UpiSessionManager.fetchListKeys();
                                        return;
                                    } else if (!UpiSessionManager.registerClApp("initial") || XmlHolder.getInstance().getXML().equals("")) {
                                        toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
                                    } else if (flowMode.equals("OTP")) {
                                        startTransaction();
                                        return;
                                    } else {
                                        UpiSessionManager.setMpinTpin(arguments);
                                        return;
                                    }

                                }
                            } else
                                toast = Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
                            // Reached for an empty token, a failed registration or a non-success
                            // status. Each of these cases assigns toast before falling through to
                            // here.
                            toast.show();
                            return;
                        }
                        // A reply with no status field at all.
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (JSONException unused2) {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // On success, MBankingRegister and SetMPIN each show a non-cancelable message
                // whose OK button starts DBC with fragmentToLoad "home". AddAccount chains
                // straight into addAccountToVpa without a dialog. Any other FlowIdentifier ends
                // silently.
                if ("registerMobileService".equals(currentRequest)) {
                    try {
                        Dialog dialog;
                        String message;
                        jsonObject = new JSONObject(response);
                        String status2 = jsonObject.optString("status");
                        if (status2.equals("true") || status2.equals("00")) {
                            if (getArguments().getString("FlowIdentifier").equals("MBankingRegister")) {
                                final AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                                alertDialogBuilder2.setMessage(getString(R.string.msg_mbr_successful));
                                alertDialogBuilder2.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Intent intent = new Intent(getContext(), DBC.class);
                                        intent.putExtra("fragmentToLoad", "home");
                                        startActivity(intent);
                                    }
                                });
                                alertDialogBuilder2.setCancelable(false);
                                dialog = alertDialogBuilder2.create();
                            } else if (getArguments().getString("FlowIdentifier").equals("SetMPIN")) {
                                final AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                                alertDialogBuilder3.setMessage(getString(R.string.msg_mpin_set_successfully));
                                alertDialogBuilder3.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Intent intent = new Intent(getContext(), DBC.class);
                                        intent.putExtra("fragmentToLoad", "home");
                                        startActivity(intent);
                                    }
                                });
                                alertDialogBuilder3.setCancelable(false);
                                dialog = alertDialogBuilder3.create();
                            } else if (getArguments().getString("FlowIdentifier").equals("AddAccount")) {
                                addAccountToVpa();
                                return;
                            } else
                                return;
                        } else {
                            // The failure message defaults to "unable to process", and the
                            // server's msg replaces it when present. OK starts DBC without the
                            // fragmentToLoad extra.
                            message = getString(R.string.unable_to_process);
                            if (jsonObject.has("msg")) {
                                message = jsonObject.optString("msg");
                            }
                            final AlertDialog.Builder alertDialogBuilder4 = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            alertDialogBuilder4.setMessage(message);
                            alertDialogBuilder4.setCancelable(false);
                            alertDialogBuilder4.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Intent intent = new Intent(getContext(), DBC.class);
                                    startActivity(intent);
                                }
                            });
                            dialog = alertDialogBuilder4.create();
                        }
                        dialog.show();
                        return;
                    } catch (JSONException unused3) {
                        // A reply that is not valid JSON gets the same fallback as a failed
                        // registration.
                        alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        alertDialogBuilder.setMessage(getString(R.string.unable_to_process));
                        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(getContext(), DBC.class);
                                startActivity(intent);
                            }
                        });
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.create().show();
                        return;
                    }
                } else if ("addPaymentAddressService".equals(currentRequest)) {
                    try {
                        Dialog dialog;
                        jsonObject = new JSONObject(response);
                        String status = jsonObject.optString("status");
                        if (!status.equals("true") && !status.equals("00")) {
                            String message = getString(R.string.something_went_wrong);
                            if (jsonObject.has("msg")) {
                                message = jsonObject.optString("msg");
                            }
                            alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setNegativeButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    getActivity().finish();
                                }
                            });
                            dialog = alertDialogBuilder.create();
                        } else {
                            alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            if (getArguments().getString("FlowIdentifier").equals("AddAccount")) {
                                alertDialogBuilder.setMessage(getString(R.string.msg_account_successfully_mapped, getArguments().getString("PaymentAddress")));
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Intent intent = new Intent(getContext(), DBC.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                AppRegistry.ready = false;
                                DBC.notificationHandled = false;
                                // The player releases itself in its completion listener, so it
                                // keeps no resources once playback ends.
                                MediaPlayer mPlayer = MediaPlayer.create(getActivity(), R.raw.upi_mogo_three_sec);
                                mPlayer.start();
                                mPlayer.setOnCompletionListener(mp -> mp.release());
                                alertDialogBuilder.setTitle(getResources().getString(R.string.msg_congratulations));
                                alertDialogBuilder.setMessage(getString(R.string.msg_payment_address_created_successfully, getArguments().getString("PaymentAddress")));
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Intent intent = new Intent(getContext(), DBC.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                            dialog = alertDialogBuilder.create();
                        }
                        dialog.show();
                        return;
                    } catch (Exception ignored) {
                        alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        alertDialogBuilder.setMessage(getString(R.string.unable_to_process));
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setNegativeButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getActivity().finish();
                            }
                        });
                        alertDialogBuilder.create().show();
                        return;
                    }
                } else if ("resendOTP".equalsIgnoreCase(currentRequest)) {
                    try {
                        Toast toast;
                        JSONObject responseRoot = new JSONObject(response);
                        String status = responseRoot.optString("status");
                        if (status.equals("true") || status.equals("00")) {
                            toast = Toast.makeText(getContext(), getString(R.string.msg_otp_sent_to_registered_mobile_number), Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Receives the token from UpiSessionManager. It follows the same steps as the GetToken branch,
     * but passes the supplied expiry to registerClApp instead of "initial".
     */
    @Override
    public void onTokenReceived(String token, String expiry) {
        if (XmlHolder.getInstance().getXML().equals("")) {
            currentRequest = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
            return;
        }
        if (!UpiSessionManager.registerClApp(expiry) || XmlHolder.getInstance().getXML().equals("")) {
            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        } else if (flowMode.equals("OTP"))
            startTransaction();
        else
            UpiSessionManager.setMpinTpin(arguments);
    }

    /**
     * Only logs the text. The focus handling for the expiry boxes lives in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable paramEditable) {
        try {
            Log.d("NPCI", "afterTextChanged : " + paramEditable);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            Log.d("NPCI", "beforeTextChanged : " + s);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the title, inflates the layout and captures the arguments. It sizes pendingCredCount
     * from atmAvailable, then reads the mobile number and session token from preferences. Finally
     * it finds the views, builds the validator and wires the click, touch and text listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.title_verify_card));
        rootView = inflater.inflate(R.layout.fragment_verify_card_details, container, false);
        arguments = getArguments();
        try {
            Log.d("NPCI", "Passed Data : " + arguments);
        } catch (Exception ignored) {

        }
        // One extra credential callback is expected when an ATM PIN will also be captured.
        if (arguments.getBoolean("atmAvailable"))
            pendingCredCount = 2;
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        // sessionToken is sent as the request sessionToken and also as the device deviceID.
        sessionToken = AppPrefs.getUpiValue();

        this.cardNoBox1 = rootView.findViewById(R.id.txtCardNo1);
        this.cardNoBox2 = rootView.findViewById(R.id.txtCardNo2);
        this.cardNoBox3 = rootView.findViewById(R.id.txtCardNo3);
        this.cardNoBox4 = rootView.findViewById(R.id.txtCardNo4);
        this.cardNoBox5 = rootView.findViewById(R.id.txtCardNo5);
        this.cardNoBox6 = rootView.findViewById(R.id.txtCardNo6);

        this.expiryMonthBox = rootView.findViewById(R.id.txtExpiryMM);
        this.expiryYearBox = rootView.findViewById(R.id.txtExpiryYY);

        validateButton = rootView.findViewById(R.id.btnValidateDebitCard);


        FragmentActivity activity = getActivity();
        // Each card box only has to be non-empty. The month also carries ExpiryRule, and the year
        // only the required rule; digit counts are not checked by the validator.
        inputValidator = new InputValidator(activity);
        FieldValidator fieldValidator = new FieldValidator(cardNoBox1);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(cardNoBox2);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(cardNoBox3);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(cardNoBox4);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(cardNoBox5);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(cardNoBox6);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(expiryMonthBox);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        fieldValidator.addRule(new ExpiryRule(activity));
        inputValidator.addField(fieldValidator);

        fieldValidator = new FieldValidator(expiryYearBox);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addField(fieldValidator);

        // Both expiry boxes report to the fragment's own onTextChanged, which looks at the two
        // boxes together.
        expiryYearBox.addTextChangedListener(this);
        expiryMonthBox.addTextChangedListener(this);

        // Each press resets flowMode to "OTP" and sends a first-time OTP request only when every
        // field passes validation.
        validateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Log.d("NPCI", "Clicked btnValidateDebitCard");
                } catch (Exception ignored) {
                }
                flowMode = "OTP";

                if (inputValidator.validate()) {
                    requestOtp(false);
                }

            }
        });

        // A touch on the background hides the keyboard. Returning false leaves the touch
        // unconsumed for other handlers.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                return false;
            }
        });

        // Box one only moves forward. Boxes two to five move forward at four characters and back
        // to the previous box when emptied, and box six only moves back. Together these let typing
        // and deleting run across all six boxes.
        cardNoBox1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                // Only exactly four characters advances, so text longer than four does not move
                // the focus.
                if (text.length() == 4) {
                    cardNoBox2.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox2, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        cardNoBox2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                if (text.length() == 4) {
                    cardNoBox3.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox3, InputMethodManager.SHOW_IMPLICIT);
                } else if (text == null || text.length() == 0) {
                    cardNoBox1.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox1, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardNoBox3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                if (text.length() == 4) {
                    cardNoBox4.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox4, InputMethodManager.SHOW_IMPLICIT);
                } else if (text == null || text.length() == 0) {
                    cardNoBox2.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox2, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardNoBox4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                if (text.length() == 4) {
                    cardNoBox5.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox5, InputMethodManager.SHOW_IMPLICIT);
                } else if (text == null || text.length() == 0) {
                    cardNoBox3.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox3, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardNoBox5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                if (text.length() == 4) {
                    cardNoBox6.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox6, InputMethodManager.SHOW_IMPLICIT);
                } else if (text == null || text.length() == 0) {
                    cardNoBox4.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox4, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardNoBox6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                // The last box has no next box, so only the move back is handled.
                if (text == null || text.length() == 0) {
                    cardNoBox5.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardNoBox5, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return rootView;
    }


    /**
     * Fires for either expiry box and checks both lengths rather than the changed text. A full
     * month and full year hide the keyboard, and a full month alone moves to the year. An empty
     * month next to a full year moves back to the month. Typing "0" then "7" in the month jumps to
     * the year, and clearing the month while the year holds "28" returns there.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        if (expiryMonthBox.getText().length() == 2) {
            if (expiryYearBox.getText().length() == 2) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            } else {
                expiryYearBox.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(expiryYearBox, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (expiryMonthBox.getText().length() <= 0 && expiryYearBox.getText().length() == 2) {
            expiryMonthBox.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(expiryMonthBox, InputMethodManager.SHOW_IMPLICIT);
        }

    }


    /**
     * Builds the PSPService/RequestOTP request with card number, expiry, account details and
     * device information. The same generated ID is used as refID and txnID. A true argument tags
     * the request as resendOTP so its reply only shows a toast. Any exception while building it is
     * swallowed and nothing is sent.
     */
    public void requestOtp(boolean resendOtp) {
        try {
            String transactionID = AppUtils.generateRandomId();
            // Hyphens are stripped and the ID is prefixed with CBI, so "ab-12" becomes "CBIab12".
            transactionID = "CBI".toUpperCase() + transactionID.replaceAll("-", "");

            JSONObject action = new JSONObject();
            action.put("action", "PSPService");
            action.put("subAction", "RequestOTP");
            action.put("entityID", "centralbank");
            action.put("sessionToken", sessionToken);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNo);
            inputParam.put("refID", transactionID);
            inputParam.put("txnID", transactionID);
            inputParam.put("payerAddr", paymentAddress);
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("ifsc", ifscCode);
            inputParam.put("accNum", accountNo);
            inputParam.put("accType", accountType);
            inputParam.put("addressType", "ACCOUNT");
            // Spaces around each box are trimmed before joining. The expiry below is joined
            // without trimming.
            inputParam.put("cardNum", cardNoBox1.getText().toString().trim() +
                    cardNoBox2.getText().toString().trim() +
                    cardNoBox3.getText().toString().trim() +
                    cardNoBox4.getText().toString().trim() +
                    cardNoBox5.getText().toString().trim() +
                    cardNoBox6.getText().toString().trim());

            inputParam.put("expDate", expiryMonthBox.getText().toString() + expiryYearBox.getText().toString());

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("entityID", "centralbank");
            deviceInfo.put("mobileNo", mobileNo);
            // Latitude, longitude and location come from encrypted preferences, and the IP from
            // LocationTracker. These fields are built the same way as in the RegMobile request.
            String location_lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String location_lng = AppPrefs.getInstance().getEncrypted("ASD");
            String location_gps = AppPrefs.getInstance().getEncrypted("VBN");
            deviceInfo.put("lat", location_lat);
            deviceInfo.put("lng", location_lng);
            deviceInfo.put("location", location_gps);
            deviceInfo.put("ip", LocationTracker.getIpAddress());
            deviceInfo.put("deviceID", sessionToken);
            deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
            deviceInfo.put("app", "com.zaltelin.centralbankupi");
            // The same constant is sent unchanged in both request builders.
            String capability = "5200000200010004" + "000639292929292";
            deviceInfo.put("capability", capability);
            inputParam.put("device", deviceInfo);
            action.put("inputParam", inputParam);

            // Decides which onResponse branch will handle the reply.
            currentRequest = resendOtp ? "resendOTP" : "requestOTPService";
            new ServerRequestTask(getActivity(), this, action).execute();
        } catch (Exception e) {

        }
    }

    /**
     * Files each callback by crSubType: ATMPIN, MPIN, and anything else into the OTP slot. When
     * AppConfig.enabled is set and the countdown is at zero, it checks the required slots and
     * sends RegMobile. Any early exit from the label skips the send, but the decrement at the end
     * still runs.
     */
    @Override
    public void onCredentialResult(String credential, String credData, String credKi, String credCode, String crType, String crSubType) {
        try {
            Log.d("NPCI", "Cred Received " + crSubType);
        } catch (Exception ignored) {

        }

        if (crSubType.equals("ATMPIN")) {
            atmData = credData;
            atmKi = credKi;
            atmCode = credCode;
        } else if (crSubType.equals("MPIN")) {
            mpinData = credData;
            mpinKi = credKi;
            mpinCode = credCode;
        } else {
            otpData = credData;
            otpKi = credKi;
            otpCode = credCode;
        }
        // Registration is sent once every expected credential has arrived
        credentialCheck:
        if (AppConfig.enabled && pendingCredCount == 0) {
            // With an ATM PIN expected, all three data strings are required; without it, only OTP
            // and MPIN. A null slot skips the send silently, while an empty one shows an error
            // toast. The ATM fields are still sent whatever they hold.
            if (arguments.getBoolean("atmAvailable")) {
                if (mpinData != null && otpData != null && atmData != null) {
                    if (otpData.equals("") || mpinData.equals("") || atmData.equals("")) {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        break credentialCheck;
                    }
                } else
                    break credentialCheck;
            } else if (mpinData != null && otpData != null) {
                if (otpData.equals("") || mpinData.equals("")) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    break credentialCheck;
                }
            } else
                break credentialCheck;
            try {
                JSONObject action = new JSONObject();
                action.put("action", "PSPService");
                action.put("subAction", "RegMobile");
                action.put("entityID", "centralbank");
                action.put("sessionToken", sessionToken);

                JSONObject inputParam = new JSONObject();
                inputParam.put("entityID", "centralbank");
                inputParam.put("mobileNo", mobileNo);
                inputParam.put("refID", "");
                // These values come from the argument bundle rather than the fields that
                // requestOtp used.
                inputParam.put("payerAddr", getArguments().getString("PaymentAddress"));
                inputParam.put("payerName", getArguments().getString("SelectedAccountName"));
                inputParam.put("refUrl", "http://www.bank.example");
                inputParam.put("txnNote", "setOtpTpin");
                // Both txnID and refID become the TransactionID that startTransaction wrote into
                // the bundle. The later refID put replaces the empty one above.
                inputParam.put("txnID", arguments.getString("TransactionID"));
                inputParam.put("refID", arguments.getString("TransactionID"));
                inputParam.put("addressType", "ACCOUNT");
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("entityID", "centralbank");
                deviceInfo.put("mobileNo", mobileNo);
                String Latitude = AppPrefs.getInstance().getEncrypted("GHJ");
                String Longitude = AppPrefs.getInstance().getEncrypted("ASD");
                String location = AppPrefs.getInstance().getEncrypted("VBN");
                deviceInfo.put("lat", Latitude);
                deviceInfo.put("lng", Longitude);
                deviceInfo.put("location", location);
                deviceInfo.put("ip", LocationTracker.getIpAddress());
                deviceInfo.put("deviceID", sessionToken);
                deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
                deviceInfo.put("app", "com.zaltelin.centralbankupi");
                String capability = "5200000200010004" + "000639292929292";
                deviceInfo.put("capability", capability);
                inputParam.put("device", deviceInfo);
                inputParam.put("accNum", getArguments().getString("SelectedAccNo"));
                inputParam.put("ifsc", getArguments().getString("SelectedAccIFSC"));
                inputParam.put("accType", getArguments().getString("SelectedAccType"));
                inputParam.put("cardNum", cardNoBox1.getText().toString().trim() +
                        cardNoBox2.getText().toString().trim() +
                        cardNoBox3.getText().toString().trim() +
                        cardNoBox4.getText().toString().trim() +
                        cardNoBox5.getText().toString().trim() +
                        cardNoBox6.getText().toString().trim());
                inputParam.put("expDate", expiryMonthBox.getText().toString() + expiryYearBox.getText().toString());
                // The type labels for the three credentials are fixed. Only the code, ki and data
                // come from the credential callbacks.
                inputParam.put("credType", "OTP");
                inputParam.put("credSubType", "SMS");

                inputParam.put("credCode", otpCode);
                inputParam.put("credKi", otpKi);
                inputParam.put("credData", otpData);

                inputParam.put("atmCredType", "PIN");
                inputParam.put("atmCredSubType", "ATMPIN");
                inputParam.put("atmCredCode", atmCode);
                inputParam.put("atmCredKi", atmKi);
                inputParam.put("atmCredData", atmData);

                inputParam.put("newCredType", "PIN");
                inputParam.put("newCredSubType", "MPIN");
                inputParam.put("newCredCode", mpinCode);
                inputParam.put("newCredKi", mpinKi);
                inputParam.put("newCredData", mpinData);

                action.put("inputParam", inputParam);

                // Routes the reply to the registerMobileService branch, which decides the next
                // screen or chains into addAccountToVpa.
                currentRequest = "registerMobileService";
                new ServerRequestTask(getActivity(), this, action).execute();
            } catch (Exception ignored) {
            }

        }
        // Runs after every callback, including the one that sends. That leaves the count below
        // zero, so later callbacks never send again. Without an ATM PIN the count goes 1, 0, then
        // -1 after the send.
        pendingCredCount--;
    }

    /**
     * Generates a fresh transaction ID in the same form as requestOtp, separate from the OTP
     * request's ID. It stores the ID in the shared bundle before setMpinOtp, so the later
     * RegMobile request carries this value.
     */
    public void startTransaction() {
        String transactionID = AppUtils.generateRandomId();
        transactionID = "CBI".toUpperCase() + transactionID.replaceAll("-", "");
        arguments.putString("TransactionID", transactionID);
        UpiSessionManager.setMpinOtp(arguments);
    }


}
