/*
 * Wraps the payment-order network calls and the listeners that react to their replies, all sharing
 * one Context. Each step casts that context to AppCompatActivity, BaseActivity or Activity as it
 * needs. The order-creation listener checks the point balance and opens PaymentActivity with the
 * encrypted order details. The payment listener either shows CashConfirmDialogFragment when the
 * amount is above zero or goes straight to confirmOrder, and a successful cash confirmation also
 * leads to confirmOrder, whose listener reports the outcome through FcmExecutors.B with true or
 * false. cancelOrder sends a cancellation whose success alert pops a fragment, and every listener
 * is a non-static inner class so it reads the shared context field.
 */
package com.pelrolia.cboi.payment.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.activity.PaymentActivity;
import com.pelrolia.cboi.payment.fragments.CashConfirmDialogFragment;
import com.pelrolia.cboi.payment.interfaces.OtpReferenceListener;
import com.pelrolia.cboi.payment.interfaces.PaymentFailureListener;
import com.pelrolia.cboi.payment.models.CancelOrderRequest;
import com.pelrolia.cboi.payment.models.CancelOrderResponse;
import com.pelrolia.cboi.payment.models.CreateOrderResponseModel;
import com.pelrolia.cboi.payment.models.OrderConfirmResponseModel;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;
import com.pelrolia.cboi.payment.models.PaymentOtpResponse;
import com.pelrolia.cboi.payment.models.PaymentResponseModel;

import java.util.HashMap;

public class PaymentApis {
    /**
     * Read by the inner listeners when a reply arrives, not when the request is built, so its
     * value at reply time is what gets used.
     */
    public Context context;

    public PaymentApis(Context context) {
        this.context = context;
    }

    /**
     * Handles the reply to the order-creation request and writes the server's order id, processing
     * fee and amount into the details object it was given before deciding whether to open
     * PaymentActivity.
     */
    public class CreateOrderResponseListener implements RetrofitListener {

        public PaymentDetailsModel details;

        public CreateOrderResponseListener(PaymentDetailsModel details) {
            this.details = details;
        }

        /**
         * Gives PaymentApis$CreateOrderResponseListener$1 the enclosing instance so its dialog
         * button can reach the shared context.
         */
        PaymentApis getPaymentApis() {
            return PaymentApis.this;
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(context, response.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<CreateOrderResponseModel> commonJsonObjModel = (CommonJsonObjModel<CreateOrderResponseModel>) response;
            // A null body ends with the generic error toast and no activity is started.
            if (commonJsonObjModel == null) {
                Utils.getToastMsg(context, context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong), Toast.LENGTH_LONG);
                return;
            }
            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                // A null or empty order id goes to the else branch, an alert whose button finishes
                // the activity, so the flow cannot continue without an id.
                if (!TextUtils.isEmpty(commonJsonObjModel.getData().getOrderId())) {
                    // Server values overwrite the local ones first, because the balance checks
                    // below read the total and fee back from details.
                    details.setOrderId(commonJsonObjModel.getData().getOrderId());
                    details.setProcessingFee(commonJsonObjModel.getData().getProcessingFee());
                    details.setTotalAmount(commonJsonObjModel.getData().getAmount());
                    // Checks the point balance against the module's payment mode and processing fee mode
                    boolean canProceed = true;
                    String moduleId = details.getModuleId();
                    double totalAmount = details.getTotalAmount();
                    double processingFee = details.getProcessingFee();
                    String processingFeeMode = FcmExecutors.w(moduleId);
                    String paymentMode = FcmExecutors.c(context, moduleId);
                    // Point payment with a cash processing fee is refused whatever the balance is.
                    if (paymentMode.equalsIgnoreCase("Point") && processingFeeMode.equalsIgnoreCase("Cash")) {
                        Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
                        canProceed = false;
                    } else if (paymentMode.equalsIgnoreCase("Point")
                            && (processingFeeMode.equalsIgnoreCase("Points") || processingFeeMode.equalsIgnoreCase("All"))
                            && Utils.getAvailableAmount(context) < totalAmount + processingFee) {
                        // Reached for Point payment with the fee in Points or All when the balance
                        // is below total plus fee; for example total 100, fee 10 and balance 105
                        // give 105 < 110, so this alert shows.
                        Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_error_pf_by_point), null);
                        canProceed = false;
                    } else if (paymentMode.equalsIgnoreCase("Cash") && processingFeeMode.equalsIgnoreCase("Points")
                            || paymentMode.equalsIgnoreCase("OnlyPointOnlyCash") && processingFeeMode.equalsIgnoreCase("Points")
                            && Utils.getAvailableAmount(context) < totalAmount + processingFee
                            || (paymentMode.equalsIgnoreCase("PointPlusCash") || paymentMode.equalsIgnoreCase("All"))
                            && processingFeeMode.equalsIgnoreCase("Points") && Utils.getAvailableAmount(context) < processingFee) {
                        // && binds tighter than ||, so this branch fires on any of three cases:
                        // Cash with a Points fee, with no balance test; OnlyPointOnlyCash with a
                        // Points fee and balance below total plus fee; or PointPlusCash or All
                        // with a Points fee and balance below the fee alone. For PointPlusCash
                        // with fee 20 and balance 50, 50 < 20 is false, so the flow continues.
                        Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
                        canProceed = false;
                    }
                    // True for any mode pair no branch matched, including mode strings not listed
                    // above.
                    if (canProceed) {
                        Intent intent = new Intent(context, PaymentActivity.class);
                        // The whole details object, with the server order id and fees just set, is
                        // serialized by Gson and passed to Aes256Algorithm.encryptGcm with the key
                        // from FcmExecutors.H(ApiConfiguration.encryptionKey); PaymentActivity
                        // receives only this ciphertext.
                        String encrypt = Aes256Algorithm.encryptGcm(new Gson().toJson(details), FcmExecutors.H(ApiConfiguration.encryptionKey));
                        intent.putExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS, encrypt);
                        context.startActivity(intent);
                    }

                } else {
                    Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong),
                            new PaymentApis$CreateOrderResponseListener$1(this));
                }

            } else {
                // Covers both an unsuccessful envelope and a successful one with null data; the
                // server message is shown as a toast.
                Utils.getToastMsg(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(context, error.getMessage(), Toast.LENGTH_LONG);
        }
    }


    /**
     * Passes the OTP reference from a successful reply to the given OtpReferenceListener; every
     * other outcome only shows a toast.
     */
    public class OtpApiResponseListener implements RetrofitListener {
        public OtpReferenceListener mListener;

        public OtpApiResponseListener(OtpReferenceListener listener) {
            this.mListener = listener;

        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(context, response.getMessage(), Toast.LENGTH_LONG);


        }

        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<PaymentOtpResponse> commonJsonObjModel = (CommonJsonObjModel<PaymentOtpResponse>) response;
            // Returns without any toast when the context or the body is null, and mListener is not
            // called.
            if (context == null || commonJsonObjModel == null) {
                return;
            }
            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                Utils.getToastMsg(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
                // mListener is called only here, on success with data present, so it must be
                // non-null when such a reply arrives.
                mListener.setOtpReferenceId(commonJsonObjModel.getData().getOtpReference());
            } else {
                Utils.getToastMsg(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
            }

        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(context, error.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Reacts to the payment request. Every failure outcome except a null body reaches
     * failureListener.onPaymentFailed with a message, and a null body returns without any
     * callback.
     */
    public class PaymentResponseListener implements RetrofitListener {
        public String orderId;
        public String moduleId;
        public PaymentFailureListener failureListener;
        public double amount;

        public PaymentResponseListener(String moduleId, String orderId, double amount, PaymentFailureListener failureListener) {
            this.orderId = orderId;
            this.moduleId = moduleId;
            this.amount = amount;
            this.failureListener = failureListener;
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            failureListener.onPaymentFailed(response.getMessage());

        }

        @Override
        public void onSuccess(Object response) {

            CommonJsonObjModel<PaymentResponseModel> paymentResponse = (CommonJsonObjModel<PaymentResponseModel>) response;
            if (paymentResponse == null) {
                return;
            }
            if (paymentResponse.isSuccess() && paymentResponse.getData() != null) {


                // An amount above zero shows the confirmation dialog carrying the server's form,
                // token and reference; zero or less skips the dialog and confirms the order at
                // once.
                if (amount > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("moduleId", moduleId);
                    bundle.putString("orderId", orderId);
                    bundle.putString("htmlForm", paymentResponse.getData().getHtmlForm());
                    bundle.putString("token", paymentResponse.getData().getToken());
                    bundle.putString("referenceNo", paymentResponse.getData().getPaymentReferenceNo());
                    CashConfirmDialogFragment fragment = new CashConfirmDialogFragment();
                    fragment.setArguments(bundle);
                    if (!fragment.isVisible()) {
                        AppCompatActivity activity = (AppCompatActivity) context;
                        // The dialog is shown only while the activity is resumed and neither
                        // finishing nor destroyed; otherwise it is dropped, and failureListener is
                        // not called.
                        if (!activity.isFinishing() && !activity.isDestroyed()
                                && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            fragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        }
                    }
                } else {
                    // Passes moduleId in confirmOrder's accessToken position and the payment
                    // reference as its requestId.
                    confirmOrder(PaymentApis.this, moduleId, orderId, paymentResponse.getData().getPaymentReferenceNo());
                }
            } else {
                failureListener.onPaymentFailed(paymentResponse.getMessage());
            }


        }

        @Override
        public void onError2(RetrofitException error) {
            failureListener.onPaymentFailed(error.getMessage());
        }
    }


    /**
     * Continues to confirmOrder only for a successful envelope, forwarding its three stored values
     * in the same order. A null body, an unsuccessful envelope, onResponse2 or an error each end
     * with backToHomeScreen, which needs the context to be an Activity.
     */
    public class CashConfirmResponseListener implements RetrofitListener {

        public String accessToken;
        public String orderId;
        public String requestId;

        public CashConfirmResponseListener(String accessToken, String orderId, String requestId) {
            this.accessToken = accessToken;
            this.orderId = orderId;
            this.requestId = requestId;
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(context, response.getMessage(), Toast.LENGTH_LONG);
            Utils.backToHomeScreen((Activity) context);

        }

        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<Boolean> cashConfirmResponse = (CommonJsonObjModel<Boolean>) response;

            if (cashConfirmResponse == null) {

                Utils.backToHomeScreen((Activity) context);
                return;
            }
            if (cashConfirmResponse.isSuccess()) {
                confirmOrder(PaymentApis.this, accessToken, orderId, requestId);

            } else {
                Utils.getToastMsg(context, cashConfirmResponse.getMessage(), Toast.LENGTH_LONG);
                Utils.backToHomeScreen((Activity) context);
            }
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(context, error.getMessage(), Toast.LENGTH_LONG);
            Utils.backToHomeScreen((Activity) context);
        }
    }

    /**
     * Static, but it takes the PaymentApis explicitly so it can build the inner listener with
     * apis.new. The URL path is Order/{orderId}/Confirm, so orderId 42 gives Order/42/Confirm, and
     * the reply is read through PaymentApis$4 as an OrderConfirmResponseModel envelope.
     */
    public static void confirmOrder(PaymentApis apis, String accessToken, String orderId, String requestId) {
        Request<Object> confirmOrderRequest = new Request<>();
        confirmOrderRequest.setmActivityContext((AppCompatActivity) apis.context);
        confirmOrderRequest.setBaseUrl(ApiConfiguration.paymentBaseUrl);
        confirmOrderRequest.setUrl("Order/" + orderId + "/Confirm");
        confirmOrderRequest.setHeaders(FcmExecutors.A(accessToken));
        confirmOrderRequest.setResponseType(new PaymentApis$4());
        // The same three values go to the listener so the final FcmExecutors.B call can carry
        // them.
        NetworkService.getInstance().putRequest(confirmOrderRequest, apis.new OrderConfirmResponseListener(accessToken, orderId, requestId), true);

    }

    /**
     * Turns every outcome into one FcmExecutors.B call. The flag is true only when the data's
     * status equals Successful ignoring case, and false for onResponse2, errors, a null body, null
     * data, a null status or any other status.
     */
    public class OrderConfirmResponseListener implements RetrofitListener {

        public String accessToken;
        public String orderId;
        public String requestId;

        public OrderConfirmResponseListener(String accessToken, String orderId, String requestId) {
            this.accessToken = accessToken;
            this.orderId = orderId;
            this.requestId = requestId;
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {

           FcmExecutors.B(context, accessToken, orderId, requestId, false);
        }

        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<OrderConfirmResponseModel> orderConfirmResponseModel = (CommonJsonObjModel<OrderConfirmResponseModel>) response;
            // The null checks run left to right and stop early, so getStatus is never called on
            // null data; "SUCCESSFUL" counts as success, "Success" does not.
            if (orderConfirmResponseModel != null && orderConfirmResponseModel.getData() != null && orderConfirmResponseModel.getData().getStatus() != null &&
                    orderConfirmResponseModel.getData().getStatus().equalsIgnoreCase("Successful")) {
                FcmExecutors.B(context, accessToken, orderId, requestId, true);
            } else {
                FcmExecutors.B(context, accessToken, orderId, requestId, false);
            }

        }

        @Override
        public void onError2(RetrofitException error) {
            FcmExecutors.B(context, accessToken, orderId, requestId, false);
        }
    }

    /**
     * The caller supplies the headers here. The URL path is Order/{orderNumber}/Cancel, both ids
     * travel in the CancelOrderRequest body, and a new CancelOrderApiResponse handles the reply.
     */
    public void cancelOrder(String orderNumber, String requestId, String cancellationRequestId, HashMap<String, String> headers) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(headers);
        request.setBaseUrl(ApiConfiguration.paymentBaseUrl);
        request.setUrl("Order/" + orderNumber + "/Cancel");
        request.setCancellationRequestId(cancellationRequestId);
        request.setRequestId(requestId);
        request.setResponseType(new PaymentApis$6());
        NetworkService.getInstance().putRequest(request, new CancelOrderApiResponse(), true);
    }

    /**
     * On success it shows an alert whose button pops one fragment through
     * PaymentApis$CancelOrderApiResponse$1; an unsuccessful envelope, onResponse2 and errors only
     * show a toast.
     */
    public class CancelOrderApiResponse implements RetrofitListener {

        /**
         * Lets the dialog button listener reach the enclosing instance and its context.
         */
        PaymentApis getPaymentApis() {
            return PaymentApis.this;
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(context, response.getMessage(), Toast.LENGTH_LONG);

        }

        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<CancelOrderResponse> responseModel = (CommonJsonObjModel<CancelOrderResponse>) response;
            // Returns without feedback when the context or the body is null.
            if (context == null || responseModel == null) {
                return;
            }
            if (responseModel.isSuccess()) {
                Utils.showAlert(context, context.getString(R.string.elite_sdk_booking_cancelled_successfully),
                        new PaymentApis$CancelOrderApiResponse$1(this));
            } else {
                Utils.getToastMsg(context, responseModel.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(context, error.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
