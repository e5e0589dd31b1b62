/*
 * Builds and sends the order service calls around a payment: creating an order, confirming it,
 * requesting a payment OTP, confirming a cash payment and cancelling an order. Every request uses
 * the held activity as its context, cast to AppCompatActivity. Each is handed to ApiClient with a
 * callback object that receives this manager, so results come back through those callbacks rather
 * than return values. toTransactionDetails copies a confirm response into a transaction details
 * model.
 */
package app.ui;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.payment.models.CancelOrderRequest;
import com.talletor.payment.models.CashConfirmRequestModel;
import com.talletor.payment.models.ContactDetails;
import com.talletor.payment.models.CreateOrderRequestModel;
import com.talletor.payment.models.OrderConfirmResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentOtpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class PaymentOrderManager {

    public final FragmentActivity activity;
    /**
     * Set only by the two-argument constructor; it stays null when the one-argument constructor is
     * used.
     */
    public VoidCallback2 listener;

    public PaymentOrderManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public PaymentOrderManager(FragmentActivity activity, VoidCallback2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A null confirmModel yields an empty TransactionDetailsModel rather than null. Only the
     * non-null case records the module id.
     */
    public static TransactionDetailsModel toTransactionDetails(PaymentOrderManager manager,
                                                               OrderConfirmResponseModel confirmModel,
                                                               String moduleId) {
        TransactionDetailsModel detailsModel = new TransactionDetailsModel();

        if (confirmModel != null) {
            detailsModel.setOrderId(confirmModel.getOrderId());
            detailsModel.setOrderNo(confirmModel.getOrderNo());
            detailsModel.setDescription(confirmModel.getDescription());
            detailsModel.setAmount(confirmModel.getAmount());
            detailsModel.setStatus(confirmModel.getStatus());
            detailsModel.setTransactionDate(confirmModel.getTransactionDate());
            detailsModel.setModuleId(moduleId);
            detailsModel.setTransactionDetails(confirmModel.getPaymentTransactions());
            detailsModel.setRequestId(confirmModel.getRequestId());
        }
        return detailsModel;
    }

    /**
     * For example, orderId "42" gives the path Order/42/Confirm, and the headers come from the
     * module defaults for moduleId.
     */
    public static void confirmOrder(PaymentOrderManager manager, String moduleId, String orderId) {
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) manager.activity);
        request.setBaseUrl(AppConfig.orderApiUrl);
        request.setUrl("Order/" + orderId + "/Confirm");
        request.setHeaders(PaymentHelper.getModuleDefaults(moduleId));
        request.setResponseType(new OrderConfirmResponseTypeToken());
        // moduleId and orderId travel with the callback, along with the manager.
        ApiClient.getInstance().request(request, new OrderConfirmCallback(manager, moduleId, orderId), true);
    }

    public final void createOrder(final PaymentDetailsModel detailsModel) {
        CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
        requestModel.setRequestId(detailsModel.getRequestId());
        requestModel.setDescription(detailsModel.getDescription());
        requestModel.setApplicationId("");
        // The member identifier and contact name come from the shared application data, not from
        // detailsModel. detailsModel supplies the request id, description, email, mobile and
        // module id.
        requestModel.setMemberIdentitfier(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());

        ContactDetails contactDetails = new ContactDetails();
        contactDetails.setTelephone("");
        contactDetails.setPrefix("Mr");
        contactDetails.setFirstName(ApplicationDataManager.getInstance().getApplicationData().getFirstName());
        contactDetails.setMiddleName(ApplicationDataManager.getInstance().getApplicationData().getMiddleName());

        // An empty or null last name is replaced by "." so the field is never sent blank; a
        // present name is used unchanged.
        contactDetails.setLastName(TextUtils.isEmpty(
                ApplicationDataManager.getInstance().getApplicationData().getLastName()) ? "." : ApplicationDataManager.getInstance().getApplicationData().getLastName());
        contactDetails.setEmail(detailsModel.getEmailId());
        contactDetails.setMobile(detailsModel.getMobileNumber());
        // The order carries exactly one contact entry, wrapped in a mutable ArrayList.
        requestModel.setContactDetails(new ArrayList<>(Arrays.asList(contactDetails)));
        requestModel.setmActivityContext((AppCompatActivity) activity);
        requestModel.setBaseUrl(AppConfig.orderApiUrl);
        requestModel.setUrl("Order");
        requestModel.setHeaders(PaymentHelper.getModuleDefaults(detailsModel.getModuleId()));
        requestModel.setResponseType(new CreateOrderTypeToken());
        ApiClient.getInstance().request(requestModel, new PaymentOrderCallback(this, detailsModel), true);
    }

    /**
     * Sends the OTP to the mobile number stored in application data. detailsModel only contributes
     * its module id, and stateHolder is passed through to the response handler.
     */
    public final void sendPaymentOtp(final PaymentDetailsModel detailsModel, final StateHolder stateHolder) {
        PaymentOtpRequest requestModel = new PaymentOtpRequest();
        requestModel.setmActivityContext((AppCompatActivity) activity);
        requestModel.setResponseType(new PaymentOtpType());
        requestModel.setBaseUrl(AppConfig.memberApiUrl);
        requestModel.setHeaders(ModuleIdParams.getOtpHeaders());
        requestModel.setCommunicationModuleId(detailsModel.getModuleId());
        requestModel.setUrl("SendOTP/PAYMENT/WEB/Anonymous");
        requestModel.setMobile(ApplicationDataManager.getInstance().getApplicationData().getMobileNumber());
        requestModel.setUniqueCustomerId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());
        ApiClient.getInstance().request(requestModel, new OtpResponseHandler(this, stateHolder), true);
    }

    /**
     * Only tokenNo is set on the request; transactionId and orderId go only to EgvRedeemCallback.
     */
    public final void confirmCashPayment(String transactionId, String orderId, String tokenNo) {
        CashConfirmRequestModel confirmRequestModel = new CashConfirmRequestModel();
        confirmRequestModel.setmActivityContext((AppCompatActivity) activity);
        confirmRequestModel.setBaseUrl(AppConfig.paymentGatewayUrl);
        HashMap<String, String> headers = new HashMap<>();
        // A fresh header map with a single fixed ModuleId, whereas createOrder and confirmOrder
        // derive headers from a module id.
        headers.put("ModuleId", "94a6ff9c-bdfa-11e7-8376-00155d0a0867");
        confirmRequestModel.setHeaders(headers);
        confirmRequestModel.setUrl("Payment/Cash/Confirm");
        confirmRequestModel.setResponseType(new BooleanResponseType());
        confirmRequestModel.setTokenNo(tokenNo);
        ApiClient.getInstance().request(confirmRequestModel, new EgvRedeemCallback(this, transactionId, orderId), true);
    }

    /**
     * The caller supplies the full header map, which is used as given. For example, orderId "42"
     * gives Order/42/Cancel, with requestId and cancellationRequestId set on the request.
     */
    public final void cancelOrder(String orderId, String requestId, String cancellationRequestId, HashMap headers) {
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setmActivityContext((AppCompatActivity) activity);
        cancelOrderRequest.setHeaders(headers);
        cancelOrderRequest.setBaseUrl(AppConfig.orderApiUrl);
        cancelOrderRequest.setUrl("Order/" + orderId + "/Cancel");
        cancelOrderRequest.setCancellationRequestId(cancellationRequestId);
        cancelOrderRequest.setRequestId(requestId);
        cancelOrderRequest.setResponseType(new CancelOrderResponseType());
        ApiClient.getInstance().request(cancelOrderRequest, new BookingCancelCallback(this), true);
    }
}
