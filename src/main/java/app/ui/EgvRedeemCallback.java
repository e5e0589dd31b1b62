/*
 * Handles the response to an e-gift voucher redeem request during payment. A successful response
 * passes the stored order ID and product subtext to PaymentOrderManager.confirmOrder. A failure,
 * an unsuccessful response or a non-success model shows its message and returns to the home
 * screen, while a null model returns home without a message.
 */
package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;

public final class EgvRedeemCallback implements ApiCallback {
    public final PaymentOrderManager fragment;
    public EgvRedeemCallback(PaymentOrderManager fragment, String orderId, String productNameSubText) {
        this.fragment = fragment;
        // Both strings are kept only to be forwarded to confirmOrder on success.
        this.firstArg = orderId;
        this.secondArg = productNameSubText;
    }
    public final String firstArg;
    public final String secondArg;

    @Override
    public final void onFailure(AppException error) {
        Utils.getToastMsg(fragment.activity, error.getMessage(), 1);
        Utils.backToHomeScreen(fragment.activity);
    }
    @Override
    public final void onUnsuccessful(CommonJsonObjModel jsonObjModel) {
        Utils.getToastMsg(fragment.activity, jsonObjModel.getMessage(), 1);
        Utils.backToHomeScreen(fragment.activity);
    }
    @Override
    public final void onSuccess(Object data1){
        CommonJsonObjModel jsonObjModel = (CommonJsonObjModel) data1;
        if (null != jsonObjModel)
            if (jsonObjModel.isSuccess())
                PaymentOrderManager.confirmOrder(fragment, firstArg, secondArg);
            else {
                Utils.getToastMsg(fragment.activity, jsonObjModel.getMessage(),
                        1);
                Utils.backToHomeScreen(fragment.activity);
            }
        else
            Utils.backToHomeScreen(fragment.activity);
    }
}
