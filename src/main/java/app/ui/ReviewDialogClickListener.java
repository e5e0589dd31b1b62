/*
 * Handles a dialog button press by passing the stored review result to the callback's fragment,
 * first to fill the fare summary and then to open the itinerary. Which button was pressed is not
 * checked.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.flights.model.ReviewFlightResponseModel;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final FlightRepriceCallback presenter;
    public final ReviewFlightResponseModel reviewModel;

    public ReviewDialogClickListener(FlightRepriceCallback flightRepriceCallback, ReviewFlightResponseModel reviewFlightResponseModel) {
        this.presenter = flightRepriceCallback;
        this.reviewModel = reviewFlightResponseModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FlightRepriceCallback flightRepriceCallback = this.presenter;
        FlightRepriceCallback flightRepriceCallback2 = flightRepriceCallback;
        flightRepriceCallback2.fragment.populateFareSummary(this.reviewModel);
        flightRepriceCallback2.fragment.openItinerary(this.reviewModel);
    }
}
