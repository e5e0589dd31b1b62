/*
 * Handles the response to an offer booking request. A successful booking becomes a payment request
 * built from what the review screen holds, and every other outcome shows the same generic error
 * alert. Each handler first checks that the fragment still has an activity, since the response
 * arrives asynchronously and may come after the fragment has been detached.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.OfferBookingResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentDetailsModel;

public final class OfferBookingCallback implements ApiCallback {

    public final OfferReviewFragment screen;

    public OfferBookingCallback(OfferReviewFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onSuccess(Object result) {
        if (screen.getActivity() == null) {
            return;
        }
        CommonJsonObjModel<OfferBookingResponse> offerBookingResponse = (CommonJsonObjModel<OfferBookingResponse>) result;
        OfferReviewFragment screen = this.screen;
        if (offerBookingResponse != null && offerBookingResponse.isSuccess()) {
            // Sets the shared static busy flag before payment starts.
            OfferPinManager.busy = true;
            PaymentDetailsModel detailsModel = new PaymentDetailsModel();
            // A fixed module id is sent with the payment details.
            detailsModel.setModuleId("a3a6b4c5-b031-11e8-8b08-00155dc9974a");
            // The booking id returned by the server becomes the payment's request id, linking the
            // payment to this booking.
            detailsModel.setRequestId(offerBookingResponse.getData().getBookingId());
            detailsModel.setMobileNumber(screen.mobile);
            detailsModel.setEmailId(screen.email);
            detailsModel.setTotalAmount(screen.amountRupees);
            detailsModel.setDescription(screen.offerDetails.getBrandName());
            detailsModel.setFirstName(screen.binding.nameInput.getText().toString());
            // Only the entered name is sent, as first name; the last name is always sent empty.
            detailsModel.setLastName("");
            PaymentHelper.startPayment(screen.getActivity(), detailsModel);
        } else
            Utils.showAlert(screen.getActivity(),
                    screen.getActivity().getString(R.string.elite_sdk_txt_something_went_wrong),
                    new NoOpDialogClickListener2());
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        if (screen.getActivity() == null) {
            return;
        }
        CommonJsonObjModel<OfferBookingResponse> offerBookingResponse = (CommonJsonObjModel<OfferBookingResponse>) errorModel;
        Utils.showAlert(screen.getActivity(),
                screen.getActivity().getString(R.string.elite_sdk_txt_something_went_wrong),
                new NoOpDialogClickListener2());
    }

    /**
     * Transport-level failures get the same alert as an unsuccessful response.
     */
    @Override
    public final void onFailure(AppException error) {
        if (screen.getActivity() == null) {
            return;
        }
        Utils.showAlert(screen.getActivity(),
                screen.getActivity().getString(R.string.elite_sdk_txt_something_went_wrong),
                new NoOpDialogClickListener2());
    }
}
