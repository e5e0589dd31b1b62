package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.security.SecureRandom;

class ConfirmPaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final SendMoneyFragment fragment;
    public ConfirmPaymentDialogClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendMoneyFragment f = fragment;

        ((InputMethodManager) f.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(f.getView().getWindowToken(), 0);

        if (f.selfTransferLayout.getVisibility() == View.GONE) {
            f.txnAmountText = f.selfAmountInput.getText().toString();
            f.txnNote = f.selfRemarkInput.getText().toString();
            f.accountNumber = f.bankAccountResult.accountNo;
            f.ifscValue = f.bankAccountResult.ifsc;
            f.payeeNameValue = AppUtils.stripSpecialCharacters(f.bankAccountResult.name);
            f.paymentMode = "ACCOUNT";
        } else {
            f.txnAmountText = f.amountInput.getText().toString();
            f.txnNote = f.remarkInput.getText().toString();
            f.accountNumber = f.accountNoInput.getText().toString();

            if (f.paymentMode.equalsIgnoreCase("UPINUMBER")) {
                f.ifscValue = f.verifiedUpiPayee.ifsc;
                f.payeeNameValue = f.verifiedUpiPayee.name;
            } else {
                f.ifscValue = f.ifscInitInput.getText().toString() + f.ifscSuffixInput.getText().toString();
                f.payeeNameValue = AppUtils.stripSpecialCharacters(f.payeeNameInput.getText().toString());
            }
        }

        f.aadharNumber = f.aadharInput.getText().toString();
        f.mobileValue = "91" + f.mobileNoInput.getText().toString();
        f.mmidValue = f.mmidInput.getText().toString();
        f.rupayCardValue = f.rupayCardInput.getText().toString();
        f.iinValue = f.iinAadharInput.getText().toString();

        f.transferArgs = new Bundle();
        f.transferArgs.putString("TypeOfpaymentMode", f.paymentMode);
        f.transferArgs.putString("selectedPayerAddress", SendMoneyFragment.payerAddress);
        f.transferArgs.putString("eRemarks", f.txnNote);
        f.transferArgs.putString("eAdharNo", f.aadharNumber);
        f.transferArgs.putString("eAccounNo", f.accountNumber);
        f.transferArgs.putString("selectedAccNo", f.deviceId);
        f.transferArgs.putString("eIfscCode", f.ifscValue);
        f.transferArgs.putString("eMobileNo", f.mobileValue);
        f.transferArgs.putString("eMMid", f.mmidValue);
        f.transferArgs.putString("refID", f.refId);
        f.transferArgs.putString("transactionId", f.txnId);
        f.transferArgs.putString("refUrl", f.refUrl);
        f.transferArgs.putString("merchantCode", f.payeeCode);
        f.transferArgs.putString("eRupayCard", f.rupayCardValue);
        f.transferArgs.putString("eIINAadhar", f.iinValue);
        f.transferArgs.putString("initiationMode", f.initiationModeCode);
        f.transferArgs.putString("purpose", f.purposeCode);
        f.transferArgs.putString("gstBreakUp", f.gstBreakUpFlag);

        if (f.gstBreakUpFlag.equalsIgnoreCase("Y")) {
            f.transferArgs.putString("consentFlag", f.gstConsentBox.isChecked() ? "Y" : "N");
            f.transferArgs.putString("cgst", f.gstSplitData.cgst);
            f.transferArgs.putString("sgst", f.gstSplitData.sgst);
            f.transferArgs.putString("cess", f.gstSplitData.cess);
            f.transferArgs.putString("igst", f.gstSplitData.igst);
            f.transferArgs.putString("gst", f.gstSplitData.gst);
            f.transferArgs.putString("gstIncentive", f.gstSplitData.gstIncentive);
            f.transferArgs.putString("gstPct", f.gstSplitData.gstPct);
            f.transferArgs.putString("gstIn", f.gstInNumber);
            f.transferArgs.putString("invoiceNo", f.invoiceNoText);
            f.transferArgs.putString("invoiceDate", f.invoiceDateText);
            f.transferArgs.putString("invoiceName", f.invoiceNameText);
            f.transferArgs.putString("mtid", f.merchantTypeId);
            f.transferArgs.putString("msid", f.merchantServiceId);
            f.transferArgs.putString("mid", f.merchantId);
            f.transferArgs.putString("pincode", f.merchantPincode);
            f.transferArgs.putString("tier", f.merchantTier);
            f.transferArgs.putString("qrVer", f.qrVersionText);
            f.transferArgs.putString("qrTs", f.qrTimestampText);
            f.transferArgs.putString("qrMedium", f.invoiceDateValue);
            f.transferArgs.putString("qrExpire", f.qrExpiryText);
        }

        if (f.paymentMode.equals("PAYMENTADDRESS")) {
            f.transferArgs.putStringArrayList("ePayeeAddress", f.payeeAdapter.getValues("Address"));
            f.transferArgs.putStringArrayList("ePayeeName", f.payeeAdapter.getValues("Name"));
            f.transferArgs.putStringArrayList("eAmount", f.payeeAdapter.getValues("Amount"));
            f.transferArgs.putString("ePayeeAddressNPCI", (String) f.payeeAdapter.getValues("Address").get(0));
            if (f.gstBreakUpFlag.equalsIgnoreCase("Y") && f.scannedQrData.tipEnabled.equalsIgnoreCase("Y")) {
                f.transferArgs.putString("enTip", "" + (Double.parseDouble((String) f.payeeAdapter.getValues("Amount").get(0)) - Double.parseDouble(f.scannedQrData.tipAmount)));
            }
        } else if (f.paymentMode.equals("UPINUMBER")) {
            f.transferArgs.putString("ePayeeAddressNPCI", f.verifiedUpiPayee.upiAddress);
            f.transferArgs.putString("ePayeeAddress", f.verifiedUpiPayee.upiAddress);
            f.transferArgs.putString("ePayeeName", f.verifiedUpiPayee.name);
            f.transferArgs.putString("upi_number_Cmid", f.verifiedUpiPayee.cmid);
            f.transferArgs.putString("eAmount", f.txnAmountText);
        } else {
            f.transferArgs.putString("eAmount", f.txnAmountText);
            f.transferArgs.putString("ePayeeName", f.payeeNameValue);
        }

        if (f.selfTransferLayout.getVisibility() == View.GONE) {
            f.transferArgs.putString("eAmount", f.txnAmountText);
            f.transferArgs.putString("ePayeeName", f.payeeNameValue);
        }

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

        Integer timeout = AppConfig.timeout;
        String msg = "PassedData : " + f.transferArgs.keySet();
        SecureRandom random = AppUtils.random;
        try {
            android.util.Log.d("NPCI", msg);
        } catch (Exception e) {
        }

        if (f.qrFromGalleryFlag && f.paymentMode.equals("PAYMENTADDRESS") &&
                Float.parseFloat((String) f.payeeAdapter.getValues("Amount").get(0)) > 2000.0f) {
            AppUtils.showConfirmationDialog(f.getContext(), "QR Code Error", f.getString(R.string.gallery_qr), "", "OK", "",
                    new PopBackCallback(this));
        }

        String rawPrefix = PaymentAddressApi.getAddressDetails(SendMoneyFragment.payerAddress)[0];
        Integer timeout2 = AppConfig.timeout;
        if (rawPrefix.startsWith("CBIN".toUpperCase())) {
            FragmentNavigator.replaceWithSlide(f.getFragmentManager(), new PaymentFragment(), R.id.fragmentHolderDashboard, f.transferArgs);
        } else {
            UpiSessionManager.initialize(f);
            UpiSessionManager.bindTokenCallback();
            UpiSessionManager.initialize(f);
            UpiSessionManager.bindCredentialCallback();

            boolean serviceBound = UpiSessionManager.isServiceBound;
            if (!serviceBound) {
                f.pendingRequestType = "GetToken";
                UpiSessionManager.initialize(f);
                UpiSessionManager.initClService(f.getActivity(), f);
            } else {
                XmlHolder holder = XmlHolder.getInstance();
                if (XmlHolder.token.equals("")) {
                    f.pendingRequestType = "GetToken";
                    UpiSessionManager.initialize(f);
                    UpiSessionManager.initClService(f.getActivity(), f);
                } else {
                    XmlHolder.getInstance().getClass();
                    if (XmlHolder.xml.equals("")) {
                        f.pendingRequestType = "GetXML";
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
