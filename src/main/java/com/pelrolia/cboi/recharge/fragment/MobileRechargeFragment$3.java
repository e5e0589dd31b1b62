/*
 * Callback that turns a recharge request id into a PaymentDetailsModel filled from the fragment's
 * state. That state is the account mobile number and email, the bare amount and a description
 * built from the amount and the typed number. The model and the activity are then passed to
 * FcmExecutors.j.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.TextUtils;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;
import com.pelrolia.cboi.recharge.apimanagers.RechargeRequestApi;

public class MobileRechargeFragment$3
implements RechargeRequestApi.RequestIdListener {
    public final MobileRechargeFragment fragment;

    public MobileRechargeFragment$3(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public void onRequestIdReceived(String requestId) {
        // The id can arrive after the fragment is detached, and getString and the views below
        // would then fail, so the result is dropped.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
        paymentDetailsModel.setModuleId("99aff46f-bdfa-11e7-8376-00155d0a0867");
        paymentDetailsModel.setRequestId(requestId);
        // Mobile number and email fall back to an empty string when the account value is null or
        // empty.
        paymentDetailsModel.setMobileNumber(TextUtils.isEmpty(fragment.applicationData.getMobileNumber()) ? "" : fragment.applicationData.getMobileNumber());
        paymentDetailsModel.setEmailId(!TextUtils.isEmpty(fragment.applicationData.getEmailId()) ? fragment.applicationData.getEmailId() : "");
        // amount must hold a bare number such as "199", which applyAmount stores without the rupee
        // prefix and which parses to 199.0. A null or non-numeric value makes parseDouble throw.
        paymentDetailsModel.setTotalAmount(Double.parseDouble(fragment.amount));
        paymentDetailsModel.setDescription(fragment.getString(R.string.elite_sdk_mobile_rec_description) + fragment.amount + " " + fragment.getString(R.string.elite_sdk_text_for) + " " + fragment.etMobileNumber.getText().toString());
        FcmExecutors.j(fragment.getActivity(), paymentDetailsModel);
    }
}
