/*
 * Checks the mandate form on submit and either shows the confirmation or reloads the payment
 * address list. It reads values left by the other listeners: frequency, the static payerAddress,
 * the account dropdown text and the amount field.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.session.AppSession;

import java.text.DecimalFormat;

/** View.OnClickListener for the submit button. Validates frequency, selected
 *  UPI ID and payee address, formats the amount, then shows the confirmation;
 *  without a payer address it loads the payment address list instead. */
class SubmitClickListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public SubmitClickListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requestType is reset to the flow identifier on every submit, replacing any
        // "AddFavourites" value set by ProceedDialogClickListener.
        fragment.requestType = fragment.flowIdentifier;
        try {
            Log.d("NPCI", "Click");
        } catch (Exception e) {
        }
        // With no network and no active mandate in AppSession, the click does nothing at all.
        if (ServerRequestTask.isNetworkAvailable(fragment.getContext()) || AppSession.activeMandate != null) {

            String frequency = fragment.frequency;
            // Only an empty frequency stops submission here; a null frequency passes this check.
            if (frequency != null && frequency.isEmpty()) {
                Toast.makeText(fragment.getContext(), "Please Select Frequency", Toast.LENGTH_SHORT).show();
                return;
            }
            if (fragment.accountDropDown.getText().toString().equalsIgnoreCase("Select UPI ID")) {
                Toast.makeText(fragment.getContext(), "Please Select UPI ID", Toast.LENGTH_SHORT).show();
                return;
            }
            // Submission stops when the payer and payee addresses are equal, for example when the
            // same address is selected as payer and typed as payee.
            if (CreateMandateFragment.payerAddress.equals(fragment.payeeAddressField.getText().toString())) {
                fragment.payeeAddressField.setError(fragment.getString(R.string.error_payment_address_same));
                fragment.payeeAddressField.requestFocus();
                fragment.payeeAddressField.selectAll();
                return;
            }
            try {
                Log.d("NPCI", "Valid");
            } catch (Exception e) {
            }
            // An empty payer address or the "getting payment address" label means no real address
            // is selected yet, so the list is loaded instead of confirming.
            if (!(CreateMandateFragment.payerAddress.equals("") || CreateMandateFragment.payerAddress.equals(fragment.getString(R.string.lbl_getting_payment_address)))) {
                try {
                    if (fragment.amountField.getText().length() > 0) {
                        DecimalFormat df = new DecimalFormat("###########0.00");
                        // "12.5" is rewritten as "12.50"; non-numeric text makes parseDouble
                        // throw.
                        fragment.amountField.setText("" + df.format(Double.parseDouble(fragment.amountField.getText().toString())));
                    }
                    fragment.showMandateConfirmation();
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                }
            } else {
                fragment.loadPaymentAddressList();
            }
        }
    }
}
