/*
 * Text watcher on the mobile-number field. It clears the field's error on each edit. Once the
 * trimmed text is exactly ten characters, it hides the keyboard and either starts an operator
 * lookup or shows an invalid-number error. Only afterTextChanged does any work, and the other two
 * callbacks are empty. The fragment itself is passed to the OperatorCallApi constructor.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.recharge.apimanagers.OperatorCallApi;

public class MobileRechargeFragment_ViewBinding$2 implements TextWatcher {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$2(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
                // Every edit clears the previous error first, so an error shown below stays only
                // while the length is ten and validation fails.
                this.val$target.tilMobileNumber.setErrorEnabled(false);
                this.val$target.tilMobileNumber.setError(null);
                // A complete 10-digit number triggers the operator lookup
                if (!(this.val$target.etMobileNumber.getText() == null || this.val$target.etMobileNumber.getText().toString().trim().length() != 10)) {
                    // Reached only at exactly ten characters after trimming. Typing the tenth
                    // digit triggers this, and an eleventh character makes the length 11, so
                    // nothing below runs.
                    if (this.val$target.getActivity() != null) {
                        Utils.hideKeyboard(this.val$target.getActivity());
                    }
                    // Validation.validateIsMobile receives the untrimmed text, while the length
                    // test above used the trimmed text.
                    if (Validation.validateIsMobile(this.val$target.etMobileNumber.getText().toString())) {
                        // The lookup runs only while the fragment is attached to an activity,
                        // because that activity is the context handed to loadOperators.
                        if (this.val$target.getActivity() != null) {
                            this.val$target.getActivity();
                            OperatorCallApi operatorCallApi = new OperatorCallApi(this.val$target);
                            operatorCallApi.loadOperators(this.val$target.getActivity(), FcmExecutors.o0());
                        }
                    } else {
                        // When validation fails, the invalid-number message goes on the
                        // mobile-number layout, and no lookup starts.
                        this.val$target.tilMobileNumber.setErrorEnabled(true);
                        this.val$target.tilMobileNumber.setError(this.val$target.getActivity().getResources().getString(R.string.elite_sdk_error_invalid_mobile_number));
                    }
                }
    }
}
