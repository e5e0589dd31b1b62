/*
 * Reports the result of a booking cancellation made through a PaymentOrderManager. Transport
 * failures and unsuccessful responses show the server message as a long toast. A successful
 * cancellation shows an alert whose dismissal is handled by a DismissListener tied to this
 * callback.
 */
package app.ui;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;

public final class BookingCancelCallback implements ApiCallback
{
    public final PaymentOrderManager owner;
    public BookingCancelCallback(PaymentOrderManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(AppException response)
    {
        Utils.getToastMsg(owner.activity, response.getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel response)
    {
        Utils.getToastMsg(owner.activity, response.getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onSuccess(Object response)
    {
        // The cast assumes a CommonJsonObjModel; any other type throws ClassCastException.
        CommonJsonObjModel cancelResponse = (CommonJsonObjModel) response;
        if (owner.activity != null && cancelResponse != null) {

            // A response can reach onSuccess and still carry a failure flag; that case falls back
            // to the toast.
            if (cancelResponse.isSuccess())
            {
                Utils.showAlert(owner.activity, owner.activity.getString(R.string.elite_sdk_booking_cancelled_successfully), new DismissListener(BookingCancelCallback.this));
            }
            else {
                Utils.getToastMsg(owner.activity, cancelResponse.getMessage(), Toast.LENGTH_LONG);
            }
        }
    }
}
