/*
 * Shows a four-digit PIN pad and, on submit, sends one JSON request chosen by the "FlowIdentifier"
 * argument: approve a payment or mandate notification, create, modify, revoke or pause a mandate,
 * or add a payment address. onCreateView copies the arguments for that flow into public fields,
 * which the request builders read. Each builder sets serviceName and starts a ServerRequestTask
 * with this fragment as listener. onResponse then uses serviceName to read the reply and shows a
 * reference dialog, a snackbar, a notification or a ReceiptFragment. The receipt builders read
 * back the request kept in mandateRequest or sendRequest, so they work only after that request has
 * been built.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppSession;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own digit click listener and the ServerRequestTask response listener. Every
 * request it starts therefore replies to onResponse on this same instance, which still holds the
 * fields the request was built from.
 */
public class PaymentFragment
        extends Fragment
        implements View.OnClickListener, ServerRequestTask.ResponseListener {
    /**
     * Mandate to revoke or pause, read from the "mandateHistory" parcelable in onCreateView. On a
     * successful create, onResponse replaces it with a record built from the server reply.
     */
    public MandateRecord mandate;
    /**
     * Digits typed so far, at most four in each buffer. onClick appends to enteredConfirmPin when
     * isConfirmPinMode is true and to enteredPin otherwise. The request builders send enteredPin
     * as credData.
     */
    public String enteredPin = "", enteredConfirmPin = "";
    /**
     * Chooses the buffer that onClick, the clear button and updatePinDots work on. onCreateView
     * resets it to false, so a fresh view always starts on enteredPin.
     */
    public boolean isConfirmPinMode = false;
    /**
     * Copied from the "FlowIdentifier" argument in onCreateView. It decides which arguments are
     * loaded, which request the submit button sends, and some titles and receipt rows.
     */
    public String flowIdentifier = "";
    /**
     * Tag that each request builder writes just before it starts ServerRequestTask. onResponse
     * compares it to pick a reply branch, so it must be set before execute; otherwise the reply is
     * read as if it answered the previous request.
     */
    public String serviceName;
    public String deviceId;
    public String mobileNumber;
    public String accountType;
    public String accountNumber;
    public String ifsc;
    public String paymentAddress;
    public String defaultAccountFlag;
    public String otpRrn;
    public String otp;
    /**
     * Query-string summary of the last mandate or send-money result. It is built only when
     * AppSession has a current transaction, for example
     * txnId=T1&responseCode=00&approvalRefNo=R9&status=SUCCESS&txnRef=X.
     */
    public String transactionLog = "";
    /**
     * Request last built by createMandate, stored before it is sent. buildMandateReceipt and
     * buildCreateMandateReceipt read the payee and payer fields back from its inputParam, so
     * createMandate must run before them.
     */
    public JSONObject mandateRequest;
    /**
     * Request whose inputParam gives the amount, txnID and txnType for the send-money receipts
     * built in onResponse. It is also passed whole to buildSendMoneyReceipt.
     */
    public JSONObject sendRequest;
    public String payerAddress;
    public String refId = "";
    public String transactionId = "";
    public String transactionAmount;
    /**
     * Defaults to "0000". The SendMoney, CreateMandate and ModifyMandate branches of onCreateView
     * overwrite it with the "merchantCode" argument.
     */
    public String merchantCode = "0000";
    public String payeeAccountNo;
    public String selectedAccountNo;
    public String amount;
    public String remarks;
    public String refUrl = "";
    public String aadhaarNo;
    public String payeeIfscCode;
    public String payeeMobileNo;
    public String payeeMmid;
    public String rupayCardNo;
    public String iinAadhar;
    /**
     * Reference number shown on receipts and dialogs. The send-money and accept-notification
     * replies set it from responseParameter.rrn and fall back to transactionId when that key is
     * missing.
     */
    public String rrn = "";
    /**
     * Defaults that the SendMoney branch of onCreateView replaces with the "purpose" and
     * "initiationMode" arguments.
     */
    public String purpose = "00";
    public String initiationMode = "00";
    /**
     * Starts as "N". It is set from "gstBreakUp" in the SendMoney flow or "isGST" in the
     * AcceptNotification flow. When it equals "Y" ignoring case, the GST and invoice fields are
     * loaded, and acceptNotification adds invoiceDetail and consentFlag to its request.
     */
    public String gstBreakUpFlag = "N";
    public String consentFlag;
    /**
     * Filled only in the SendMoney flow when gstBreakUpFlag is "Y"; in every other case they stay
     * null.
     */
    public String gstIn, cgst, sgst, cess, igst, gst, gstIncentive, gstPercent, invoiceNo, invoiceDate, invoiceName, enTip, mtid, merchantStoreId, mid, pincode, tier, qrVersion, qrTimestamp, qrMedium, qrExpire;
    public String paymentMode;
    public String payeeAddress;
    public String payeeName;
    public View rootView;
    public ImageView fingerPrintImage;
    public TextView pinTitle;
    /**
     * The pad views are bound in onCreateView from fragment_pin_handler. updatePinDots and
     * resetPin dereference them, so neither may run before the view has been created.
     */
    public Button digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9;
    public ImageView clearImage;
    public ImageView pinImage1, pinImage2, pinImage3, pinImage4;
    public ImageView submitImage;
    public TextView pinLessLoginText;

    /**
     * Hides the soft keyboard once the activity exists, using the window token of the attached
     * view, so the system keyboard does not cover the on-screen PIN pad.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Static builder for the AddAccountToVPA call. It reads the account fields that onCreateView
     * loaded, plus the name, address and credential descriptors straight from the fragment
     * arguments. The credential descriptors are passed through unchanged. A JSONException while
     * building is caught, and then no request is sent and nothing is shown.
     */
    public static void addAccountToVpa(PaymentFragment paymentFragment) {
        String paymentAddress = paymentFragment.getArguments().getString("PaymentAddress");
        String name = paymentFragment.getArguments().getString("SelectedAccountName");
        try {
            JSONObject req = new JSONObject();
            req.put("action", "PaymentAddress");
            req.put("subAction", "AddAccountToVPA");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("mobileNo", paymentFragment.mobileNumber);
            param.put("payerName", name);
            param.put("payerAddr", paymentAddress);
            param.put("ifsc", paymentFragment.ifsc);
            param.put("accNum", paymentFragment.accountNumber);
            param.put("addressType", "ACCOUNT");
            param.put("accType", paymentFragment.accountType);
            param.put("credType", paymentFragment.getArguments().getString("credType"));
            param.put("credSubType", paymentFragment.getArguments().getString("credSubType"));
            param.put("credDLength", paymentFragment.getArguments().getString("credDLength"));
            param.put("credDType", paymentFragment.getArguments().getString("credDType"));
            param.put("defaultAccFlag", paymentFragment.defaultAccountFlag);
            req.put("inputParam", param);
            // Uses the same reply tag as addPaymentAddress. A success from either call therefore
            // shows the same mapping-added dialog and pops the back stack.
            paymentFragment.serviceName = "addPaymentAddressService";
            new ServerRequestTask(paymentFragment.getActivity(), paymentFragment, req).execute();
        } catch (JSONException e) {
        }
    }

    /**
     * Approves an incoming payment notification with the typed PIN. The amount and transaction id
     * come from the arguments, and the transaction id is used both as refID and as txnID. Any
     * exception while building is caught, and then no request is sent and the screen stays as it
     * was.
     */
    public static void acceptNotification(PaymentFragment paymentFragment) {
        String amount = paymentFragment.getArguments().getString("TransactionAmount");
        paymentFragment.transactionId = paymentFragment.getArguments().getString("TransactionID");
        try {
            JSONObject req = new JSONObject();
            req.put("action", "PSPService");
            req.put("subAction", "AcceptNotification");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("refID", paymentFragment.transactionId);
            param.put("refUrl", "http://www.psp.example");
            param.put("credType", "MPIN");
            param.put("credSubType", "PIN");
            param.put("credData", paymentFragment.enteredPin);
            param.put("txnNote", "Req Pay");
            param.put("txnID", paymentFragment.transactionId);
            param.put("credKi", "");
            param.put("credCode", "");
            param.put("txnAmount", amount);

            // Invoice name, number and consent are added only for GST notifications. For other
            // notifications these keys are left out of the request entirely.
            if (paymentFragment.gstBreakUpFlag.equalsIgnoreCase("Y")) {
                JSONObject invoiceDetail = new JSONObject();
                invoiceDetail.put("invoiceNo", paymentFragment.invoiceNo);
                invoiceDetail.put("invoiceName", paymentFragment.invoiceName);
                param.put("invoiceDetail", invoiceDetail);
                param.put("consentFlag", paymentFragment.consentFlag);
            }

            // The device block carries the mobile number, the stored location values, the IP
            // address, the Android id and the OS release. Each builder below repeats this same
            // shape.
            JSONObject device = new JSONObject();
            device.put("mobileNo", paymentFragment.mobileNumber);

            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            // Here the location text is the value stored in preferences. acceptMandate,
            // revokeMandate, pauseMandate and createMandate compute it instead from the stored
            // coordinates with AppUtils.getLocalityFromCoordinates.
            String address = AppPrefs.getInstance().getEncrypted("VBN");

            device.put("lat", latitude);
            device.put("lng", longitude);
            device.put("location", address);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", paymentFragment.deviceId);
            device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            param.put("device", device);
            req.put("inputParam", param);
            // The reply is handled in the acceptNotificationService branch of onResponse, which
            // shows a confirmation built from amount, payeeAddress and payerAddress.
            paymentFragment.serviceName = "acceptNotificationService";
            new ServerRequestTask(paymentFragment.getActivity(), paymentFragment, req).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Approves a mandate notification with the typed PIN. transactionId and transactionAmount must
     * already have been set by the AcceptMandateNotification branch of onCreateView. The
     * transaction id is sent as both refID and txnID.
     */
    public static void acceptMandate(PaymentFragment paymentFragment) {
        try {
            JSONObject req = new JSONObject();
            req.put("action", "MandateService");
            req.put("subAction", "acceptMandate");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("refID", paymentFragment.transactionId);
            param.put("refUrl", "http://www.psp.example");
            param.put("credType", "PIN");
            param.put("credSubType", "MPIN");
            param.put("credData", paymentFragment.enteredPin);
            param.put("txnNote", "Req Pay");
            param.put("txnID", paymentFragment.transactionId);
            param.put("credKi", "");
            param.put("credCode", "");
            param.put("txnAmount", paymentFragment.transactionAmount);
            param.put("mobileNo", paymentFragment.mobileNumber);
            JSONObject device = new JSONObject();
            device.put("mobileNo", paymentFragment.mobileNumber);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lat", latitude);
            device.put("lng", longitude);

            // Turns the stored latitude and longitude into a locality string for the location
            // field.
            String address = AppUtils.getLocalityFromCoordinates(paymentFragment.getContext(), latitude, longitude);

            device.put("location", address);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", paymentFragment.deviceId);
            device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            param.put("device", device);
            req.put("inputParam", param);
            paymentFragment.serviceName = "acceptMandateNotificationsService";
            new ServerRequestTask(paymentFragment.getActivity(), paymentFragment, req).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Revokes the stored mandate. Most fields are copied from the mandate record, and a fresh
     * transaction id is generated for this call. If anything throws while building, for example a
     * non-numeric mandate amount, the catch shows an "unable to process" dialog carrying that new
     * id.
     */
    public static void revokeMandate(PaymentFragment paymentFragment) {
        String newRRN = AppUtils.generateRandomId();
        // The new id is "PSP" followed by the random id with its hyphens removed. For example, a
        // random id "ab-12-cd" gives "PSPab12cd".
        paymentFragment.transactionId = "PSP".toUpperCase() + newRRN.replaceAll("-", "");

        try {
            JSONObject req = new JSONObject();
            req.put("action", "MandateService");
            req.put("subAction", "revokeMandate");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("refID", paymentFragment.transactionId);
            param.put("refUrl", "http://www.psp.example");
            param.put("appID", "com.zaltelin.centralbankupi");
            param.put("ifsc", paymentFragment.mandate.ifsc);
            param.put("accNum", paymentFragment.mandate.accountNumber);
            param.put("channel", "upi");
            param.put("version", "Android " + android.os.Build.VERSION.RELEASE);
            param.put("applicationFormNo", "");
            param.put("ipoNo", "");
            param.put("accType", "");
            param.put("mandateName", paymentFragment.mandate.mandateName);
            param.put("mandatePattern", paymentFragment.mandate.frequency);
            param.put("mandateValidityStart", paymentFragment.mandate.validityStart);
            param.put("mandateValidityEnd", paymentFragment.mandate.validityEnd);
            param.put("umn", paymentFragment.mandate.umn);
            param.put("txnType", "REVOKE");
            param.put("orgTxnID", paymentFragment.mandate.orgTxnId);
            // Purpose "01" selects the MAX amount rule, and any other purpose selects EXACT.
            param.put("minAmountRule", paymentFragment.mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT");
            param.put("mandateRuleType", paymentFragment.mandate.ruleType);
            param.put("mandateRuleValue", paymentFragment.mandate.ruleValue);
            param.put("blockFund", "N");
            param.put("purpose", paymentFragment.mandate.purpose);
            param.put("initiationMode", "11");

            // With no initiator on record, a fully filled payer side means the payer set it up
            if (paymentFragment.mandate.initiatedBy.equalsIgnoreCase("")) {
                // All four payer fields must be non-empty for the mandate to count as
                // payer-initiated; if any one is blank it is sent as PAYEE. These fields are
                // compared by calling methods on them, so a null field throws and ends in the
                // catch dialog.
                if (!paymentFragment.mandate.payerAccount.equalsIgnoreCase("")
                        && !paymentFragment.mandate.payerIfsc.equalsIgnoreCase("")
                        && !paymentFragment.mandate.payerBankName.equalsIgnoreCase("")
                        && !paymentFragment.mandate.payerMobileNo.equalsIgnoreCase("")) {
                    param.put("initiatedBy", "PAYER");
                } else {
                    param.put("initiatedBy", "PAYEE");
                }
            } else {
                param.put("initiatedBy", paymentFragment.mandate.initiatedBy);
            }
            // JSONObject.put overwrites an existing key, so this value is replaced a few lines
            // later by the mandate's own payer name.
            param.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            param.put("addressType", "ACCOUNT");
            param.put("credType", "PIN");
            param.put("credSubType", "MPIN");
            param.put("mobileNo", paymentFragment.mandate.mobileNo);
            param.put("payerAddr", paymentFragment.mandate.payerAddress);
            param.put("payerName", paymentFragment.mandate.payerName);
            param.put("txnID", paymentFragment.transactionId);
            param.put("txnNote", paymentFragment.mandate.remarks);
            param.put("payMode", "PAYMENTADDRESS");
            param.put("remarks", paymentFragment.mandate.remarks);

            // Checks the initiatedBy value that was just written, whether it was inferred or
            // stored. The PIN and the empty key fields are attached only when the payer is the
            // initiator.
            if ("PAYER".equalsIgnoreCase(param.optString("initiatedBy"))) {
                param.put("credCode", "");
                param.put("credData", paymentFragment.enteredPin);
                param.put("credKi", "");
            }

            param.put("shareToPayee", paymentFragment.mandate.shareToPayee);
            JSONArray array = new JSONArray();
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject test = new JSONObject();
            test.put("payeeAddr", paymentFragment.mandate.payeeAddress);
            test.put("payeeName", paymentFragment.mandate.payeeName);
            // The payee entry carries the amount exactly as stored, while the top-level txnAmount
            // is formatted to two decimals. For example, "250" stays "250" in payeeDetails and
            // becomes "250.00" in txnAmount.
            test.put("txnAmount", "" + paymentFragment.mandate.amount);
            array.put(test);

            Double tempAmount = 0.0;

            // Double.parseDouble throws NumberFormatException on an empty or non-numeric amount.
            // The outer catch then shows the failure dialog and no request is sent.
            tempAmount = Double.parseDouble(paymentFragment.mandate.amount);

            param.put("txnAmount", "" + decimalFormat.format(tempAmount));
            param.put("payeeDetails", array);
            JSONObject device = new JSONObject();
            device.put("mobileNo", paymentFragment.mobileNumber);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lng", longitude);
            device.put("lat", latitude);
            String address = AppUtils.getLocalityFromCoordinates(paymentFragment.getContext(), latitude, longitude);
            device.put("location", address);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", paymentFragment.deviceId);
            device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            param.put("device", device);
            req.put("inputParam", param);
            paymentFragment.serviceName = "revokeMandate";

            // Sent with the revoke progress message. The reply goes to the revokeMandate branch of
            // onResponse, which on success shows a reference dialog and posts a system
            // notification.
            new ServerRequestTask(paymentFragment.getActivity(), paymentFragment, req, paymentFragment.getString(R.string.msg_revoke_mandate), true).execute();
        } catch (Exception e) {
            paymentFragment.showReferenceDialog(paymentFragment.getString(R.string.unable_to_process), paymentFragment.transactionId);
        }
    }

    /**
     * Pauses the stored mandate. The request has the same shape as revokeMandate, with three
     * differences: txnType is PAUSE, initiatedBy is always PAYER with the PIN always attached, and
     * mobileNo comes from the fragment rather than from the mandate. A build failure shows the
     * same "unable to process" dialog with the new id.
     */
    public static void pauseMandate(PaymentFragment paymentFragment) {
        String newRRN = AppUtils.generateRandomId();
        paymentFragment.transactionId = "PSP".toUpperCase() + newRRN.replaceAll("-", "");
        try {
            JSONObject req = new JSONObject();
            req.put("action", "MandateService");
            req.put("subAction", "pauseMandate");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("refID", paymentFragment.transactionId);
            param.put("refUrl", "http://www.psp.example");
            param.put("appID", "com.zaltelin.centralbankupi");
            param.put("ifsc", paymentFragment.mandate.ifsc);
            param.put("accNum", paymentFragment.mandate.accountNumber);
            param.put("channel", "upi");
            param.put("version", "Android " + android.os.Build.VERSION.RELEASE);
            param.put("applicationFormNo", "");
            param.put("ipoNo", "");
            param.put("accType", "");
            param.put("mandateName", paymentFragment.mandate.mandateName);
            param.put("mandatePattern", paymentFragment.mandate.frequency);
            param.put("mandateValidityStart", paymentFragment.mandate.validityStart);
            param.put("mandateValidityEnd", paymentFragment.mandate.validityEnd);
            param.put("umn", paymentFragment.mandate.umn);
            param.put("txnType", "PAUSE");
            param.put("orgTxnID", paymentFragment.mandate.orgTxnId);
            param.put("minAmountRule", paymentFragment.mandate.purpose.equalsIgnoreCase("01") ? "MAX" : "EXACT");
            param.put("mandateRuleType", paymentFragment.mandate.ruleType);
            param.put("mandateRuleValue", paymentFragment.mandate.ruleValue);
            // Parses the validity window as start of the first day to end of the last day and logs
            // the span in minutes. A ParseException is caught so that the request is still built
            // and sent.
            SimpleDateFormat myFormat = new SimpleDateFormat("ddMMyyyy hh:mm:ss");
            try {
                Date date1 = myFormat.parse(paymentFragment.mandate.validityStart + " 00:00:00");
                Date date2 = myFormat.parse(paymentFragment.mandate.validityEnd + " 23:59:59");
                long difference = date2.getTime() - date1.getTime();
                String minutes = "" + difference / 1000 / 60;
                try {
                    Log.d("minutesInMilli", minutes);
                } catch (Exception ignored) {
                }
            } catch (ParseException e) {
            }
            param.put("blockFund", "N");
            param.put("purpose", paymentFragment.mandate.purpose);
            param.put("initiationMode", "11");
            param.put("initiatedBy", "PAYER");
            param.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            param.put("addressType", "ACCOUNT");
            param.put("credType", "PIN");
            param.put("credSubType", "MPIN");
            param.put("mobileNo", paymentFragment.mobileNumber);
            param.put("payerAddr", paymentFragment.mandate.payerAddress);
            param.put("payerName", paymentFragment.mandate.payerName);
            param.put("txnID", paymentFragment.transactionId);
            param.put("txnNote", paymentFragment.mandate.remarks);
            param.put("payMode", "PAYMENTADDRESS");
            param.put("remarks", paymentFragment.mandate.remarks);
            param.put("credData", paymentFragment.enteredPin);
            param.put("credKi", "");
            param.put("credCode", "");
            param.put("shareToPayee", paymentFragment.mandate.shareToPayee);
            JSONArray array = new JSONArray();
            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject test = new JSONObject();
            test.put("payeeAddr", paymentFragment.mandate.payeeAddress);
            test.put("payeeName", paymentFragment.mandate.payeeName);
            test.put("txnAmount", "" + paymentFragment.mandate.amount);
            array.put(test);
            Double tempAmount = 0.0;
            tempAmount = Double.parseDouble(paymentFragment.mandate.amount);
            param.put("txnAmount", "" + decimalFormat.format(tempAmount));
            param.put("payeeDetails", array);
            JSONObject device = new JSONObject();
            device.put("mobileNo", paymentFragment.mobileNumber);
            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");

            device.put("lng", longitude);
            device.put("lat", latitude);
            String address = AppUtils.getLocalityFromCoordinates(paymentFragment.getContext(), latitude, longitude);
            device.put("location", address);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", paymentFragment.deviceId);
            device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            param.put("device", device);
            req.put("inputParam", param);
            paymentFragment.serviceName = "pauseMandate";
            // The progress message is the same one revokeMandate uses. The reply goes to the
            // pauseMandate branch of onResponse.
            new ServerRequestTask(paymentFragment.getActivity(), paymentFragment, req, paymentFragment.getString(R.string.msg_revoke_mandate), true).execute();
        } catch (Exception e) {
            paymentFragment.showReferenceDialog(paymentFragment.getString(R.string.unable_to_process), paymentFragment.transactionId);
        }
    }

    /**
     * Builds the receipt rows for a created mandate. The server's mandate record supplies
     * addresses, dates, frequency, UMN, id and RRN, while the payee name comes from the payee
     * entry of the stored mandateRequest. It therefore needs createMandate to have run first;
     * otherwise mandateRequest is null and this throws.
     */
    public final ArrayList buildMandateReceipt(MandateRecord mandate, String txnNote) {
        ArrayList<TransactionInfo.TransactionDetail> txnDetails = new ArrayList<>();
        JSONArray payeeDetails = mandateRequest.optJSONObject("inputParam").optJSONArray("payeeDetails");
        JSONObject payeeDetail = payeeDetails.optJSONObject(0);
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, payeeDetail.optString("payeeName")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, mandate.payeeAddress));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, mandate.payerAddress));
        // The payer account is shown through AppUtils.maskPrefix with "X" as the mask character,
        // so the receipt does not carry the account number as typed.
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, selectedAccountNo, "X")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.START_DATE, mandate.validityStart));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.END_DATE, mandate.validityEnd));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FREQUENCY, mandate.frequency));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, mandate.umn));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, mandate.orgTxnId));
        // Mandate receipts always record a debit in UPI MANDATE mode, whatever the server returns.
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MODE, "UPI MANDATE"));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, txnNote));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS, mandate.remarks));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, mandate.rrn));
        return txnDetails;
    }

    /**
     * Builds the receipt rows for a send-money request. The payee name always comes from the first
     * payeeDetails entry. The payee identifier rows depend on paymentMode: UPI id, UPI id plus UPI
     * number, MMID plus mobile, or account plus IFSC.
     */
    public final ArrayList buildSendMoneyReceipt(JSONObject request, String txnNote) {
        ArrayList<TransactionInfo.TransactionDetail> txnDetails = new ArrayList<>();
        JSONArray payeeDetails = request.optJSONObject("inputParam").optJSONArray("payeeDetails");
        JSONObject payeeDetail = payeeDetails.optJSONObject(0);
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, payeeDetail.optString("payeeName")));
        // Any other paymentMode, or a null one, adds no payee identifier rows; the receipt then
        // goes straight on to the payer rows.
        if ("PAYMENTADDRESS".equals(paymentMode)) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, payeeDetail.optString("payeeAddr")));
        } else if ("UPINUMBER".equals(paymentMode)) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, payeeDetail.optString("payeeAddr")));
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_NUMBER, payeeDetail.optString("payeeCmid")));
        } else if ("MOBILE".equals(paymentMode)) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_MMID, payeeDetail.optString("mmid")));
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_MOBILE, payeeDetail.optString("mobile")));
        } else if ("ACCOUNT".equals(paymentMode)) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_ACCOUNT_NO, payeeDetail.optString("accNum")));
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_IFSC_CODE, payeeDetail.optString("ifsc")));
        }
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, payerAddress));
        // The payer account is taken from selectedAccountNo, which the SendMoney branch of
        // onCreateView loads from "selectedAccNo", and is masked in the same way as in the mandate
        // receipts.
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, selectedAccountNo, "X")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, txnNote));
        // An empty remark is shown as "NA" so that the row is never blank.
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS, remarks.isEmpty() ? "NA" : remarks.toString()));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));
        return txnDetails;
    }

    /**
     * Posts a system notification saying that a mandate of the given amount for the given payee
     * was revoked. It is called only from the successful revoke branch of onResponse.
     */
    public final void showMandateNotification(MandateRecord mandate) {
        String title = "CentPay";
        String message = "Mandate of Rs." + mandate.amount + " created for " + mandate.payeeAddress + " Revoked Successfully";

        NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call with the same id. Re-creating an existing channel
        // does not change its importance, so repeated calls are harmless.
        NotificationChannel channel = new NotificationChannel("ID", "CentPay", NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), channel.getId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000})
                .setContentTitle(title)
                .setContentText(message);

        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        Date dt = new Date();
        // The id is the day, hour, minute and second as one integer. For example, day 25 at
        // 14:03:07 gives 25140307. The largest possible value, 31235959, fits in an int.
        // Notifications posted in different seconds get different ids and do not replace each
        // other.
        int notificationId =
                Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(dt));
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Builds and sends a create or edit mandate request from the fragment arguments. The parameter
     * "Modify" selects editMandate, and any other value selects payMandate. The request is kept in
     * mandateRequest for the receipts. Any exception, including a non-numeric "eAmount", prints
     * the trace and shows the failure dialog instead of sending.
     */
    public final void createMandate(String initiatedBy) {
        try {
            JSONObject req = new JSONObject();
            req.put("action", "MandateService");
            String progressMsg;
            // The parameter only chooses the subAction and the progress message here. The same
            // comparison is repeated further down to choose txnType and the UMN fields.
            if (initiatedBy.equalsIgnoreCase("Modify")) {
                req.put("subAction", "editMandate");
                progressMsg = getString(R.string.msg_modifying_mandate);
            } else {
                req.put("subAction", "payMandate");
                progressMsg = getString(R.string.msg_creating_mandate);
            }
            req.put("entityID", "centralbank");
            String newRRN = AppUtils.generateRandomId();
            // A new "PSP" id is made only when transactionId is null, empty or the literal text
            // "null". An id passed in through the arguments is kept as it is.
            if (transactionId == null || transactionId.equals("") || transactionId.equalsIgnoreCase("null"))
                transactionId = "PSP".toUpperCase() + newRRN.replaceAll("-", "");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");

            // refID falls back to transactionId, and refUrl to the fixed PSP URL, under the same
            // null, empty or "null" test.
            param.put("refID", (refId == null || refId.equals("") || refId.equalsIgnoreCase("null")) ? transactionId : refId);
            param.put("refUrl", (refUrl == null || refUrl.equals("") || refUrl.equalsIgnoreCase("null")) ? "http://www.psp.example" : refUrl);
            param.put("appID", "com.zaltelin.centralbankupi");
            param.put("ifsc", getArguments().getString("selectedAccIfsc"));
            param.put("accNum", getArguments().getString("selectedAccNo"));
            // Saved so that the receipt builders can mask and show the payer account after the
            // reply arrives.
            selectedAccountNo = getArguments().getString("selectedAccNo");
            param.put("channel", "upi");
            param.put("version", "Android " + android.os.Build.VERSION.RELEASE);
            param.put("applicationFormNo", "");
            param.put("ipoNo", "");
            param.put("accType", "");
            param.put("mandateName", getArguments().getString("strPurpose"));
            param.put("mandatePattern", getArguments().getString("eFrequency"));
            param.put("mandateValidityStart", getArguments().getString("eStartDate"));
            param.put("mandateValidityEnd", getArguments().getString("eEndDate"));

            // A ONETIME frequency starts with mode and purpose "00" and blockFund "Y", and every
            // other frequency starts with "11", "14" and "N". The branches below always overwrite
            // blockFund and initiationMode, and the purpose argument later overwrites purpose.
            if (getArguments().getString("eFrequency").equalsIgnoreCase("ONETIME")) {
                param.put("initiationMode", "00");
                param.put("purpose", "00");
                param.put("blockFund", "Y");
            } else {
                param.put("initiationMode", "11");
                param.put("purpose", "14");
                param.put("blockFund", "N");
            }

            // Modify sends txnType UPDATE with the original UMN, transaction id and initiator.
            // qrCode sends CREATE with the scanned UMN and mode "13". Anything else sends a plain
            // CREATE with mode "11". All three branches set blockFund to "Y".
            if (initiatedBy.equalsIgnoreCase("Modify")) {
                param.put("umn", getArguments().getString("UMN"));
                param.put("txnType", "UPDATE");
                param.put("orgTxnID", getArguments().getString("orgTxnID"));
                param.put("blockFund", "Y");
                param.put("initiatedBy", getArguments().getString("initiatedBy"));
                param.put("initiationMode", "11");
            } else if (initiatedBy.equalsIgnoreCase("qrCode")) {
                param.put("txnType", "CREATE");
                param.put("umn", getArguments().getString("umn"));
                param.put("orgTxnID", getArguments().getString("orgTxnID"));
                param.put("blockFund", "Y");
                param.put("initiationMode", "13");
            } else {
                param.put("txnType", "CREATE");
                param.put("blockFund", "Y");
                param.put("initiationMode", "11");
            }

            // A purpose value of "01" selects MAX, and anything else selects EXACT. This follows
            // the same rule as revokeMandate and pauseMandate.
            param.put("minAmountRule", getArguments().getString("strPurposevalue").equalsIgnoreCase("01") ? "MAX" : "EXACT");

            param.put("shareToPayee", getArguments().getString("shareToPayee"));

            // Rule type and rule value are sent only for recurring frequencies other than Daily
            // and As Presented. ONETIME, Daily and As Presented requests leave both keys out.
            if (!getArguments().getString("eFrequency").equalsIgnoreCase("ONETIME") &&
                    !getArguments().getString("eFrequency").equalsIgnoreCase("Daily") &&
                    !getArguments().getString("eFrequency").equalsIgnoreCase("As Presented")) {
                param.put("mandateRuleType", getArguments().getString("eMandaterule"));
                param.put("mandateRuleValue", getArguments().getString("eMandatevalue"));
            }

            // Replaces the purpose chosen by the frequency branch with the value from the
            // arguments.
            param.put("purpose", getArguments().getString("strPurposevalue"));
            param.put("addressType", "ACCOUNT");
            param.put("credType", "PIN");
            param.put("credSubType", "MPIN");
            param.put("credData", enteredPin);
            param.put("credKi", "");
            param.put("credCode", "");
            param.put("mobileNo", mobileNumber);
            param.put("payerAddr", payerAddress);
            // The payer name comes from the encrypted preference pair, not from the arguments.
            param.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            param.put("txnID", transactionId);
            param.put("txnNote", remarks);
            param.put("payMode", "PAYMENTADDRESS");
            param.put("remarks", remarks);
            JSONArray array = new JSONArray();

            DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
            JSONObject test = new JSONObject();
            test.put("payeeAddr", getArguments().getString("ePayeeAddress"));
            test.put("payeeName", getArguments().getString("ePayeeName"));
            // The payee amount is formatted to two decimals. For example, "12.5" becomes "12.50"
            // and "1000" becomes "1000.00".
            test.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(getArguments().getString("eAmount"))));
            array.put(test);

            Double tempAmount = 0.0;
            // amount is stored as Double.toString of the parsed value, so "12.5" becomes "12.5"
            // and "1000" becomes "1000.0". It is then formatted again for the top-level txnAmount.
            tempAmount += Double.parseDouble(getArguments().getString("eAmount"));

            amount = "" + tempAmount;

            param.put("txnAmount", "" + decimalFormat.format(Double.parseDouble(amount)));
            param.put("payeeDetails", array);
            JSONObject device = new JSONObject();
            device.put("mobileNo", mobileNumber);

            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lng", longitude);
            device.put("lat", latitude);
            String address = AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude);
            device.put("location", address);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", deviceId);
            device.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            device.put("telecom", "Airtel");
            param.put("device", device);
            req.put("inputParam", param);
            // Stored before sending, so that every createMandate reply branch can read the payee,
            // txnID and amount back from it.
            mandateRequest = req;
            serviceName = "createMandate";
            new ServerRequestTask(getActivity(), this, req, progressMsg, true).execute();

        } catch (Exception e) {
            e.printStackTrace();
            showReferenceDialog(getString(R.string.unable_to_process), transactionId);
        }
    }

    /**
     * Builds the receipt rows for a mandate that failed or is pending. The rows are read from the
     * stored mandateRequest and the fragment arguments, because the server reply may carry no
     * mandate record.
     */
    public final ArrayList buildCreateMandateReceipt(String txnNote) {
        ArrayList<TransactionInfo.TransactionDetail> txnDetails = new ArrayList<>();
        JSONArray payeeDetails = mandateRequest.optJSONObject("inputParam").optJSONArray("payeeDetails");
        JSONObject payeeDetail = payeeDetails.optJSONObject(0);
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, payeeDetail.optString("payeeName")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, payeeDetail.optString("payeeAddr")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, mandateRequest.optJSONObject("inputParam").optString("payerAddr")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, selectedAccountNo, "X")));

        // The start and end dates are converted from ddMMyyyy to dd/MM/yyyy for display.
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.START_DATE, AppUtils.reformatDate("ddMMyyyy", "dd/MM/yyyy", getArguments().getString("eStartDate"))));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.END_DATE, AppUtils.reformatDate("ddMMyyyy", "dd/MM/yyyy", getArguments().getString("eEndDate"))));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FREQUENCY, mandateRequest.optJSONObject("inputParam").optString("mandatePattern")));

        // A UMN row is added only when flowIdentifier matches "Modify" or "qrCode" ignoring case;
        // in every other flow the receipt has no UMN row.
        if (flowIdentifier.equalsIgnoreCase("Modify")) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, getArguments().getString("UMN")));
        } else if (flowIdentifier.equalsIgnoreCase("qrCode")) {
            txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UMN, getArguments().getString("umn")));
        }

        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, mandateRequest.optJSONObject("inputParam").optString("txnID")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MODE, "UPI MANDATE"));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, txnNote));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS, mandateRequest.optJSONObject("inputParam").optString("remarks")));
        txnDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));
        return txnDetails;
    }

    /**
     * Needs the fragment's view to exist, because Snackbar.make anchors the message to it.
     */
    public final void showSnackbar(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Fills one dot per entered digit of the active buffer. The clear button shows from one digit
     * onward, and the submit button shows only at exactly four digits, which is how submission is
     * gated.
     */
    public final void updatePinDots() {
        String currentPin = isConfirmPinMode ? enteredConfirmPin : enteredPin;
        // onClick stops appending at four digits, so the length is always between 0 and 4 and the
        // default case is never taken.
        switch (currentPin.length()) {
            case 0:
                clearImage.setVisibility(View.INVISIBLE);
                submitImage.setVisibility(View.INVISIBLE);
                pinImage1.setImageResource(R.drawable.circle_blank);
                pinImage2.setImageResource(R.drawable.circle_blank);
                pinImage3.setImageResource(R.drawable.circle_blank);
                break;
            case 1:
                clearImage.setVisibility(View.VISIBLE);
                submitImage.setVisibility(View.INVISIBLE);
                pinImage1.setImageResource(R.drawable.circle_filled);
                pinImage2.setImageResource(R.drawable.circle_blank);
                pinImage3.setImageResource(R.drawable.circle_blank);
                break;
            case 2:
                clearImage.setVisibility(View.VISIBLE);
                submitImage.setVisibility(View.INVISIBLE);
                pinImage1.setImageResource(R.drawable.circle_filled);
                pinImage2.setImageResource(R.drawable.circle_filled);
                pinImage3.setImageResource(R.drawable.circle_blank);
                break;
            case 3:
                clearImage.setVisibility(View.VISIBLE);
                submitImage.setVisibility(View.INVISIBLE);
                pinImage1.setImageResource(R.drawable.circle_filled);
                pinImage2.setImageResource(R.drawable.circle_filled);
                pinImage3.setImageResource(R.drawable.circle_filled);
                break;
            case 4:
                clearImage.setVisibility(View.VISIBLE);
                submitImage.setVisibility(View.VISIBLE);
                pinImage1.setImageResource(R.drawable.circle_filled);
                pinImage2.setImageResource(R.drawable.circle_filled);
                pinImage3.setImageResource(R.drawable.circle_filled);
                pinImage4.setImageResource(R.drawable.circle_filled);
                // The four-digit case fills the fourth dot itself and returns early, so the blank
                // fourth dot below is set only for lengths 0 to 3.
                return;
            default:
                return;
        }
        pinImage4.setImageResource(R.drawable.circle_blank);
    }

    /**
     * Handles every server reply in one place and picks the branch from serviceName, which the
     * last builder set. An empty or null reply gives only a "server not responding" toast, and the
     * PIN and screen are left as they are.
     */
    @Override
    public final void onResponse(String content) {
        if (content == null || content.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        // For a revoke reply, "true", "00" or "SUCCESS" count as success. A reply with no status
        // key gives only a toast.
        if (serviceName.equals("revokeMandate")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                if (jsonMessage.has("status")) {
                    String status = jsonMessage.optString("status");
                    if (!status.equals("true") && !status.equals("00") && !status.equals("SUCCESS")) {
                        // getJSONObject throws when responseParameter is missing. The catch below
                        // then shows the generic failure dialog with transactionId as the
                        // reference.
                        showReferenceDialog(jsonMessage.optString("msg"), jsonMessage.getJSONObject("responseParameter").has("rrn") ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId);
                    } else {
                        String message = jsonMessage.optString("msg");
                        String rrn = jsonMessage.getJSONObject("responseParameter").has("rrn") ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                        // A short-lived record is built from the reply only to fill in the
                        // notification text; the mandate field is left unchanged.
                        MandateRecord mandate = new MandateRecord();
                        mandate.setRrn(rrn);
                        mandate.setUmn(jsonMessage.getJSONObject("responseParameter").optString("UMN"));
                        mandate.setAmount(jsonMessage.getJSONObject("responseParameter").optString("AMOUNT"));
                        mandate.setValidityStart(jsonMessage.getJSONObject("responseParameter").optString("VALIDITY_START"));
                        mandate.setValidityEnd(jsonMessage.getJSONObject("responseParameter").optString("VALIDITY_END"));
                        mandate.setPayeeAddress(jsonMessage.getJSONObject("responseParameter").optString("PAYEE_ADDR"));
                        mandate.setTxnNote(jsonMessage.getJSONObject("responseParameter").optString("TXN_NOTE"));
                        mandate.setFrequency(jsonMessage.getJSONObject("responseParameter").optString("frequency"));
                        // The server's message is replaced by a fixed success text before it is
                        // shown.
                        message = "Mandate revoke successfully";
                        showReferenceDialog(message, rrn);
                        showMandateNotification(mandate);
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                showReferenceDialog(getString(R.string.unable_to_process), transactionId);
            }
        } else if (serviceName.equalsIgnoreCase("pauseMandate")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                String status = jsonMessage.optString("status");
                String message;
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    message = "Mandate Paused Successfully";
                    String rrn = jsonMessage.has("rrn") ? jsonMessage.optString("rrn") : "";
                    showReferenceDialog(message, rrn);
                } else {
                    message = getString(R.string.unable_to_process);
                    if (jsonMessage.has("msg")) {
                        message = jsonMessage.optString("msg");
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    alert.setMessage(message);
                    alert.setCancelable(false);
                    alert.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alert.create().show();
                }
            } catch (JSONException e) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                alert.setMessage(getString(R.string.unable_to_process));
                alert.setCancelable(false);
                alert.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the pause reply cannot be parsed, OK goes back twice, closing this
                        // screen and the one that opened it.
                        getActivity().onBackPressed();
                        getActivity().onBackPressed();
                    }
                });
                alert.create().show();
            }
        } else if (serviceName.equals("setTPINCredentialService")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String status = jsonObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    if (flowIdentifier.equals("MBankingRegister")) {
                        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        alert.setMessage(getString(R.string.msg_mbr_successful));
                        alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().onBackPressed();
                            }
                        });
                        alert.setCancelable(false);
                        alert.create().show();
                    } else if (flowIdentifier.equals("SetMPIN")) {
                        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        alert.setMessage(getString(R.string.msg_mpin_set_successfully));
                        alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().onBackPressed();
                            }
                        });
                        alert.setCancelable(false);
                        alert.create().show();
                    } else {
                        // Chains a second request. addPaymentAddress resets serviceName, so the
                        // next reply is read by the addPaymentAddressService branch.
                        addPaymentAddress();
                    }
                } else {
                    String message = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg")) {
                        message = jsonObject.optString("msg");
                    }
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    alert.setMessage(message);
                    alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });
                    alert.setCancelable(false);
                    alert.create().show();
                }


            } catch (JSONException e) {
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                alert.setMessage(getString(R.string.something_went_wrong));
                alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                });
                alert.setCancelable(false);
                alert.create().show();
            }
        } else if (serviceName.equals("createMandate")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                String status = jsonMessage.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    mandate = new MandateRecord();
                    mandate.setUmn(jsonMessage.getJSONObject("responseParameter").optString("UMN"));
                    mandate.setAmount(jsonMessage.getJSONObject("responseParameter").optString("AMOUNT"));
                    mandate.setFrequency(jsonMessage.getJSONObject("responseParameter").optString("frequency"));
                    mandate.setValidityStart(jsonMessage.getJSONObject("responseParameter").optString("VALIDITY_START"));
                    mandate.setValidityEnd(jsonMessage.getJSONObject("responseParameter").optString("VALIDITY_END"));
                    mandate.setPayerAddress(jsonMessage.getJSONObject("responseParameter").optString("PAYER_ADDR"));
                    mandate.setPayeeAddress(jsonMessage.getJSONObject("responseParameter").optString("PAYEE_ADDR"));
                    mandate.setTxnNote(jsonMessage.getJSONObject("responseParameter").optString("TXN_NOTE"));
                    mandate.setFrequency(jsonMessage.getJSONObject("responseParameter").optString("frequency"));
                    mandate.setPurpose(jsonMessage.getJSONObject("responseParameter").optString("PURPOSE"));
                    // The record is marked payer-initiated regardless of what the reply says.
                    mandate.setInitiatedBy("PAYER");
                    String rrn = jsonMessage.getJSONObject("responseParameter").has("rrn") ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    mandate.setRrn(rrn);

                    // The transaction log is written only when a session transaction exists, so
                    // flows started without one leave transactionLog untouched.
                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=SUCCESS&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    // The title says modification only when flowIdentifier is "ModifyMandate". The
                    // receipt rows come from the reply record through buildMandateReceipt.
                    TransactionInfo detail = TransactionFactory.createTransaction("Success", flowIdentifier.equalsIgnoreCase("ModifyMandate") ? "Mandate modification has been done" : "Mandate creation has been done",
                            mandate.getAmount(), transactionId, jsonMessage.getJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildMandateReceipt(mandate, jsonMessage.optString("msg")));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                } else if (status.equals("01")) {
                    String rrn = jsonMessage.getJSONObject("responseParameter").has("rrn") ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;

                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    TransactionInfo detail = TransactionFactory.createTransaction("Failed", flowIdentifier.equalsIgnoreCase("ModifyMandate") ? "Mandate modification failed" : "Mandate creation failed",
                            mandateRequest.optJSONObject("inputParam").optString("txnAmount"), mandateRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.getJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildCreateMandateReceipt(jsonMessage.optString("msg")));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                } else {
                    String message = getString(R.string.unable_to_process);
                    if (jsonMessage.has("msg")) {
                        message = jsonMessage.optString("msg");
                    }

                    String rrn = jsonMessage.getJSONObject("responseParameter").has("rrn") ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;

                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    TransactionInfo detail = TransactionFactory.createTransaction("Pending", flowIdentifier.equalsIgnoreCase("ModifyMandate") ? "Mandate modification pending" : "Mandate creation pending",
                            mandateRequest.optJSONObject("inputParam").optString("txnAmount"), mandateRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.getJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildCreateMandateReceipt(message));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                }
            } catch (Exception e) {
                // Any exception in this branch logs responseCode 01 with an empty approval
                // reference and shows the failure dialog.
                if (AppSession.getCurrentTransaction() != null) {
                    transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=01" + "&approvalRefNo=" + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                }
                showReferenceDialog(getString(R.string.unable_to_process), transactionId);
            }
        } else if (serviceName.equals("addPaymentAddressService")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String status = jsonObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            alert.setMessage(getString(R.string.msg_maping_add_success));
                            alert.setCancelable(false);
                            alert.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    assert getFragmentManager() != null;
                                    getFragmentManager().popBackStackImmediate();
                                }

                            });
                            alert.create().show();
                        }
                    });
                } else {
                    String message = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg")) {
                        message = jsonObject.optString("msg");
                    }
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    alert.setMessage(message);
                    alert.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });
                    alert.setCancelable(false);
                    alert.create().show();
                }
            } catch (JSONException e) {
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                alert.setMessage(getString(R.string.something_went_wrong));
                alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
                alert.setCancelable(false);
                alert.create().show();
            }
        } else if (serviceName.equals("sendMoneyService")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                String status = jsonMessage.optString("status");
                String message = jsonMessage.optString("msg");
                if (status.equals("true") || status.equals("00")) {
                    // The rrn field falls back to transactionId unless the reply has a
                    // responseParameter that contains an rrn key.
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;

                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=SUCCESS&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    String gstMsg = "";

                    if (jsonMessage.getJSONObject("responseParameter").has("gstMsg"))
                        gstMsg = jsonMessage.getJSONObject("responseParameter").optString("gstMsg", "");
                    MediaPlayer successMusic;
                    // A short success sound plays, and the player is released in its completion
                    // callback so that its resources are freed once playback ends.
                    successMusic = MediaPlayer.create(getActivity(), R.raw.upi_mogo_one_sec);
                    successMusic.start();

                    successMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    TransactionInfo detail = TransactionFactory.createTransaction("Success", "Send Money Transaction has been done successfully",
                            sendRequest.optJSONObject("inputParam").optString("txnAmount"), sendRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.optJSONObject("responseParameter").optString("responseTime"), sendRequest.optJSONObject("inputParam").optString("txnType"), true, true, buildSendMoneyReceipt(sendRequest, message));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                } else if (status.equals("01")) {
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    TransactionInfo detail = TransactionFactory.createTransaction("Failed", "Send Money Transaction failed",
                            sendRequest.optJSONObject("inputParam").optString("txnAmount"), sendRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.optJSONObject("responseParameter").optString("responseTime"), sendRequest.optJSONObject("inputParam").optString("txnType"), true, true, buildSendMoneyReceipt(sendRequest, message));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                } else {
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;

                    if (AppSession.getCurrentTransaction() != null) {
                        transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=" + status +
                                "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                    }

                    Bundle bundle;
                    FragmentManager fragmentManager;
                    ReceiptFragment receiptFragment;

                    TransactionInfo detail = TransactionFactory.createTransaction("Pending", "Send Money Transaction is Pending",
                            sendRequest.optJSONObject("inputParam").optString("txnAmount"), sendRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.optJSONObject("responseParameter").optString("responseTime"), sendRequest.optJSONObject("inputParam").optString("txnType"), true, true, buildSendMoneyReceipt(sendRequest, message));
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", detail);
                    fragmentManager = getFragmentManager();
                    receiptFragment = new ReceiptFragment();

                    FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                }
            } catch (Exception e) {
                // On any exception a Failed receipt is still shown. The reply is parsed again only
                // to fetch msg; if it is not JSON, an empty object is used and the message becomes
                // an empty string.
                if (AppSession.getCurrentTransaction() != null) {
                    transactionLog = "txnId=" + AppSession.getCurrentTransaction().getTxnId() + "&responseCode=error" +
                            "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef=" + AppSession.getCurrentTransaction().getTxnRef();
                }

                JSONObject jsonMessage = new JSONObject();

                try {
                    jsonMessage = new JSONObject(content);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String message = jsonMessage.optString("msg");

                Bundle bundle;
                FragmentManager fragmentManager;
                ReceiptFragment receiptFragment;

                TransactionInfo detail = TransactionFactory.createTransaction("Failed", "Send Money Transaction has failed",
                        sendRequest.optJSONObject("inputParam").optString("txnAmount"), sendRequest.optJSONObject("inputParam").optString("txnID"), jsonMessage.optJSONObject("responseParameter") != null ? jsonMessage.optJSONObject("responseParameter").optString("responseTime") : "", sendRequest.optJSONObject("inputParam").optString("txnType"), true, true, buildSendMoneyReceipt(sendRequest, message));
                bundle = new Bundle();
                bundle.putParcelable("keySuccessData", detail);
                fragmentManager = getFragmentManager();
                receiptFragment = new ReceiptFragment();

                FragmentNavigator.replaceWithSlide(fragmentManager, receiptFragment, R.id.fragmentHolderDashboard, bundle);
                return;
            }
        } else if (serviceName.equals("balanceEnquiryService")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                if (jsonMessage.get("status").equals("00") || jsonMessage.get("status").equals("true")) {
                    jsonMessage.getJSONObject("responseParameter").optString("BALANCE");
                    getActivity().onBackPressed();
                } else {
                    resetPin();
                    if (jsonMessage.has("msg")) {
                        showSnackbar(jsonMessage.optString("msg"));
                    } else {
                        showReferenceDialog(getString(R.string.unable_to_process), "");
                    }
                }
            } catch (JSONException e) {
                resetPin();
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                alert.setMessage(getString(R.string.something_went_wrong));
                alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setCancelable(false);
                alert.create().show();
            }
        } else if (serviceName.equals("acceptNotificationService")) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                String status = jsonMessage.optString("status");
                String message;
                if (status.equals("true") || status.equals("00")) {
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    String gstMsg = "";
                    if (jsonMessage.getJSONObject("responseParameter").has("gstMsg")) {
                        gstMsg = jsonMessage.getJSONObject("responseParameter").optString("gstMsg", "");
                    }
                    message = getString(R.string.msg_accept_notifiaction_confirmation, amount, payeeAddress, payerAddress);

                    message += "\n\n" + gstMsg;
                    showReferenceDialog(message, rrn);
                } else {
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    if (!jsonMessage.has("msg")) {
                        message = getString(R.string.something_went_wrong);
                        showReferenceDialog(message, rrn);
                    } else {
                        message = jsonMessage.optString("msg");
                        showReferenceDialog(message, rrn);
                    }
                }
            } catch (Exception e) {
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                alert.setMessage(getString(R.string.something_went_wrong));
                alert.setNegativeButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setCancelable(false);
                alert.create().show();
            }
        } else if ("acceptMandateNotificationsService".equals(serviceName)) {
            try {
                JSONObject jsonMessage = new JSONObject(content);
                String status = jsonMessage.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    String rrn;
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    String message = getString(R.string.msg_mandate_create_successfully);
                    showReferenceDialog(message, rrn);
                } else {
                    String message;
                    String rrn;
                    rrn = jsonMessage.has("responseParameter") && jsonMessage.getJSONObject("responseParameter").has("rrn") && jsonMessage.getJSONObject("responseParameter").optString("rrn") != null ? jsonMessage.getJSONObject("responseParameter").optString("rrn") : transactionId;
                    message = jsonMessage.has("msg") ? jsonMessage.optString("msg") : getString(R.string.unable_to_process);
                    showReferenceDialog(message, rrn);
                }
            } catch (Exception e) {
                showReferenceDialog(getString(R.string.unable_to_process), transactionId);
            }
        }
    }

    /**
     * Shows a modal dialog titled with the reference number. If the fragment is no longer added,
     * it pops the back stack instead, because building a dialog needs a context it may no longer
     * have.
     */
    public final void showReferenceDialog(String message, String rrn) {
        if (!isAdded()) {
            FragmentNavigator.popBackStack(getFragmentManager());
            return;
        }
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        alertDialog.setTitle(getString(R.string.msg_reference_no) + " " + rrn);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.create().show();
    }

    /**
     * Registers the payment address for the account loaded in onCreateView. It is called after a
     * successful PIN-setting reply in flows other than MBankingRegister and SetMPIN. A
     * JSONException is caught, and then nothing is sent.
     */
    public final void addPaymentAddress() {
        String name = getArguments().getString("SelectedAccountName");
        try {
            JSONObject req = new JSONObject();
            req.put("action", "PaymentAddress");
            req.put("subAction", "AddPaymentAddress");
            req.put("entityID", "centralbank");
            JSONObject param = new JSONObject();
            param.put("entityID", "centralbank");
            param.put("mobileNo", mobileNumber);
            param.put("payerName", name);
            param.put("payerAddr", paymentAddress);
            param.put("ifsc", ifsc);
            param.put("accNum", accountNumber);
            param.put("addressType", "ACCOUNT");
            param.put("accType", accountType);
            param.put("credType", getArguments().getString("credType"));
            param.put("credSubType", getArguments().getString("credSubType"));
            param.put("credDLength", getArguments().getString("credDLength"));
            param.put("credDType", getArguments().getString("credDType"));
            param.put("defaultAccFlag", defaultAccountFlag);
            req.put("inputParam", param);
            serviceName = "addPaymentAddressService";
            new ServerRequestTask(getActivity(), this, req).execute();
        } catch (JSONException e) {
        }
    }

    /**
     * Clears only the main PIN buffer. In flows that set a new MPIN it also restores the set-MPIN
     * title, and then it redraws the dots, which hides the clear and submit buttons.
     */
    public final void resetPin() {
        enteredPin = "";
        if (flowIdentifier.equals("NewPaymentAddress") || flowIdentifier.equals("MBankingRegister") || flowIdentifier.equals("SetMPIN")) {
            pinTitle.setText(getResources().getString(R.string.lbl_set_mpin));
        }
        updatePinDots();
    }

    /**
     * Appends the tapped digit to the active buffer. Taps are ignored once that buffer holds four
     * digits, and an unknown view id only redraws the dots.
     */
    @Override
    public final void onClick(final View v) {
        if (isConfirmPinMode) {
            if (enteredConfirmPin.length() >= 4) {
                return;
            }
            int id = v.getId();
            if (id == R.id.button1) {
                enteredConfirmPin += "1";
            } else if (id == R.id.button2) {
                enteredConfirmPin += "2";
            } else if (id == R.id.button3) {
                enteredConfirmPin += "3";
            } else if (id == R.id.button4) {
                enteredConfirmPin += "4";
            } else if (id == R.id.button5) {
                enteredConfirmPin += "5";
            } else if (id == R.id.button6) {
                enteredConfirmPin += "6";
            } else if (id == R.id.button7) {
                enteredConfirmPin += "7";
            } else if (id == R.id.button8) {
                enteredConfirmPin += "8";
            } else if (id == R.id.button9) {
                enteredConfirmPin += "9";
            } else if (id == R.id.button0) {
                enteredConfirmPin += "0";
            } else {
                updatePinDots();
                return;
            }
            updatePinDots();
        } else {
            if (enteredPin.length() >= 4) {
                return;
            }

            int id = v.getId();
            if (id == R.id.button1) {
                enteredPin += "1";
            } else if (id == R.id.button2) {
                enteredPin += "2";
            } else if (id == R.id.button3) {
                enteredPin += "3";
            } else if (id == R.id.button4) {
                enteredPin += "4";
            } else if (id == R.id.button5) {
                enteredPin += "5";
            } else if (id == R.id.button6) {
                enteredPin += "6";
            } else if (id == R.id.button7) {
                enteredPin += "7";
            } else if (id == R.id.button8) {
                enteredPin += "8";
            } else if (id == R.id.button9) {
                enteredPin += "9";
            } else if (id == R.id.button0) {
                enteredPin += "0";
            } else {
                updatePinDots();
                return;
            }
            updatePinDots();
        }
    }

    /**
     * Inflates the PIN pad and binds its views. It reads flowIdentifier and copies the arguments
     * for that flow into fields, and it wires the digit, clear and submit buttons. It always
     * starts with empty buffers outside confirm mode.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pin_handler, parent, false);

        flowIdentifier = this.getArguments().getString("FlowIdentifier");
        // NewPaymentAddress and AddAccount get the set-MPIN screen title, and every other flow
        // gets the enter-MPIN title.
        if ((flowIdentifier.equals("NewPaymentAddress") || flowIdentifier.equals("AddAccount")))
            DBC.showTitle(getResources().getString(R.string.title_set_mpin));
        else
            DBC.showTitle(getResources().getString(R.string.title_enter_mpin));
        enteredPin = "";
        enteredConfirmPin = "";
        isConfirmPinMode = false;
        TextView textTitle = rootView.findViewById(R.id.textSetMpin);
        // This is the same view as pinTitle, so the text set here is replaced a few steps later by
        // the set or enter MPIN label.
        textTitle.setText(getResources().getString(R.string.lbl_set_apppass));

        fingerPrintImage = rootView.findViewById(R.id.fingerPrintIm);
        pinLessLoginText = rootView.findViewById(R.id.pinLessLoginTv);
        fingerPrintImage.setVisibility(View.GONE);
        pinLessLoginText.setVisibility(View.GONE);
        pinImage1 = rootView.findViewById(R.id.imageMpin1);
        pinImage2 = rootView.findViewById(R.id.imageMpin2);
        pinImage3 = rootView.findViewById(R.id.imageMpin3);
        pinImage4 = rootView.findViewById(R.id.imageMpin4);

        ConstraintLayout bannerCL = rootView.findViewById(R.id.bannerCL);
        bannerCL.setVisibility(View.GONE);

        pinTitle = rootView.findViewById(R.id.textSetMpin);
        TextView forgotPinTv = rootView.findViewById(R.id.textViewForgotAccessCode);
        forgotPinTv.setVisibility(View.GONE);


        digitButton1 = rootView.findViewById(R.id.button1);
        digitButton2 = rootView.findViewById(R.id.button2);
        digitButton3 = rootView.findViewById(R.id.button3);
        digitButton4 = rootView.findViewById(R.id.button4);
        digitButton5 = rootView.findViewById(R.id.button5);
        digitButton6 = rootView.findViewById(R.id.button6);
        digitButton7 = rootView.findViewById(R.id.button7);
        digitButton8 = rootView.findViewById(R.id.button8);
        digitButton9 = rootView.findViewById(R.id.button9);
        digitButton0 = rootView.findViewById(R.id.button0);


        digitButton1.setText("1");
        digitButton2.setText("2");
        digitButton3.setText("3");
        digitButton4.setText("4");
        digitButton5.setText("5");
        digitButton6.setText("6");
        digitButton7.setText("7");
        digitButton8.setText("8");
        digitButton9.setText("9");
        digitButton0.setText("0");

        clearImage = rootView.findViewById(R.id.clearMpinBtn);
        submitImage = rootView.findViewById(R.id.mpinSubmit);
        if (flowIdentifier.equals("NewPaymentAddress"))
            pinTitle.setText(getResources().getString(R.string.lbl_set_mpin));
        else
            pinTitle.setText(getResources().getString(R.string.lbl_enter_mpin));

        // The Android id and the mobile number go into the device block of every request this
        // fragment builds.
        deviceId = AppPrefs.getInstance().getAndroidId();
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        AppPrefs.getInstance().getEncryptedPair();
        AppPrefs.getInstance().getEncrypted("ERT");
        AppPrefs.getInstance().getEncrypted("TYU");
        AppPrefs.getInstance().getEncrypted("WER");

        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);
        digitButton6.setOnClickListener(this);
        digitButton7.setOnClickListener(this);
        digitButton8.setOnClickListener(this);
        digitButton9.setOnClickListener(this);
        digitButton0.setOnClickListener(this);
        // Submit can be tapped only once four digits show. It runs the builder that matches
        // flowIdentifier, ignoring case. Any unmatched flow, including SendMoney and GetBalance,
        // is handed to PinPadSubmitClickListener.
        submitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view_temp) {

                if (flowIdentifier.equalsIgnoreCase("AcceptNotification")) {
                    acceptNotification(PaymentFragment.this);
                } else if (flowIdentifier.equalsIgnoreCase("AcceptMandateNotification")) {
                    acceptMandate(PaymentFragment.this);
                } else if (flowIdentifier.equalsIgnoreCase("AddAccountToVPA")) {
                    addAccountToVpa(PaymentFragment.this);
                } else if (flowIdentifier.equalsIgnoreCase("ModifyMandate")) {
                    createMandate("Modify");
                } else if (flowIdentifier.equalsIgnoreCase("CreateMandate")) {
                    createMandate("create");
                } else if (flowIdentifier.equalsIgnoreCase("RevokeMandate")) {
                    revokeMandate(PaymentFragment.this);
                } else if (flowIdentifier.equalsIgnoreCase("PauseMandate")) {
                    pauseMandate(PaymentFragment.this);
                } else {
                    new PinPadSubmitClickListener(PaymentFragment.this).onClick(view_temp);
                }
            }
        });
        // The clear button acts on the active buffer and does nothing to an empty one, so repeated
        // taps can never go below zero digits.
        clearImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view_temp) {
                // Removes the last entered digit
                if (isConfirmPinMode) {
                    if (enteredConfirmPin.length() > 0) {
                        enteredConfirmPin = enteredConfirmPin.substring(0, enteredConfirmPin.length() - 1);
                    }
                } else if (enteredPin.length() > 0) {
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                }
                updatePinDots();
            }
        });

        // Loads the fields each flow's request builder needs. A flow with no branch here loads
        // nothing, and its builder relies only on the fields set earlier in this method.
        if (flowIdentifier.equals("NewPaymentAddress") || flowIdentifier.equals("AddAccount")) {
            ifsc = getArguments().getString("SelectedAccIFSC");
            accountType = getArguments().getString("SelectedAccType");
            accountNumber = getArguments().getString("SelectedAccNo");
            paymentAddress = getArguments().getString("PaymentAddress");
            defaultAccountFlag = getArguments().getString("DefaultFlag");
            otpRrn = getArguments().getString("otpRRN");
            otp = getArguments().getString("OTP");
        } else if (flowIdentifier.equals("MBankingRegister") || flowIdentifier.equals("SetMPIN")) {
            ifsc = getArguments().getString("SelectedAccIFSC");
            accountType = getArguments().getString("SelectedAccType");
            accountNumber = getArguments().getString("SelectedAccNo");
            otpRrn = getArguments().getString("otpRRN");
            otp = getArguments().getString("OTP");
        } else if (flowIdentifier.equals("SendMoney")) {
            paymentMode = getArguments().getString("TypeOfpaymentMode");
            payerAddress = getArguments().getString("selectedPayerAddress");
            payeeAccountNo = getArguments().getString("eAccounNo");
            selectedAccountNo = getArguments().getString("selectedAccNo");
            remarks = getArguments().getString("eRemarks");
            aadhaarNo = getArguments().getString("eAdharNo");
            refId = getArguments().getString("refID");
            transactionId = getArguments().getString("transactionId");
            refUrl = getArguments().getString("refUrl");
            merchantCode = getArguments().getString("merchantCode");
            payeeIfscCode = getArguments().getString("eIfscCode");
            payeeMobileNo = getArguments().getString("eMobileNo");
            payeeMmid = getArguments().getString("eMMid");
            String upiNumberCMID = getArguments().getString("upi_number_Cmid", "");
            rupayCardNo = getArguments().getString("eRupayCard");
            iinAadhar = getArguments().getString("eIINAadhar");

            purpose = getArguments().getString("purpose");
            initiationMode = getArguments().getString("initiationMode");
            gstBreakUpFlag = getArguments().getString("gstBreakUp");
            // The GST and QR fields are read only for GST payments. If "gstBreakUp" is absent,
            // getString returns null and this comparison throws.
            if (gstBreakUpFlag.equalsIgnoreCase("Y")) {
                gstBreakUpFlag = getArguments().getString("gstBreakUp");
                consentFlag = getArguments().getString("consentFlag");
                gstIn = getArguments().getString("gstIn");
                cgst = getArguments().getString("cgst");
                sgst = getArguments().getString("sgst");
                cess = getArguments().getString("cess");
                igst = getArguments().getString("igst");
                gst = getArguments().getString("gst");
                gstIncentive = getArguments().getString("gstIncentive");
                gstPercent = getArguments().getString("gstPct");
                invoiceNo = getArguments().getString("invoiceNo");
                invoiceDate = getArguments().getString("invoiceDate");
                invoiceName = getArguments().getString("invoiceName");
                enTip = getArguments().getString("enTip");
                mtid = getArguments().getString("mtid");
                merchantStoreId = getArguments().getString("msid");
                mid = getArguments().getString("mid");
                pincode = getArguments().getString("pincode");
                tier = getArguments().getString("tier");
                qrVersion = getArguments().getString("qrVer");
                qrTimestamp = getArguments().getString("qrTs");
                qrMedium = getArguments().getString("qrMedium");
                qrExpire = getArguments().getString("qrExpire");
            }
        } else if (flowIdentifier.equals("GetBalance")) {
            paymentAddress = getArguments().getString("selectedPaymentAddress");
            accountNumber = getArguments().getString("accountNo");
            accountType = getArguments().getString("accountType");
            ifsc = getArguments().getString("ifsc");
        } else if (flowIdentifier.equals("AcceptNotification")) {
            payerAddress = getArguments().getString("PayerAddress");
            payeeAddress = getArguments().getString("PayeeAddress");
            amount = getArguments().getString("TransactionAmount");

            gstBreakUpFlag = getArguments().getString("isGST");
            if (gstBreakUpFlag.equalsIgnoreCase("Y")) {
                consentFlag = getArguments().getString("consentFlag");
                invoiceNo = getArguments().getString("invoiceNo");
                invoiceName = getArguments().getString("invoiceName");
            }
        } else if (flowIdentifier.equals("AcceptMandateNotification")) {

            transactionId = getArguments().getString("TransactionID");
            transactionAmount = getArguments().getString("TransactionAmount");
            payerAddress = getArguments().getString("PayerAddress");

            String payerAccount = getArguments().getString("PayerAccount");
            payeeAddress = getArguments().getString("PayeeAddress");

            String payerIFSC = getArguments().getString("PayerIFSC");

            String payerBank = getArguments().getString("BankName");

            String credType = getArguments().getString("credType");
            String credSubType = getArguments().getString("credSubType");
            String credDLength = getArguments().getString("credDLength");
            String credDType = getArguments().getString("credDType");
        } else if (flowIdentifier.equals("CreateMandate")) {
            paymentMode = getArguments().getString("TypeOfpaymentMode");
            payerAddress = getArguments().getString("selectedPayerAddress");
            payeeAccountNo = getArguments().getString("eAccounNo");
            remarks = getArguments().getString("eRemarks");
            String frequency = getArguments().getString("eFrequency");
            refId = getArguments().getString("refID");
            transactionId = getArguments().getString("transactionId");
            refUrl = getArguments().getString("refUrl");
            merchantCode = getArguments().getString("merchantCode");
            payeeIfscCode = getArguments().getString("eIfscCode");
            payeeMobileNo = getArguments().getString("eMobileNo");
            payeeMmid = getArguments().getString("eMMid");
            rupayCardNo = getArguments().getString("eRupayCard");
        } else if (flowIdentifier.equals("ModifyMandate")) {
            paymentMode = getArguments().getString("TypeOfpaymentMode");
            payerAddress = getArguments().getString("selectedPayerAddress");
            payeeAccountNo = getArguments().getString("eAccounNo");
            remarks = getArguments().getString("eRemarks");
            String frequency = getArguments().getString("eFrequency");
            refId = getArguments().getString("refID");
            transactionId = getArguments().getString("transactionId");
            refUrl = getArguments().getString("refUrl");
            merchantCode = getArguments().getString("merchantCode");
            payeeIfscCode = getArguments().getString("eIfscCode");
            payeeMobileNo = getArguments().getString("eMobileNo");
            payeeMmid = getArguments().getString("eMMid");
            rupayCardNo = getArguments().getString("eRupayCard");
            String umn = getArguments().getString("umn");
        } else if (flowIdentifier.equals("RevokeMandate") || flowIdentifier.equals("PauseMandate")) {
            // Revoke and pause take the whole mandate from a parcelable argument, and their
            // builders read every field from it.
            mandate = getArguments().getParcelable("mandateHistory");
        }

        // getView still returns null while onCreateView is running, so the keyboard is hidden here
        // only when a view already exists; onActivityCreated hides it as well.
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return rootView;
    }

    /**
     * Clears the main PIN each time the fragment resumes, so returning to this screen never shows
     * digits from before. It runs after onCreateView, so the pad views already exist.
     */
    @Override
    public final void onResume() {
        resetPin();
        super.onResume();
    }
}
