/*
 * Debounced click handler for the continue button. It validates the whole recharge form and sends
 * a recharge request only when every check passes. After clearing all three field errors, it
 * checks in order: number present, at least ten characters, operator and region codes set, amount
 * entered, amount within the operator's minimum and maximum, and terms ticked. The first failing
 * check shows one error, and the remaining checks are skipped. The request's result goes to a
 * MobileRechargeFragment$3 built for the same fragment.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.recharge.apimanagers.RechargeRequestApi;
import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

public class MobileRechargeFragment_ViewBinding$9 extends DebouncingOnClickListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$9(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void doClick(View view) {
        // Set to true only in the final branch, after every check has passed.
        boolean isValid = false;
        StringBuilder stringBuilder;
        // Errors from a previous tap are cleared first, so only the current failure is shown.
        this.val$target.tilMobileNumber.setErrorEnabled(false);
        this.val$target.tilMobileNumber.setError(null);
        this.val$target.tilOperator.setErrorEnabled(false);
        this.val$target.tilOperator.setError(null);
        this.val$target.tilAmount.setErrorEnabled(false);
        this.val$target.tilAmount.setError(null);
        // This test is true when the text is null or not blank. Only text that is empty after
        // trimming falls through to the blank-number error at the end.
        if (this.val$target.etMobileNumber.getText() == null || !this.val$target.etMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
            // Fewer than ten trimmed characters fails. This check has no upper bound, so longer
            // text passes it.
            if (this.val$target.etMobileNumber.getText() != null && this.val$target.etMobileNumber.getText().toString().trim().length() < 10) {
                this.val$target.tilMobileNumber.setErrorEnabled(true);
                this.val$target.tilMobileNumber.setError(this.val$target.getString(R.string.elite_sdk_error_invalid_mobile_number));
            } else {
                // Missing selections are replaced by new models, so the getCode calls below always
                // have an object to call.
                if (this.val$target.selectedOperator == null) {
                    this.val$target.selectedOperator = new OperatorListModel();
                }
                if (this.val$target.selectedRegion == null) {
                    this.val$target.selectedRegion = new RegionListModel();
                }
                if (this.val$target.selectedOperator.getCode() == null || this.val$target.selectedRegion.getCode() == null) {
                    this.val$target.tilOperator.setErrorEnabled(true);
                    this.val$target.tilOperator.setError(this.val$target.getString(R.string.elite_sdk_error_blank_operator));
                } else if (this.val$target.etAmount.getText() == null || (this.val$target.etAmount.getText() != null && this.val$target.etAmount.getText().length() <= 2)) {
                    this.val$target.tilAmount.setErrorEnabled(true);
                    this.val$target.tilAmount.setError(this.val$target.getString(R.string.elite_sdk_error_blank_amount));
                } else if (this.val$target.selectedOperator == null || this.val$target.amount == null || !(Double.parseDouble(this.val$target.amount) < this.val$target.selectedOperator.getMinAmount())) {
                    // With a maximum of 500, "750" shows the maximum message followed by the
                    // formatted maximum.
                    if (this.val$target.selectedOperator != null && this.val$target.amount != null && Double.parseDouble(this.val$target.amount) > this.val$target.selectedOperator.getMaxAmount()) {
                        this.val$target.tilAmount.setErrorEnabled(true);
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(this.val$target.getString(R.string.elite_sdk_error_invalid_amount_max));
                        stringBuilder.append(Utils.formatPrice(this.val$target.selectedOperator.getMaxAmount()));
                        this.val$target.tilAmount.setError(stringBuilder.toString());
                    } else if (!this.val$target.cbTnC.isChecked()) {
                        Utils.getToastMsg(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_err_checkbox_tnc), 0);
                    } else {
                        isValid = true;
                    }
                } else {
                    // Amount parsed below the operator's minimum, so the error is the minimum
                    // message with the formatted minimum appended.
                    this.val$target.tilAmount.setErrorEnabled(true);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(this.val$target.getString(R.string.elite_sdk_error_invalid_amount_min));
                    stringBuilder.append(Utils.formatPrice(this.val$target.selectedOperator.getMinAmount()));
                    this.val$target.tilAmount.setError(stringBuilder.toString());
                }
            }
        } else {
            // Reached only when the trimmed mobile number is empty.
            this.val$target.tilMobileNumber.setErrorEnabled(true);
            this.val$target.tilMobileNumber.setError(this.val$target.getString(R.string.elite_sdk_error_blank_mobile_number));
        }
        if (isValid) {
            // Sends the field's raw text as the number, the prefix-free amount, and both codes.
            // The outcome is handled by a new MobileRechargeFragment$3 for this fragment.
            new RechargeRequestApi(this.val$target.getActivity()).requestRecharge(this.val$target.etMobileNumber.getText().toString(), this.val$target.amount, this.val$target.selectedOperator.getCode(), this.val$target.selectedRegion.getCode(), "YOUR_RECHARGE_CLIENT_ID", new MobileRechargeFragment$3(this.val$target));
        }
    }
}
