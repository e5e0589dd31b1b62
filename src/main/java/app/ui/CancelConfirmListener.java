/*
 * Handles the two buttons of a cancellation-reason dialog. The first sends a flight cancellation
 * initiate request built from the owning fragment's state and then closes the dialog. The second
 * only closes it.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.flights.model.CancellationReason;
import com.talletor.flights.model.FlightCancellationInitiateRequest;

import java.util.ArrayList;

public class CancelConfirmListener implements ButtonClickListener {
    public final CancellationReasonDialog dialog;

    public CancelConfirmListener(CancellationReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFirstButtonClick() {
        CancelOrderFragment owner = dialog.cancelHandler;
        CancellationReason reason = dialog.selectedReason;

        // The note joins reason code and text with "|", so code 3 with text "Plans changed" gives
        // "3|Plans changed". The same note is then sent as the request's reason.
        owner.cancelNote = reason.getReasonCode() + "|" + reason.getReason();
        ArrayList cancellations = owner.selectedCancellations;

        FlightCancellationInitiateRequest request = new FlightCancellationInitiateRequest();
        request.setmActivityContext((AppCompatActivity) owner.getActivity());
        request.setHeaders(ModuleIdParams.getFlightHeaders());
        request.setBaseUrl(AppConfig.flightApiUrl);
        request.setUrl("air/Cancellation/Initiate");
        request.setRequestId(owner.requestId);
        request.setCancellationReason(owner.cancelNote);
        request.setCancellationInfoList(cancellations);
        request.setResponseType(new FlightCancellationTypeToken2());
        ApiClient.getInstance().request(request, new FlightCancelCallback(owner), true);

        // The dialog closes straight after sending, without waiting for the reply, which goes to
        // FlightCancelCallback.
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick() {
        dialog.dismiss();
    }
}
