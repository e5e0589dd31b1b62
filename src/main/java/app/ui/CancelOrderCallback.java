/*
 * Handles the reply to a hotel cancellation check for the booking held by the
 * HotelCancelRequester. If the server says the booking can be cancelled, it sends a second request
 * to "Hotel/Cancellation/Initiate" with the same booking id and hands the reply to a
 * CancellationCallback. Any other outcome dismisses the owner's progress dialog and shows a toast.
 * The owner's dialog, activity and bookingId are read directly, so they must be set before this
 * callback runs.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.Utility.Utils;
import com.talletor.hotel.model.HotelCancellationInitiateRequest;
import com.talletor.hotel.model.HotelCancellationRequestResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CancelOrderCallback implements ApiCallback {

    /**
     * The requester whose dialog, activity and booking id every branch reads; it is also passed on
     * to the follow-up CancellationCallback.
     */
    public final HotelCancelRequester owner;

    public CancelOrderCallback(HotelCancelRequester hotelCancelHoundchecker) {
        this.owner = hotelCancelHoundchecker;
    }


    @Override
    public void onFailure(AppException appException) {
        HotelCancelRequester hotelCancelHoundchecker = this.owner;
        hotelCancelHoundchecker.dialog.dismiss();
        Utils.getToastMsg(hotelCancelHoundchecker.activity, appException.getMessage(), 1);
    }



    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        HotelCancelRequester hotelCancelHoundchecker = this.owner;
        hotelCancelHoundchecker.dialog.dismiss();
        Utils.getToastMsg(hotelCancelHoundchecker.activity, commonJsonObjModel.getMessage(), 1);
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonObjModel output = (CommonJsonObjModel) object;
        HotelCancelRequester hotelCancelHoundchecker = this.owner;
        // Returning here leaves the progress dialog showing, because nothing on this path
        // dismisses it.
        if (hotelCancelHoundchecker.activity == null || output == null) {
            return;
        }
        if (output.isSuccess() && output.getData() != null) {
            // The dialog is not dismissed on the cancellable path, so it stays up while the
            // initiate request runs and the CancellationCallback handles its end.
            if (((HotelCancellationRequestResponse) output.getData()).isCancellable()) {
                HotelCancellationInitiateRequest hotelCancellationInitiateRequest = new HotelCancellationInitiateRequest();
                hotelCancellationInitiateRequest.setmActivityContext((AppCompatActivity) hotelCancelHoundchecker.activity);
                hotelCancellationInitiateRequest.setHeaders(ModuleIdParams.getModuleIdParamsD());
                hotelCancellationInitiateRequest.setBaseUrl(AppConfig.hotelApiUrl);
                hotelCancellationInitiateRequest.setUrl("Hotel/Cancellation/Initiate");
                hotelCancellationInitiateRequest.setBookingId(hotelCancelHoundchecker.bookingId);
                hotelCancellationInitiateRequest.setResponseType(new CancellationResponseType());
                ApiClient.getInstance().request(hotelCancellationInitiateRequest, new CancellationCallback(hotelCancelHoundchecker), false);
                return;
            }
            hotelCancelHoundchecker.dialog.dismiss();
            Utils.getToastMsg(hotelCancelHoundchecker.activity, "Can not cancel order", 1);
            return;
        }
        // Covers both a failed status and a successful reply with no data; either way the server's
        // own message is shown.
        hotelCancelHoundchecker.dialog.dismiss();
        Utils.getToastMsg(hotelCancelHoundchecker.activity, output.getMessage(), 1);
    }
}
