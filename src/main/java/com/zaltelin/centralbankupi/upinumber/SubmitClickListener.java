package com.zaltelin.centralbankupi.upinumber;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.PaymentAddress;

class SubmitClickListener implements View.OnClickListener {
    public final CreateUpiNumberFragment fragment;

    public SubmitClickListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Boolean valid = true;
        String errorMsg;
        // A custom number needs at least 8 non-blank characters, the same length at which the
        // watcher requests an availability check, and that check must have found it free.
        if (!fragment.mobileNumberSelected && (fragment.upiNumberInput.getText().toString().trim().isEmpty() || fragment.upiNumberInput.getText().toString().trim().length() < 8)) {
            valid = false;
            errorMsg = "Please enter Valid UPI number";
        } else if (!fragment.mobileNumberSelected && !fragment.upiNumberAvailable) {
            valid = false;
            errorMsg = "Entered UPI number is already taken. Please enter different UPI Number.";
        } else {
            // A mobile number, or a free custom number, needs a selected address with a non-empty
            // upiId, plus the terms box ticked.
            PaymentAddress address = fragment.selectedAddress;
            if (address != null) {
                String upiId = address.address;
                if (upiId != null && !upiId.isEmpty()) {
                    if (!fragment.termsCheckBox.isChecked()) {
                        valid = false;
                        errorMsg = "Please accept Terms and Conditions to proceed";
                    } else {
                        // An empty message means no toast is shown, and valid stays true.
                        errorMsg = "";
                    }
                } else {
                    valid = false;
                    errorMsg = "Please select UPI Id";
                }
            } else {
                valid = false;
                errorMsg = "Please select UPI Id";
            }
        }
        if (AppUtils.isValidText(errorMsg)) {
            Toast.makeText(fragment.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
        if (valid) {
            if (fragment.mobileNumberSelected) {
                CreateUpiNumberFragment.requestAvailabilityCheck(fragment);
            } else {
                fragment.showCreationConfirmation();
            }
        }
    }
}
