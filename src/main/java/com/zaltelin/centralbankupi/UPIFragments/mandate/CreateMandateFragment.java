/*
 * Runs the screen that creates a UPI mandate, modifies an existing one, or accepts one pre-filled
 * from a QR code or an app intent, chosen by the flowIdentifier argument read in onCreateView.
 * onCreateView fills and locks fields for the chosen flow, registers validators and starts loading
 * payer addresses and favourites. proceedToPayment packs the form into paymentBundle and sends it
 * either to PaymentFragment or through UpiSessionManager's token, key-XML and registration steps,
 * whose credentials come back in onCredentialResult to build the MandateService request. Every
 * server reply lands in onResponse, which picks its branch from the requestType field, so
 * requestType must be set before each request starts.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.AutoCompleteDropDown;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.MaxLengthRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.adapters.FavouritePayeeAdapter;
import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.model.AccountItem;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.BankRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for server replies, failures, typing in the payee address, favourite-list
 * taps and UpiSessionManager's token and credential callbacks. Because all server replies share
 * onResponse, the single requestType field decides how each reply is read, and a second request
 * started before the first replies changes how the first is handled.
 */
public class CreateMandateFragment extends Fragment implements ServerRequestTask.FailureListener, TextWatcher, UpiSessionManager.CredentialCallback, UpiSessionManager.TokenCallback, AdapterView.OnItemClickListener, ServerRequestTask.ResponseListener {

    /**
     * Static, so it is shared by every instance and readable from the static
     * validatePaymentAddress; it holds the chosen payer address and is sent as payerAddr in both
     * the verification and mandate requests.
     */
    public static String payerAddress = "";
    /**
     * Static switch read after a successful address verification: when true, onResponse starts an
     * AddFavourites request for the verified payee, and a successful add sets it back to false.
     */
    public static boolean addToFavourites = false;

    /**
     * Pattern used for dates shown in the start and end fields; proceedToPayment converts from it
     * to serverDatePattern, and the Modify and QR flows convert the other way when filling the
     * fields.
     */
    public final String displayDatePattern = "dd/MM/yyyy";
    /**
     * Pattern of the dates sent to the server and of stored validity dates; it is the display form
     * with the slashes removed, day first.
     */
    public final String serverDatePattern = "ddMMyyyy";
    public String mobileNo = "";
    public String deviceKey = "";
    public String deviceId;
    public View rootView;
    public AutoCompleteDropDown accountDropDown;
    public AutoCompleteDropDown frequencyDropDown;
    public AutoCompleteDropDown purposeDropDown;
    public String[] loadingMessages;
    /**
     * Starts as ONETIME and decides, in onCredentialResult, whether mandateRuleType and
     * mandateRuleValue are sent; the Modify flow also uses it as the label for a mandate that has
     * no frequency.
     */
    public String frequency = "ONETIME";
    /**
     * Set to 00 for one-time and 14 for recurring mandates in the Modify setup; onCredentialResult
     * sends it as purpose and reads it for minAmountRule, so it must be non-null by then.
     */
    public String purposeCode;
    public String startDate;
    public String endDate;
    /**
     * Sent as mandateName in the request and as strPurpose in paymentBundle.
     */
    public String mandateName = "Default";
    /**
     * Filled with today's year, zero-based month and day in onCreateView to build the default
     * start date.
     */
    public int year = 0;
    public int month = 0;
    public int dayOfMonth = 0;
    public ArrayList purposeOptions;
    public ArrayList frequencyOptions;
    /**
     * Holds Modify, qrCode or IntentMandateCall for those flows; any other value, including the
     * text null, is treated as creating a new mandate.
     */
    public String flowIdentifier = "";
    /**
     * The last mandate request sent; the receipt builders read the payee, amount, frequency and
     * txnID from it, so it is stored before the request starts.
     */
    public JSONObject requestJson;
    /**
     * In the Modify flow the mandate being changed, taken from the arguments; after a successful
     * reply it is replaced by a record built from the server response.
     */
    public MandateRecord mandateHistory;
    /**
     * Payer addresses shown in the account drop-down, kept in the same order as AppRegistry
     * entries so that a list index can be used as a registry index.
     */
    public ArrayList paymentAddresses = new ArrayList();
    /**
     * Generated anew in proceedToPayment and used as the fallback RRN when a reply carries none.
     */
    public String transactionId = "";
    public String refId = "";
    public String refUrl = "";
    public String bankName;
    public final ArrayList paymentAddressRecords = new ArrayList();
    public EditText amountField, payeeNameField, remarksField, payeeAddressField;
    public EditText startDateField;
    public EditText endDateField;
    public TextView mappedAccountNo;
    public TextView mappedAccountName;
    public Button proceedButton;
    public CheckBox favouriteCheck;
    public ListView suggestionList;
    public FavouritePayeeAdapter suggestionAdapter;
    public ArrayList favouriteList;
    public LinearLayout mappedHolderTitle;
    /**
     * Only the address verification keeps its task here, so a new verification can cancel the
     * previous one.
     */
    public ServerRequestTask currentTask;
    /**
     * Names the request in flight, such as verifyPaymentAddMethod, createMandate, GetFavourite,
     * AddFavourites or GetXML; onResponse sends any other value to the token branch.
     */
    public String requestType = "";
    /**
     * Built as a query-style string of txnId, responseCode, approvalRefNo, status and txnRef, and
     * only when AppSession.activeMandate is set.
     */
    public String txnReference = "";
    public QrPaymentData qrMandate;
    public RadioButton noButton, yesButton;
    public String blockFund;
    public String payeeAddress;
    public String payeeName = "";
    public String amount = "";
    public String txnNote = "";
    /**
     * Fixed empty values copied into paymentBundle under their e-prefixed keys.
     */
    public final String aadharNo = "";
    public final String paymentAccountNo = "";
    public final String ifscCode = "";
    public final String mobileNumber = "";
    public final String mmid = "";
    public final String rupayCard = "";
    public final String iinAadhar = "";
    public Bundle paymentBundle;
    public String credType;
    public String credSubType, credDType;
    public String credDLength;
    public RadioGroup shareGroup;
    /**
     * Sent as payeeCode unless a QR mandate supplies a non-empty code; an active intent mandate
     * replaces it in loadPaymentAddressList.
     */
    public String merchantCode = "0000";
    /**
     * Captured when the fragment is created, and used for the default start and end dates of a new
     * mandate.
     */
    public final Calendar calendar = Calendar.getInstance();
    public SimpleDateFormat dateFormatter;
    public DatePickerDialog startDatePicker, endDatePicker;
    public DatePickerDialog.OnDateSetListener startDateListener;
    public DatePickerDialog.OnDateSetListener endDateListener;
    public String accountNo = "";
    public String ifsc = "";
    public ArrayList repeatDayOptions;
    /**
     * Sent as mandateRuleType and mandateRuleValue for recurring frequencies; rule starts as
     * BEFORE only when that radio button is checked when the view is built.
     */
    public String rule;
    public String value;
    public RadioButton beforeDebitDayButton;
    public RadioGroup debitDayGroup;
    public AutoCompleteDropDown repeatDayDropDown;
    public TextView debitDayLabel;
    public TextView repeatLabel;
    /**
     * Holds the field validators chosen per flow in onCreateView; the intent flow adds none.
     */
    public InputValidator validator;


    /**
     * Reads the mobile number and device key from AppPrefs when the fragment is built, before any
     * view exists, so the verification and mandate requests can use them.
     */
    public CreateMandateFragment() {
        AppPrefs appPrefs = AppPrefs.getInstance();
        mobileNo = appPrefs.getEncrypted("FGH");
        AppPrefs.getInstance().getEncryptedPair();
        deviceKey = AppPrefs.getInstance().getAndroidId();
    }

    /**
     * Static entry point that takes the fragment as its argument, so callers outside an instance
     * method can start a payee address check; it builds a PSPService ValidateAddress request from
     * the payee field and the static payerAddress, and the reply is handled by the
     * verifyPaymentAddMethod branch of onResponse.
     */
    public static void validatePaymentAddress(CreateMandateFragment fragment) {
        // Verifies the entered payee address with the PSP service
        String mobileNo = fragment.mobileNo;
        // Clears any earlier name and error right away, so a name verified for a previous address
        // is not shown while the new check runs.
        fragment.payeeNameField.setText("");
        fragment.payeeNameField.setError(null);

        try {
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "ValidateAddress");
            request.put("entityID", "centralbank");
            JSONObject innerParam = new JSONObject();
            innerParam.put("entityID", "centralbank");
            innerParam.put("mobileNo", mobileNo);
            innerParam.put("refID", "1234");
            innerParam.put("refUrl", "http://www.payments.example");
            innerParam.put("payerAddr", payerAddress);
            innerParam.put("txnNote", "Collect request");
            innerParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());

            // The txnID is the fixed upper-case prefix followed by a random id with its hyphens
            // removed, so an id of ab-12-cd becomes the prefix plus ab12cd.
            String tr = AppUtils.generateRandomId();
            innerParam.put("txnID", "CBI".toUpperCase() + tr.replaceAll("-", ""));
            JSONArray payeeDetails = new JSONArray();
            JSONObject address = new JSONObject();
            address.put("payeeAddr", fragment.payeeAddressField.getText().toString());
            address.put("payeeName", fragment.payeeAddressField.getText().toString());
            payeeDetails.put(address);
            innerParam.put("payeeDetails", payeeDetails);

            //********************************************** DEVICE PARAM SECTION
            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            // Device block: latitude and longitude read from encrypted preferences, the locality
            // resolved from them, the IP address, the device key, the OS release and fixed app and
            // capability values.
            JSONObject deviceParam = new JSONObject();
            deviceParam.put("mobileNo", mobileNo);
            deviceParam.put("lng", lng);
            deviceParam.put("lat", lat);
            deviceParam.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            deviceParam.put("ip", LocationTracker.getIpAddress());
            deviceParam.put("deviceID", fragment.deviceKey);
            deviceParam.put("os", "Android " + Build.VERSION.RELEASE);
            deviceParam.put("app", "com.zaltelin.centralbankupi");
            deviceParam.put("capability", "5200000200010004000639292929292");
            innerParam.put("device", deviceParam);
            request.put("inputParam", innerParam);
            // Set before the task starts, because onResponse picks its branch from requestType
            // when the reply arrives.
            fragment.requestType = "verifyPaymentAddMethod";
            // Any verification still running is cancelled, so only the check for the latest
            // address keeps going.
            if (fragment.currentTask != null) {
                fragment.currentTask.cancel(true);
            }
            fragment.currentTask = new ServerRequestTask(fragment.getActivity(), fragment, request, fragment.getString(R.string.msg_verifying_payment_address), true);
            fragment.currentTask.execute();
        } catch (JSONException ex) {

        }

    }

    /**
     * Continues the credential flow once a token exists: without the key XML it fetches the list
     * keys first, and the GetXML reply then finishes the job; with the XML it registers the app
     * and either runs a balance enquiry or starts mandate creation with paymentBundle.
     */
    @Override
    public void onTokenReceived(String token, String expiry) {

        // An empty key XML means the list keys must be fetched first; requestType becomes GetXML
        // so the reply registers and continues.
        if (XmlHolder.getInstance().xml.equals("")) {
            requestType = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();

        } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().xml.equals("")) {

            // In the balance-enquiry case the credential details come from the payer address
            // details at indices 1 to 5, and the method returns without starting mandate creation.
            if (requestType.equalsIgnoreCase("BalanceEnquiry")) {
                bankName = PaymentAddressApi.getAddressDetails(payerAddress)[1];
                credType = PaymentAddressApi.getAddressDetails(payerAddress)[2];
                credSubType = PaymentAddressApi.getAddressDetails(payerAddress)[3];
                credDLength = PaymentAddressApi.getAddressDetails(payerAddress)[4];
                credDType = PaymentAddressApi.getAddressDetails(payerAddress)[5];
                Bundle bundle = new Bundle();
                bundle.putString("PaymentAddress", payerAddress);
                bundle.putString("AccountNo", accountNo);
                bundle.putString("TransactionId", transactionId);
                bundle.putString("BankName", bankName);
                bundle.putString("credType", credType);
                bundle.putString("credSubType", credSubType);
                bundle.putString("credDLength", credDLength);
                bundle.putString("credDType", credDType);
                UpiSessionManager.callBalanceEnquiry(bundle);
                return;
            }

            // Requires proceedToPayment to have filled paymentBundle first.
            UpiSessionManager.callCreateMandate(paymentBundle);

        } else {
            // Reached when app registration fails, leaving the user on the form.
            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the receipt rows for a successful mandate from the server's record, adding to the
     * list in a fixed order; the payee name and frequency come from requestJson because the record
     * is read only for addresses, dates, UMN, ids, note and RRN, and string is the server's msg,
     * shown as the transaction note.
     */
    public ArrayList buildSuccessDetails(MandateRecord mandateRecord, String string) {
        ArrayList arrayList = new ArrayList();
        // Needs requestJson with an inputParam holding at least one payeeDetails entry; otherwise
        // a chained opt call returns null and the next call throws.
        JSONObject object = requestJson.optJSONObject("inputParam").optJSONArray("payeeDetails").optJSONObject(0);


        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, object.optString("payeeName")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, mandateRecord.payeeAddress));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, mandateRecord.payerAddress));
        // Only a masked form of the account number goes on the receipt.
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, accountNo, "X")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.START_DATE, mandateRecord.validityStart));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.END_DATE, mandateRecord.validityEnd));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FREQUENCY, requestJson.optJSONObject("inputParam").optString("mandatePattern")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, mandateRecord.umn));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, mandateRecord.mandateTxnId));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MODE, "UPI MANDATE"));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, string));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS, mandateRecord.note));

        // ++++++++++++++++ RRN
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, mandateRecord.rrn));

        return arrayList;
    }

    /**
     * Builds the receipt rows for a pending or failed mandate entirely from the request that was
     * sent and the current form, since no server record exists; msg and rrn are the server message
     * and RRN or their fallbacks.
     */
    public ArrayList buildFailureDetails(String msg, String rrn) {
        ArrayList arrayList = new ArrayList();
        JSONObject object = requestJson.optJSONObject("inputParam").optJSONArray("payeeDetails").optJSONObject(0);

        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, object.optString("payeeName")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, object.optString("payeeAddr")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, requestJson.optJSONObject("inputParam").optString("payerAddr")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, accountNo, "X")));
        // Dates come from the form fields in display form, whereas the success receipt uses the
        // server's validity values.
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.START_DATE, startDateField.getText().toString()));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.END_DATE, endDateField.getText().toString()));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FREQUENCY, requestJson.optJSONObject("inputParam").optString("mandatePattern")));


        // A UMN row appears only when one already exists: the mandate being modified or the one
        // carried by the QR code; a fresh creation has none.
        if (flowIdentifier.equalsIgnoreCase("Modify")) {
            arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, mandateHistory.umn));
        } else if (flowIdentifier.equalsIgnoreCase("qrCode")) {
            arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, qrMandate.umn));
        }
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, requestJson.optJSONObject("inputParam").optString("txnID")));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MODE, "UPI MANDATE"));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, msg));
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS, requestJson.optJSONObject("inputParam").optString("remarks")));

        // ++++++++++++++++ RRN
        arrayList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));

        return arrayList;
    }

    /**
     * Shows msg in a dialog that can't be dismissed except through its OK button, with the
     * reference number as title when txnId is non-empty; txnId must not be null, and nothing is
     * shown once the fragment is detached.
     */
    public void showReferenceDialog(String msg, String txnId) {
        if (isAdded()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            if (!txnId.equals("")) {
                alertDialogBuilder.setTitle(getString(R.string.msg_reference_no) + " " + txnId);
            }
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new ResultReturnClickListener(this));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Clears the preference flag stored under SDF, then, if still attached, shows a dialog that
     * can't be cancelled saying no payment address exists; its OK button is handled by
     * NavigateToDashboardListener.
     */
    public void showNoAddressDialog() {
        AppPrefs appPrefs = AppPrefs.getInstance();
        appPrefs.putFlag("SDF", false);
        if (isAdded()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new NavigateToDashboardListener(this));
            alertDialogBuilder.setCancelable(false);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Single handler for every server reply started with this fragment as listener; it reads the
     * reply according to requestType, and a null or empty reply only shows a toast.
     */
    @Override
    public void onResponse(String result) {
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else {
            JSONObject jsonObject;
            // Reads each returned account's details and formats its balance; parse errors end the
            // branch without a message.
            if ("getPaymentAddressDetailsService".equals(requestType)) {
                try {
                    jsonObject = new JSONObject(result);

                    if (jsonObject.has("status") && jsonObject.optString("status").equals("00")) {
                        JSONObject responseParam = jsonObject.getJSONObject("responseParameter");

                        if (responseParam.has("RESULT")) {

                            Integer count2 = AppConfig.timeout;
                            int resultCode = 0;
                            try {
                                Log.d("NPCI", "Result");
                            } catch (Exception e) {
                            }
                            JSONArray result2 = responseParam.getJSONArray("RESULT");
                            try {
                                Log.d("NPCI", "Result" + result2.length());
                            } catch (Exception e) {
                            }

                            for (resultCode = 0; resultCode < result2.length(); resultCode++) {
                                JSONObject object;
                                object = result2.getJSONObject(resultCode);

                                String ifsc = object.optString("ifsc");
                                String accountNo = object.optString("accountNo");
                                String accountType = object.optString("accountType");
                                String balanceAmount = object.optString("balanceAmount");
                                String lastBalanceUpdate = object.optString("lastBalanceUpdate");
                                String bankName = object.optString("bankName");
                                String credLength = object.optString("credLength");
                                String credType = object.optString("credType");
                                String credPinType = object.optString("credPinType");
                                String credPinSubType = object.optString("credPinSubType");

                                String defaultAccount = "Y";
                                if (object.has("defaultAccount")) {
                                    defaultAccount = object.optString("defaultAccount");
                                }
                                // A reply without defaultAccount counts as default; only Y or y
                                // mark it as default when present.
                                boolean isDefaultAccount = defaultAccount.equals("Y") || defaultAccount.equals("y") ? true : false;

                                // a balance that cannot be formatted is kept as received and the date is not checked
                                try {
                                    // The pattern groups by three digits, since DecimalFormat
                                    // repeats the last group size, so a balance of 1234567.5
                                    // becomes 1,234,567.50; the texts null, empty and NA all
                                    // become NA.
                                    if (balanceAmount != null && !balanceAmount.equals("null") && !"".equals(balanceAmount) && !balanceAmount.equals("NA")) {
                                        DecimalFormat formatter = new DecimalFormat("##,##,##0.00");
                                        balanceAmount = "" + formatter.format(Double.parseDouble(balanceAmount));
                                        count2 = AppConfig.timeout;
                                        try {
                                            Log.d("NPCI", balanceAmount.toString());
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        balanceAmount = "NA";
                                    }

                                    if (lastBalanceUpdate != null && !lastBalanceUpdate.equals("null") && !lastBalanceUpdate.equals("") && !lastBalanceUpdate.equals("NA")) {
                                        SimpleDateFormat obj = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
                                        Date date = obj.parse(lastBalanceUpdate);
                                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy HH:mm");
                                        formatter.format(date);
                                    }
                                } catch (Exception e) {
                                }

                                AccountItem accountItem = new AccountItem();
                                accountItem.accountNo = accountNo;
                                accountItem.defaultAccount = isDefaultAccount;
                                accountItem.maskedAccountNo = AppConfig.maskAllButLast4(accountNo);
                                accountItem.ifsc = ifsc;
                                accountItem.accountType = accountType;
                                accountItem.balance = balanceAmount;
                                accountItem.bankName = bankName;
                                getString(R.string.lbl_updated_since);
                                accountItem.credLength = credLength;
                                accountItem.credPinType = credPinType;
                                accountItem.credType = credType;
                                accountItem.credPinSubType = credPinSubType;
                            }

                        }
                    }

                } catch (JSONException e) {

                }
            } else if (requestType.equals("createMandate")) {
                TransactionInfo transactionInfo;


                try {
                    jsonObject = new JSONObject(result);
                    String responseCode = jsonObject.optString("status");
                    if (responseCode.equals("true") || responseCode.equals("00")) {

                        // Falls back to the local transactionId when the response has no rrn.
                        String rrnNo = transactionId;

                        if (jsonObject.getJSONObject("responseParameter").has("rrn")) {
                            rrnNo = jsonObject.getJSONObject("responseParameter").optString("rrn");
                        }
                        // Replaces mandateHistory with a record built from the response fields,
                        // marked as initiated by the payer, so the success receipt shows what the
                        // server accepted.
                        mandateHistory = new MandateRecord();
                        mandateHistory.rrn = rrnNo;
                        mandateHistory.umn = jsonObject.getJSONObject("responseParameter").optString("UMN");
                        mandateHistory.amount = jsonObject.getJSONObject("responseParameter").optString("AMOUNT");
                        mandateHistory.frequency = jsonObject.getJSONObject("responseParameter").optString("Frequency");
                        mandateHistory.recurrenceRuleType = jsonObject.getJSONObject("responseParameter").optString("RECURRENCERULETYPE");
                        mandateHistory.recurrenceRuleValue = jsonObject.getJSONObject("responseParameter").optString("RECURRENCERULEVALUE");
                        mandateHistory.validityStart = jsonObject.getJSONObject("responseParameter").optString("VALIDITY_START");
                        mandateHistory.validityEnd = jsonObject.getJSONObject("responseParameter").optString("VALIDITY_END");
                        mandateHistory.payerAddress = jsonObject.getJSONObject("responseParameter").optString("PAYER_ADDR");
                        mandateHistory.payeeAddress = jsonObject.getJSONObject("responseParameter").optString("PAYEE_ADDR");
                        mandateHistory.note = jsonObject.getJSONObject("responseParameter").optString("TXN_NOTE");
                        mandateHistory.purpose = jsonObject.getJSONObject("responseParameter").optString("PURPOSE");
                        mandateHistory.mandateTxnId = jsonObject.getJSONObject("responseParameter").optString("MANDATE_TXN_ID");
                        mandateHistory.initiatedBy = "PAYER";

                        // Only with an active intent mandate: for example txnId T1, status 00 and
                        // rrn R9 give
                        // txnId=T1&responseCode=00&approvalRefNo=R9&status=SUCCESS&txnRef=
                        // followed by the mandate's txnRef.
                        if (AppSession.activeMandate != null) {
                            txnReference = "txnId=" + AppSession.activeMandate.txnId +
                                    "&responseCode=" + responseCode +
                                    "&approvalRefNo=" + rrnNo +
                                    "&status=SUCCESS&txnRef=" + AppSession.activeMandate.txnRef;
                        }

                        String msg = "Mandate creation has been done";
                        if (flowIdentifier.equalsIgnoreCase("Modify")) {
                            msg = "Mandate modification has been done";
                        }
                        // On success the amount and id come from the server's record; the pending
                        // and failed cases below take txnAmount and txnID from requestJson
                        // instead.
                        transactionInfo = TransactionFactory.createTransaction("Success",
                                msg,
                                mandateHistory.amount,
                                mandateHistory.mandateTxnId,
                                jsonObject.getJSONObject("responseParameter").optString("responseTime", ""),
                                "PAY",
                                false,
                                true,
                                buildSuccessDetails(mandateHistory, jsonObject.optString("msg")));

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("keySuccessData", transactionInfo);
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new ReceiptFragment();

                        // Returns at once so the fallback reference dialog after the try block is
                        // not shown as well.
                        FragmentNavigator.replaceWithSlide(fragmentManager, fragment, R.id.fragmentHolderDashboard, bundle);
                        return;
                    } else if (!responseCode.equals("01")) {
                        String msg = getString(R.string.unable_to_process);
                        String rrnNo = transactionId;

                        if (jsonObject.has("msg")) {
                            msg = jsonObject.optString("msg");
                        }
                        if (jsonObject.getJSONObject("responseParameter").has("rrn")) {
                            rrnNo = jsonObject.getJSONObject("responseParameter").optString("rrn");
                        }

                        if (AppSession.activeMandate != null) {
                            txnReference = "txnId=" + AppSession.activeMandate.txnId +
                                    "&responseCode=" + responseCode +
                                    "&approvalRefNo=" + rrnNo +
                                    "&status=FAILURE&txnRef=" + AppSession.activeMandate.txnRef;
                        }

                        String title = "Mandate creation pending";
                        if (flowIdentifier.equalsIgnoreCase("Modify")) {
                            title = "Mandate modification pending";
                        }

                        transactionInfo = TransactionFactory.createTransaction("Pending",
                                title,
                                requestJson.optJSONObject("inputParam").optString("txnAmount"),
                                requestJson.optJSONObject("inputParam").optString("txnID"),
                                jsonObject.getJSONObject("responseParameter").optString("responseTime", ""),
                                "PAY",
                                false,
                                false,
                                buildFailureDetails(msg, rrnNo));

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("keySuccessData", transactionInfo);
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new ReceiptFragment();

                        FragmentNavigator.replaceWithSlide(fragmentManager, fragment, R.id.fragmentHolderDashboard, bundle);
                        return;
                    } else {
                        String msg = getString(R.string.unable_to_process);
                        String rrnNo = transactionId;

                        if (jsonObject.has("msg")) {
                            msg = jsonObject.optString("msg");
                        }
                        if (jsonObject.getJSONObject("responseParameter").has("rrn")) {
                            rrnNo = jsonObject.getJSONObject("responseParameter").optString("rrn");
                        }

                        if (AppSession.activeMandate != null) {
                            txnReference = "txnId=" + AppSession.activeMandate.txnId +
                                    "&responseCode=" + responseCode +
                                    "&approvalRefNo=" + rrnNo +
                                    "&status=FAILURE&txnRef=" + AppSession.activeMandate.txnRef;
                        }

                        String title = "Mandate creation failed";
                        if (flowIdentifier.equalsIgnoreCase("Modify")) {
                            title = "Mandate modification failed";
                        }

                        transactionInfo = TransactionFactory.createTransaction("Failed",
                                title,
                                requestJson.optJSONObject("inputParam").optString("txnAmount"),
                                requestJson.optJSONObject("inputParam").optString("txnID"),
                                jsonObject.getJSONObject("responseParameter").optString("responseTime", ""),
                                "PAY",
                                false,
                                false,
                                buildFailureDetails(msg, rrnNo));

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("keySuccessData", transactionInfo);
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new ReceiptFragment();

                        FragmentNavigator.replaceWithSlide(fragmentManager, fragment, R.id.fragmentHolderDashboard, bundle);
                        return;
                    }
                } catch (Exception e) {
                }
                // Without a parsed response the reference uses code 01 and an empty approval
                // number.
                if (AppSession.activeMandate != null) {
                    txnReference = "txnId=" + AppSession.activeMandate.txnId +
                            "&responseCode=01&approvalRefNo=&status=FAILURE&txnRef=" + AppSession.activeMandate.txnRef;
                }
                // Uses the local transactionId as the reference shown to the user.
                showReferenceDialog(getString(R.string.unable_to_process), transactionId);

            } else if (requestType.equals("verifyPaymentAddMethod")) {
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.optString("status").equals("true") || jsonObject.optString("status").equals("00")) {
                        if (jsonObject.has("responseParameter")) {
                            JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                            if (responseParameter.has("RESULT")) {
                                String nickName = responseParameter.optString("RESULT");
                                // Special characters are stripped from the returned name before it
                                // is shown.
                                payeeNameField.setText(AppUtils.stripSpecialCharacters(nickName));
                                payeeAddressField.setError(null);
                                payeeNameField.setVisibility(View.VISIBLE);
                                payeeAddressField.setEnabled(true);
                                favouriteCheck.setVisibility(View.VISIBLE);
                            }
                        }
                        payeeAddressField.setTextColor(Color.BLACK);
                        // Switches requestType before calling FavouritesApi so that the add reply
                        // reaches the AddFavourites branch.
                        if (addToFavourites) {
                            requestType = "AddFavourites";
                            FavouritesApi.addFavourite(this, payeeAddressField.getText().toString(), "", payeeNameField.getText().toString());
                        }
                    } else {
                        favouriteCheck.setVisibility(View.GONE);
                        payeeNameField.setText("");
                        if (jsonObject.has("msg")
                                && !jsonObject.optString("msg").equals("")) {
                            // The server's own message is preferred; an empty or missing msg falls
                            // back to the generic invalid-address text.
                            payeeAddressField.setError(jsonObject.optString("msg"));
                        } else {
                            payeeAddressField.setError(getString(R.string.error_payment_address_not_valid));
                        }
                        payeeAddressField.setTextColor(Color.parseColor("#FF8C00"));
                    }

                } catch (Exception e) {
                    payeeNameField.setText("");
                    // After detach there is no context for a dialog, so the method just returns.
                    if (!isAdded()) {
                        return;
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    ((AlertDialog.Builder) dialog).setMessage(getString(R.string.something_went_wrong));
                    ((AlertDialog.Builder) dialog).setPositiveButton(getResources().getString(R.string.btn_ok),
                            new BackPressConfirmListener(this));
                    dialog.show();
                }
            } else if (requestType.equals("GetFavourite")) {
                try {

                    String response = FavouritesApi.parseFavouritesResponse(result);
                    if (response.equals("AVAILABLE")) {
                        favouriteList = BankRegistry.getInstance().copyBanks();
                        String favouriteCount = "Alex : " + favouriteList.size();
                        try {
                            Log.d("NPCI", favouriteCount);
                        } catch (Exception e) {
                        }

                        suggestionAdapter = new FavouritePayeeAdapter(getContext(), favouriteList);
                        suggestionList.setAdapter(suggestionAdapter);
                        suggestionList.setVisibility(View.GONE);
                        suggestionList.setOnItemClickListener(this);
                    }
                } catch (Exception e) {
                    if (!isAdded()) {
                        return;
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    ((AlertDialog.Builder) dialog).setMessage(getString(R.string.something_went_wrong));
                    ((AlertDialog.Builder) dialog).setPositiveButton(getResources().getString(R.string.btn_ok),
                            new BackPressConfirmListener(this));
                    dialog.show();
                }

            } else if (requestType.equals("AddFavourites")) {
                try {
                    jsonObject = new JSONObject(result);

                    String responseCode = jsonObject.optString("status");
                    if (responseCode.equals("true") || responseCode.equals("00")) {
                        // Marks the registry stale so the next loadFavouriteList fetches again and
                        // picks up the new favourite.
                        BankRegistry.available = false;
                        Toast.makeText(getContext(), getString(R.string.msg_payer_added_to_favourite_list), Toast.LENGTH_SHORT).show();
                        favouriteCheck.setChecked(true);
                        addToFavourites = false;
                        // The keyboard is hidden only while the fragment still has a view.
                        if (getView() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        ((AlertDialog.Builder) dialog).setMessage(getString(R.string.something_went_wrong));
                        ((AlertDialog.Builder) dialog).setPositiveButton(getResources().getString(R.string.btn_ok),
                                new BackPressCancelListener(this));
                        dialog.show();
                    }
                }
                // When set, mandate creation continues after the add attempt whether it succeeded,
                // failed or threw.
                if (pendingFavouriteAdd) {
                    proceedToPayment();
                }
            } else if (requestType.equals("GetXML")) {
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("status")) {
                        String responseStatus = jsonObject.optString("status");
                        if (responseStatus.equals("00")
                                || responseStatus.equals("true")) {
                            JSONObject responseParam = jsonObject.getJSONObject("responseParameter");
                            XmlHolder.getInstance().setXml(responseParam.optString("RESULT"));
                            if (UpiSessionManager.registerClApp("initial")) {
                                if (!XmlHolder.getInstance().xml.equals("")) {
                                    UpiSessionManager.callCreateMandate(paymentBundle);
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                try {
                    Log.d("NPCI", "XML : " + result);
                } catch (Exception e) {
                }

            } else {
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("status")) {
                        String responseStatus = jsonObject.optString("status");
                        if (responseStatus.equals("00") || responseStatus.equals("true")) {

                            String token = jsonObject.getJSONObject("responseParameter").optString("RESULT");
                            if (token != null && !token.equals("")) {
                                // token stays valid for 30 days
                                Date date = new Date();
                                // Calendar.add rolls over month ends, so the 20th of a 30-day
                                // month plus 30 days gives the 20th of the next month, stored as
                                // dd/MM/yyyy.
                                Calendar c = Calendar.getInstance();
                                c.setTime(date);
                                c.add(Calendar.DATE, 30);
                                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                String expiry = df.format(c.getTime());
                                try {
                                    Log.d("NPCI", "Expiry : " + expiry);
                                } catch (Exception e) {
                                }
                                XmlHolder.getInstance();
                                XmlHolder.token = token;
                                // The token and its expiry are kept in encrypted preferences under
                                // XCV and BNM as well as in XmlHolder.
                                AppPrefs.getInstance().putEncrypted("XCV", token);
                                AppPrefs.getInstance().putEncrypted("BNM", expiry);
                                try {
                                    Log.d("NPCI", "Token saved, Expiry : " + expiry);
                                } catch (Exception e) {
                                }
                                // Without the key XML the GetXML request is started and this reply
                                // returns; the GetXML branch completes the creation.
                                if (XmlHolder.getInstance().xml.equals("")) {
                                    requestType = "GetXML";
                                    UpiSessionManager.initialize(this);
                                    UpiSessionManager.fetchListKeys();


                                    return;
                                }
                                if (UpiSessionManager.registerClApp("initial")) {
                                    if (!XmlHolder.getInstance().xml.equals("")) {
                                        UpiSessionManager.callCreateMandate(paymentBundle);
                                        return;
                                    }
                                }
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(getContext(), getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Reply to the payment address list fetch; it is read only when it carries msg, and favourites
     * are loaded afterwards for any non-null reply, even one that failed to parse.
     */
    @Override
    public void onResult(String result) {
        if (result == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("msg")) {
                    String response = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, result);
                    boolean available = AppRegistry.ready;

                    // Addresses are appended to the existing list, which starts empty, in registry
                    // order.
                    if (response.equals("AVAILABLE")) {
                        try {
                            ArrayList temp = AppRegistry.getInstance().entries;
                            for (int j = 0; j < temp.size(); j++) {
                                paymentAddresses.add(((PaymentAddress) temp.get(j)).address);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // A placeholder entry keeps the drop-down from being empty while the
                        // no-address dialog is shown.
                        paymentAddresses.add(getResources().getString(R.string.msg_no_payment_address));
                        showNoAddressDialog();
                    }

                    ArrayAdapter<String> paymentAddressListAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, paymentAddresses);
                    paymentAddressListAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    accountDropDown.setAdapter(paymentAddressListAdapter);
                }

            } catch (Exception e) {

            }
            loadFavouriteList();
        }
    }

    /**
     * Adds the add-payee and QR actions and forces both onto the action bar;
     * loadPaymentAddressList turns the options menu off again when there is no active intent
     * mandate.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        /*
         * Inflate the menu; this adds items to the action bar if it is present.
         */
        inflater.inflate(R.menu.add_payee, menu);
        super.setMenuVisibility(true);
        MenuItem addFavourite = menu.findItem(R.id.action_add);
        MenuItem qrCode = menu.findItem(R.id.action_qr);

        MenuItemCompat.setShowAsAction(addFavourite, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setShowAsAction(qrCode, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Builds the form, fills it for the chosen flow and wires all listeners; the flow-specific
     * setup must run before loadPaymentAddressList, which reads flowIdentifier, mandateHistory and
     * frequencyOptions.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Integer count2 = AppConfig.timeout;
        try {
            Log.d("NPCI", "OnCreateView" + container);
        } catch (Exception e) {
        }
        // The account drop-down first shows a loading message until the address list replaces its
        // adapter.
        loadingMessages = new String[]{getString(R.string.lbl_getting_payment_address)};
        purposeOptions = new ArrayList();
        // The purpose drop-down offers a single default option.
        purposeOptions.add(getString(R.string.lbl_mandate_default));
        DBC.showTitle(getResources().getString(R.string.title_create_mandate));
        View rootView = inflater.inflate(R.layout.fragment_create_mandate, container, false);
        this.rootView = rootView;
        getActivity();
        AppPrefs.getInstance().getEncryptedPair();
        deviceId = AppPrefs.getInstance().getAndroidId();
        accountDropDown = rootView.findViewById(R.id.spFromAddressMandate);
        frequencyDropDown = rootView.findViewById(R.id.spnFrequnecy);
        purposeDropDown = rootView.findViewById(R.id.spPurpose);
        repeatLabel = rootView.findViewById(R.id.txtrepeat);
        repeatDayDropDown = rootView.findViewById(R.id.spnRepeatday);
        amountField = rootView.findViewById(R.id.txtAmountMandate);
        payeeAddressField = rootView.findViewById(R.id.txtToAddressMandate);
        payeeNameField = rootView.findViewById(R.id.edtPayeeNameMandate);
        remarksField = rootView.findViewById(R.id.txtRemarkMandate);
        startDateField = rootView.findViewById(R.id.edtStartDateMandate);
        endDateField = rootView.findViewById(R.id.edtEndDateMandate);
        debitDayLabel = rootView.findViewById(R.id.txtdebitday);
        favouriteCheck = rootView.findViewById(R.id.chkAddFavReqMandate);
        proceedButton = rootView.findViewById(R.id.btnProceed);
        mappedAccountNo = rootView.findViewById(R.id.txtMappedAccountNoMandate);
        mappedAccountName = rootView.findViewById(R.id.txtMappedAccountNameMandate);
        LinearLayout mappedHolder = rootView.findViewById(R.id.llMappedHolderMandate);
        mappedHolderTitle = rootView.findViewById(R.id.llMappedHolderTitleMandate);
        suggestionList = rootView.findViewById(R.id.lvFavouriteListMandate);
        shareGroup = rootView.findViewById(R.id.rgShareToPayee);
        noButton = rootView.findViewById(R.id.rbNo);
        yesButton = rootView.findViewById(R.id.rbYes);

        debitDayGroup = rootView.findViewById(R.id.rgdebitday);
        // The debit-day choice starts hidden; the Modify setup in loadPaymentAddressList shows it
        // for recurring frequencies.
        debitDayGroup.setVisibility(View.GONE);
        beforeDebitDayButton = rootView.findViewById(R.id.rbBefore);
        RadioButton rbAfter = rootView.findViewById(R.id.rbAfter);
        RadioButton rbOn = rootView.findViewById(R.id.rbOn);

        // rule gets BEFORE only if the layout checks that button; otherwise it keeps its null
        // default here.
        if (beforeDebitDayButton.isChecked()) {
            rule = "BEFORE";
        }


        debitDayGroup.setOnCheckedChangeListener(new DateConditionRadioListener(this));
        final Calendar c = Calendar.getInstance();
        // Calendar's month is zero-based, so month + 1 is used when the date is written out.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        try {
            ArrayAdapter<String> accountListAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, loadingMessages);
            accountListAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            accountDropDown.setAdapter(accountListAdapter);

            ArrayAdapter<String> accountListAdapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, purposeOptions);
            accountListAdapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            purposeDropDown.setAdapter(accountListAdapter2);
        } catch (NullPointerException ex) {
        }

        favouriteCheck.setVisibility(View.GONE);

        count2 = AppConfig.timeout;
        try {
            Log.d("NPCI", "End of InitClass");
        } catch (Exception e) {
        }

        // default start date as dd-MM-yyyy
        String date_of_month = String.valueOf(dayOfMonth);
        String month_of_year = String.valueOf(month + 1);
        String yearr = String.valueOf(year);
        // Day and month are padded to two digits, so day 7 of month index 2 gives 07 and 03.
        if (String.valueOf(month + 1).length() == 1) {
            month_of_year = "0" + month_of_year;
        }

        if (String.valueOf(dayOfMonth).length() == 1) {
            date_of_month = "0" + dayOfMonth;
        }

        try {
            startDateField.setText(date_of_month + "-" + month_of_year + "-" + yearr);
            endDateField.setText("");
        } catch (Exception e) {

        }
        startDateField.setOnClickListener(new ScheduleDatePickerClickListener(this));
        endDateField.setOnClickListener(new EndDateCalculatorClickListener(this));

        frequencyOptions = new ArrayList();
        // Frequency choices come from a string array resource, with the first one selected.
        Collections.addAll(frequencyOptions, getResources().getStringArray(R.array.create_mandate_frequency_array));
        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, frequencyOptions);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        frequencyDropDown.setAdapter(frequencyAdapter);
        frequencyDropDown.setSelection(0);

        // Drops focus from whichever view in the activity held it.
        View view = getActivity().getCurrentFocus();

        if (view != null) {
            view.clearFocus();
        }

        FragmentActivity context = getActivity();
        validator = null;
        validator = new InputValidator(context);
        InputValidator vaidator1 = new InputValidator(context);

        // Appending the empty string turns a missing flowIdentifier into the text null, which
        // falls through to the create flow; a PushNotification argument takes priority when
        // present.
        flowIdentifier = getArguments().getString("flowIdentifier") + "";
        if (getArguments().containsKey("PushNotification")) {
            flowIdentifier = getArguments().getString("PushNotification");
        }
        FieldValidator fieldValidator;

        final String finalDatePattern = displayDatePattern;  // dd/MM/yyyy
        final String serverDateFormatPattern = serverDatePattern;  // ddMMyyyy
        // Modify flow: fields come from the passed mandate and everything except the amount and
        // end date is locked, and only the amount is validated.
        if (flowIdentifier.equalsIgnoreCase("Modify")) {
            DBC.showTitle(getResources().getString(R.string.title_modify_mandate));
            mandateHistory = getArguments().getParcelable("mandateHistory");
            amountField.setText(mandateHistory.amount);
            String mandateCode = AppUtils.getMandateCode(getContext(), mandateHistory.mobileNo);
            // parseInt drops leading zeros, so a code of 014 shows as 14; a non-numeric code
            // throws here.
            purposeDropDown.setText(Integer.parseInt(mandateCode) + "");
            // A mandate with no frequency keeps the default one-time label.
            mandateHistory.frequencyLabel = mandateHistory.frequency.isEmpty() ? frequency : mandateHistory.frequency;
            payeeAddressField.setText(mandateHistory.payeeAddress);
            payeeNameField.setText(mandateHistory.payeeName);
            remarksField.setText(mandateHistory.note);
            startDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, mandateHistory.validityStart));
            endDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, mandateHistory.validityEnd));

            String share = mandateHistory.shareToPayee;
            RadioButton selectedButton = null;
            // Y in any case selects Yes; any other value, empty included, selects No.
            if (share.equalsIgnoreCase("Y")) {
                selectedButton = yesButton;
            } else {
                selectedButton = noButton;
            }
            selectedButton.setChecked(true);

            remarksField.setEnabled(false);
            payeeAddressField.setEnabled(false);
            payeeNameField.setEnabled(false);
            startDateField.setEnabled(false);
            frequencyDropDown.setEnabled(false);
            purposeDropDown.setEnabled(false);
            shareGroup.setEnabled(false);
            noButton.setClickable(false);
            yesButton.setClickable(false);

            // The amount must be present, a valid amount, within the allowed precision and within
            // the limit.
            FieldValidator fv1;
            fv1 = new FieldValidator(amountField);
            fv1.addRule(new RequiredFieldRule(context));
            fv1.addRule(new AmountRule(context));
            fv1.addRule(new AmountPrecisionRule(context));
            fv1.addRule(new AmountLimitRule(context));
            validator.addValidator(fv1);

        }  else if (flowIdentifier.equalsIgnoreCase("qrCode")){
            qrMandate = getArguments().getParcelable("mandateHistory");
            DBC.showTitle(getResources().getString(R.string.title_create_mandate));
            amountField.setText(qrMandate.amount);
            try {
                purposeDropDown.setSelection(Integer.parseInt(qrMandate.purposeIndex));
            } catch (Exception e) {

            }
            payeeAddressField.setText(qrMandate.payeeAddress);
            remarksField.setText(qrMandate.remark);
            startDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, qrMandate.validityStart));
            endDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, qrMandate.validityEnd));
            remarksField.setEnabled(false);
            payeeAddressField.setEnabled(false);
            payeeNameField.setEnabled(false);
            startDateField.setEnabled(false);
            try {
                // A frequency index that is not a number leaves the default selection.
                frequencyDropDown.setSelection(Integer.parseInt(qrMandate.frequency));
            } catch (Exception e) {

            }
            frequencyDropDown.setEnabled(false);
            purposeDropDown.setEnabled(false);
            shareGroup.setEnabled(false);
            noButton.setClickable(false);
            yesButton.setClickable(false);

            FieldValidator fv1;
            fv1 = new FieldValidator(amountField);
            fv1.addRule(new RequiredFieldRule(context));
            fv1.addRule(new AmountRule(context));
            fv1.addRule(new AmountPrecisionRule(context));
            fv1.addRule(new AmountLimitRule(context));
            validator.addValidator(fv1);
        }else if (flowIdentifier != null && AppSession.activeMandate != null && flowIdentifier.equalsIgnoreCase("IntentMandateCall")) {
            amountField.setText(AppSession.getActiveMandateDetails().amount);
            payeeAddressField.setText(AppSession.getActiveMandateDetails().payeeAddress);
            startDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, AppSession.getActiveMandateDetails().startDate));
            endDateField.setText(AppUtils.reformatDate(serverDateFormatPattern, finalDatePattern, AppSession.getActiveMandateDetails().endDate));
            purposeDropDown.setSelection(Integer.parseInt(AppSession.getActiveMandateDetails().purposeIndex + ""));
            payeeNameField.setText(AppSession.getActiveMandateDetails().payeeName);

            remarksField.setEnabled(false);
            payeeAddressField.setEnabled(false);
            payeeNameField.setEnabled(false);
            startDateField.setEnabled(false);
            endDateField.setEnabled(false);
            frequencyDropDown.setSelection(Integer.parseInt(AppSession.getActiveMandateDetails().frequencyIndex));
            frequencyDropDown.setEnabled(false);
            amountField.setEnabled(false);
            purposeDropDown.setEnabled(false);
        } else {
            fieldValidator = new FieldValidator(payeeAddressField);
            fieldValidator.addRule(new RequiredFieldRule(context));
            fieldValidator.addRule(new MaxLengthRule(context, 5));
            validator.addValidator(fieldValidator);

            fieldValidator = new FieldValidator(payeeNameField);
            fieldValidator.addRule(new RequiredFieldRule(context));
            fieldValidator.addRule(new AddressFormatRule(context));
            validator.addValidator(fieldValidator);


            fieldValidator = new FieldValidator(startDateField);
            fieldValidator.addRule(new RequiredFieldRule(context));
            validator.addValidator(fieldValidator);

            fieldValidator = new FieldValidator(endDateField);
            fieldValidator.addRule(new RequiredFieldRule(context));
            validator.addValidator(fieldValidator);

            fieldValidator = new FieldValidator(amountField);
            fieldValidator.addRule(new RequiredFieldRule(context));
            fieldValidator.addRule(new AmountRule(context));
            fieldValidator.addRule(new AmountPrecisionRule(context));
            fieldValidator.addRule(new AmountLimitRule(context));
            validator.addValidator(fieldValidator);
            try {
                Log.d("NPCI", "End of Validation");
            } catch (Exception e) {
            }
            // Both dates default to today without zero padding, day first, so day 7 of month index
            // 2 is written as 7/3/ followed by the year.
            startDateField.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
            endDateField.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
        }

        accountDropDown.setOnItemClickListener(new AccountSelectListener(this));

        purposeDropDown.setOnItemClickListener(new SpinnerSelectListener(this));

        frequencyDropDown.setOnItemClickListener(new FrequencySelectListener(this));
        repeatDayDropDown.setOnItemClickListener(new RepeatDaySelectListener(this));
        amountField.setOnFocusChangeListener(new AmountFocusFormatListener(this));
        proceedButton.setOnClickListener(new SubmitClickListener(this));
        favouriteCheck.setOnClickListener(new FavouriteCheckListener(this));
        // This fragment watches the address field, so any edit clears the verified name and
        // refilters suggestions.
        payeeAddressField.addTextChangedListener(this);
        // Input filters limit what can be typed into the address and amount fields.
        payeeAddressField.setFilters(new InputFilter[]{AppConfig.createUpiIdFilter()});
        amountField.setFilters(new InputFilter[]{AppConfig.createTextFilter()});
        try {
            Log.d("NPCI", "Emd of InitCallback");
        } catch (Exception e) {
        }

        payeeNameField.setOnClickListener(new AddFavouriteClickListener(this));

        payeeAddressField.setOnFocusChangeListener(new VpaFocusListener(this));
        startDateListener = new StartDateChangedListener(this);
        endDateListener = new EndDateChangedListener(this);
        startDateField.setOnClickListener(new StartDatePickerOpener(this));
        endDateField.setOnClickListener(new EndDatePickerOpener(this));
        // Runs last because it reads the flow, the mandate being modified and the frequency
        // options set above.
        loadPaymentAddressList();


        return rootView;
    }


    /**
     * Clearing the active intent mandate stops a later instance from entering the intent flow or
     * reusing its references.
     */
    @Override
    public void onDestroy() {

        if (AppSession.activeMandate != null) {
            AppSession.activeMandate = null;
        }
        super.onDestroy();
    }

    /**
     * Fills the payee from the tapped favourite, then moves focus to the amount and asks for the
     * keyboard.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View rcvrView, int position, long rcvrId) {
        payeeNameField.setText(AppUtils.stripSpecialCharacters(suggestionAdapter.getNickName(position)));
        payeeAddressField.setText(suggestionAdapter.getAddress(position));
        // Setting the address text above fires the text watcher, which shows the list again, so it
        // is hidden afterwards.
        suggestionList.setVisibility(View.GONE);
        amountField.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Any change to the address clears the verified name and hides the favourite checkbox, so no
     * name stays paired with a different address.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        payeeNameField.setText("");
        favouriteCheck.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Resets the address colour, filters favourites by the typed text and sizes the suggestion
     * list to its rows; nothing else happens before favourites have loaded.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        payeeAddressField.setTextColor(getResources().getColor(R.color.upi_colorprimarydark));
        if (suggestionAdapter != null) {
            suggestionAdapter.filterByAddressOrNickname(payeeAddressField.getText().toString());
            favouriteCheck.setVisibility(View.GONE);
            favouriteCheck.setChecked(false);
            if (payeeAddressField.getText().length() <= 0) {
                suggestionList.setVisibility(View.GONE);
                favouriteCheck.setVisibility(View.GONE);
            } else {
                suggestionList.setVisibility(View.VISIBLE);
                // resize the list to the height of all its rows
                ListView listView = suggestionList;
                // The height is the sum of rows measured with no constraints plus dividers: three
                // rows of 48 px with 1 px dividers give 144 + 2 = 146 px.
                Adapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    int totalHeight = 0;
                    int count2 = listAdapter.getCount();
                    for (int i = 0; i < count2; i++) {
                        View itemView = listAdapter.getView(i, null, listView);
                        itemView.measure(0, 0);
                        totalHeight += itemView.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    params.height = totalHeight + (listView.getDividerHeight() * (count2 - 1));
                    listView.setLayoutParams(params);
                    listView.requestLayout();
                }
            }
        }
    }

    /**
     * Shows a bottom dialog summarising payee, dates and amount, worded for modify or create; its
     * proceed and cancel buttons get listeners holding the dialog.
     */
    public void showMandateConfirmation() {

        final Dialog dialog = new Dialog(getContext(), R.style.AppDialogTheme);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_mandate_confirmation);
        dialog.setCancelable(true);
        dialog.show();

        TextView content = dialog.findViewById(R.id.txtMainText);
        String confirmMessage = "";
        if (flowIdentifier.equalsIgnoreCase("Modify")) {
            // User text is escaped before Html.fromHtml, so characters such as < show as text
            // while the resource's own markup still renders.
            confirmMessage = getString(
                    R.string.msg_mandate_modify_confrimation,
                    Html.escapeHtml(payeeAddressField.getText().toString()),
                    Html.escapeHtml(startDateField.getText().toString()),
                    Html.escapeHtml(endDateField.getText().toString()),
                    Html.escapeHtml(amountField.getText().toString())
            );
        } else {
            confirmMessage = getString(R.string.msg_mandate_confrimation,
                    Html.escapeHtml(payeeAddressField.getText().toString()),
                    Html.escapeHtml(startDateField.getText().toString()),
                    Html.escapeHtml(endDateField.getText().toString()),
                    Html.escapeHtml(amountField.getText().toString()));
        }
        content.setText(Html.fromHtml(confirmMessage));
        Button proceed = dialog.findViewById(R.id.btnSubmitMandate);
        proceed.setOnClickListener(new ProceedDialogClickListener(this, dialog));
        Button cancel = dialog.findViewById(R.id.btnCancelMandate);
        cancel.setOnClickListener(new CancelDialogClickListener(dialog));


    }

    /**
     * Receives the encrypted credential pieces and, when AppConfig.enabled is set, builds and
     * sends the editMandate or payMandate request from the form state, paymentBundle and device
     * details; any exception ends the method without a message.
     */
    @Override
    public void onCredentialResult(String txnId, String credData, String credKi, String credCode, String extra1, String extra2) {
        String mobileNo = this.mobileNo;
        Integer count2 = AppConfig.timeout;
        try {
            Log.d("NPCI", "Cred Data Received");
        } catch (Exception e) {
        }
        if (AppConfig.enabled) {
            JSONObject request;
            String msg;
            try {
                request = new JSONObject();
                request.put("action", "MandateService");
                if (flowIdentifier.equalsIgnoreCase("Modify")) {
                    request.put("subAction", "editMandate");

                    msg = getString(R.string.msg_modifying_mandate);
                } else {
                    request.put("subAction", "payMandate");
                    msg = getString(R.string.msg_creating_mandate);
                }


                request.put("entityID", "centralbank");

                // The credential library's txnId is used only when no transactionId was set
                // before.
                if (transactionId == null || transactionId.equals("") || transactionId.equalsIgnoreCase("null")) {
                    transactionId = txnId;
                }
                JSONObject param = new JSONObject();

                param.put("entityID", "centralbank");

                // Missing, empty or null-text reference values fall back to the txnId and a fixed
                // URL.
                param.put("refID", (refId != null && !refId.equals("") && !refId.equalsIgnoreCase("null")) ? refId : txnId);

                param.put("refUrl", (refUrl != null && !refUrl.equals("") && !refUrl.equalsIgnoreCase("null")) ? refUrl : "http://www.payments.example");

                param.put("appID", "com.zaltelin.centralbankupi");
                param.put("ifsc", ifsc);
                param.put("accNum", accountNo);
                param.put("channel", "upi");
                param.put("version", "Android " + Build.VERSION.RELEASE);
                param.put("applicationFormNo", "");
                param.put("ipoNo", "");
                param.put("accType", "");
                param.put("mandateName", mandateName);
                param.put("mandatePattern", frequency);
                param.put("mandateValidityStart", startDate);
                param.put("mandateValidityEnd", endDate);

                if (frequency.equalsIgnoreCase("ONETIME")) {
                    param.put("initiationMode", "00");
                    param.put("purpose", "00");
                } else {
                    param.put("initiationMode", "11");
                    param.put("purpose", "14");
                }
                param.put("blockFund", blockFund);
                // Each flow sets its own txnType and initiationMode: UPDATE with 11 for Modify,
                // CREATE with 13 for QR and CREATE with 11 otherwise; Modify also sends the UMN,
                // original txn id and initiator from mandateHistory.
                if (flowIdentifier.equalsIgnoreCase("Modify")) {
                    param.put("umn", mandateHistory.umn);
                    param.put("txnType", "UPDATE");
                    param.put("orgTxnID", mandateHistory.mandateTxnId);
                    param.put("blockFund", blockFund);
                    param.put("initiatedBy", mandateHistory.initiatedBy);
                    param.put("initiationMode", "11");
                }else if (flowIdentifier.equalsIgnoreCase("qrCode")){
                    param.put("txnType", "CREATE");
                    param.put("umn", qrMandate.umn);
                    param.put("orgTxnID", qrMandate.orgTxnId);
                    param.put("blockFund", blockFund);
                    param.put("initiationMode", "13");
                } else {
                    param.put("txnType", "CREATE");

                    param.put("blockFund", blockFund);
                    param.put("initiationMode", "11");
                }
                // Purpose 01 sends MAX and every other purpose sends EXACT.
                param.put("minAmountRule", purposeCode.equalsIgnoreCase("01") ? "MAX" : "EXACT");
                // Requires a checked share radio button; the button's label Yes in any case sends
                // Y, and anything else sends N.
                int sharToPayee = shareGroup.getCheckedRadioButtonId();
                RadioButton shareToPayeeButton = rootView.findViewById(sharToPayee);
                String value = shareToPayeeButton.getText().toString();
                if (value.equalsIgnoreCase("Yes")) {
                    value = "Y";
                } else {
                    value = "N";
                }
                param.put("shareToPayee", value);


                // The start date is combined with the current clock time and the end date with
                // 23:59:59, both parsed with this pattern.
                SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy hh:mm:ss");
                long minutesInMilli = 0;
                try {
                    // minutes from now until the end of the validity end date, at least 30
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String hoursInTime = sdf.format(date);
                    Date dateCurr = format.parse(startDate + " " + hoursInTime);
                    long currTimeInMillis = dateCurr.getTime();
                    Date endOfDay = format.parse(endDate + " " + 23 + ":" + 59 + ":" + 59);
                    // Example: equal dates at 10:00:00 give 86399000 - 36000000 = 50399000 ms,
                    // which is 839 minutes after integer division; a negative or smaller result is
                    // raised to 30.
                    minutesInMilli = (endOfDay.getTime() - currTimeInMillis) / 1000 / 60;

                    if (minutesInMilli < 30) {
                        param.put("expireAfter", 30);
                    } else {
                        param.put("expireAfter", minutesInMilli);
                    }
                    try {
                        Log.d("minutesInMilli", minutesInMilli + "");
                    } catch (Exception e) {
                    }

                } catch (ParseException e) {
                    // An unparsable date sends 30 as text instead of a number.
                    param.put("expireAfter", "30");
                }
                // Rule type and value are sent unless the frequency is exactly One time, ONETIME,
                // Daily or As Presented; these comparisons are case-sensitive, so MONTHLY sends
                // them and Daily does not.
                if (frequency.equalsIgnoreCase("WEEKLY") ||
                        (!frequency.equals("One time") && !frequency.equals("ONETIME") && !frequency.equals("Daily") && !frequency.equals("As Presented"))) {
                    param.put("mandateRuleType", rule);
                    param.put("mandateRuleValue", this.value);
                }
                // put replaces the purpose written earlier with purposeCode.
                param.put("purpose", purposeCode);
                param.put("addressType", "ACCOUNT");
                param.put("credType", "PIN");
                param.put("credSubType", "MPIN");
                param.put("credData", credData);
                param.put("credKi", credKi);
                param.put("credCode", credCode);
                param.put("mobileNo", mobileNo);
                param.put("payerAddr", payerAddress);
                param.put("payerName", payerAddress);
                param.put("txnID", transactionId);

                param.put("txnNote", txnNote);

                param.put("payMode", "PAYMENTADDRESS");
                param.put("remarks", remarksField.getText().toString());

                JSONArray payeeDetails = new JSONArray();
                // No grouping and two decimals, so 1500 becomes 1500.00 and 99.999 rounds to
                // 100.00.
                DecimalFormat decimalFormat = new DecimalFormat("###########0.00");

                JSONObject address = new JSONObject();
                count2 = AppConfig.timeout;
                try {
                    Log.d("NPCI", "Address : " + paymentBundle.getString("ePayeeAddress"));
                } catch (Exception e) {
                }
                count2 = AppConfig.timeout;
                try {
                    Log.d("NPCI", "Amount : " + paymentBundle.getString("eAmount"));
                } catch (Exception e) {
                }


                // Payee and amount come from paymentBundle, so proceedToPayment must have run
                // before credentials arrive.
                address.put("payeeAddr", paymentBundle.getString("ePayeeAddress"));
                address.put("payeeName", paymentBundle.getString("ePayeeName"));
                address.put("payeeCode", merchantCode);
                // A non-empty QR payee code replaces the default merchant code.
                if (qrMandate != null && !qrMandate.payeeCode.equals("")){
                    address.put("payeeCode", qrMandate.payeeCode);
                }
                // A non-numeric amount throws here, and the outer catch ends the method without
                // sending.
                String am = decimalFormat.format(Double.parseDouble(paymentBundle.getString("eAmount")));
                address.put("txnAmount", am + "");
                payeeDetails.put(address);
                // amount is rewritten as a double's text, so 1500 becomes 1500.0 and is then sent
                // as 1500.00.
                double doubleAmount = Double.parseDouble(paymentBundle.getString("eAmount")) + 0.0;
                amount = doubleAmount + "";
                param.put("txnAmount", decimalFormat.format(Double.parseDouble(amount)) + "");
                param.put("payeeDetails", payeeDetails);

                JSONObject deviceParam = new JSONObject();
                deviceParam.put("mobileNo", mobileNo);
                String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                String lng = AppPrefs.getInstance().getEncrypted("ASD");
                deviceParam.put("lng", lng);
                deviceParam.put("lat", lat);
                deviceParam.put("location", AppUtils.getLocalityFromCoordinates(getContext(), lat, lng));

                deviceParam.put("ip", LocationTracker.getIpAddress());
                deviceParam.put("deviceID", deviceId);
                deviceParam.put("os", "Android " + Build.VERSION.RELEASE);
                deviceParam.put("app", "com.zaltelin.centralbankupi");
                deviceParam.put("capability", "5200000200010004000639292929292");
                deviceParam.put("telecom", "Airtel");
                param.put("device", deviceParam);
                request.put("inputParam", param);
                // Stored before sending so the receipt builders can read what was requested.
                requestJson = request;


                // Set before the task starts so the reply reaches the createMandate branch.
                requestType = "createMandate";

                new ServerRequestTask(getActivity(), this, request, msg, true).execute();

            } catch (Exception ex) {

            }

        }
    }

    /**
     * Fetches favourites when the registry is not available, with the reply going to the
     * GetFavourite branch; otherwise a copy of the registry feeds the suggestion adapter right
     * away, with the list hidden until the user types.
     */
    public void loadFavouriteList() {
        if (!BankRegistry.getInstance().available) {
            requestType = "GetFavourite";
            FavouritesApi.fetchFavourites(this);
        } else {
            favouriteList = BankRegistry.getInstance().copyBanks();
            suggestionAdapter = new FavouritePayeeAdapter(getContext(), favouriteList);
            suggestionList.setAdapter(suggestionAdapter);
            suggestionList.setVisibility(View.GONE);
            suggestionList.setOnItemClickListener(this);

        }
    }

    /**
     * Loads payer addresses: a registry that isn't ready triggers a fetch whose reply reaches
     * onResult; a ready one fills the drop-down directly and, for Modify, selects and locks the
     * mandate's payer and sets frequency, rule controls, purpose and block-fund values.
     */
    public void loadPaymentAddressList() {
        Integer count2 = AppConfig.timeout;
        try {
            Log.d("NPCI", "getPaymentAddressList");
        } catch (Exception e) {
        }


        if (!AppRegistry.getInstance().ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
        } else {
            paymentAddresses = new ArrayList();
            paymentAddresses.clear();
            ArrayList temp = AppRegistry.getInstance().entries;
            // An empty registry gets a placeholder entry and the no-address dialog.
            if (temp.size() > 0) {
                for (int j = 0; j < temp.size(); j++) {
                    paymentAddresses.add(((PaymentAddress) temp.get(j)).address);
                    count2 = AppConfig.timeout;
                    try {
                        Log.d("NPCI", "temp.get(i).getPaymentAddress() : " + ((PaymentAddress) temp.get(j)).address);
                    } catch (Exception e) {
                    }
                    paymentAddressRecords.add(((PaymentAddress) temp.get(j)));

                }
            } else {
                paymentAddresses.add(getResources().getString(R.string.msg_no_payment_address));
                showNoAddressDialog();
            }
            ArrayAdapter<String> paymentAddressListAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, paymentAddresses);
            paymentAddressListAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            accountDropDown.setAdapter(paymentAddressListAdapter);
            if (flowIdentifier.equalsIgnoreCase("Modify")) {
                // Requires the mandate's payer address to be in the list; the index is also used
                // for AppRegistry.getEntry, which works because the list was built from the
                // entries in order.
                int select = paymentAddresses.indexOf(mandateHistory.payerAddress);
                if (accountDropDown.getAdapter().getCount() == paymentAddresses.size()) {
                    accountDropDown.setText((CharSequence) paymentAddresses.get(select));
                    accountDropDown.setEnabled(false);
                    payerAddress = accountDropDown.getText().toString();
                    count2 = AppConfig.timeout;
                    String selectedLog = "Selected  : " + select + " Account : " + AppRegistry.getEntry(select).accountNumber;
                    try {
                        Log.d("NPCI", selectedLog);
                    } catch (Exception e) {
                    }
                    accountNo = AppRegistry.getEntry(select).accountNumber;
                    ifsc = AppRegistry.getEntry(select).ifsc;
                    mappedAccountNo.setText(AppConfig.maskAllButLast4(AppRegistry.getEntry(select).accountNumber));
                    mappedAccountName.setText(AppRegistry.getEntry(select).bankName);
                    mappedHolderTitle.setVisibility(View.VISIBLE);
                    mappedAccountNo.setVisibility(View.VISIBLE);
                    mappedAccountName.setVisibility(View.VISIBLE);
                }
                // The frequency's position in the array picks the repeat-day options: position 3
                // uses the weekly array and any other uses the repeat-day array.
                int frequencyIndex = frequencyOptions.indexOf(mandateHistory.frequencyLabel);
                frequencyDropDown.setText(mandateHistory.frequencyLabel);
                frequency = frequencyDropDown.getText().toString();

                count2 = AppConfig.timeout;
                try {
                    Log.d("NPCI", "Spn" + frequency);
                } catch (Exception e) {
                }

                // One-time, daily and as-presented mandates, matched in any case, have no repeat
                // day or debit-day rule, so those controls are hidden.
                if (frequency.equalsIgnoreCase("ONETIME") || frequency.equalsIgnoreCase("Daily") || frequency.equalsIgnoreCase("As Presented")) {
                    debitDayGroup.setVisibility(View.GONE);
                    repeatLabel.setVisibility(View.GONE);
                    repeatDayDropDown.setVisibility(View.GONE);
                } else {
                    debitDayLabel.setVisibility(View.VISIBLE);
                    debitDayGroup.setVisibility(View.VISIBLE);
                    repeatLabel.setVisibility(View.VISIBLE);
                    repeatDayDropDown.setVisibility(View.VISIBLE);
                }

                if (frequencyIndex == 3) {
                    repeatDayOptions = new ArrayList();
                    Collections.addAll(repeatDayOptions, getResources().getStringArray(R.array.create_mandate_weekly_array));
                } else {
                    repeatDayOptions = new ArrayList();
                    Collections.addAll(repeatDayOptions, getResources().getStringArray(R.array.create_mandate_repeatDay_array));
                }
                setRepeatDayAdapter(repeatDayOptions);

                // One-time mandates get purpose 00 with block fund Y; all others, for example
                // MONTHLY, get 14 with N.
                if (frequency.equalsIgnoreCase("ONETIME") || frequency.equalsIgnoreCase("ONE TIME")) {
                    purposeCode = "00";
                    blockFund = "Y";
                } else {
                    purposeCode = "14";
                    blockFund = "N";
                }
            }
            // With an active intent mandate, its reference, merchant code and URL are copied for
            // the later request and bundle.
            if (AppSession.activeMandate != null) {
                payerAddress = accountDropDown.getText().toString();
                if (AppSession.activeMandate != null) {
                    refId = AppSession.getActiveMandateDetails().txnRef;
                    merchantCode = AppSession.getActiveMandateDetails().merchantCode;
                    refUrl = AppSession.getActiveMandateDetails().url;
                    transactionId = AppSession.getActiveMandateDetails().txnId;
                } else {
                    loadFavouriteList();
                    setHasOptionsMenu(false);
                }
            } else {
                loadFavouriteList();
                // Without an intent mandate the options menu is turned off.
                setHasOptionsMenu(false);
            }

            loadFavouriteList();
        }
    }

    /**
     * When true, the AddFavourites reply goes on to proceedToPayment after the add attempt.
     */
    public boolean pendingFavouriteAdd = false;

    /**
     * Collects the form into paymentBundle with a new transactionId and server-format dates, then
     * routes own-bank payer addresses to PaymentFragment and all others through UpiSessionManager;
     * it needs the fragment's view, a checked share button and a known payer address.
     */
    public void proceedToPayment() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        payeeName = AppUtils.stripSpecialCharacters(payeeNameField.getText().toString());
        amount = amountField.getText().toString();
        txnNote = remarksField.getText().toString();
        String tr = AppUtils.generateRandomId();
        Integer timeout = AppConfig.timeout;
        // The same fixed prefix plus a hyphen-free random id as in address verification.
        transactionId = "CBI".toUpperCase() + tr.replaceAll("-", "");

        payeeAddress = payeeAddressField.getText().toString();

        String newStrStartDate = startDateField.getText().toString();
        String newStrEndDate = endDateField.getText().toString();
        // Converts the fields from dd/MM/yyyy to ddMMyyyy before they go into the bundle and
        // onCredentialResult.
        startDate = AppUtils.reformatDate(displayDatePattern,serverDatePattern,newStrStartDate);
        endDate =AppUtils.reformatDate(displayDatePattern,serverDatePattern,newStrEndDate);
        paymentBundle = new Bundle();

        paymentBundle.putString("TypeOfpaymentMode", "PAYMENTADDRESS");
        paymentBundle.putString("selectedPayerAddress", payerAddress);
        paymentBundle.putString("eRemarks", txnNote);
        paymentBundle.putString("eAdharNo", aadharNo);
        paymentBundle.putString("eAccounNo", paymentAccountNo);
        paymentBundle.putString("eIfscCode", ifscCode);
        paymentBundle.putString("eMobileNo", mobileNumber);
        paymentBundle.putString("eMMid", mmid);
        paymentBundle.putString("refID", "");
        paymentBundle.putString("transactionId", transactionId);
        paymentBundle.putString("refUrl", "");
        paymentBundle.putString("merchantCode", merchantCode);
        paymentBundle.putString("eRupayCard", rupayCard);
        paymentBundle.putString("eIINAadhar", iinAadhar);
        paymentBundle.putString("ePayeeAddress", payeeAddress);
        paymentBundle.putString("ePayeeName", payeeName);
        paymentBundle.putString("eAmount", amount);
        paymentBundle.putString("ePayeeAddressNPCI", payeeAddress);
        paymentBundle.putString("selectedAccIfsc", ifsc);
        paymentBundle.putString("selectedAccNo", accountNo);
        paymentBundle.putString("strPurpose", mandateName);
        paymentBundle.putString("eFrequency", frequency);
        paymentBundle.putString("eMandaterule", rule);
        paymentBundle.putString("eMandatevalue", value);
        paymentBundle.putString("eStartDate",startDate);
        paymentBundle.putString("eEndDate",endDate);
        paymentBundle.putString("strPurposevalue", purposeCode);
        // The payer address details give bank name at index 1 and credential type, subtype, length
        // and data type at indices 2 to 5.
        bankName = PaymentAddressApi.getAddressDetails(payerAddress)[1];
        credType = PaymentAddressApi.getAddressDetails(payerAddress)[2];
        credSubType = PaymentAddressApi.getAddressDetails(payerAddress)[3];
        credDLength = PaymentAddressApi.getAddressDetails(payerAddress)[4];
        credDType = PaymentAddressApi.getAddressDetails(payerAddress)[5];
        paymentBundle.putString("credType", credType);
        paymentBundle.putString("credSubType", credSubType);
        paymentBundle.putString("credDType", credDType);
        paymentBundle.putString("credDLength", credDLength);
        paymentBundle.putString("BankName", bankName);
        int radioButtonId = shareGroup.getCheckedRadioButtonId();
        RadioButton shareToPayeeButton = rootView.findViewById(radioButtonId);
        // A label of Yes in any case maps to Y, anything else to N.
        String shareToPayee = shareToPayeeButton.getText().toString();
        if (shareToPayee.equalsIgnoreCase("Yes")) {
            shareToPayee = "Y";
        } else {
            shareToPayee = "N";
        }
        paymentBundle.putString("shareToPayee", shareToPayee);
        // Modify passes the existing UMN, original txn id, block-fund flag, initiator and
        // initiation mode so the library updates rather than creates.
        if (flowIdentifier.equalsIgnoreCase("Modify")) {
            paymentBundle.putString("FlowIdentifier", "ModifyMandate");
            paymentBundle.putString("UMN", mandateHistory.umn);           //Add Umn
            paymentBundle.putString("txnType", "UPDATE");
            paymentBundle.putString("orgTxnID", mandateHistory.mandateTxnId);
            paymentBundle.putString("blockFund", blockFund);
            paymentBundle.putString("initiatedBy", mandateHistory.initiatedBy);
            paymentBundle.putString("initiationMode", mandateHistory.initiationMode);
        }else if (flowIdentifier.equalsIgnoreCase("Modify") && (frequency.equalsIgnoreCase("ONETIME") || frequency.equalsIgnoreCase("ONE TIME"))){
            paymentBundle.putString("FlowIdentifier", "ModifyMandate");
            paymentBundle.putString("UMN", mandateHistory.umn);           //Add Umn
            paymentBundle.putString("txnType", "UPDATE");
            paymentBundle.putString("orgTxnID", mandateHistory.mandateTxnId);
            paymentBundle.putString("blockFund", blockFund);
            paymentBundle.putString("initiatedBy", mandateHistory.initiatedBy);
            paymentBundle.putString("initiationMode", "00");
        }
        else if (flowIdentifier.equalsIgnoreCase("qrCode")) {
            paymentBundle.putString("FlowIdentifier", "CreateMandate");
            paymentBundle.putString("UMN", qrMandate.umn);           //Add Umn
        } else {
            paymentBundle.putString("FlowIdentifier", "CreateMandate");
        }
        try {
            Log.d("NPCI", "PassedData : " + paymentBundle);
        } catch (Exception e) {
        }

        // Index 0 of the address details is what the own-bank check below tests.
        String bankName = PaymentAddressApi.getAddressDetails(payerAddress)[0];
        timeout = AppConfig.timeout;

        // own-bank payer addresses are paid directly, others go through the NPCI common library
        if (bankName.startsWith("CBIN".toUpperCase())) {
            FragmentManager fragmentManager = getFragmentManager();
            Fragment PaymentFragment = new PaymentFragment();
            FragmentNavigator.navigateDashboard(fragmentManager, PaymentFragment, paymentBundle);
        } else {
            // initialize receives this fragment before each bind, so both the token and credential
            // callbacks come back here.
            UpiSessionManager.initialize(this);
            UpiSessionManager.bindTokenCallback();
            UpiSessionManager.initialize(this);
            UpiSessionManager.bindCredentialCallback();
            // With a bound service and a stored token, either the key XML is fetched first
            // (GetXML) or the app is registered and creation starts at once.
            if (UpiSessionManager.isServiceBound && !XmlHolder.getInstance().token.equals("")) {

                if (XmlHolder.getInstance().xml.equals("")) {
                    requestType = "GetXML";
                    UpiSessionManager.initialize(this);
                    UpiSessionManager.fetchListKeys();

                } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().xml.equals("")) {
                    try {
                        Log.d("NPCI-L", "CLRegistered");
                    } catch (Exception e) {
                    }

                    UpiSessionManager.callCreateMandate(paymentBundle);
                } else {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }

            } else {
                // Without a token, requestType becomes GetToken and the service is started; the
                // token arrives through onTokenReceived or onResponse's default branch, and both
                // continue the same XML and registration steps.
                requestType = "GetToken";
                UpiSessionManager.initialize(this);
                UpiSessionManager.initClService(getActivity(), this);
            }
        }
    }

    /**
     * Replaces the repeat-day drop-down's adapter with the given options, for example the weekly
     * or the repeat-day array chosen in loadPaymentAddressList.
     */
    public void setRepeatDayAdapter(ArrayList options) {
        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, options);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        repeatDayDropDown.setAdapter(frequencyAdapter);
    }


}
