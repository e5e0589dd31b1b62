/*
 * Runs after a program call. On success it looks up the payment type configured for the payment's
 * module and starts a point balance fetch that hands the result to a PaymentCallback2. It shows an
 * "unable to proceed" alert instead when no type is configured and UPI does not apply, and also on
 * failure.
 */
package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentStartAction implements ProgramCallback {
    public final PaymentDetailsModel paymentDetails;
    public final FragmentActivity activity;

    public PaymentStartAction(FragmentActivity activity, PaymentDetailsModel paymentDetails) {
        this.activity = activity;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public void onSuccess() {
        String type = PaymentHelper.getPaymentTypeConfig(paymentDetails.getModuleId());
        // Stops only when both hold. An empty type with UPI applicable still goes on, and the
        // empty type is passed to PaymentCallback2.
        if (TextUtils.isEmpty(type) && !PaymentHelper.isUpiApplicable()) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.elite_sdk_txt_sorry),
                    activity.getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), null);
        } else {
            // Static, so this affects every PointBalanceFetcher; it is set before the new fetcher
            // is built and run.
            PointBalanceFetcher.isFirstFetch = true;
            PointBalanceFetcher task = new PointBalanceFetcher(activity,
                    new PaymentCallback2(type, activity, paymentDetails), true);
            task.fetchPointBalance();
        }
    }


    @Override
    public void onFailure() {
        Utils.showAlert(activity,
                activity.getResources().getString(R.string.elite_sdk_txt_sorry),
                activity.getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), null);

    }
}
