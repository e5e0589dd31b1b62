/*
 * Relays a string-valued API reply to the caller's listener. Every failure and unsuccessful reply
 * becomes a toast on the requester's activity, showing the error or server message. A successful
 * reply with data is passed on as a String.
 */
package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;

public final class StringResultCallback implements ApiCallback {
    public final RechargeRequester host;
    public final TextResultListener callback;

    public StringResultCallback(RechargeRequester host, TextResultListener callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onFailure(AppException error) {
        // The value 1 is passed as the toast duration argument, which is the same in all three
        // handlers.
        Utils.getToastMsg(host.activity, error.getMessage(), 1);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result) {
        RechargeRequester rr = host;
        Utils.getToastMsg(rr.activity, result.getMessage(), 1);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel result = (CommonJsonObjModel) o;
        RechargeRequester rr = host;
        // A reply that succeeded but carries no data is shown as a toast of its message rather
        // than sent to the listener.
        if (result.isSuccess() && result.getData() != null) {
            // The data must be a String; any other type makes this cast throw.
            callback.onResult((String) result.getData());
        } else {
            Utils.getToastMsg(rr.activity, result.getMessage(), 1);
        }
    }
}
