/*
 * Once a request id arrives, builds a payment request from the recharge fragment's mobile number,
 * email, amount and entered number, then hands it to PaymentHelper to start the payment.
 */
package app.ui;

import android.text.TextUtils;

import com.zaltelin.CentralBank.R;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentDetailsCallback implements TextResultListener {
    public final MobileRechargeFragment fragment;

    public PaymentDetailsCallback(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String requestId) {
        // Does nothing if the fragment has left its activity, since the code below needs both the
        // activity and string resources.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        PaymentDetailsModel paymentModel = new PaymentDetailsModel();
        paymentModel.setModuleId("99aff46f-bdfa-11e7-8376-00155d0a0867");
        paymentModel.setRequestId(requestId);
        MobileRechargeFragment mobileRechargeFragment = fragment;
        String str = "";
        // A null or empty number and a null or empty email are each sent as an empty string, never
        // as null.
        paymentModel.setMobileNumber(TextUtils.isEmpty(mobileRechargeFragment.mobileNumber) ? str : mobileRechargeFragment.mobileNumber);
        if (!TextUtils.isEmpty(mobileRechargeFragment.email)) {
            str = mobileRechargeFragment.email;
        }
        paymentModel.setEmailId(str);
        // amount must be a decimal string: a null value or non-numeric text throws here, before
        // any payment starts.
        paymentModel.setTotalAmount(Double.parseDouble(mobileRechargeFragment.amount));
        // The description takes the text currently in the number field, which can differ from the
        // mobileNumber field set above.
        paymentModel.setDescription(mobileRechargeFragment.getString(R.string.elite_sdk_mobile_rec_description) + " " + mobileRechargeFragment.binding.numberText.getText().toString());
        PaymentHelper.startPayment(mobileRechargeFragment.getActivity(), paymentModel);
    }
}
