/*
 * Takes the request id returned for a DTH recharge and starts payment. It builds a
 * PaymentDetailsModel with a fixed module id, that id, the fragment's contacts (a blank one
 * becomes ""), its amount, and a description ending in the operator name, then passes it to
 * PaymentHelper.
 */
package app.ui;

import android.text.TextUtils;

import com.zaltelin.CentralBank.R;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentRequestListener implements TextResultListener {
    public final DthRechargeFragment fragment;

    public PaymentRequestListener(DthRechargeFragment dthRechargeFragment) {
        this.fragment = dthRechargeFragment;
    }

    @Override
    public final void onResult(String requestId) {
        // Returns without acting once the fragment is detached, since getString, the binding and
        // the activity are needed below.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
        paymentDetailsModel.setModuleId("f5bd690b-d9cd-11e7-960e-00155dc90735");
        paymentDetailsModel.setRequestId(requestId);
        DthRechargeFragment fragment = this.fragment;
        paymentDetailsModel.setMobileNumber(TextUtils.isEmpty(fragment.mobileNumber) ? "" : fragment.mobileNumber);
        paymentDetailsModel.setEmailId(TextUtils.isEmpty(fragment.emailId) ? "" : fragment.emailId);
        // The amount must be numeric after trimming, or parseDouble throws; " 250 " gives 250.0.
        paymentDetailsModel.setTotalAmount(Double.parseDouble(fragment.amount.trim()));
        paymentDetailsModel.setDescription(fragment.getString(R.string.elite_sdk_dth_rec_description) + " " + fragment.binding.tvOperatorName.getText().toString());
        PaymentHelper.startPayment(fragment.getActivity(), paymentDetailsModel);
    }
}
