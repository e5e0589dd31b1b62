/*
 * Handles the reply to an OTP request for a payment. It uses host only for its activity and
 * fragmentHolder for the PaymentFragment that is waiting for the code. On a successful reply that
 * has data, it stores the OTP reference on that fragment and shows the OTP bottom sheet; every
 * other outcome only toasts the server or exception message.
 */
package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentOtpResponse;

public final class OtpResponseHandler implements ApiCallback {
    public final PaymentOrderManager host;
    public final StateHolder fragmentHolder;

    public OtpResponseHandler(PaymentOrderManager host, StateHolder fragmentHolder) {
        this.host = host;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onSuccess(Object response) {
        CommonJsonObjModel commonJsonModel = (CommonJsonObjModel) response;
        PaymentOrderManager host = this.host;
        // Without an activity or a response the reply is dropped, with no toast.
        if (host.activity != null && commonJsonModel != null) {
            if (commonJsonModel.isSuccess() && commonJsonModel.getData() != null) {
                Utils.getToastMsg(host.activity, commonJsonModel.getMessage(), 1);
                String otpReference = ((PaymentOtpResponse) commonJsonModel.getData()).getOtpReference();
                PaymentFragment fragment = this.fragmentHolder.viewModel;
                fragment.otpReferenceId = otpReference;
                // The sheet is created once and kept on the fragment, so later OTP replies reuse
                // it.
                if (fragment.callbackHandler == null) {
                    fragment.callbackHandler = new OtpBottomSheetFragment();
                }
                // Showing a dialog fragment commits a transaction, so it is done only while the
                // fragment is added and resumed; otherwise the reference is still stored but no
                // sheet appears.
                if (fragment.isAdded() && fragment.isResumed()) {
                    final OtpBottomSheetFragment otpSheet = fragment.callbackHandler;
                    // Skipping a sheet that is already added stops a repeated reply from showing
                    // it twice.
                    if (otpSheet != null && !otpSheet.isAdded()) {
                        fragment.callbackHandler.show(fragment.getChildFragmentManager(), "");
                    }
                }
                return;
            }
            // Reached when the reply is not a success or carries no data.
            Utils.getToastMsg(host.activity, commonJsonModel.getMessage(), 1);
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Utils.getToastMsg(this.host.activity, commonJsonObjModel.getMessage(), 1);
    }

    @Override
    public final void onFailure(AppException appException) {
        Utils.getToastMsg(this.host.activity, appException.getMessage(), 1);
    }
}
