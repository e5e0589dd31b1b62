/*
 * Runs the send-money form checks when proceed is pressed and, once they pass, calls
 * showPayConfirmDialog. The checks run in a fixed order: same-account guard, mode-specific bank
 * and validator checks, amount validity or an exempting session, account confirmation, payer
 * address availability and amount limits. Each failure shows a toast or field error and returns,
 * so no later check runs.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.SingletonHolder2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class ProceedClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public ProceedClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        boolean isSelfTransfer = f.accountNoInput.getText().toString().equalsIgnoreCase(f.payerAccountNumber);
        boolean isSelfIfsc = f.ifscCodeInput.getText().toString().equalsIgnoreCase(f.selectedIfscSuffix);

        // Only a match on both the payer account number and the IFSC suffix, ignoring case, is
        // refused. The same account number with a different suffix continues.
        if (isSelfTransfer && isSelfIfsc) {
            f.accountNoInput.requestFocus();
            f.accountNoInput.selectAll();
            f.accountNoInput.setError(f.getResources().getString(R.string.same_vpa));
        } else {

            try {
                android.util.Log.d("NPCI", "Click");
            } catch (Exception e) {}

            // ACCOUNT and IIN_AADHAAR need a bank chosen past spinner position 0 and a passing
            // validator. UPINUMBER needs a non-empty number that has already been verified.
            if (f.paymentMode.equals("ACCOUNT")) {
                if (f.ifscSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(f.getContext(), f.getString(R.string.validations_select_bank_ifsc), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!f.validatorPayee.isValid()) {
                    return;
                }
            } else if ("IIN_AADHAAR".equals(f.paymentMode)) {
                if (f.iinSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(f.getContext(), f.getString(R.string.validations_select_bank_iin), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!f.validatorIin.isValid()) {
                    return;
                }
            } else if ("UPINUMBER".equals(f.paymentMode)) {
                if (f.upiNumberInput.getText().toString().isEmpty() || !f.upiNumberVerified) {
                    Toast.makeText(f.getContext(), f.getString(R.string.str_please_verify_upi_no_proceed), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // A failing amount validator is tolerated when a mandate is active, SingletonHolder2
            // holds an instance or the mode is UPINUMBER. If none of these applies, the click does
            // nothing.
            if (f.validatorAmount.isValid() || AppSession.activeMandate != null || SingletonHolder2.instance != null || f.paymentMode.equals("UPINUMBER")) {
                try {
                    android.util.Log.d("NPCI", "Valid");
                } catch (Exception e) {}

                // Account confirmation applies in every mode except UPINUMBER. A mismatch marks
                // the confirm field and focuses it with select-all.
                if (!f.paymentMode.equals("UPINUMBER") &&
                    !f.accountNoInput.getText().toString().equalsIgnoreCase(f.confirmAccountNoInput.getText().toString())) {
                    f.confirmAccountNoInput.setError(f.getString(R.string.validations_acc_no_not_match));
                    f.confirmAccountNoInput.setSelectAllOnFocus(true);
                    f.confirmAccountNoInput.requestFocus();
                    return;
                }

                // An empty payer address, or one still showing the loading label, starts
                // loadPaymentAddresses and stops here, so proceed must be pressed again once the
                // address has loaded.
                if (SendMoneyFragment.payerAddress.equals("") ||
                    SendMoneyFragment.payerAddress.equals(f.getString(R.string.lbl_getting_payment_address))) {
                    f.loadPaymentAddresses();
                    return;
                }

                // && binds tighter than ||, so this reads as (both QR limits equal -1211 and
                // -1212) or PAYMENTADDRESS or UPINUMBER. In those cases the QR minimum and maximum
                // are not applied.
                if (f.qrAmountValue == -1211.0 && f.qrMinAmountValue == -1212.0 ||
                    f.paymentMode.equals("PAYMENTADDRESS") ||
                    f.paymentMode.equals("UPINUMBER")) {

                    // Outside UPINUMBER both amount fields are rewritten with two decimals before
                    // the dialog, so 250 becomes 250.00. Any parse failure shows the
                    // invalid-amount toast instead.
                    if (!f.paymentMode.equals("UPINUMBER")) {
                        try {
                            if (f.amountInput.getText().length() > 0) {
                                NumberFormat formatter = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                String formatted = formatter.format(Double.parseDouble(f.amountInput.getText().toString()));
                                f.amountInput.setText(formatted + "");
                            }
                            if (f.selfAmountInput.getText().length() > 0) {
                                NumberFormat formatter = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                String formatted2 = formatter.format(Double.parseDouble(f.selfAmountInput.getText().toString()));
                                f.selfAmountInput.setText(formatted2 + "");
                            }
                            SendMoneyFragment.showPayConfirmDialog(f);
                            return;
                        } catch (Exception e) {
                            Toast.makeText(f.getContext(), f.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // UPINUMBER needs an amount of at least 1. "1" passes, "0.50" fails, and
                    // unparseable text gives NaN, which fails the comparison and shows the same
                    // error.
                    if (f.amountInput.getText().toString().isEmpty() ||
                        !(parseAmountOrNaN(f.amountInput.getText().toString()) >= 1.0)) {
                        f.amountInput.requestFocus();
                        f.amountInput.selectAll();
                        f.amountInput.setError(f.getString(R.string.error_enter_valid_amount));
                    } else {
                        SendMoneyFragment.showPayConfirmDialog(f);
                    }
                } else if (f.qrAmountValue == 0.0) {
                    if (!(Double.parseDouble(f.amountInput.getText().toString()) >= f.qrMinAmountValue)) {
                        f.amountInput.requestFocus();
                        f.amountInput.selectAll();
                        f.amountInput.setError(f.getString(R.string.error_amount_must_be_greater_than, f.qrMinAmountValue + ""));
                    } else {
                        SendMoneyFragment.showPayConfirmDialog(f);
                    }
                } else if (!(Double.parseDouble(f.amountInput.getText().toString()) <= f.qrAmountValue &&
                           Double.parseDouble(f.amountInput.getText().toString()) >= f.qrMinAmountValue)) {
                    f.amountInput.requestFocus();
                    f.amountInput.selectAll();
                    f.amountInput.setError(f.getString(R.string.error_amount_must_be_between, f.qrMinAmountValue + "", f.qrAmountValue + ""));
                } else {
                    SendMoneyFragment.showPayConfirmDialog(f);
                }
            }
        }
    }

    /**
     * Returns NaN instead of throwing for text that Double.parseDouble rejects, so bad input fails
     * any numeric comparison.
     */
    private static double parseAmountOrNaN(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
