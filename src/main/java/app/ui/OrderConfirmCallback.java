/*
 * Opens the payment fragment for the host's activity once the order-confirm call ends, always with
 * the same orderId and customerId; only the transaction details passed along differ. Whenever the
 * response is non-null, the details come from PaymentOrderManager.toTransactionDetails of the
 * response data, whatever the status is, even if it is null. A null response, a failure or an
 * unsuccessful reply passes a new empty TransactionDetailsModel instead.
 */
package app.ui;

import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.OrderConfirmResponseModel;

public final class OrderConfirmCallback implements ApiCallback {
    public final PaymentOrderManager host;
    public final String orderId;
    public final String customerId;

    public OrderConfirmCallback(PaymentOrderManager host, String orderId, String customerId) {
        this.host = host;
        this.orderId = orderId;
        this.customerId = customerId;
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel<OrderConfirmResponseModel> response = (CommonJsonObjModel<OrderConfirmResponseModel>) result;
        if (response != null) {
            if (response.getData() != null) {
                if (response.getData().getStatus() != null) {
                    // The status is compared with equalsIgnoreCase, so "SUCCESSFUL" or "Failed"
                    // also match their branches.
                    if (response.getData().getStatus().equalsIgnoreCase("Successful")) {
                        PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, PaymentOrderManager.toTransactionDetails(host, response.getData(), orderId));
                    } else if (response.getData().getStatus().equalsIgnoreCase("failed")) {
                        PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, PaymentOrderManager.toTransactionDetails(host, response.getData(), orderId));
                    } else {
                        PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, PaymentOrderManager.toTransactionDetails(host, response.getData(), orderId));
                    }
                } else {
                    PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, PaymentOrderManager.toTransactionDetails(host, response.getData(), orderId));
                }
            } else {
                // In this branch getData() is null, so toTransactionDetails is given null data.
                PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, PaymentOrderManager.toTransactionDetails(host, response.getData(), orderId));
            }
        } else {
            // Without a response there is no data to convert, so a new empty details model is
            // passed.
            PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, new TransactionDetailsModel());
        }
    }

    @Override
    public void onFailure(AppException appException) {
        PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, new TransactionDetailsModel());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        PaymentHelper.openPaymentFragment(host.activity, orderId, customerId, new TransactionDetailsModel());
    }
}
