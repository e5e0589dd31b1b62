/*
 * Handles a response in GuestDetailsFragment and, when the reply's data is true, starts payment
 * with details read from the form. The payment carries a fixed module id, the entered email and
 * mobile number, the total parsed from the amount text, the fragment's placeholderText as request
 * id, and a description built from the hotel name, stay dates and night count. Failures and
 * unsuccessful replies show their message in a short toast.
 */
package app.ui;

import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentDetailsModel;

public final class PaymentCallback implements ApiCallback {

    public final GuestDetailsFragment fragment;

    public PaymentCallback(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException exception) {
        Utils.getToastMsg(fragment.getActivity(), exception.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        Utils.getToastMsg(fragment.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel model = (CommonJsonObjModel) o;
        if (fragment.getActivity() == null) {
            return;
        }

        if (model != null && model.isSuccess()) {
            // Only a data value of true starts the payment; a null value does nothing.
            if (Boolean.TRUE.equals(model.getData())) {
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                paymentDetailsModel.setModuleId("e1427d3b-db3f-11e7-960e-00155dc90735");
                paymentDetailsModel.setEmailId(fragment.binding.emailInput.getText().toString());
                paymentDetailsModel.setMobileNumber(fragment.binding.mobileInput.getText().toString());
                // parseDouble throws NumberFormatException if the trimmed amount text is empty or
                // not a number.
                paymentDetailsModel.setTotalAmount(Double.parseDouble(fragment.binding.totalAmountText.getText().toString().trim()));
                paymentDetailsModel.setRequestId(fragment.placeholderText);
                // Check-in and check-out must be in the yyyy-MM-dd'T'HH:mm:ss form for
                // ConvertDateFormat to render them as dd MMM yyyy.
                paymentDetailsModel.setDescription(fragment.hotel.getBasic_Info().getHotel_Name() + " | Check-in: " + Utils.ConvertDateFormat(fragment.checkInDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy") + ", Check-out: " + Utils.ConvertDateFormat(fragment.checkOutDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy") + " (Nights: " + fragment.nightCount + ")");
                PaymentHelper.startPayment(fragment.getActivity(), paymentDetailsModel);
            }
        } else if (model != null) {
            // A reply that is not successful shows its own message; a null reply does nothing.
            Utils.getToastMsg(fragment.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
