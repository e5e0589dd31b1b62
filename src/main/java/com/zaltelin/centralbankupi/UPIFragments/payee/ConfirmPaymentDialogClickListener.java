/*
 * Turns the confirmed send-money form into a transfer request and starts it. It hides the keyboard
 * and copies the payee details into fragment fields, taken from selectedAccount for an own-account
 * transfer and otherwise from the typed inputs or verifiedUpiPayee. It then packs those details,
 * with payer, QR and optional GST data, into transferArgs. After a gallery-QR amount check it
 * either opens PaymentFragment with the bundle or walks the UpiSessionManager steps: bind service,
 * get token, get key XML, register, send.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.session.XmlHolder;


class ConfirmPaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final SendMoneyFragment fragment;
    public ConfirmPaymentDialogClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendMoneyFragment f = fragment;

        ((InputMethodManager) f.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(f.getView().getWindowToken(), 0);

        // GetAccountsClickListener hides selfTransferLayout when it shows the own-account list.
        // GONE therefore means the payee is selectedAccount, the amount and note come from the
        // self fields, and paymentMode is forced to ACCOUNT.
        if (f.selfTransferLayout.getVisibility() == View.GONE) {
            f.txnAmount = f.selfAmountInput.getText().toString();
            f.txnNote = f.selfRemarkInput.getText().toString();
            f.payeeAccountNumber = f.selectedAccount.accountNo;
            f.payeeIfsc = f.selectedAccount.ifsc;
            f.payeeName = AppUtils.stripSpecialCharacters(f.selectedAccount.name);
            f.paymentMode = "ACCOUNT";
        } else {
            f.txnAmount = f.amountInput.getText().toString();
            f.txnNote = f.remarkInput.getText().toString();
            f.payeeAccountNumber = f.accountNoInput.getText().toString();

            // A UPI number payee has no typed IFSC or name, so both come from the verified lookup.
            // Other modes join the bank prefix and the typed suffix, for example "AB" and "12"
            // give "AB12".
            if (f.paymentMode.equalsIgnoreCase("UPINUMBER")) {
                f.payeeIfsc = f.verifiedUpiPayee.ifsc;
                f.payeeName = f.verifiedUpiPayee.name;
            } else {
                f.payeeIfsc = f.ifscInitInput.getText().toString() + f.ifscCodeInput.getText().toString();
                f.payeeName = AppUtils.stripSpecialCharacters(f.payeeNameInput.getText().toString());
            }
        }

        f.aadhaarNumber = f.aadharInput.getText().toString();
        // The 91 prefix is always added, so an empty mobile field yields just "91".
        f.payeeMobile = "91" + f.mobileNoInput.getText().toString();
        f.payeeMmid = f.mmidInput.getText().toString();
        f.rupayCardNumber = f.rupayCardInput.getText().toString();
        f.iinNumber = f.iinAadharInput.getText().toString();

        // A new Bundle is built on every click, so keys left from an earlier attempt are dropped.
        f.transferArgs = new Bundle();
        f.transferArgs.putString("TypeOfpaymentMode", f.paymentMode);
        f.transferArgs.putString("selectedPayerAddress", SendMoneyFragment.payerAddress);
        f.transferArgs.putString("eRemarks", f.txnNote);
        f.transferArgs.putString("eAdharNo", f.aadhaarNumber);
        f.transferArgs.putString("eAccounNo", f.payeeAccountNumber);
        f.transferArgs.putString("selectedAccNo", f.payerAccountNumber);
        f.transferArgs.putString("eIfscCode", f.payeeIfsc);
        f.transferArgs.putString("eMobileNo", f.payeeMobile);
        f.transferArgs.putString("eMMid", f.payeeMmid);
        f.transferArgs.putString("refID", f.refId);
        f.transferArgs.putString("transactionId", f.txnId);
        f.transferArgs.putString("refUrl", f.refUrl);
        f.transferArgs.putString("merchantCode", f.payeeCode);
        f.transferArgs.putString("eRupayCard", f.rupayCardNumber);
        f.transferArgs.putString("eIINAadhar", f.iinNumber);
        f.transferArgs.putString("initiationMode", f.initiationMode);
        f.transferArgs.putString("purpose", f.purposeCode);
        f.transferArgs.putString("gstBreakUp", f.gstBreakUp);

        // GST and QR merchant fields are added only when gstBreakUp is Y in either case. gstSplit
        // must then be non-null, and consentFlag mirrors the consent checkbox as Y or N.
        if (f.gstBreakUp.equalsIgnoreCase("Y")) {
            f.transferArgs.putString("consentFlag", f.gstConsentBox.isChecked() ? "Y" : "N");
            f.transferArgs.putString("cgst", f.gstSplit.cgst);
            f.transferArgs.putString("sgst", f.gstSplit.sgst);
            f.transferArgs.putString("cess", f.gstSplit.cess);
            f.transferArgs.putString("igst", f.gstSplit.igst);
            f.transferArgs.putString("gst", f.gstSplit.gst);
            f.transferArgs.putString("gstIncentive", f.gstSplit.gstIncentive);
            f.transferArgs.putString("gstPct", f.gstSplit.gstPct);
            f.transferArgs.putString("gstIn", f.gstIn);
            f.transferArgs.putString("invoiceNo", f.invoiceNo);
            f.transferArgs.putString("invoiceDate", f.invoiceDate);
            f.transferArgs.putString("invoiceName", f.invoiceName);
            f.transferArgs.putString("mtid", f.merchantTerminalId);
            f.transferArgs.putString("msid", f.merchantStoreId);
            f.transferArgs.putString("mid", f.merchantId);
            f.transferArgs.putString("pincode", f.merchantPincode);
            f.transferArgs.putString("tier", f.merchantTier);
            f.transferArgs.putString("qrVer", f.qrVersion);
            f.transferArgs.putString("qrTs", f.qrTimestamp);
            f.transferArgs.putString("qrMedium", f.qrMedium);
            f.transferArgs.putString("qrExpire", f.qrExpiry);
        }

        // For a payment address, payeeAdapter supplies parallel address, name and amount lists,
        // and only the first address becomes ePayeeAddressNPCI.
        if (f.paymentMode.equals("PAYMENTADDRESS")) {
            f.transferArgs.putStringArrayList("ePayeeAddress", f.payeeAdapter.collectByField("Address"));
            f.transferArgs.putStringArrayList("ePayeeName", f.payeeAdapter.collectByField("Name"));
            f.transferArgs.putStringArrayList("eAmount", f.payeeAdapter.collectByField("Amount"));
            f.transferArgs.putString("ePayeeAddressNPCI", (String) f.payeeAdapter.collectByField("Address").get(0));
            if (f.gstBreakUp.equalsIgnoreCase("Y") && f.qrData.enTips.equalsIgnoreCase("Y")) {
                // The tip is the first payee amount minus the QR amount, turned into text by
                // concatenation. An entered 110.00 against a QR amount of 100 gives "10.0".
                f.transferArgs.putString("enTip", "" + (Double.parseDouble((String) f.payeeAdapter.collectByField("Amount").get(0)) - Double.parseDouble(f.qrData.amount)));
            }
        } else if (f.paymentMode.equals("UPINUMBER")) {
            f.transferArgs.putString("ePayeeAddressNPCI", f.verifiedUpiPayee.upiAddress);
            f.transferArgs.putString("ePayeeAddress", f.verifiedUpiPayee.upiAddress);
            f.transferArgs.putString("ePayeeName", f.verifiedUpiPayee.name);
            f.transferArgs.putString("upi_number_Cmid", f.verifiedUpiPayee.cmid);
            f.transferArgs.putString("eAmount", f.txnAmount);
        } else {
            f.transferArgs.putString("eAmount", f.txnAmount);
            f.transferArgs.putString("ePayeeName", f.payeeName);
        }

        // For an own-account transfer this overwrites the eAmount and ePayeeName set by the mode
        // branch, including the lists put for PAYMENTADDRESS, because a Bundle keeps one value per
        // key.
        if (f.selfTransferLayout.getVisibility() == View.GONE) {
            f.transferArgs.putString("eAmount", f.txnAmount);
            f.transferArgs.putString("ePayeeName", f.payeeName);
        }

        // The details of the selected payer address are read at indexes 1 to 5. Index 1 is sent as
        // BankName, and indexes 2, 3, 5 and 4 are sent as credType, credSubType, credDType and
        // credDLength.
        f.invoiceDateRaw = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[1];
        f.credType = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[2];
        f.credSubType = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[3];
        f.payerCodeValue = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[4];
        f.credDType = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[5];

        f.transferArgs.putString("credType", f.credType);
        f.transferArgs.putString("credSubType", f.credSubType);
        f.transferArgs.putString("credDType", f.credDType);
        f.transferArgs.putString("credDLength", f.payerCodeValue);
        f.transferArgs.putString("BankName", f.invoiceDateRaw);
        f.transferArgs.putString("FlowIdentifier", "SendMoney");

        // Only the key set is logged, never the values, and any logging failure is swallowed.
        String msg = "PassedData : " + f.transferArgs.keySet();
        try {
            android.util.Log.d("NPCI", msg);
        } catch (Exception e) {
        }

        // A gallery QR in payment-address mode is refused when the first payee amount exceeds
        // 2000. 2000.00 passes, while 2000.01 shows the error dialog with PopBackCallback and
        // sends nothing.
        if (f.qrFromGallery && f.paymentMode.equals("PAYMENTADDRESS") &&
                Float.parseFloat((String) f.payeeAdapter.collectByField("Amount").get(0)) > 2000.0f) {
            AppUtils.showConfirmationDialog(f.getContext(), "QR Code Error", f.getString(R.string.gallery_qr), "", "OK", "",
                    new PopBackCallback(this));
            return;
        }

        // Index 0 of the payer address details picks the route. A value starting with CBIN opens
        // PaymentFragment with transferArgs, and any other value goes through UpiSessionManager.
        String rawPrefix = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[0];
        if (rawPrefix.startsWith("CBIN".toUpperCase())) {
            FragmentNavigator.replaceWithSlide(f.getFragmentManager(), new PaymentFragment(), R.id.fragmentHolderDashboard, f.transferArgs);
        } else {
            // initialize is repeated before each bind and request, pointing the manager at this
            // fragment before the token and credential callbacks are attached.
            UpiSessionManager.initialize(f);
            UpiSessionManager.bindTokenCallback();
            UpiSessionManager.initialize(f);
            UpiSessionManager.bindCredentialCallback();

            // Each branch performs only the next missing step and records it in requestType. An
            // unbound service, or a bound one with an empty token, leads to GetToken through
            // initClService. An empty key XML leads to GetXML through fetchListKeys. Registration
            // and sending happen only when both the token and the XML are present.
            boolean serviceBound = UpiSessionManager.isServiceBound;
            if (!serviceBound) {
                f.requestType = "GetToken";
                UpiSessionManager.initialize(f);
                UpiSessionManager.initClService(f.getActivity(), f);
            } else {
                XmlHolder holder = XmlHolder.getInstance();
                if (XmlHolder.token.equals("")) {
                    f.requestType = "GetToken";
                    UpiSessionManager.initialize(f);
                    UpiSessionManager.initClService(f.getActivity(), f);
                } else {
                    XmlHolder.getInstance().getClass();
                    if (XmlHolder.xml.equals("")) {
                        f.requestType = "GetXML";
                        UpiSessionManager.initialize(f);
                        UpiSessionManager.fetchListKeys();
                    } else if (UpiSessionManager.registerClApp("initial")) {
                        XmlHolder.getInstance().getClass();
                        if (XmlHolder.xml.equals("")) {
                            Toast.makeText(f.getContext(), f.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                android.util.Log.d("NPCI-L", "CLRegistered");
                            } catch (Exception e2) {}
                            UpiSessionManager.sendMoney(f.transferArgs);
                        }
                    } else {
                        Toast.makeText(f.getContext(), f.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
