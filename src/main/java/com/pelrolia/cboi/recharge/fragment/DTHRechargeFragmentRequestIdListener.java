/*
 * Turns a recharge request id into payment details for the DTH screen and passes them, with the
 * fragment's activity, to FcmExecutors.j. It reads the fragment's stored application data, its
 * amount text and its subscriber field.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.TextUtils;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;
import com.pelrolia.cboi.recharge.apimanagers.RechargeRequestApi;

class DTHRechargeFragmentRequestIdListener implements RechargeRequestApi.RequestIdListener {

    private final DTHRechargeFragment fragment;

    DTHRechargeFragmentRequestIdListener(DTHRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestIdReceived(String requestId) {
        // The reply can arrive after the fragment is gone, in which case nothing is built.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        PaymentDetailsModel paymentDetails = new PaymentDetailsModel();
        // The module id is a fixed value and is not taken from the fragment.
        paymentDetails.setModuleId("f5bd690b-d9cd-11e7-960e-00155dc90735");
        paymentDetails.setRequestId(requestId);

        // Missing or empty contacts are sent as empty strings rather than null.
        paymentDetails.setMobileNumber(TextUtils.isEmpty(fragment.applicationData.getMobileNumber()) ? "" : fragment.applicationData.getMobileNumber());
        paymentDetails.setEmailId(TextUtils.isEmpty(fragment.applicationData.getEmailId()) ? "" : fragment.applicationData.getEmailId());
        // For example, "199 " trims to "199" and parses to 199.0; a null amount or any non-numeric
        // text throws here.
        double amount = Double.parseDouble(fragment.amount.trim());
        paymentDetails.setTotalAmount(amount);
        // The description uses the untrimmed amount text followed by the subscriber field's
        // current text.
        paymentDetails.setDescription(fragment.getString(R.string.elite_sdk_dth_rec_description) + " " + fragment.amount + " "
                + fragment.getString(R.string.elite_sdk_text_for) + " " + fragment.etDthSubscriber.getText().toString());

        FcmExecutors.j(fragment.getActivity(), paymentDetails);
    }
}
