/*
 * Handles the reply to a payment-request API call made for the voucher purchase fragment. Errors
 * and unsuccessful replies are shown as short toasts. A successful reply carrying data becomes a
 * payment details model, filled from the fragment's mobile number, email, amount and description,
 * and is handed to PaymentHelper to start payment.
 */
package app.ui;

import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentRequestCallback implements ApiCallback {
    public final BuyVoucherFragment fragment;

    public PaymentRequestCallback(BuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException e) {
        Utils.getToastMsg(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Utils.getToastMsg(this.fragment.getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonObjModel<String> paymentRequiredResponse = (CommonJsonObjModel<String>) object;
        // Nothing happens when the reply is null or the fragment is detached, so no toast or
        // payment is attempted without an activity.
        if (paymentRequiredResponse != null && this.fragment.getActivity() != null) {

            if (paymentRequiredResponse.isSuccess() && paymentRequiredResponse.getData() != null) {
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                paymentDetailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                // The string the server returns as data becomes the payment request id.
                paymentDetailsModel.setRequestId(paymentRequiredResponse.getData());
                paymentDetailsModel.setMobileNumber(this.fragment.mobileNumber);
                paymentDetailsModel.setEmailId(this.fragment.emailAddress);
                // The amount is held as text on the fragment. Double.parseDouble turns "250.50"
                // into 250.5, and throws NumberFormatException for non-numeric text.
                paymentDetailsModel.setTotalAmount(Double.parseDouble(this.fragment.amount));
                paymentDetailsModel.setDescription(this.fragment.binding.descriptionView.getText().toString());
                PaymentHelper.startPayment(this.fragment.getActivity(), paymentDetailsModel);
            } else {
                Utils.getToastMsg(this.fragment.getActivity(), paymentRequiredResponse.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }
}
