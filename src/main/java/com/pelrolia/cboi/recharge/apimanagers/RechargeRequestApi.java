/*
 * Submits a recharge request and reports the request id the server returns. requestRecharge fills
 * a RechargeRequestModel, which also acts as the request itself by carrying the base URL, path,
 * headers and response type, and sends it as a PUT through NetworkService. The inner
 * RechargeRequestListener passes a successful non-null string payload to the caller's
 * RequestIdListener. An unsuccessful reply, an object response or a network error is shown as a
 * long toast instead, using the stored context.
 */
package com.pelrolia.cboi.recharge.apimanagers;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.recharge.model.RechargeRequestModel;

public class RechargeRequestApi {
    /**
     * Used both as the activity for the request and as the toast context, so it must be an
     * AppCompatActivity.
     */
    public Context context;

    public RechargeRequestApi(Context context) {
        this.context = context;
    }

    public void requestRecharge(String accountNo, String amount, String operatorCode, String regionCode,
                                String moduleId, final RequestIdListener listener) {
        RechargeRequestModel rechargeRequestModel = new RechargeRequestModel();
        rechargeRequestModel.setAccountNo(accountNo);
        rechargeRequestModel.setAmount(amount);
        rechargeRequestModel.setOperatorCode(operatorCode);
        rechargeRequestModel.setRegionCode(regionCode);
        // The category name is always sent as an empty string for this request.
        rechargeRequestModel.setCategoryName("");
        rechargeRequestModel.setmActivityContext((AppCompatActivity) context);
        rechargeRequestModel.setBaseUrl(ApiConfiguration.RECHARGE_BASE_URL);
        rechargeRequestModel.setUrl("Recharge/Request");
        rechargeRequestModel.setHeaders(FcmExecutors.A(moduleId));

        // The reply is parsed as CommonJsonObjModel<String>, whose data onDataReceived casts to
        // String.
        TypeToken<CommonJsonObjModel<String>> responseType = new TypeToken<CommonJsonObjModel<String>>() {
        };
        rechargeRequestModel.setResponseType(responseType);
        NetworkService.getInstance().putRequest(rechargeRequestModel, new RechargeRequestListener(listener), true);
    }

    /**
     * This is an inner class, so its toasts use the enclosing RechargeRequestApi's context.
     */
    public class RechargeRequestListener implements RetrofitListener {

        public RequestIdListener listener;

        public RechargeRequestListener(RequestIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDataReceived(Object response) {
            CommonJsonObjModel responseData = (CommonJsonObjModel) response;
            // Both checks are needed, because a success flag with null data still falls through to
            // the toast path rather than calling the listener.
            if (responseData.isSuccess() && responseData.getData() != null) {
                listener.onRequestIdReceived((String) responseData.getData());
            } else {
                Utils.getToastMsg(context, responseData.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjRes) {
            Utils.getToastMsg(context, commonJsonObjRes.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onError2(RetrofitException e) {
            Utils.getToastMsg(context, e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    public interface RequestIdListener {

        void onRequestIdReceived(String requestId);
    }
}
