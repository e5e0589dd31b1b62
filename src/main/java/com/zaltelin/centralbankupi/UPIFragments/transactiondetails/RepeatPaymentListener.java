/*
 * Starts a repeat of the transaction shown in the owning TransactionDetailsFragment. A click fills
 * a Bundle with flow REPEAT, payment mode, remark, amount and address. It then opens
 * RequestMoneyFragment for a CR collect transaction and SendMoneyFragment for every other case,
 * adding the payee identifiers that fit the transaction's payment mode.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.collect.RequestMoneyFragment;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class RepeatPaymentListener implements View.OnClickListener {
    private final TransactionDetailsFragment fragment;

    public RepeatPaymentListener(TransactionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PushNotification", "");
        bundle.putString("flow", "REPEAT");
        String payerCmId = fragment.transactionDetails.payerCmId;
        // A non-empty payer or payee UPI number forces mode UPINUMBER. The stored paymentMode is
        // used only when both are null or empty, and the string concatenation turns a null mode
        // into the text "null".
        if (payerCmId == null || payerCmId.isEmpty()) {
            String payeeCmId = fragment.transactionDetails.payeeCmId;
            if (payeeCmId == null || payeeCmId.isEmpty()) {
                bundle.putString("PaymentMode", "" + fragment.transactionDetails.paymentMode);
            } else {
                bundle.putString("PaymentMode", "UPINUMBER");
            }
        } else {
            bundle.putString("PaymentMode", "UPINUMBER");
        }
        bundle.putString("Remark", "" + fragment.transactionDetails.remarks);
        bundle.putString("Amount", fragment.transactionDetails.amount);
        bundle.putString("Address", fragment.transactionDetails.payeeAddress);
        // type and requestType must be non-null. The payer's UPI number takes precedence; without it
        // the payee address is sent as the collect ID.
        if (fragment.transactionDetails.type.equalsIgnoreCase("CR")
                && fragment.transactionDetails.requestType.equalsIgnoreCase("Collect")) {
            if (payerCmId == null || payerCmId.isEmpty()) {
                bundle.putString("collectRequestUPI_ID", fragment.transactionDetails.payeeAddress);
            } else {
                bundle.putString("upiNumber", fragment.transactionDetails.payerCmId);
            }
            FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new RequestMoneyFragment(), R.id.fragmentHolderDashboard, bundle);
            return;
        }
        String payeeCmId = fragment.transactionDetails.payeeCmId;
        // A payee UPI number wins over the payment mode. The PAYMENTADDRESS branch writes the same
        // Address value already put above.
        if (payeeCmId != null && !payeeCmId.isEmpty()) {
            bundle.putString("upiNumber", fragment.transactionDetails.payeeCmId);
        } else if ("PAYMENTADDRESS".equalsIgnoreCase(fragment.transactionDetails.paymentMode)) {
            bundle.putString("Address", fragment.transactionDetails.payeeAddress);
        } else if ("MOBILE".equalsIgnoreCase(fragment.transactionDetails.paymentMode)) {
            String[] split = fragment.transactionDetails.payeeAddress.split("@");
            String[] split2 = split[1].split("\\.");
            bundle.putString("mobileNo", split[0].substring(2));
            bundle.putString("mmid", split2[0]);
            bundle.putString("payeeName", fragment.transactionDetails.beneficiaryName);
        } else if ("ACCOUNT".equalsIgnoreCase(fragment.transactionDetails.paymentMode)) {
            String[] split3 = fragment.transactionDetails.payeeAddress.split("@");
            String[] split4 = split3[1].split("\\.");
            bundle.putString("accountNo", split3[0]);
            bundle.putString("ifsc", split4[0]);
            bundle.putString("payeeName", fragment.transactionDetails.beneficiaryName);
        }
        // Every non-collect transaction reaches this point. Modes that match no branch above send
        // only the common keys.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new SendMoneyFragment(), R.id.fragmentHolderDashboard, bundle);
    }
}
