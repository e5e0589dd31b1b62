/*
 * Handles the submit button. It rejects a payer address equal to the user's own, runs the
 * fragment's validators, and normalises the amount fields to two decimals. It then reloads the
 * user's addresses, blocks an unverified UPI-number request, or opens the confirmation step.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class SubmitClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public SubmitClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        RequestMoneyFragment fragment = this.fragment;
        // The comparison ignores case, so a payer address that differs from myUpiId only in letter
        // case still counts as the user's own.
        if (fragment.toAddressField.getText().toString().equalsIgnoreCase(fragment.myUpiId)) {
            fragment.toAddressField.requestFocus();
            fragment.toAddressField.selectAll();
            fragment.toAddressField.setError(fragment.getResources().getString(R.string.same_vpa));
        } else if (fragment.inputValidators.validate()) {
            try {
                NumberFormat f = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                // Parsing the amount here can throw. Any exception in this try block, including
                // ones from the later calls, ends in the invalid-amount toast.
                fragment.amountField.setText("" + f.format(Double.parseDouble(fragment.amountField.getText().toString())));
                // The minimum amount is optional and is only reformatted when present.
                if (fragment.minAmountField.getText().length() > 0) {
                    fragment.minAmountField.setText("" + f.format(Double.parseDouble(fragment.minAmountField.getText().toString())));
                }
                // With no own address yet, or only the placeholder label, the addresses are
                // fetched instead of sending the request.
                if (fragment.myUpiId.equals("") || fragment.myUpiId.equals(fragment.getString(R.string.lbl_getting_payment_address))) {
                    fragment.loadPaymentAddresses();
                } else if (fragment.upiNumberMode && !fragment.upiNumberVerified) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.str_please_verify_upi_no_proceed), Toast.LENGTH_SHORT).show();
                } else if (fragment.upiNumberMode && (fragment.verifiedPayer == null || fragment.verifiedPayer.upiNumber == null || fragment.verifiedPayer.upiNumber.isEmpty())) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.str_enter_valid_upi_number), Toast.LENGTH_SHORT).show();
                } else {
                    RequestMoneyFragment.confirmRequest(fragment);
                }
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
