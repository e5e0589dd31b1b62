/*
 * Handles the reply to a hotel cancellation request. A failure, an unsuccessful reply, a false
 * success flag or a missing cancellation id each dismiss the progress dialog and toast the
 * exception's or the reply's message. A reply that carries a cancellation id goes on to the order
 * cancellation through PaymentOrderManager.
 */
package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talletor.Utility.Utils;
import com.talletor.hotel.model.HotelCancellationInitiateResponse;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.HashMap;

public final class CancellationCallback implements ApiCallback {

    public final HotelCancelRequester fragment;

    public CancellationCallback(HotelCancelRequester hotelCancelRequester) {
        this.fragment = hotelCancelRequester;
    }

    @Override
    public final void onFailure(AppException appException) {
        HotelCancelRequester hotelCancelRequester = this.fragment;
        hotelCancelRequester.progressDialog.dismiss();
        String message = appException.getMessage();
        Utils.getToastMsg(hotelCancelRequester.activity, message, 1);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        HotelCancelRequester hotelCancelRequester = this.fragment;
        hotelCancelRequester.progressDialog.dismiss();
        String message = commonJsonObjModel.getMessage();
        Utils.getToastMsg(hotelCancelRequester.activity, message, 1);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        HotelCancelRequester hotelCancelRequester = this.fragment;
        FragmentActivity fragmentActivity = hotelCancelRequester.activity;
        // With no activity or no reply, the callback returns without further action.
        if (fragmentActivity == null || commonJsonObjModel == null) {
            return;
        }
        if (!commonJsonObjModel.isSuccess() || TextUtils.isEmpty(((HotelCancellationInitiateResponse) commonJsonObjModel.getData()).getCancellationId())) {
            hotelCancelRequester.progressDialog.dismiss();
            Utils.getToastMsg(fragmentActivity, commonJsonObjModel.getMessage(), 1);
            return;
        }
        // The manager is given the activity and a dismiss listener built around this callback.
        PaymentOrderManager paymentOrderManager = new PaymentOrderManager(fragmentActivity, new BottomSheetDismissListener(this));
        String cancellationId = ((HotelCancellationInitiateResponse) commonJsonObjModel.getData()).getCancellationId();
        HashMap headers = ModuleIdParams.getModuleIdParamsD();
        // The cancellation id from this reply is sent in one cancelOrder call, together with the
        // requester's order id, its cancel details and the module headers.
        paymentOrderManager.cancelOrder(hotelCancelRequester.orderId, hotelCancelRequester.cancelDetails, cancellationId, headers);
    }
}
