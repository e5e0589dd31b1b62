/*
 * Dialog button handler that shows a repriced flight review on the callback's fragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.flights.model.ReviewFlightResponseModel;

public final class ReviewFlightDialogListener implements DialogInterface.OnClickListener {

    public final ReviewFlightResponseModel model;
    public final FlightRepriceCallback presenter;

    public ReviewFlightDialogListener(FlightRepriceCallback flightRepriceCallback, ReviewFlightResponseModel model) {
        presenter = flightRepriceCallback;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FlightRepriceCallback flightRepriceCallback = presenter;
        ReviewFlightResponseModel reviewFlightResponseModel = model;
        // The fare summary is filled before the itinerary opens, both from the same review model.
        flightRepriceCallback.fragment.populateFareSummary(reviewFlightResponseModel);
        flightRepriceCallback.fragment.openItinerary(reviewFlightResponseModel);
    }
}
