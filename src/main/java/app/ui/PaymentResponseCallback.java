/*
 * Handles the reply to a payment request for one order. A successful reply with data opens
 * CashConfirmDialog when amount is positive, passing the module, order, HTML form, token and
 * reference number. A zero or negative amount confirms the order directly through
 * PaymentOrderManager. An exception, an unsuccessful reply, or a success flag that is false or
 * lacks data passes its message to errorHandler.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentResponseModel;

public final class PaymentResponseCallback implements ApiCallback {
    /**
     * Supplies the activity for the dialog and is passed back when the order is confirmed.
     */
    public final PaymentOrderManager host;
    public final String moduleId;
    public final String orderId;
    /**
     * Chooses the path in onSuccess: only a value above 0.0 shows the dialog.
     */
    public final double amount;
    public final OtpErrorHandler errorHandler;

    public PaymentResponseCallback(PaymentOrderManager host, String moduleId, String orderId,
                                   double amount, OtpErrorHandler errorHandler) {
        this.host = host;
        this.moduleId = moduleId;
        this.orderId = orderId;
        this.amount = amount;
        this.errorHandler = errorHandler;
    }

    @Override public final void onFailure(AppException throwable) {
        errorHandler.handleOtpError(throwable.getMessage());
    }

    @Override public final void onSuccess(Object response) {
        CommonJsonObjModel model = (CommonJsonObjModel) response;
        // A null response is dropped with no callback at all.
        if (model != null) {
            if (model.isSuccess() && model.getData() != null) {
                if (amount > 0.0) {
                    FragmentActivity context = host.activity;
                    String htmlForm = ((PaymentResponseModel) model.getData()).getHtmlForm();
                    String token = ((PaymentResponseModel) model.getData()).getToken();
                    String ref = ((PaymentResponseModel) model.getData()).getPaymentReferenceNo();

                    Bundle bundle = new Bundle();
                    bundle.putString("moduleId", moduleId);
                    bundle.putString("orderId", orderId);
                    bundle.putString("htmlForm", htmlForm);
                    bundle.putString("token", token);
                    bundle.putString("referenceNo", ref);
                    CashConfirmDialog dialog = new CashConfirmDialog();
                    dialog.setArguments(bundle);
                    if (!dialog.isVisible()) {
                        // The activity must be an AppCompatActivity for the lifecycle check, and a
                        // BaseActivity for its fragment manager.
                        AppCompatActivity activity = (AppCompatActivity) context;
                        // Only show while the activity is alive and in the foreground
                        if (!activity.isFinishing() && !activity.isDestroyed()
                                && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        }
                    }
                } else {
                    ((PaymentResponseModel) model.getData()).getPaymentReferenceNo();
                    // With no amount to pay, no dialog appears and the order is confirmed at once.
                    PaymentOrderManager.confirmOrder(host, moduleId, orderId);
                }
            } else {
                errorHandler.handleOtpError(model.getMessage());
            }
        }
    }

    @Override public final void onUnsuccessful(CommonJsonObjModel model) {
        errorHandler.handleOtpError(model.getMessage());
    }
}
