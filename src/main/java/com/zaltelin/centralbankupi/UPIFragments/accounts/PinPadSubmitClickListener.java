/*
 * Handles the PIN pad's submit key by reading and writing the shared PaymentFragment's state, then
 * either validating a PIN pair or building and sending a JSON request. In confirmation mode a
 * repeat of at least four digits must equal enteredPin; a match either adds an account or sends a
 * set-PIN request with the OTP as old credential and the PIN as new. Otherwise flowIdentifier
 * picks the action: send money, balance enquiry, a fragment method for notifications and mandates,
 * or a switch into confirmation mode. Each request built here goes to ServerRequestTask with the
 * fragment, after serviceName is set.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state of its own; every read and write goes to the fragment, so values such as
 * transactionId and amount persist on it between clicks.
 */
class PinPadSubmitClickListener implements android.view.View.OnClickListener {
    public final PaymentFragment fragment;

    public PinPadSubmitClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Second stage of a new-PIN flow: enteredPin already holds the first entry and
        // enteredConfirmPin the repeat being checked.
        if (this.fragment.isConfirmPinMode) {
            // Four digits is the minimum; a shorter confirmation skips to the prompt after this
            // block without touching any state.
            if (this.fragment.enteredConfirmPin.length() >= 4) {
                // Exact string equality, so 1234 against 1234 passes while 1234 against 12345
                // fails even though both meet the length rule.
                if (this.fragment.enteredConfirmPin.equals(this.fragment.enteredPin)) {
                    // Adding an account hands off to the fragment; any other flow reaching
                    // confirmation sends the set-PIN credentials request built below.
                    if (this.fragment.flowIdentifier.equals("AddAccount")) {
                        PaymentFragment.addAccountToVpa(this.fragment);
                    } else {
                        // The payer name in this request is the SelectedAccountName argument, not
                        // the stored name used by the payment and balance flows.
                        String selectedAccount = this.fragment.getArguments().getString("SelectedAccountName");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // The outer action and subAction select the credentials service;
                            // entityID is repeated inside inputParam.
                            jsonObject.put("action", "PSPService");
                            jsonObject.put("subAction", "Credentials");
                            jsonObject.put("entityID", "acmepay");
                            JSONObject requestParams = new JSONObject();
                            // The transaction id is ACP followed by the random id with hyphens
                            // removed, for example ab-12-cd becomes ACPab12cd; it is also sent as
                            // refID.
                            String randomID = AppUtils.generateRandomId();
                            String txnID = ("ACP".toUpperCase() + randomID.replaceAll("-", ""));
                            requestParams.put("entityID", "acmepay");
                            requestParams.put("mobileNo", this.fragment.mobileNumber);
                            requestParams.put("txnID", txnID);
                            requestParams.put("txnNote", "Set UPI PIN");
                            requestParams.put("refID", txnID);
                            requestParams.put("refUrl", "http://www.acmepay.example");
                            requestParams.put("payerAddr", this.fragment.payerAddress);
                            requestParams.put("payerName", selectedAccount);
                            requestParams.put("ifsc", this.fragment.ifsc);
                            requestParams.put("accType", this.fragment.accountType);
                            requestParams.put("accNum", this.fragment.accountNumber);
                            requestParams.put("addressType", "ACCOUNT");
                            requestParams.put("rrn", this.fragment.rrn);
                            requestParams.put("credCode", "NPCI");
                            requestParams.put("credKi", "20150822");
                            requestParams.put("credType", "OTP");
                            requestParams.put("credSubType", "SMS");
                            // The old credential is the OTP held on the fragment and the new
                            // credential is the first PIN entry, which the check above proved
                            // equals the confirmation.
                            requestParams.put("credData", this.fragment.otp);
                            requestParams.put("newCredCode", "NPCI");
                            requestParams.put("newCredKi", "20150822");
                            requestParams.put("newCredType", "PIN");
                            requestParams.put("newCredSubType", "MPIN");
                            requestParams.put("newCredData", this.fragment.enteredPin);
                            JSONObject deviceInfo = new JSONObject();
                            deviceInfo.put("mobileNo", this.fragment.mobileNumber);
                            AppPrefs.getInstance().getClass();
                            // Three stored preference values are read and sent unchanged as the
                            // device's lat, lng and location fields.
                            String lat = AppPrefs.getEncrypted("GHJ");
                            AppPrefs.getInstance().getClass();
                            String lng = AppPrefs.getEncrypted("ASD");
                            AppPrefs.getInstance().getClass();
                            String location = AppPrefs.getEncrypted("VBN");
                            deviceInfo.put("lat", lat);
                            deviceInfo.put("lng", lng);
                            deviceInfo.put("location", location);
                            // The IP is looked up through LocationTracker at send time rather than
                            // read from stored preferences.
                            String ip = LocationTracker.getIpAddress();
                            deviceInfo.put("ip", ip);
                            deviceInfo.put("deviceID", this.fragment.deviceId);
                            deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
                            deviceInfo.put("app", "com.example.acmepay");
                            deviceInfo.put("capability", "5200000200010004000639292929292");
                            requestParams.put("device", deviceInfo);
                            jsonObject.put("inputParam", requestParams);
                            // serviceName is written before the task is built, so the fragment
                            // handed to the task already names this request; each request built
                            // here overwrites it with its own value.
                            this.fragment.serviceName = "setTPINCredentialService";
                            ServerRequestTask task = new ServerRequestTask(this.fragment.getActivity(), this.fragment, jsonObject);
                            // execute gets an empty array; the request body travels in the
                            // constructor.
                            task.execute(new String[0]);
                            return;
                        } catch (Exception ex) {
                            return;
                        }
                    }
                } else {
                    // On a mismatch only the confirmation is discarded; enteredPin is kept, so the
                    // user re-enters just the repeat and stays in confirmation mode.
                    this.fragment.enteredConfirmPin = "";
                    this.fragment.pinTitle.setText(this.fragment.getResources().getString(R.string.lbl_confirm_mpin));
                    this.fragment.resetPin();
                    this.fragment.showSnackbar(this.fragment.getString(R.string.msg_valid_confirm_mpin));
                    return;
                }
                return;
            }
            // Reached when the confirmation has fewer than four digits; state is left as is so the
            // user can keep typing.
            this.fragment.showSnackbar(this.fragment.getString(R.string.msg_confirm_mpin));
            return;
        }
        // First-entry stage: fewer than four digits, such as 123, only shows a prompt; 1234 or
        // longer goes on to the flow chosen by flowIdentifier.
        if (this.fragment.enteredPin.length() < 4) {
            this.fragment.showSnackbar(this.fragment.getString(R.string.msg_confirm_mpin));
        } else if (this.fragment.flowIdentifier.equals("SendMoney")) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "FundTransfer");
                jsonObject.put("subAction", "FundsTransfer");
                jsonObject.put("entityID", "acmepay");
                AppPrefs.getInstance().getClass();
                // The Android id read here serves as the session token and, further down, as the
                // device id; the other two request flows use the fragment's deviceId instead.
                String deviceId = AppPrefs.getAndroidId();
                jsonObject.put("sessionToken", deviceId);
                JSONObject requestParams = new JSONObject();
                requestParams.put("purpose", this.fragment.purpose);
                requestParams.put("addressType", "ACCOUNT");
                // paymentMode must be non-null since equals is called on it; UPINUMBER is sent as
                // PAYMENTADDRESS and any other mode, such as ACCOUNT, is sent unchanged.
                requestParams.put("payMode", this.fragment.paymentMode.equals("UPINUMBER") ? "PAYMENTADDRESS" : this.fragment.paymentMode);
                requestParams.put("credKi", "");
                requestParams.put("entityID", "acmepay");
                requestParams.put("txnType", "PAY");
                requestParams.put("mobileNo", this.fragment.mobileNumber);
                requestParams.put("credData", this.fragment.enteredPin);
                requestParams.put("credCode", "");
                requestParams.put("credType", "PIN");
                requestParams.put("payerAddr", this.fragment.payerAddress);
                requestParams.put("txnNote", this.fragment.remarks);
                requestParams.put("credSubType", "MPIN");
                AppPrefs.getInstance().getClass();
                String payerName = AppPrefs.getEncryptedPair();
                requestParams.put("payerName", payerName);
                requestParams.put("initiationMode", this.fragment.initiationMode);
                requestParams.put("lang", "en");
                String randomRefId = AppUtils.generateRandomId();
                // An existing transaction id is reused; a new one is made only when it is null,
                // empty or the text null in any case, and it is stored back on the fragment so a
                // later submit sends the same id.
                String currentTxnId = this.fragment.transactionId;
                if ((currentTxnId == null || currentTxnId.equals("") || this.fragment.transactionId.equalsIgnoreCase("null"))) {
                    this.fragment.transactionId = ("ACP".toUpperCase() + randomRefId.replaceAll("-", ""));
                }
                // refID and refUrl fall back to the transaction id and the default URL when the
                // fragment's own values fail AppUtils.isValidText.
                String refId = AppUtils.isValidText(this.fragment.refId) ? this.fragment.refId : this.fragment.transactionId;
                requestParams.put("refID", refId);
                String refUrl = AppUtils.isValidText(this.fragment.refUrl) ? this.fragment.refUrl : "http://www.acmepay.example";
                requestParams.put("refUrl", refUrl);
                requestParams.put("txnID", this.fragment.transactionId);
                // The tax, merchant, invoice and QR fields are added only when gstBreakUpFlag
                // equals Y, ignoring case; gstBreakUpFlag must be non-null.
                if (this.fragment.gstBreakUpFlag.equalsIgnoreCase("Y")) {
                    JSONObject qrDetail = new JSONObject();
                    requestParams.put("gstBreakUp", this.fragment.gstBreakUpFlag);
                    requestParams.put("consentFlag", this.fragment.consentFlag);
                    requestParams.put("gstIn", this.fragment.gstIn);
                    requestParams.put("mtid", this.fragment.mtid);
                    requestParams.put("mid", this.fragment.mid);
                    requestParams.put("pincode", this.fragment.pincode);
                    requestParams.put("tier", this.fragment.tier);
                    requestParams.put("enTip", this.fragment.enTip);
                    requestParams.put("msid", this.fragment.merchantStoreId);
                    JSONObject splitAmount = new JSONObject();
                    splitAmount.put("cgst", this.fragment.cgst);
                    splitAmount.put("sgst", this.fragment.sgst);
                    splitAmount.put("cess", this.fragment.cess);
                    splitAmount.put("igst", this.fragment.igst);
                    splitAmount.put("gst", this.fragment.gst);
                    splitAmount.put("gstincentive", this.fragment.gstIncentive);
                    splitAmount.put("gstpct", this.fragment.gstPercent);
                    requestParams.put("splitAmount", splitAmount);
                    JSONObject invoiceDetail = new JSONObject();
                    invoiceDetail.put("invoiceNo", this.fragment.invoiceNo);
                    invoiceDetail.put("invoiceDate", this.fragment.invoiceDate);
                    invoiceDetail.put("invoiceName", this.fragment.invoiceName);
                    requestParams.put("invoiceDetail", invoiceDetail);
                    qrDetail.put("qrMedium", this.fragment.qrMedium);
                    qrDetail.put("qrTs", this.fragment.qrTimestamp);
                    qrDetail.put("qrExpire", this.fragment.qrExpire);
                    qrDetail.put("qVer", this.fragment.qrVersion);
                    requestParams.put("qrDetail", qrDetail);
                }
                // Exactly one payee-detail layout is built, chosen by paymentMode: a list of
                // payees for PAYMENTADDRESS, a single entry for UPINUMBER, and a single
                // identifier-based entry for every other mode.
                JSONArray payeeDetailsArray = new JSONArray();
                if ("PAYMENTADDRESS".equals(this.fragment.paymentMode)) {
                    double totalAmount = 0.0;
                    // The ePayeeName and eAmount lists are read at the same index as
                    // ePayeeAddress, so they must be at least as long; all payees share the
                    // fragment's merchantCode.
                    for (int i = 0; i < this.fragment.getArguments().getStringArrayList("ePayeeAddress").size(); i++) {
                        JSONObject payeeDetail = new JSONObject();
                        String addrMsg = "Address : " + this.fragment.getArguments().getStringArrayList("ePayeeAddress").get(i);
                        try {
                            Log.d("NPCI", addrMsg);
                        } catch (Exception e) {
                        }
                        payeeDetail.put("payeeAddr", this.fragment.getArguments().getStringArrayList("ePayeeAddress").get(i));
                        payeeDetail.put("payeeName", this.fragment.getArguments().getStringArrayList("ePayeeName").get(i));
                        String payeeMsg = "PayeeCode: " + this.fragment.merchantCode;
                        try {
                            Log.d("NPCI", payeeMsg);
                        } catch (Exception e) {
                        }
                        payeeDetail.put("payeeCode", this.fragment.merchantCode);
                        payeeDetail.put("txnAmount", this.fragment.getArguments().getStringArrayList("eAmount").get(i));
                        payeeDetailsArray.put(payeeDetail);
                        // Amounts are summed as doubles: 100 and 50.5 give 150.5, while 100 and 50
                        // give 150.0, which becomes the amount text; a non-numeric amount throws
                        // and ends the click in the catch below.
                        totalAmount += Double.parseDouble(this.fragment.getArguments().getStringArrayList("eAmount").get(i));
                    }
                    // With an empty address list the loop never runs and the total is sent as 0.0.
                    this.fragment.amount = (totalAmount + "");
                    requestParams.put("txnAmount", this.fragment.amount);
                } else if (!"UPINUMBER".equals(this.fragment.paymentMode)) {
                    // Here amount and payeeName are single values from the arguments, overwriting
                    // whatever the fragment held before.
                    this.fragment.amount = this.fragment.getArguments().getString("eAmount");
                    this.fragment.payeeName = this.fragment.getArguments().getString("ePayeeName");
                    JSONObject payeeDetail = new JSONObject();
                    payeeDetail.put("payeeCode", this.fragment.merchantCode);
                    // Each mode adds its own identifier; a mode not listed here gets only
                    // payeeCode, payeeName and txnAmount.
                    if ("AADHAAR".equals(this.fragment.paymentMode)) {
                        payeeDetail.put("uid", this.fragment.aadhaarNo);
                    } else if ("MOBILE".equals(this.fragment.paymentMode)) {
                        payeeDetail.put("mmid", this.fragment.payeeMmid);
                        payeeDetail.put("mobile", this.fragment.payeeMobileNo);
                    } else if ("ACCOUNT".equals(this.fragment.paymentMode)) {
                        payeeDetail.put("accNum", this.fragment.payeeAccountNo);
                        payeeDetail.put("ifsc", this.fragment.payeeIfscCode);
                    } else if ("RUPAY".equals(this.fragment.paymentMode)) {
                        payeeDetail.put("cardNum", this.fragment.rupayCardNo);
                    } else if ("IIN_AADHAAR".equals(this.fragment.paymentMode)) {
                        payeeDetail.put("iin", this.fragment.iinAadhar);
                        payeeDetail.put("uid", this.fragment.aadhaarNo);
                    }
                    requestParams.put("txnAmount", this.fragment.amount);
                    payeeDetail.put("payeeName", this.fragment.payeeName);
                    payeeDetail.put("txnAmount", this.fragment.amount);
                    payeeDetailsArray.put(payeeDetail);
                } else {
                    // UPI-number payments carry one payee with the address, name and the
                    // upi_number_Cmid argument; payeeName on the fragment is not updated in this
                    // branch.
                    this.fragment.amount = this.fragment.getArguments().getString("eAmount");
                    JSONObject payeeDetail = new JSONObject();
                    payeeDetail.put("payeeAddr", this.fragment.getArguments().getString("ePayeeAddress"));
                    payeeDetail.put("payeeName", this.fragment.getArguments().getString("ePayeeName"));
                    payeeDetail.put("payeeCmid", this.fragment.getArguments().getString("upi_number_Cmid"));
                    payeeDetail.put("payeeCode", this.fragment.merchantCode);
                    payeeDetail.put("txnAmount", this.fragment.amount);
                    payeeDetailsArray.put(payeeDetail);
                    requestParams.put("txnAmount", this.fragment.amount);
                }
                requestParams.put("payeeDetails", payeeDetailsArray);
                // Device fields match the set-PIN request except that deviceID is the Android id
                // read above.
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("mobileNo", this.fragment.mobileNumber);
                AppPrefs appPrefs = AppPrefs.getInstance();
                appPrefs.getClass();
                String lat = AppPrefs.getEncrypted("GHJ");
                AppPrefs.getInstance().getClass();
                String lng = AppPrefs.getEncrypted("ASD");
                AppPrefs.getInstance().getClass();
                String location = AppPrefs.getEncrypted("VBN");
                deviceInfo.put("lng", lng);
                deviceInfo.put("lat", lat);
                deviceInfo.put("location", location);
                String ip = LocationTracker.getIpAddress();
                deviceInfo.put("ip", ip);
                deviceInfo.put("deviceID", deviceId);
                deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
                deviceInfo.put("app", "com.example.acmepay");
                deviceInfo.put("capability", "5200000200010004000639292929292");
                requestParams.put("device", deviceInfo);
                jsonObject.put("inputParam", requestParams);
                // Only this flow keeps the finished request on the fragment in sendRequest, stored
                // before the task starts.
                this.fragment.sendRequest = jsonObject;
                this.fragment.serviceName = "sendMoneyService";
                ServerRequestTask task = new ServerRequestTask(this.fragment.getActivity(), this.fragment, jsonObject);
                task.execute(new String[0]);
            } catch (Exception ex) {
                return;
            }
        } else if (this.fragment.flowIdentifier.equals("GetBalance")) {
            try {
                // Balance enquiry always makes a fresh id, prefixed ACP with hyphens removed, used
                // as both refID and txnID; unlike sending money, it is not kept on the fragment.
                String randomId = AppUtils.generateRandomId();
                String txnId = ("ACP".toUpperCase() + randomId.replaceAll("-", ""));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "PSPService");
                jsonObject.put("subAction", "BalanceEnquiry");
                jsonObject.put("entityID", "acmepay");
                JSONObject requestParams = new JSONObject();
                requestParams.put("entityID", "acmepay");
                requestParams.put("refID", txnId);
                requestParams.put("refUrl", "http://www.acmepay.example");
                AppPrefs.getInstance().getClass();
                String payerName = AppPrefs.getEncryptedPair();
                requestParams.put("payerName", payerName);
                requestParams.put("addressType", "ACCOUNT");
                requestParams.put("credType", "PIN");
                requestParams.put("credSubType", "MPIN");
                requestParams.put("credData", this.fragment.enteredPin);
                requestParams.put("credKi", "");
                requestParams.put("mobileNo", this.fragment.mobileNumber);
                requestParams.put("credCode", "");
                requestParams.put("payerAddr", this.fragment.payerAddress);
                requestParams.put("ifsc", this.fragment.ifsc);
                requestParams.put("txnID", txnId);
                requestParams.put("txnNote", "Bal Enquiry");
                requestParams.put("accNum", this.fragment.accountNumber);
                requestParams.put("accType", this.fragment.accountType);
                // requestType BalEnq sits alongside the BalanceEnquiry subAction; the PIN is sent
                // as credData with an empty credKi and credCode.
                requestParams.put("requestType", "BalEnq");
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("mobileNo", this.fragment.mobileNumber);
                AppPrefs.getInstance().getClass();
                String lat = AppPrefs.getEncrypted("GHJ");
                AppPrefs.getInstance().getClass();
                String lng = AppPrefs.getEncrypted("ASD");
                AppPrefs.getInstance().getClass();
                String location = AppPrefs.getEncrypted("VBN");
                deviceInfo.put("lng", lng);
                deviceInfo.put("lat", lat);
                deviceInfo.put("location", location);
                String ipAddress = LocationTracker.getIpAddress();
                deviceInfo.put("ip", ipAddress);
                deviceInfo.put("deviceID", this.fragment.deviceId);
                String osInfo = "Android " + Build.VERSION.RELEASE;
                deviceInfo.put("os", osInfo);
                deviceInfo.put("app", "com.example.acmepay");
                deviceInfo.put("capability", "5200000200010004000639292929292");
                requestParams.put("device", deviceInfo);
                jsonObject.put("inputParam", requestParams);
                this.fragment.serviceName = "balanceEnquiryService";
                ServerRequestTask task = new ServerRequestTask(this.fragment.getActivity(), this.fragment, jsonObject);
                task.execute(new String[0]);
            } catch (Exception ex) {
                return;
            }
        } else if (this.fragment.flowIdentifier.equals("AcceptNotification")) {
            // Notification and mandate flows are delegated to fragment methods that work from the
            // fragment's own state; CreateMandate and ModifyMandate share createMandate and differ
            // only in the label passed.
            PaymentFragment.acceptNotification(this.fragment);
        } else if (this.fragment.flowIdentifier.equals("CreateMandate")) {
            this.fragment.createMandate("CreateMandate");
        } else if (this.fragment.flowIdentifier.equals("ModifyMandate")) {
            this.fragment.createMandate("Modify");
        } else if (this.fragment.flowIdentifier.equals("AcceptMandateNotification")) {
            PaymentFragment.acceptMandate(this.fragment);
        } else if (this.fragment.flowIdentifier.equalsIgnoreCase("RevokeMandate")) {
            PaymentFragment.revokeMandate(this.fragment);
        } else if (this.fragment.flowIdentifier.equalsIgnoreCase("PauseMandate")) {
            PaymentFragment.pauseMandate(this.fragment);
        } else {
            // First entry accepted: switch to confirming the new PIN
            this.fragment.isConfirmPinMode = true;
            // Clearing the repeat makes the next submit, now in the confirmation branch, compare a
            // fresh entry against the kept enteredPin.
            this.fragment.enteredConfirmPin = "";
            this.fragment.pinTitle.setText(this.fragment.getResources().getString(R.string.lbl_confirm_mpin));
            this.fragment.resetPin();
        }
    }
}
