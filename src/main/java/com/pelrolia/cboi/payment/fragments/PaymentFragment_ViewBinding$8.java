/*
 * Handles the Pay Now tap. It hides the keyboard and checks that card payment is available; when
 * any amount goes to the card, it validates the card fields in turn and shows an alert for the
 * first failure. Once all checks pass, it looks up the module's OTP type in ProgramConfiguration
 * and stores it on the fragment. It then requests an OTP, submits the payment directly, or shows a
 * generic error for an unknown type.
 */
package com.pelrolia.cboi.payment.fragments;

import android.text.TextUtils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.model.ProgramConfiguration;

import app.ui.ViewInflater;
import java.util.Iterator;

public class PaymentFragment_ViewBinding$8 extends DebouncingOnClickListener {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$8(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void doClick(View view) {
        boolean z = false;
        PaymentFragment paymentFragment = this.val$target;
        Utils.hideKeyboard(paymentFragment.getActivity());
        String str = null;
        // A positive card amount stops here with the card-unavailable alert whenever
        // FcmExecutors.I() returns null.
        if (this.val$target.payByCardAmount > 0.0 && FcmExecutors.I() == null) {
            Utils.showAlert(this.val$target.getActivity(), this.val$target.getActivity().getResources().getString(R.string.elite_sdk_card_payment_unavailable), new PaymentFragment$1());
            return;
        }
        // z records that every check passed; a zero or negative card amount skips all card-field
        // checks.
        if (this.val$target.payByCardAmount <= 0.0) {
            z = true;
        } else if (this.val$target.etCardNo.getText().toString().isEmpty()) {
            Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_empty_card_no), null);
        } else if (ViewInflater.getTextLength(this.val$target.etCardNo) >= 16 && (ViewInflater.getTextLength(this.val$target.etCardNo) <= 16 || ViewInflater.getTextLength(this.val$target.etCardNo) >= 19)
                && Validation.validateCardMod10(this.val$target.etCardNo.getText().toString().replace("-", "").trim())) {
            // Reached only when the length is exactly 16 or at least 19 and validateCardMod10
            // accepts the dash-free digits. A length of 17, 18 or under 16 gets the invalid-number
            // alert.
            if (this.val$target.etCardHolder.getText().toString().isEmpty()) {
                Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_card_holder), null);
            } else if (TextUtils.isEmpty(this.val$target.autoTextExpiryMonth.getText().toString())) {
                Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_select_expiry_month), null);
            } else if (TextUtils.isEmpty(this.val$target.autoTextExpiryYear.getText().toString())) {
                Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_select_expiry_year), null);
            } else if (ViewInflater.getTextLength(this.val$target.etCvvNo) == 3) {
                z = true;
            } else {
                Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_enter_valid_cvv), null);
            }
        } else {
            Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_invalid_card_no), null);
        }
        if (z) {
            // OTP type configured for this module
            String moduleId = this.val$target.programModule.getModuleId();
            // The first config with key "OtpType" for this module wins; if none matches, str stays
            // null.
            if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
                Iterator<ProgramConfiguration.ProgramModuleConfigs> it = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
                while (it.hasNext()) {
                    ProgramConfiguration.ProgramModuleConfigs next = it.next();
                    if (next.getConfigKey().equalsIgnoreCase("OtpType") && next.getModuleId().equalsIgnoreCase(moduleId)) {
                        str = next.getConfigValue();
                        break;
                    }
                }
            } else if (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
                str = "Point";
            }
            this.val$target.otpType = str;
            // Submits without an OTP when the type is null or empty, when it is "Point" with
            // nothing paid by points, or when it is "Cash" with nothing paid by card. For example,
            // "Cash" with a card amount of 0 submits directly.
            if (!TextUtils.isEmpty(str) && (!this.val$target.otpType.equalsIgnoreCase("Point") || !(this.val$target.payByPointsAmount <= 0.0)) && (!this.val$target.otpType.equalsIgnoreCase("Cash") || !(this.val$target.payByCardAmount <= 0.0))) {
                // Any type other than Point, Cash or All shows the generic error instead of
                // requesting an OTP.
                if (!this.val$target.otpType.equalsIgnoreCase("Point") && !this.val$target.otpType.equalsIgnoreCase("Cash") && !this.val$target.otpType.equalsIgnoreCase("All")) {
                    Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_generic_api_error), new PaymentFragment$6(this.val$target));
                } else {
                    this.val$target.requestOtp();
                }
            } else {
                this.val$target.submitPayment();
            }
        }
    }
}
