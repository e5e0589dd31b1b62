/*
 * Runs once a member's point balance has been fetched and, when the balance fits the payment mode,
 * builds and sends the order-creation request whose reply goes to
 * PaymentApis.CreateOrderResponseListener. Its fields hold the payment mode, context and details
 * captured when it was created. The same PaymentDetailsModel instance is handed to that listener,
 * which later writes the server order id and fees into it. A balance that does not fit shows an
 * insufficient-points alert, and a failed balance fetch only shows a short toast.
 */
package com.pelrolia.cboi.payment.utility;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.member.commonapis.PointBalancePresenter;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.payment.models.ContactDetails;
import com.pelrolia.cboi.payment.models.CreateOrderRequestModel;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

import java.util.ArrayList;
import java.util.Arrays;

public final class PaymentUtil$1 implements PointBalancePresenter.MemberPointListener {
    public final String paymentMode;
    public final Context context;
    public final PaymentDetailsModel paymentDetails;

    public PaymentUtil$1(String str, Context context, PaymentDetailsModel paymentDetailsModel) {
        this.paymentMode = str;
        this.context = context;
        this.paymentDetails = paymentDetailsModel;
    }

    @Override
    public void onSuccess() {
        // Point mode is refused when the available amount is below the total, for example total
        // 100 with 80 available. PointPlusCash is refused when exactly 0.0 is available, and any
        // other mode skips both checks.
        if (!this.paymentMode.equalsIgnoreCase("Point")
                || Utils.getAvailableAmount(this.context) >= this.paymentDetails.getTotalAmount()) {
            if (!this.paymentMode.equalsIgnoreCase("PointPlusCash")
                    || Utils.getAvailableAmount(this.context) != 0.0d) {
                // A new PaymentApis is made on each call, so its listener's context is this
                // listener's context.
                PaymentApis paymentApis = new PaymentApis(this.context);
                PaymentDetailsModel details = this.paymentDetails;
                CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
                requestModel.setRequestId(details.getRequestId());
                requestModel.setDescription(details.getDescription());
                requestModel.setApplicationId("");
                requestModel.setMemberIdentitfier(SessionManager.getInstance(paymentApis.context).getApplicationData().getUniqueCustomerId());
                ContactDetails contactDetails = new ContactDetails();
                contactDetails.setTelephone("");
                contactDetails.setPrefix("Mr");
                contactDetails.setFirstName(SessionManager.getInstance(paymentApis.context).getApplicationData().getFirstName());
                contactDetails.setMiddleName(SessionManager.getInstance(paymentApis.context).getApplicationData().getMiddleName());
                // TextUtils.isEmpty is true for null or "", so a missing last name is sent as a
                // single dot and the field is never empty.
                contactDetails.setLastName(TextUtils.isEmpty(SessionManager.getInstance(paymentApis.context).getApplicationData().getLastName()) ?
                        "." : SessionManager.getInstance(paymentApis.context).getApplicationData().getLastName());
                contactDetails.setEmail(details.getEmailId());
                contactDetails.setMobile(details.getMobileNumber());
                // The contact list holds exactly this one entry.
                requestModel.setContactDetails(new ArrayList<>(Arrays.asList(contactDetails)));
                requestModel.setmActivityContext((AppCompatActivity) paymentApis.context);
                requestModel.setBaseUrl(ApiConfiguration.paymentBaseUrl);
                requestModel.setUrl("Order");
                requestModel.setHeaders(FcmExecutors.A(details.getModuleId()));
                requestModel.setResponseType(new PaymentApis$1());
                NetworkService.getInstance().putRequest(requestModel, paymentApis.new CreateOrderResponseListener(details), true);
                // Returning here means the alert below is reached only when one of the two balance
                // checks refused.
                return;
            }
        }
        Utils.showAlert(this.context, this.context.getResources().getString(R.string.elite_sdk_insufficient_point_error), null);
    }

    @Override
    public void onError(String error) {
        // A failed balance fetch stops the flow here, and no order is created.
        Utils.getToastMsg(this.context, error, Toast.LENGTH_SHORT);
    }
}
