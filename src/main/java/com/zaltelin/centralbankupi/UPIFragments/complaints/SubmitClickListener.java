/*
 * Submit handler for the complaint form. It runs the fragment's field validators first, then
 * subject and length checks that depend on which subject control is visible, and it stops after
 * the first stage that fails. When every check passes, it builds a Complaint/Register request from
 * the form fields and fragment state, sets requestAction to "Register" and sends the request with
 * the fragment as listener. The reply then reaches the fragment's onResponse.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {
    public final ComplaintLodgementFragment fragment;

    public SubmitClickListener(ComplaintLodgementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComplaintLodgementFragment fragment = this.fragment;
        if (!fragment.inputValidator.validate()) {
            return;
        }
        // Collects every failure in this stage before returning, so several fields can show errors
        // at once.
        boolean flag = true;
        // The free-text subject is checked only when it is shown, which is the non-merchant
        // layout.
        if (fragment.subjectInput.getVisibility() == View.VISIBLE) {

            // Limits: the subject must be 1 to 50 characters and the description at most 500. For
            // example, a 51-character subject fails with the 50-character message.
            if (fragment.subjectInput.getText().length() == 0) {
                fragment.subjectInput.setError(fragment.getString(R.string.validations_empty));
                flag = false;
            } else if (fragment.subjectInput.getText().length() > 50) {
                fragment.subjectInput.setError(fragment.getString(R.string.validations_should_be_less_than_character, "50"));
                flag = false;
            }
            if (fragment.descriptionInput.getText().length() > 500) {
                fragment.descriptionInput.setError(fragment.getString(R.string.validations_should_be_less_than_character, "500"));
                flag = false;
            }

        } else {
            // The description limit is checked in both branches. Spinner entry 0 is the
            // placeholder, so position 0 means no subject was chosen.
            if (fragment.descriptionInput.getText().length() > 500) {
                fragment.descriptionInput.setError(fragment.getString(R.string.validations_should_be_less_than_character, "500"));
                flag = false;
            }
            else if (fragment.subjectSpinner.getVisibility() == View.VISIBLE && fragment.subjectSpinner.getSelectedItemPosition() == 0) {
                AppUtils.showSnackbar(fragment.rootView, "Please select subject/reason");
                flag = false;
            }
        }

        if (!flag)
            return;

        try {
            JSONObject request = new JSONObject();

            request.put("action", "Complaint");
            request.put("subAction", "Register");
            request.put("entityID", "centralbank");
            request.put("sessionToken", fragment.sessionToken);

            JSONObject params = new JSONObject();
            params.put("entityID", "centralbank");
            params.put("subtype", "PAYER");
            params.put("channel", "UPI");
            params.put("txnType", "DEBIT");
            params.put("mobileNo", fragment.mobileNo);

            // The subject comes from the control that matches isMerchant: free text for
            // non-merchant transactions, the chosen reason text for merchant ones.
            if (!fragment.isMerchant) {
                String subjectValue = fragment.subjectInput.getText().toString();
                params.put("subject", subjectValue);
            } else {
                params.put("subject", fragment.subjectSpinner.getSelectedItem().toString());
            }
            params.put("description", fragment.descriptionInput.getText().toString());
            params.put("customerEmail", fragment.emailInput.getText().toString());
            params.put("txnDateTime", fragment.txnDateTime);
            // Each submit gets a new txnID: a fixed prefix followed by a generated ID with its
            // hyphens removed.
            String txnId = AppUtils.generateRandomId();
            params.put("txnID", "CBI".toUpperCase() + txnId.replaceAll("-", ""));
            // orgTxnID and refID both carry the transaction spinner label recorded by
            // TransactionIdSelectedListener.
            params.put("orgTxnID", fragment.selectedTxnId);

            params.put("refUrl", "http://www.bank.example");
            params.put("refID", fragment.selectedTxnId);
            // The RRN is read from the field, which the spinner listener fills from valueItems.
            params.put("rrn", fragment.rrnInput.getText().toString());

            request.put("inputParam", params);

            // Set just before execute so that onResponse routes the reply to the Register branch.
            // Any failure while building the request is swallowed and nothing is sent.
            fragment.requestAction = "Register";
            new ServerRequestTask(fragment.getActivity(), fragment, request).execute();
        } catch (Exception e) {
        }

    }
}
