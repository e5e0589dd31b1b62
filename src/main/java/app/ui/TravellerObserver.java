/*
 * Observes traveller choices for the flight search screen. When a choice carries passenger text,
 * it shows that text, hides the passenger dialog, and copies the adult, child and infant counts
 * and the text into the static FlightSearchFragment.searchRequest. It then points
 * FlightUtils.searchRequest at that same object, so both static fields share one request.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talletor.flights.model.TravellerTempModel;

public final class TravellerObserver implements Observer {

    public final FlightSearchFragment host;

    public TravellerObserver(FlightSearchFragment flightSelectionFragment) {
        this.host = flightSelectionFragment;
    }



    @Override
    public final void onChanged(Object value) {
        TravellerTempModel travellerTempModel = (TravellerTempModel) value;
        // A null value or empty passenger text is ignored, so the counts and the dialog stay as
        // they are.
        if (travellerTempModel != null && !TextUtils.isEmpty(travellerTempModel.getPassenger())) {
            this.host.binding.passengerText.setText(travellerTempModel.getPassenger().trim());
            // Uses the static FlightHomeFragment.instance, which must already hold a fragment
            // whose passengerDialog is set.
            FlightHomeFragment.instance.passengerDialog.hide();
            FlightSearchFragment.searchRequest.setAdultPax(travellerTempModel.getAdultCount());
            FlightSearchFragment.searchRequest.setChildPax(travellerTempModel.getChildrenCount());
            FlightSearchFragment.searchRequest.setInfantPax(travellerTempModel.getInfantCount());
            FlightSearchFragment.searchRequest.setmPassenger(travellerTempModel.getPassenger());
            // This assigns the same request object instead of a copy, so later changes through
            // either static field show up in both.
            FlightUtils.searchRequest = FlightSearchFragment.searchRequest;
        }
    }
}
