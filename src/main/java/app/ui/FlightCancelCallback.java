/*
 * Handles the reply to a flight cancellation request for CancelOrderFragment. Failures and
 * unsuccessful replies are shown as toasts with their message. A successful reply that carries a
 * non-empty cancellation id starts a second call, PaymentOrderManager.cancelOrder, using the
 * fragment's order and request ids and a PaymentCancelCallback that wraps this object.
 */
package app.ui;

import android.text.TextUtils;

import com.talletor.Utility.Utils;
import com.talletor.flights.model.FlightCancellationInitiateResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class FlightCancelCallback implements ApiCallback {
    public final CancelOrderFragment fragment;

    public FlightCancelCallback(CancelOrderFragment cancelOrderFragment) {
        this.fragment = cancelOrderFragment;
    }

    @Override
    public final void onFailure(AppException exception) {
        Utils.getToastMsg(this.fragment.getActivity(), exception.getMessage(), 1);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Utils.getToastMsg(this.fragment.getActivity(), commonJsonObjModel.getMessage(), 1);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        CancelOrderFragment fragment = this.fragment;
        // Nothing happens when the fragment has no activity, such as after it detaches, or when
        // the reply is null.
        if (!(fragment.getActivity() == null || commonJsonObjModel == null)) {
            // The data is assumed to be a FlightCancellationInitiateResponse. A success with an
            // empty or null cancellation id falls through to the toast, just like a failed reply.
            if (commonJsonObjModel.isSuccess() && !TextUtils.isEmpty(((FlightCancellationInitiateResponse) commonJsonObjModel.getData()).getCancellationId())) {
                new PaymentOrderManager(fragment.getActivity(), new PaymentCancelCallback(this)).cancelOrder(fragment.orderId, fragment.requestId, ((FlightCancellationInitiateResponse) commonJsonObjModel.getData()).getCancellationId(), ModuleIdParams.getModuleIdParamsC());
            } else {
                Utils.getToastMsg(fragment.getActivity(), commonJsonObjModel.getMessage(), 1);
            }
        }
    }
}
