package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentResponseModel;

/**
 * The answer to a payment request. With a card share left to pay, the bank's form opens in the
 * cash-confirm dialog; otherwise the order is confirmed at once. Any refusal goes to the payment
 * screen's failure handling.
 */
public final class PaymentResponseListener implements ApiCallback {
    public final PaymentOrderManager controller;
    public final String moduleId;
    public final String orderId;
    public final double amount;
    public final PaymentCompletionCallback failureListener;

    public PaymentResponseListener(PaymentOrderManager controller, String moduleId, String orderId, double amount,
                                   PaymentCompletionCallback failureListener) {
        this.controller = controller;
        this.moduleId = moduleId;
        this.orderId = orderId;
        this.amount = amount;
        this.failureListener = failureListener;
    }

    @Override
    public void onFailure(AppException e) {
        failureListener.onPaymentFailed(e.getMessage());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        failureListener.onPaymentFailed(errorModel.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel<PaymentResponseModel> response = (CommonJsonObjModel<PaymentResponseModel>) result;
        if (response == null) {
            return;
        }
        if (!response.isSuccess()) {
            failureListener.onPaymentFailed(response.getMessage());
            return;
        }
        if (amount > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("moduleId", moduleId);
            bundle.putString("orderId", orderId);
            bundle.putString("htmlForm", response.getData().getHtmlForm());
            bundle.putString("token", response.getData().getToken());
            bundle.putString("referenceNo", response.getData().getPaymentReferenceNo());
            CashConfirmDialog dialog = new CashConfirmDialog();
            dialog.setArguments(bundle);
            AppCompatActivity activity = (AppCompatActivity) controller.activity;
            // A dialog shown after the activity saved its state throws, so it is shown only while
            // the activity is resumed.
            if (!activity.isFinishing() && !activity.isDestroyed()
                    && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "");
            }
        } else {
            PaymentOrderManager.confirmOrder(controller, moduleId, orderId);
        }
    }
}
