/*
 * Operator callback that runs when the operator step finishes. Based on payment mode and point
 * balance, it either starts a payment order or blocks it with an insufficient-points alert. Result
 * statuses are shown as short toasts.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentCallback2 implements OperatorCallback {
    public final String paymentMode;
    public final FragmentActivity activity;
    public final PaymentDetailsModel paymentDetails;

    public PaymentCallback2(String paymentMode, FragmentActivity activity, PaymentDetailsModel paymentDetails) {
        this.paymentMode = paymentMode;
        this.activity = activity;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public void onDone() {
        // An empty or null mode reaches createOrder whether or not UPI applies, because neither
        // mode string below matches it.
        if (TextUtils.isEmpty(paymentMode) && PaymentHelper.isUpiApplicable()) {
            new PaymentOrderManager(activity).createOrder(paymentDetails);
        } else if (("Point".equalsIgnoreCase(paymentMode)
                && Utils.getAvailableAmount(activity, paymentDetails.getModuleId()) < paymentDetails.getTotalAmount())
                || ("PointPlusCash".equalsIgnoreCase(paymentMode)
                && Utils.getAvailableAmount(activity, paymentDetails.getModuleId()) == 0)) {
            // Example: mode Point with 500 available against a total of 800 stops here.
            // PointPlusCash stops only when the balance is exactly 0.
            Utils.showAlert(activity, activity.getResources().getString(
                    R.string.elite_sdk_insufficient_point_error), null);
        } else {
            new PaymentOrderManager(activity).createOrder(paymentDetails);
        }
    }

    @Override
    public void onResult(String status) {
        Utils.getToastMsg(activity, status, Toast.LENGTH_SHORT);
    }
}
