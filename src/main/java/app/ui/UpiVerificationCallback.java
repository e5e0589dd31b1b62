/*
 * Handles the result of a UPI verification request for the PaymentFragment held by the DataHolder.
 * Network failures, unsuccessful responses and successful responses without a success status all
 * clear upiVerified and show the invalid-UPI text in red. Only a validation status of success sets
 * upiVerified and shows the valid text in green. Every path makes the status text visible.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.UpiVerificationResponse;

public final class UpiVerificationCallback implements ApiCallback {
    public final DataHolder owner;

    public UpiVerificationCallback(DataHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(AppException e) {
        // A transport or server error is treated exactly like an invalid address, so upiVerified
        // is false after any failed check.
        PaymentFragment paymentFragment = this.owner.source;
        int i = PaymentFragment.defaultValue;
        paymentFragment.upiVerified = false;
        paymentFragment.binding.upiStatusText.setText(paymentFragment.getString(R.string.elite_sdk_invalid_upi));
        paymentFragment.binding.upiStatusText.setTextColor(paymentFragment.getResources().getColor(R.color.elite_sdk_red));
        paymentFragment.binding.upiStatusText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        PaymentFragment paymentFragment = this.owner.source;
        int i = PaymentFragment.defaultValue;
        paymentFragment.upiVerified = false;
        paymentFragment.binding.upiStatusText.setText(paymentFragment.getString(R.string.elite_sdk_invalid_upi));
        paymentFragment.binding.upiStatusText.setTextColor(paymentFragment.getResources().getColor(R.color.elite_sdk_red));
        paymentFragment.binding.upiStatusText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        DataHolder dataHolder = this.owner;
        // The tests run left to right, so each null check guards the access after it. A null body,
        // a false success flag, missing data, an empty or null status, or any other status such as
        // pending all reject; SUCCESS or Success passes, since case is ignored.
        if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null || TextUtils.isEmpty(((UpiVerificationResponse) commonJsonObjModel.getData()).getValidationStatus()) || !((UpiVerificationResponse) commonJsonObjModel.getData()).getValidationStatus().equalsIgnoreCase("success")) {
            PaymentFragment paymentFragment = dataHolder.source;
            int i = PaymentFragment.defaultValue;
            paymentFragment.upiVerified = false;
            paymentFragment.binding.upiStatusText.setText(paymentFragment.getString(R.string.elite_sdk_invalid_upi));
            paymentFragment.binding.upiStatusText.setTextColor(paymentFragment.getResources().getColor(R.color.elite_sdk_red));
            paymentFragment.binding.upiStatusText.setVisibility(View.VISIBLE);
            return;
        }
        PaymentFragment paymentFragment2 = dataHolder.source;
        paymentFragment2.upiVerified = true;
        paymentFragment2.binding.upiStatusText.setText(paymentFragment2.getString(R.string.elite_sdk_valid_upi));
        paymentFragment2.binding.upiStatusText.setTextColor(paymentFragment2.getResources().getColor(R.color.elite_sdk_green));
        paymentFragment2.binding.upiStatusText.setVisibility(View.VISIBLE);
    }
}
