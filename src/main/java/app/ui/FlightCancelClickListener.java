/*
 * Starts a flight cancellation when the first dialog button is pressed, building the request from
 * the fragment's state and sending it through the shared API client.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.flights.model.FlightCancellationInitiateRequest;

import java.util.ArrayList;

public final class FlightCancelClickListener implements ButtonClickListener {

    public final CancelOrderFragment fragment;

    public FlightCancelClickListener(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstButtonClick() {
        // Request id, cancellation note and chosen cancellation entries all come from the
        // fragment, so they must be filled in before this button is pressed.
        CancelOrderFragment cancelOrderFragment = fragment;
        ArrayList selectedCancellations = cancelOrderFragment.selectedCancellations;
        FlightCancellationInitiateRequest request = new FlightCancellationInitiateRequest();
        request.setmActivityContext((AppCompatActivity) cancelOrderFragment.getActivity());
        request.setHeaders(ModuleIdParams.getHeaders());
        // The flight base URL and the relative endpoint path are set separately on the request.
        request.setBaseUrl(AppConfig.flightApiUrl);
        request.setUrl("air/Cancellation/Initiate");
        request.setRequestId(cancelOrderFragment.requestId);
        request.setCancellationReason(cancelOrderFragment.cancelNote);
        request.setCancellationInfoList(selectedCancellations);
        request.setResponseType(new FlightCancellationTypeToken2());
        // The response is parsed with the given type token and handed to FlightCancelCallback for
        // the same fragment; the second button does nothing.
        ApiClient.getInstance().request(request, new
                FlightCancelCallback(cancelOrderFragment), true);
    }

    @Override
    public void onSecondButtonClick() {

    }
}
