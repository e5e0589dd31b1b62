/*
 * Lists the bank accounts tied to the user's mobile number and acts on the account the user picks:
 * it links the account to a payment address, opens PIN setup, or changes the MPIN. onCreateView
 * uses the FlowIdentifier argument to choose one of two account-list requests. Each request built
 * here is handed to ServerRequestTask with this fragment as listener, and onResponse routes every
 * reply by the currentService label set just before the request went out. The change-MPIN path
 * first gets a token, the key XML and registration through UpiSessionManager and XmlHolder. It
 * then gathers two credentials in onCredentialResult and sends ChangeCredentials.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import app.ui.ViewInflater;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.OtpDialog;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.adapters.AccountListAdapter;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.model.AccountItem;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the response listener for ServerRequestTask and as the token and credential callback
 * for UpiSessionManager, so all asynchronous results come back into this one object and share its
 * public fields.
 */
public class AccountListFragment extends Fragment implements ServerRequestTask.ResponseListener, UpiSessionManager.TokenCallback, UpiSessionManager.CredentialCallback {

    /**
     * Built again on each successful account-list reply, wrapping the list that reply produced.
     */
    public AccountListAdapter accountAdapter;
    /**
     * Replaced with a fresh list at the start of each account-list reply, so a refresh never
     * appends to the previous results.
     */
    public ArrayList<AccountItem> accountList = new ArrayList<>();
    public ListView accountListView;
    public TextView errorText;
    public Button actionButton;
    public FragmentManager fragmentManager;
    /**
     * Holds the most recent outgoing request; the list, sync and change-credential requests all
     * overwrite this field.
     */
    public JSONObject requestJson;
    public JSONObject inputParamJson;
    public JSONObject deviceInfoJson;
    /**
     * Prefix "ACP" followed by an id from AppUtils.generateRandomId with all hyphens stripped; an
     * id "ab-cd-ef" gives "ACPabcdef". The ChangeCredentials request sends it as both txnID and
     * refID.
     */
    public String transactionId;
    /**
     * Read from encrypted preferences; null means no stored number, and the load methods then show
     * an error instead of calling the server.
     */
    public String mobileNo;
    public String sessionToken;
    /**
     * Label that onResponse compares against to decide how to parse a reply; each request must set
     * it before it is sent, or the reply is read by the wrong branch.
     */
    public String currentService;
    public SwipeRefreshLayout refreshLayout;
    public OtpDialog otpDialogFragment;
    /**
     * The same Bundle returned by getArguments; later steps write flow keys into it and pass it on
     * to the next fragment, the OTP dialog and UpiSessionManager.callChangeUpiPin.
     */
    public Bundle arguments;
    public View rootView;
    /**
     * Chooses the title, which account-list request runs and how each reply entry is parsed;
     * "MBankingRegister" and "ChangeMPIN" take the payment-address path, every other value takes
     * the plain account list.
     */
    public String flowIdentifier;

    public String payerName;

    public String accountNumber;
    public String ifsc;
    public String accountType;

    /**
     * The primary credential fields start empty, so addPaymentAddress and addAccountToVpa send
     * empty strings until something assigns them.
     */
    public String credType = "";
    public String credSubType = "";
    public String credDLength = "";
    public String credDType = "";

    /**
     * The ATM credential fields also default to empty and travel beside the primary ones in the
     * add-address requests.
     */
    public String atmCredType = "";
    public String atmCredSubType = "";
    public String atmDLength = "";
    public String atmDType = "";
    public String atmPinCodeUnused = "";
    public String reservedValue = "";

    public String pendingToken;
    /** FORMAT and AADHAAR_ENABLED of the chosen account (the credential still to set, Aadhaar OTP allowed). */
    public String pendingSubType, pendingCode;

    /**
     * The current MPIN credential pieces that onCredentialResult stores when credSubType is
     * "MPIN".
     */
    public String mpinCredData;
    public String mpinCredKi;
    public String mpinCredCode;

    /**
     * The new MPIN credential pieces that onCredentialResult stores for any subtype other than
     * "MPIN".
     */
    public String newMpinCredData;
    public String newMpinCredKi;
    public String newMpinCredCode;
    public String bankName;
    public AccountItem accountModel = new AccountItem();

    /**
     * Callback when token is received
     */
    @Override
    public final void onTokenReceived(String token, String expiry) {
        // Entry point once UpiSessionManager has a token. It continues the change-MPIN chain: it
        // loads the key XML if XmlHolder has none, otherwise it registers and opens the change-PIN
        // screen. The token and expiry parameters are not read here.
        try {
            Log.d("NPCI-L", "CLInitialized");
        } catch (Exception e) {
        }

        // Fetch the XML first if it is not loaded yet
        if (XmlHolder.getInstance().xml.equals("")) {
            // The label is set before fetchListKeys so the XML reply reaches the GetXML branch of
            // onResponse, and that branch finishes the registration step.
            currentService = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else {
            // XML already available, register CL app
            if (UpiSessionManager.registerClApp("initial")) {
                // The XML is checked again after registration, and callChangeUpiPin is only called
                // when it is still present.
                if (!XmlHolder.getInstance().xml.equals("")) {
                    try {
                        Log.d("NPCI-L", "CLRegistered");
                    } catch (Exception aa) {
                    }
                    UpiSessionManager.callChangeUpiPin(arguments);
                } else {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Navigates to SetUpiPinOptionFragment to set the MPIN.
     */
    public static void navigateToSetMpin(AccountListFragment ctx) {
        // Writes the SetMPIN flow keys into the shared Bundle and passes that same Bundle to
        // SetUpiPinOptionFragment, so any keys already in it, such as the selected account, go
        // along too.
        ctx.arguments.putString("FlowIdentifier", "SetMPIN");
        ctx.arguments.putString("PaymentAddress", "test");
        ctx.arguments.putString("BankName", ctx.bankName);
        FragmentNavigator.replaceWithSlide(
                ctx.getFragmentManager(),
                new SetUpiPinOptionFragment(),
                R.id.fragmentHolderDashboard,
                ctx.arguments
        );
    }

    /**
     * Call AddAccountToVPA service.
     *
     * @param defaultAccFlag value sent as defaultAccFlag
     */
    public static void addAccountToVpa(AccountListFragment ctx, String defaultAccFlag) {
        // Sends AddAccountToVPA using the account and credential fields stored on ctx, so those
        // fields must be filled before this call. Because it reuses the "addPaymentAddressService"
        // label, its reply is handled by the same onResponse branch as addPaymentAddress.
        String paymentAddress = ctx.getArguments().getString("PaymentAddress");
        try {
            JSONObject request = new JSONObject();
            request.put("action", "PaymentAddress");
            request.put("subAction", "AddAccountToVPA");
            request.put("entityID", "acmepay");
            request.put("sessionToken", ctx.sessionToken);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "acmepay");
            inputParam.put("mobileNo", ctx.mobileNo);
            inputParam.put("payerName", ctx.payerName);
            inputParam.put("payerAddr", paymentAddress);
            inputParam.put("ifsc", ctx.ifsc);
            inputParam.put("accNum", ctx.accountNumber);
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("accType", ctx.accountType);
            inputParam.put("credType", ctx.credType);
            inputParam.put("credSubType", ctx.credSubType);
            inputParam.put("credDLength", ctx.credDLength);
            inputParam.put("credDType", ctx.credDType);
            inputParam.put("atmCredType", ctx.atmCredType);
            inputParam.put("atmCredSubType", ctx.atmCredSubType);
            inputParam.put("atmDLength", ctx.atmDLength);
            inputParam.put("atmDType", ctx.atmDType);
            inputParam.put("defaultAccFlag", defaultAccFlag);

            request.put("inputParam", inputParam);
            ctx.currentService = "addPaymentAddressService";
            // If building the JSON throws, nothing is sent and the user receives no feedback.
            new ServerRequestTask(ctx.getActivity(), ctx, request).execute();
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Starts the change MPIN flow, requesting a token or the XML first when needed.
     */
    public static void startChangeMpin(AccountListFragment ctx) {
        // Starts change-MPIN with a new transaction id in the Bundle and binds the token and
        // credential callbacks, then moves through up to three stages: fetch the XML, register, or
        // get a token first.
        ctx.arguments.putString("FlowIdentifier", "ChangeMPIN");
        ctx.arguments.putString("BankName", ctx.bankName);
        String uuid = AppUtils.generateRandomId();
        ctx.transactionId = "ACP".toUpperCase() + uuid.replaceAll("-", "");
        ctx.arguments.putString("TransactionID", ctx.transactionId);
        UpiSessionManager.initialize(ctx);
        UpiSessionManager.bindTokenCallback();
        UpiSessionManager.initialize(ctx);
        UpiSessionManager.bindCredentialCallback();
        // The service must be bound and a token must already be in XmlHolder; if either is
        // missing, control falls through to the GetToken request at the end.
        if (UpiSessionManager.isServiceBound) {
            if (!XmlHolder.getInstance().token.equals("")) {
                // With a token but no XML, it requests the key list and returns; the GetXML reply
                // in onResponse then does the registration.
                if (XmlHolder.getInstance().xml.equals("")) {
                    ctx.currentService = "GetXML";
                    UpiSessionManager.initialize(ctx);
                    UpiSessionManager.fetchListKeys();
                    return;
                }
                if (UpiSessionManager.registerClApp("initial")) {
                    if (!XmlHolder.getInstance().xml.equals("")) {
                        try {
                            Log.d("NPCI-L", "CLRegistered");
                        } catch (Exception aa) {
                        }
                        UpiSessionManager.callChangeUpiPin(ctx.arguments);
                        return;
                    }
                }
                // Reached when registration fails or the XML is empty afterwards; the method
                // returns so that no token request is started.
                Toast.makeText(ctx.getContext(), ctx.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The token request goes through initClService; its result arrives either in
        // onTokenReceived or in the GetToken branch of onResponse, and both continue the same XML
        // and registration chain.
        ctx.currentService = "GetToken";
        UpiSessionManager.initialize(ctx);
        UpiSessionManager.initClService(ctx.getActivity(), ctx);
    }

    /**
     * Stores the default flag and continues with the add account or new payment address flow.
     */
    public static void proceedWithDefaultFlag(AccountListFragment ctx, String defaultFlag) {
        // DefaultFlag goes into the Bundle in both cases. AddAccount moves on to PIN setup, and
        // every other flow creates the payment address right away through addPaymentAddress.
        ctx.arguments.putString("DefaultFlag", defaultFlag);
        if ("AddAccount".equals(ctx.flowIdentifier)) {
            ctx.arguments.putString("FlowIdentifier", "AddAccount");
            FragmentNavigator.replaceWithSlide(
                    ctx.getFragmentManager(),
                    new SetUpiPinOptionFragment(),
                    R.id.fragmentHolderDashboard,
                    ctx.arguments
            );
        } else {
            ctx.arguments.putString("FlowIdentifier", "NewPaymentAddress");
            ctx.addPaymentAddress("Y");
        }
    }

    /**
     * A dialog that cannot be cancelled and whose only OK button is handled by
     * PopBackStackListener; onResponse uses it to report the change-MPIN result.
     */
    public final void showMessageDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.btn_ok),
                new PopBackStackListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs first because the layout has to exist before the view lookups below.
        rootView = inflater.inflate(R.layout.fragment_account_list, container, false);

        arguments = getArguments();
        try {
            Log.d("NPCI", "Arguments : " + arguments.toString());
        } catch (Exception e) {
        }

        // If the Bundle has no FlowIdentifier, the equals calls below throw, so every caller must
        // set this key.
        flowIdentifier = arguments.getString("FlowIdentifier");
        arguments.getBoolean("isFirstUPIID");

        String titleMsg = "";
        // The two payment-address flows get a fixed title, and other flows show the selected bank
        // value that was passed in.
        if (flowIdentifier.equals("MBankingRegister") || flowIdentifier.equals("ChangeMPIN")) {
            titleMsg = getResources().getString(R.string.title_associated_accounts);
        } else {
            titleMsg = getArguments().getString("SelectedBank");
        }

        DBC.showTitle(titleMsg);

        sessionToken = AppPrefs.getInstance().getSessionToken();
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");

        //To Generate Transaction Id
        String uuid = AppUtils.generateRandomId();
        // A fresh id is made for each view creation; loadAccountList and startChangeMpin replace
        // it again before they send anything.
        transactionId = "ACP".toUpperCase() + uuid.replaceAll("-", "");

        accountListView = rootView.findViewById(R.id.lvAccountList);
        errorText = rootView.findViewById(R.id.txtErrorAccountList);
        actionButton = rootView.findViewById(R.id.btnSelectAccountList);

        // The error text and the action button start hidden and stay that way until a reply
        // decides what to show.
        errorText.setVisibility(View.INVISIBLE);
        setButtonVisibility(false);

        refreshLayout = rootView.findViewById(R.id.swipeContainer);

        // Configure progressbar which shows while swipe to refresh
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The button stays hidden until later code shows it, and its click is handled by
        // SubmitClickListener.
        actionButton.setOnClickListener(new SubmitClickListener(this));

        if (refreshLayout != null) {
            // A swipe calls RefreshListener, and onResponse stops the spinner whenever a reply
            // arrives.
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }

        // Without this call Android would skip onCreateOptionsMenu and onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);

        // The choice between the two loaders uses the same flow test as the title, so the
        // payment-address flows always get the payment-address account request.
        if (flowIdentifier.equals("MBankingRegister") || flowIdentifier.equals("ChangeMPIN")) {
            loadPaymentAddressAccounts();
        } else {
            loadAccountList();
        }

        return rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The home action pops the back stack rather than starting a new dashboard.
        if (item.getItemId() == R.id.action_home) {
            FragmentNavigator.popBackStack(getFragmentManager());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The UPI app's own menu: in this project R.menu.home is the bank dashboard's.
        inflater.inflate(R.menu.upi_home, menu);

        // Shows the home action in the bar when there is room; otherwise it goes to the overflow
        // menu.
        MenuItem item = menu.findItem(R.id.action_home);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }

    /**
     * Requests GetAccountList for the selected bank with device details attached. The view is
     * reset first, so a reply always starts from a hidden list and hidden button.
     */
    public final void loadAccountList() {
        sessionToken = AppPrefs.getUpiValue();
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");

        if (mobileNo == null) {
            errorText.setText(getString(R.string.msg_unable_to_get_account_list));
            errorText.setVisibility(View.VISIBLE);
            accountListView.setVisibility(View.INVISIBLE);
            setButtonVisibility(false);
        } else {
            // The error text is filled but left invisible, so the error branch of onResponse only
            // has to make it visible.
            errorText.setText(getResources().getString(R.string.msg_unable_to_find_associated_accounts));
            errorText.setVisibility(View.INVISIBLE);
            accountListView.setVisibility(View.INVISIBLE);

            setButtonVisibility(false);

            requestJson = new JSONObject();

            String uuid = AppUtils.generateRandomId();
            transactionId = "ACP".toUpperCase() + uuid.replaceAll("-", "");

            try {

                requestJson = new JSONObject();
                requestJson.put("action", "PSPService");
                requestJson.put("subAction", "GetAccountList");
                requestJson.put("entityID", "acmepay");
                requestJson.put("sessionToken", sessionToken);

                inputParamJson = new JSONObject();
                inputParamJson.put("entityID", "acmepay");
                inputParamJson.put("mobileNo", mobileNo);
                inputParamJson.put("txnID", transactionId);
                inputParamJson.put("refID", transactionId);
                inputParamJson.put("txnNote", "Custom");
                inputParamJson.put("refUrl", "http://www.acmepay.example");
                inputParamJson.put("linkType", "MOBILE");
                inputParamJson.put("linkValue", mobileNo);
                inputParamJson.put("addressType", "ACCOUNT");
                // The selected bank argument is sent as the ifsc value, and the payment address
                // argument as payerAddr.
                inputParamJson.put("payerAddr", getArguments().getString("PaymentAddress"));
                inputParamJson.put("ifsc", getArguments().getString("SelectedBank"));

                deviceInfoJson = new JSONObject();
                deviceInfoJson.put("mobileNo", mobileNo);

                String getLat = AppPrefs.getInstance().getEncrypted("GHJ");
                String getLong = AppPrefs.getInstance().getEncrypted("ASD");
                String getLocation = AppPrefs.getInstance().getEncrypted("VBN");


                // org.json drops a key when it is put with a null value, so any location
                // preference that returns null is simply missing from the request.
                deviceInfoJson.put("lat", getLat);
                deviceInfoJson.put("lng", getLong);
                deviceInfoJson.put("location", getLocation);
                deviceInfoJson.put("ip", LocationTracker.getIpAddress());
                // The deviceID field carries the session token value.
                deviceInfoJson.put("deviceID", sessionToken);
                deviceInfoJson.put("os", "Android " + Build.VERSION.RELEASE);
                deviceInfoJson.put("app", "YOUR_APP_ID");
                deviceInfoJson.put("capability", "5200000200010004000639292929292");

                inputParamJson.put("device", deviceInfoJson);

                requestJson.put("inputParam", inputParamJson);
                // The same label is used by loadPaymentAddressAccounts, so both list replies are
                // parsed by one onResponse branch, which then looks at flowIdentifier to read the
                // fields.
                currentService = "getAccountListService";

                ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity(), this, requestJson);
                serverRequestTask.execute();

            } catch (JSONException e) {
                // ignore
            }

        }

    }

    /**
     * Requests GetPaymentAddressAccountsInfoList for the payment-address flows. It sends only the
     * mobile number, with no device block and no transaction id.
     */
    public final void loadPaymentAddressAccounts() {
        sessionToken = AppPrefs.getUpiValue();
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");

        if (mobileNo == null) {
            errorText.setText(getString(R.string.msg_unable_to_get_account_list));
            errorText.setVisibility(View.VISIBLE);
            accountListView.setVisibility(View.INVISIBLE);
            setButtonVisibility(false);
        } else {
            errorText.setText(getResources().getString(R.string.msg_unable_to_find_associated_accounts));
            errorText.setVisibility(View.INVISIBLE);
            accountListView.setVisibility(View.INVISIBLE);
            setButtonVisibility(false);

            try {

                requestJson = new JSONObject();
                requestJson.put("action", "PSPService");
                requestJson.put("subAction", "GetPaymentAddressAccountsInfoList");
                requestJson.put("entityID", "acmepay");
                requestJson.put("sessionToken", sessionToken);

                inputParamJson = new JSONObject();
                inputParamJson.put("entityID", "acmepay");
                // Only the last ten characters of the stored number are sent; a twelve-character
                // value that starts with a two-digit prefix loses that prefix.
                inputParamJson.put("mobileNo", mobileNo.substring(mobileNo.length() - 10, mobileNo.length()));

                requestJson.put("inputParam", inputParamJson);
                currentService = "getAccountListService";

                try {
                    Log.d("NPCI", "Service  : " + requestJson.toString());
                } catch (Exception e) {
                }
                ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity(), this, requestJson);
                serverRequestTask.execute();

            } catch (JSONException e) {
                // ignore
            }

        }

    }

    /**
     * Sends AddPaymentAddress with the same fields as addAccountToVpa, reading them from this
     * instance. defaultAccFlag is fixed to "Y" whatever the argument holds.
     */
    public final void addPaymentAddress(String defaultAccFlag) {
        String paymentAddress = getArguments().getString("PaymentAddress");
        try {
            JSONObject request = new JSONObject();
            request.put("action", "PaymentAddress");
            request.put("subAction", "AddPaymentAddress");
            request.put("entityID", "acmepay");
            request.put("sessionToken", sessionToken);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "acmepay");
            inputParam.put("mobileNo", mobileNo);
            inputParam.put("payerName", payerName);
            inputParam.put("payerAddr", paymentAddress);
            inputParam.put("ifsc", ifsc);
            inputParam.put("accNum", accountNumber);
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("accType", accountType);
            inputParam.put("credType", credType);
            inputParam.put("credSubType", credSubType);
            inputParam.put("credDLength", credDLength);
            inputParam.put("credDType", credDType);
            inputParam.put("atmCredType", atmCredType);
            inputParam.put("atmCredSubType", atmCredSubType);
            inputParam.put("atmDLength", atmDLength);
            inputParam.put("atmDType", atmDType);
            inputParam.put("defaultAccFlag", "Y");

            request.put("inputParam", inputParam);
            currentService = "addPaymentAddressService";
            new ServerRequestTask(getActivity(), this, request).execute();
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * GONE removes the button from the layout, so hiding it also frees the space it used.
     */
    public final void setButtonVisibility(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResponse(String response) {

        // Every reply ends the swipe spinner, whichever service it answers.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // A null or empty reply gets only a toast, and currentService keeps its old value for the
        // next reply.
        if (response == null || response.equals("")) { // incase of server fail
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding),
                    Toast.LENGTH_LONG).show();
        } else if ("getAccountListService".equals(currentService)) {
            // A null builder after the try means the list was shown; any non-null builder is
            // displayed at the end of this branch.
            AlertDialog.Builder builder = null;
            try {

                accountList = new ArrayList();

                JSONObject resJson = new JSONObject(response);
                // Both "true" and "00" count as success. "83" forces a sign-out, and any other
                // status is treated as an error.
                if (resJson.optString("status").equals("true") || resJson.optString("status").equals("00")) {

                    String resParam = resJson.optString("responseParameter");

                    //Convert the result response to json object to retrive the result
                    JSONObject jsonObject = new JSONObject(resParam);
                    // The reply nests the account array as a JSON string under responseParameter,
                    // which is why it is parsed a second time here.
                    JSONArray accountArr = jsonObject.getJSONArray("RESULT");


                    try {
                        // The payment-address flows read BANK_NAME and AADHAAR_ENABLED, while the
                        // plain account list reads MBEBA; both read the same credential keys.
                        if (flowIdentifier.equals("MBankingRegister") || flowIdentifier.equals("ChangeMPIN")) {
                            for (int i = 0; i < accountArr.length(); i++) {

                                JSONObject accJsonObject = accountArr.getJSONObject(i);
                                AccountItem account = new AccountItem();
                                account.accountNumber = accJsonObject.optString("ACCNUMBER");
                                account.maskedAccountNumber = accJsonObject.optString("MASKED_ACCNUMBER");
                                account.ifsc = accJsonObject.optString("IFSC");
                                account.accountType = accJsonObject.optString("ACCTYPE");
                                account.bankName = accJsonObject.optString("BANK_NAME");
                                account.name = accJsonObject.optString("NAME");
                                account.format = accJsonObject.optString("FORMAT");
                                // optString without a fallback already returns "" for missing
                                // keys; this line passes the empty fallback explicitly.
                                account.aadhaarEnabled = accJsonObject.optString("AADHAAR_ENABLED", "");

                                // The four ATM fields are copied only if all four keys are
                                // present. When any key is missing the account keeps its default
                                // ATM values, so a partial set is never stored.
                                if (accJsonObject.has("ATM_CRED_TYPE") &&
                                        accJsonObject.has("ATM_CRED_SUB_TYPE") &&
                                        accJsonObject.has("ATM_CRED_DLENGTH") &&
                                        accJsonObject.has("ATM_CRED_DTYPE")) {
                                    account.atmCredType = accJsonObject.optString("ATM_CRED_TYPE");
                                    account.atmCredSubType = accJsonObject.optString("ATM_CRED_SUB_TYPE");
                                    account.atmDLength = accJsonObject.optString("ATM_CRED_DLENGTH");
                                    account.atmDType = accJsonObject.optString("ATM_CRED_DTYPE");
                                }

                                account.credType = accJsonObject.optString("CRED_TYPE");
                                account.credSubType = accJsonObject.optString("CRED_SUB_TYPE");
                                account.credDLength = accJsonObject.optString("CRED_DLENGTH");
                                account.credDType = accJsonObject.optString("CRED_DTYPE");
                                accountList.add(account);

                            }
                        } else {
                                for (int i = 0; i < accountArr.length(); i++) {

                                JSONObject accJsonObject = accountArr.getJSONObject(i);
                                AccountItem account = new AccountItem();
                                account.name = accJsonObject.optString("NAME");
                                account.accountNumber = accJsonObject.optString("ACCNUMBER");
                                account.maskedAccountNumber = accJsonObject.optString("MASKED_ACCNUMBER");
                                account.format = accJsonObject.optString("FORMAT");
                                account.ifsc = accJsonObject.optString("IFSC");
                                account.accountType = accJsonObject.optString("ACCTYPE");
                                // Only the plain account list reads MBEBA, so it stays unset for
                                // accounts that come from the payment-address flows.
                                account.mbeba = accJsonObject.optString("MBEBA");

                                if (accJsonObject.has("ATM_CRED_TYPE") &&
                                        accJsonObject.has("ATM_CRED_SUB_TYPE") &&
                                        accJsonObject.has("ATM_CRED_DLENGTH") &&
                                        accJsonObject.has("ATM_CRED_DTYPE")) {
                                    account.atmCredType = accJsonObject.optString("ATM_CRED_TYPE");
                                    account.atmCredSubType = accJsonObject.optString("ATM_CRED_SUB_TYPE");
                                    account.atmDLength = accJsonObject.optString("ATM_CRED_DLENGTH");
                                    account.atmDType = accJsonObject.optString("ATM_CRED_DTYPE");
                                }

                                account.credType = accJsonObject.optString("CRED_TYPE");
                                account.credSubType = accJsonObject.optString("CRED_SUB_TYPE");
                                account.credDLength = accJsonObject.optString("CRED_DLENGTH");
                                account.credDType = accJsonObject.optString("CRED_DTYPE");

                                accountList.add(account);

                            }
                        }
                    } catch (Exception aa) {
                        // A failure while reading any entry throws away the whole list and shows a
                        // dialog whose OK button goes through CancelBackListener.
                        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(getString(R.string.unable_to_process));
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                                new CancelBackListener(this));
                        builder.setCancelable(false);
                    }

                    // Success path: the adapter is installed and the list is shown while the
                    // button stays hidden, so the user must pick a row first.
                    if (builder == null) {
                        getResources();
                        accountAdapter = new AccountListAdapter(this, accountList);
                        // selectedPosition is static and shared by every adapter, so it is reset
                        // here to -1, meaning no row selected, each time a new list arrives.
                        AccountListAdapter.selectedPosition = -1;
                        errorText.setVisibility(View.INVISIBLE);
                        setButtonVisibility(false);
                        accountListView.setVisibility(View.VISIBLE);
                        accountListView.setAdapter(accountAdapter);
                        accountListView.setOnItemClickListener(new AccountSelectListener(this));
                        return;
                    }
                } else if (resJson.optString("status").equals("83")) {
                    String errorMessage = getString(R.string.error_suspicious_activity);
                    if (resJson.has("msg"))
                        errorMessage = resJson.optString("msg");

                    AppUtils.showToast(getContext(), errorMessage);
                    AppPrefs.getInstance().clearPrefs();
                    startActivity(new Intent(getContext(), SSA.class));
                    getActivity().finish();
                    return;

                } else {
                    // Error status: the list is hidden and the message goes both into the
                    // on-screen error text and into a dialog.
                    errorText.setVisibility(View.VISIBLE);
                    accountListView.setVisibility(View.INVISIBLE);
                    setButtonVisibility(false);

                    String msg = getString(R.string.unable_to_process);
                    if (resJson.has("msg"))
                        msg = resJson.optString("msg");

                    errorText.setText(msg);

                    builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                            new DismissBackListener(this));
                    builder.setCancelable(false);
                }
            } catch (Exception aa) {
                // Malformed JSON in the outer reply, including the nested responseParameter
                // string, ends up here with the same dialog as a per-entry failure.
                builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.unable_to_process));
                builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                        new CancelBackListener(this));
                builder.setCancelable(false);
            }


            // Each path that reaches this line has set builder, because success returns early and
            // every other path assigns it.
            builder.create().show();
        } else if ("generateOTPService".equals(currentService)) { // Response for GetOTP service.
            // Handles the reply to an OTP request. No request in this class sets this label, so it
            // is reached only when another caller sets currentService.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");

                JSONObject resJson = jsonObject.getJSONObject("responseParameter");
                String otpDialogMsg = "";
                if (status.equals("true") || status.equals("00")) {
                    // The RRN is stored in the shared Bundle before that Bundle is given to
                    // OtpDialog, so the dialog can read it as otpRRN.
                    if (resJson.has("RRN")) {
                        String otpRrn = resJson.optString("RRN");
                        arguments.putString("otpRRN", otpRrn);
                    }

                    otpDialogFragment = new OtpDialog();
                    fragmentManager = getFragmentManager();
                    otpDialogFragment.setArguments(arguments);
                    otpDialogFragment.show(fragmentManager, "Dialog Fragment");

                } else if (status.equals("83")) {
                    String errorMessage = getString(R.string.error_suspicious_activity);

                    if (jsonObject.has("msg"))
                        errorMessage = jsonObject.optString("msg");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(errorMessage);
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            getResources().getString(R.string.btn_ok),
                            new RestartAppListener(this));

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    otpDialogMsg = getString(R.string.unable_to_process);

                    if (jsonObject.has("msg"))
                        otpDialogMsg = jsonObject.optString("msg");

                    // Other statuses report with a Snackbar on the fragment view, not a dialog.
                    Snackbar.make(getView(), otpDialogMsg, Snackbar.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                String otpDialogMsgError = getString(R.string.unable_to_process);

                Snackbar.make(getView(), otpDialogMsgError, Snackbar.LENGTH_SHORT).show();
            }
        } else if (currentService.equals("addPaymentAddressService")) {
            // Handles replies for both addPaymentAddress and addAccountToVpa, since both send
            // under this label.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    // The UPI IDs changed: the next screen that lists them fetches them again.
                    DBC.notificationHandled = false;
                    AppRegistry.ready = false;

                    // A Handler made without arguments posts to the current thread's looper, so
                    // the success dialog is built only after this callback returns.
                    Handler handlerAddPaymentAdr = new Handler();

                    Runnable r = () -> {
                        AlertDialog.Builder builderAddPAddress = new AlertDialog.Builder(getContext(),
                                R.style.AlertDialogTheme);
                        builderAddPAddress.setMessage(getString(R.string.msg_upi_id_created_successfully));
                        builderAddPAddress.setCancelable(false);
                        builderAddPAddress.setPositiveButton(getResources().getString(R.string.btn_ok),
                                new DismissBackListener(AccountListFragment.this));
                        AlertDialog alertAddPAdr = builderAddPAddress.create();
                        alertAddPAdr.show();
                    };
                    handlerAddPaymentAdr.post(r);


                } else if (status.equals("83")) {
                    String errorMessage = getString(R.string.error_suspicious_activity);

                    if (jsonObject.has("msg"))
                        errorMessage = jsonObject.optString("msg");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(errorMessage);
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            getResources().getString(R.string.btn_ok),
                            new OpenSsaListener(AccountListFragment.this));

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    String errorMessage = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg"))
                        errorMessage = jsonObject.optString("msg");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(errorMessage);
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            getResources().getString(R.string.btn_ok),
                            new ExitListener(AccountListFragment.this));

                    AlertDialog alert = builder.create();
                    alert.show();
                }

            } catch (JSONException e) {
                // Malformed JSON gets its own dialog, and OK goes through BackPressListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.unable_to_process));
                builder.setCancelable(false);
                builder.setPositiveButton(
                        getResources().getString(R.string.btn_ok),
                        new BackPressListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else if (currentService.equals("GetXML")) {
            // Reply to fetchListKeys: RESULT is stored as the XML in XmlHolder, then registration
            // runs and callChangeUpiPin opens the change-PIN screen.
            try {
                JSONObject pInfo = new JSONObject(response);
                if (pInfo.has("status")) {
                    String status = pInfo.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        JSONObject resJson = pInfo.getJSONObject("responseParameter");

                        // Store XML in XmlHolder (needed for UpiSessionManager.registerClApp())
                        XmlHolder.getInstance().setXml(resJson.optString("RESULT"));

                        // Now register CL app
                        if (UpiSessionManager.registerClApp("initial")) {
                            // Every failure step in this chain, whether bad status, failed
                            // registration, empty XML or a parse error, shows the same generic
                            // toast.
                            if (!XmlHolder.getInstance().xml.equals("")) {
                                UpiSessionManager.callChangeUpiPin(arguments);

                            } else Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                        } else Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show();
                } else Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            } catch (Exception me) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            }
            // The raw reply is logged after processing, whether or not it succeeded.
            try {
                Log.d("NPCI", "XML : " + response);
            } catch (Exception e) {
            }


        } else if ("GetToken".equals(currentService)) {
            // Reply to a token request: a non-empty RESULT becomes the token and is saved, then
            // control moves on to the same XML and registration chain as the GetXML branch.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("status")) {
                    String status = jsonObject.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        JSONObject resParam = jsonObject.getJSONObject("responseParameter");
                        String resultToken = resParam.optString("RESULT");
                        // An empty RESULT gets its own "token not generated" toast, separate from
                        // the generic failure toast.
                        if (resultToken == null || resultToken.equals("")) {
                            Toast.makeText(getContext(), getString(R.string.msg_token_not_generated),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Token expiry is set 30 days ahead
                            Calendar c = Calendar.getInstance();
                            // The expiry is today plus 30 days, written as dd/MM/yyyy;
                            // Calendar.add carries into the month and year, so dates near the end
                            // of a month roll forward correctly.
                            c.setTime(new Date());
                            c.add(Calendar.DATE, 30);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String currentDate = sdf.format(c.getTime());
                            try {
                                Log.d("NPCI", "Expiry : " + currentDate);
                            } catch (Exception e) {
                            }
                            // The token goes into XmlHolder for the current session and into
                            // encrypted preferences along with its expiry string.
                            XmlHolder.getInstance().token = resultToken;
                            AppPrefs.getInstance().putEncrypted("XCV", resultToken);
                            AppPrefs.getInstance().putEncrypted("BNM", currentDate);

                            // Fetch the XML first if it is not loaded yet
                            if (XmlHolder.getInstance().xml.equals("")) {
                                // As in onTokenReceived, the label is changed before fetchListKeys
                                // so the XML reply reaches the GetXML branch.
                                currentService = "GetXML";
                                UpiSessionManager.initialize(this);
                                UpiSessionManager.fetchListKeys();
                            } else {
                                // XML already available, register CL app
                                if (UpiSessionManager.registerClApp("initial")) {
                                    if (!XmlHolder.getInstance().xml.equals("")) {
                                        UpiSessionManager.callChangeUpiPin(arguments);
                                    } else
                                        Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                                                Toast.LENGTH_SHORT).show();
                                } else
                                    Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                                            Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            }

        } else if ("changeMPINService".equals(currentService)) {
            // Reply to ChangeCredentials. Success accepts "true", "00" or "SUCCESS"; otherwise the
            // server's msg is shown if there is one, else a generic text, and every outcome goes
            // through showMessageDialog.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                String updateUpiPinMsg = getString(R.string.unable_to_process);

                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    updateUpiPinMsg = getString(R.string.msg_upi_pin_updated_successfully);
                } else if (jsonObject.has("msg"))
                    updateUpiPinMsg = jsonObject.optString("msg");
                showMessageDialog(updateUpiPinMsg);
            } catch (JSONException e) {
                showMessageDialog(getString(R.string.unable_to_process));
            }
        }
    }

    /**
     * Builds and sends a SyncAccount request for the chosen account with its own id and device
     * block. Unlike the other requests, it puts no session token at the top level.
     */
    public final void syncAccount(AccountItem selectedAcc) {
        try {

            String uuid = AppUtils.generateRandomId();
            // This id is kept in a local variable, so the transactionId field used by change-MPIN
            // stays unchanged.
            String syncTxnId = "ACP".toUpperCase() + uuid.replaceAll("-", "");
            requestJson = new JSONObject();
            requestJson.put("action", "PSPService");
            requestJson.put("subAction", "SyncAccount");
            requestJson.put("entityID", "acmepay");

            inputParamJson = new JSONObject();
            inputParamJson.put("entityID", "acmepay");
            inputParamJson.put("mobileNo", mobileNo);
            inputParamJson.put("txnID", syncTxnId);
            inputParamJson.put("refID", syncTxnId);
            inputParamJson.put("refUrl", "http://www.acmepay.example");
            inputParamJson.put("accNum", selectedAcc.accountNumber);
            inputParamJson.put("ifsc", selectedAcc.ifsc);
            inputParamJson.put("txnNote", "Sync Account");
            inputParamJson.put("payerAddr", getArguments().getString("PaymentAddress"));
            inputParamJson.put("payerName", selectedAcc.name);
            // The default flag is taken from the chosen account itself, not from the Bundle.
            inputParamJson.put("defaultAccFlag", selectedAcc.defaultAccFlag);
            inputParamJson.put("linkType", "MOBILE");
            inputParamJson.put("linkValue", mobileNo);
            inputParamJson.put("addressType", "ACCOUNT");
            inputParamJson.put("accType", selectedAcc.accountType);

            deviceInfoJson = new JSONObject();
            deviceInfoJson.put("entityID", "acmepay");
            deviceInfoJson.put("mobileNo", mobileNo);
            String getLat = AppPrefs.getInstance().getEncrypted("GHJ");
            String getLong = AppPrefs.getInstance().getEncrypted("ASD");
            String getLocation = AppPrefs.getInstance().getEncrypted("VBN");

            deviceInfoJson.put("lat", getLat);
            deviceInfoJson.put("lng", getLong);
            deviceInfoJson.put("location", getLocation);
            deviceInfoJson.put("ip", LocationTracker.getIpAddress());
            deviceInfoJson.put("deviceID", sessionToken);
            deviceInfoJson.put("os", "Android " + Build.VERSION.RELEASE);
            deviceInfoJson.put("app", "YOUR_APP_ID");
            deviceInfoJson.put("capability", "5200000200010004000639292929292");
            inputParamJson.put("device", deviceInfoJson);

            requestJson.put("inputParam", inputParamJson);
            // Setting this label means the next reply will not be handled as an account list, an
            // address or an MPIN change.
            currentService = "syncAccount";

            ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity(), this, requestJson);
            serverRequestTask.execute();
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public final void onCredentialResult(String result, String data, String ki, String code, String credType, String credSubType) {
        // Called once for each credential captured. The two MPIN values arrive separately, and the
        // request goes out only after both are stored.
        try {
            Log.d("NPCI-L", ViewInflater.concatStrings("Cred Generated ", credSubType));
        } catch (Exception e) {
        }

        // The subtype decides the slot: exactly "MPIN" fills the current-PIN fields, and any other
        // subtype fills the new-PIN fields.
        if (credSubType.equals("MPIN")) {
            mpinCredData = data;
            mpinCredKi = ki;
            mpinCredCode = code;
        } else {
            newMpinCredData = data;
            newMpinCredKi = ki;
            newMpinCredCode = code;
        }

        // Check if both MPIN credentials are available
        if (mpinCredData == null || newMpinCredData == null || mpinCredData.equals("") || newMpinCredData.equals("")) {
            // While one value is still null or empty, it returns and waits for the other callback.
            return; // Wait for both credentials
        }

        // The request is built only when AppConfig.enabled is set; otherwise both credentials stay
        // stored and nothing is sent.
        if (AppConfig.enabled) {

            AppUtils.generateRandomId();
            // Reuse the existing transactionId
            String payerAdd = arguments.getString("PaymentAddress");
            // The account details come from Bundle keys filled earlier in the flow, not from the
            // account fields of this fragment.
            String payerAcNo = arguments.getString("SelectedAccNo");
            String payerAccType = arguments.getString("SelectedAccType");
            String payerAccIfsc = arguments.getString("SelectedAccIFSC");

            try {
                requestJson = new JSONObject();
                requestJson.put("action", "PSPService");
                requestJson.put("subAction", "ChangeCredentials");
                requestJson.put("entityID", "acmepay");
                requestJson.put("sessionToken", sessionToken);

                inputParamJson = new JSONObject();
                inputParamJson.put("entityID", "acmepay");
                inputParamJson.put("mobileNo", mobileNo);
                inputParamJson.put("payerName", AppPrefs.getInstance().getEncryptedPair());
                inputParamJson.put("addressType", "ACCOUNT");
                inputParamJson.put("payerAddr", payerAdd);
                inputParamJson.put("ifsc", payerAccIfsc);
                inputParamJson.put("accNum", payerAcNo);
                inputParamJson.put("accType", payerAccType);
                // transactionId is the value that startChangeMpin created and placed in the
                // Bundle, so the request matches that flow.
                inputParamJson.put("txnID", transactionId);
                inputParamJson.put("txnNote", "Change Credentials");
                inputParamJson.put("refID", transactionId);
                inputParamJson.put("refUrl", "http://www.acmepay.example");

                // Both the current and the new credential are sent as type "PIN" with subtype
                // "MPIN", whatever subtypes the callbacks reported.
                inputParamJson.put("credType", "PIN");
                inputParamJson.put("credSubType", "MPIN");
                inputParamJson.put("credCode", mpinCredCode);
                inputParamJson.put("credKi", mpinCredKi);
                inputParamJson.put("credData", mpinCredData);

                inputParamJson.put("newCredType", "PIN");
                inputParamJson.put("newCredSubType", "MPIN");
                inputParamJson.put("newCredCode", newMpinCredCode);
                inputParamJson.put("newCredKi", newMpinCredKi);
                inputParamJson.put("newCredData", newMpinCredData);

                deviceInfoJson = new JSONObject();
                deviceInfoJson.put("mobileNo", mobileNo);
                String getLat = AppPrefs.getInstance().getEncrypted("GHJ");
                String getLong = AppPrefs.getInstance().getEncrypted("ASD");
                String getLocation = AppPrefs.getInstance().getEncrypted("VBN");

                deviceInfoJson.put("lat", getLat);
                deviceInfoJson.put("lng", getLong);
                deviceInfoJson.put("location", getLocation);
                deviceInfoJson.put("ip", LocationTracker.getIpAddress());
                deviceInfoJson.put("deviceID", sessionToken);
                deviceInfoJson.put("os", "Android " + Build.VERSION.RELEASE);
                deviceInfoJson.put("app", "YOUR_APP_ID");
                deviceInfoJson.put("capability", "5200000200010004000639292929292");
                inputParamJson.put("device", deviceInfoJson);

                requestJson.put("inputParam", inputParamJson);
                // Sets the label so that onResponse's changeMPINService branch reports the outcome
                // through showMessageDialog.
                currentService = "changeMPINService";

                ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity(), this, requestJson);
                serverRequestTask.execute();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
