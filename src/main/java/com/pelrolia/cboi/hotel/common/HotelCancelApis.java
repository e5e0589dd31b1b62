/*
 * Runs the two-step hotel cancellation that starts when the user confirms in the cancellation
 * bottom sheet. The sheet's Yes handler sends the cancellation request, and its reply goes to
 * CancelOrderRequestResponses. If the booking is cancellable, that listener posts the initiate
 * call, whose reply goes to CancellationInitiateResponses. That listener passes the returned
 * cancellation id to PaymentApis.cancelOrder. Both listeners are inner classes that read the
 * context, ids and dialog of the enclosing instance, and every failure branch dismisses the dialog
 * and shows a toast.
 */
package com.pelrolia.cboi.hotel.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.hotel.model.HotelCancellationInitiateRequest;
import com.pelrolia.cboi.hotel.model.HotelCancellationInitiateResponse;
import com.pelrolia.cboi.hotel.model.HotelCancellationRequestResponse;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.utility.PaymentApis;

public class HotelCancelApis {

    /**
     * Set once by the constructor and only read afterwards by both listeners.
     */
    public Context context;
    public String bookingId,orderRef;
    public BottomSheetDialogFragment dialog;


    /**
     * The context must be an AppCompatActivity, because the initiate request casts it to one.
     */
    public HotelCancelApis(Context context, String bookingId, String orderRef, BottomSheetDialogFragment dialog) {
        this.context=context;
        this.bookingId=bookingId;
        this.orderRef=orderRef;
        this.dialog=dialog;
    }

    public class CancelOrderRequestResponses implements RetrofitListener {

        @Override
        public void onSuccess(Object object) {
            // This unchecked cast is valid only because the request that registered this listener
            // set the matching TypeToken.
            CommonJsonObjModel<HotelCancellationRequestResponse> commonJsonObjModel
                    =(CommonJsonObjModel<HotelCancellationRequestResponse>) object;

            // When the context or the reply is null, nothing happens and the dialog stays open.
            if (context != null && commonJsonObjModel != null) {
                if (commonJsonObjModel.isSuccess()
                        && commonJsonObjModel.getData() != null) {
                    // Only a cancellable booking goes on to the initiate step. Any other
                    // successful reply ends the flow with a fixed toast.
                    if(commonJsonObjModel.getData().isCancellable()){
                        // Booking can be cancelled: initiate the cancellation
                        HotelCancellationInitiateRequest request = new HotelCancellationInitiateRequest();
                        request.setmActivityContext((AppCompatActivity) context);
                        request.setHeaders(FcmExecutors.c0());
                        request.setBaseUrl(ApiConfiguration.BASE_URL);
                        request.setUrl("Hotel/Cancellation/Initiate");
                        request.setBookingId(bookingId);
                        // NetworkService uses this type to parse the reply, and the cast in
                        // CancellationInitiateResponses.onSuccess depends on it.
                        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationInitiateResponse>>() {});
                        // This call carries the request body that holds the booking id, while the
                        // first step put the id in the URL path.
                        NetworkService.getInstance().callApiWithBody(request, new CancellationInitiateResponses(), false);

                    }else{
                        dialog.dismiss();
                        Utils.getToastMsg(context, "Can not cancel order",1);
                    }
                } else {
                    // A failed reply or one with no data shows the server's message.
                    dialog.dismiss();
                    Utils.getToastMsg(context, commonJsonObjModel.getMessage(),1);
                }
            }
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            dialog.dismiss();
            Utils.getToastMsg(context,retrofitError.getMessage(),1);
        }

        @Override
        public void onResponse2(CommonJsonObjModel baseModel) {
            dialog.dismiss();
            Utils.getToastMsg(context, baseModel.getMessage(),1);
        }
    }



    public class CancellationInitiateResponses implements RetrofitListener {

        @Override
        public void onSuccess(Object object) {
            CommonJsonObjModel<HotelCancellationInitiateResponse> commonJsonObjModel
                    =(CommonJsonObjModel<HotelCancellationInitiateResponse>) object;
            if (context != null && commonJsonObjModel != null) {
                // TextUtils.isEmpty treats both null and "" as missing, so either one goes to the
                // else branch.
                if (commonJsonObjModel.isSuccess()
                        && !TextUtils.isEmpty(commonJsonObjModel.getData().getCancellationId())) {
                    // The flow passes to PaymentApis here. This class doesn't dismiss the dialog
                    // on this path.
                    PaymentApis apis = new PaymentApis(context);
                    apis.cancelOrder(orderRef,bookingId
                            ,commonJsonObjModel.getData().getCancellationId(),FcmExecutors.c0());
                } else {
                    dialog.dismiss();
                    Utils.getToastMsg(context, commonJsonObjModel.getMessage(),1);
                }
            }
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            dialog.dismiss();
            Utils.getToastMsg(context,retrofitError.getMessage(),1);
        }

        @Override
        public void onResponse2(CommonJsonObjModel baseModel) {
            // As in the first listener, this callback always dismisses the sheet and shows a toast
            // with the message the reply carries.
            dialog.dismiss();
            Utils.getToastMsg(context, baseModel.getMessage(),1);

        }
    }
}
