/*
 * Builds a recharge request model from the given account, amount, operator, region and mobile
 * number and hands it to the shared ApiClient. The string result comes back through a
 * StringResultCallback that wraps this requester and the listener.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.recharge.model.RechargeRequestModel;

/**
 * Handles the logic for requesting a provider account recharge
 */
public final class RechargeRequester {
    public final FragmentActivity activity;

    public RechargeRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public void submitRecharge(String accountNo, String amount, String operatorCode, String regionCode, String mobileNumber, TextResultListener listener) {
        RechargeRequestModel rechargeModel = new RechargeRequestModel();
        rechargeModel.setAccountNo(accountNo);
        rechargeModel.setAmount(amount);
        rechargeModel.setOperatorCode(operatorCode);
        rechargeModel.setRegionCode(regionCode);
        rechargeModel.setCategoryName("");
        // The stored activity must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        rechargeModel.setmActivityContext((AppCompatActivity) activity);
        rechargeModel.setBaseUrl(AppConfig.recommendationApiUrl);
        rechargeModel.setUrl("Recharge/Request");
        // The mobile number reaches the model only through the headers built from it.
        rechargeModel.setHeaders(PaymentUtils.buildHeaders(mobileNumber));
        rechargeModel.setResponseType(new CommonJsonStringTypeToken());
        ApiClient.getInstance().request(
                rechargeModel,
                new StringResultCallback(this, listener),
                true
        );
    }
}
