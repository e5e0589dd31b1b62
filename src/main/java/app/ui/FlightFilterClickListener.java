/*
 * Resets every flight filter on a FlightDetailsFragment when clicked, rebuilding each filter's
 * options from the fragment's full lists. It writes directly into the fragment's fields and its
 * static state. The filtered outbound list goes back to all outbound solutions. The stops,
 * departure time slots, airlines, the hide-multiple-airlines checkbox and the price, trip-duration
 * and layover seek bars are rebuilt or reset, and the static applied flags are cleared.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.model.SelectedFilterHolderModel;
import com.talletor.flights.model.Solution;

import java.util.ArrayList;

public final class FlightFilterClickListener implements View.OnClickListener {
    public final FlightDetailsFragment owner;

    public FlightFilterClickListener(FlightDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FlightDetailsFragment fragment = owner;
        if (fragment.filteredOutboundSolutions.size() > 0) {
            fragment.filteredOutboundSolutions.clear();
        }
        fragment.filteredOutboundSolutions.addAll(fragment.outboundSolutions);
        if (fragment.stopOptions.size() > 0) {
            fragment.stopOptions.clear();
        }
        // stopOptions is replaced by a new list built from the reset solutions, so a new adapter
        // is set on rvStops instead of notifying the old one.
        fragment.stopOptions = FlightDetailsFragment.buildStopOptions(fragment.filteredOutboundSolutions);
        fragment.recycledStopsAdapter = new FlightStopsAdapter2(fragment.activity, fragment.stopOptions, fragment);
        fragment.binding.rvStops.setAdapter(fragment.recycledStopsAdapter);
        ArrayList tmpOutboundDepOptions = new ArrayList();
        ArrayList tmpInboundDepOptions = new ArrayList();
        tmpOutboundDepOptions.clear();
        tmpInboundDepOptions.clear();
        // buildTimeSlots fills the temporary list, which is then copied into the existing option
        // list in place before the departure adapter is notified.
        fragment.buildTimeSlots(tmpOutboundDepOptions);
        if (fragment.outboundDepartureOptions.size() > 0) {
            fragment.outboundDepartureOptions.clear();
        }
        FlightDetailsFragment.departureFilterApplied = false;
        fragment.outboundDepartureOptions.addAll(tmpOutboundDepOptions);
        fragment.outboundDepartureAdapter.notifyDataSetChanged();
        // Return time slots are rebuilt only when return options already exist.
        if (fragment.inboundDepartureOptions.size() > 0) {
            fragment.buildTimeSlots(tmpInboundDepOptions);
            FlightDetailsFragment.returnFilterApplied = false;
            fragment.inboundDepartureOptions.clear();
            fragment.inboundDepartureOptions.addAll(tmpInboundDepOptions);
            fragment.inboundDepartureAdapter.notifyDataSetChanged();
        }
        if (fragment.airlineOptions.size() > 0) {
            fragment.airlineOptions.clear();
        }
        // The first outbound solution decides which airline list is built: more than one flight in
        // it uses the return airline list, and a single flight uses the one-way list.
        // outboundSolutions must not be empty here, or get(0) throws.
        Solution solution = (Solution) fragment.outboundSolutions.get(0);
        if (solution.getFlights().size() > 1) {
            fragment.airlineOptions.addAll(fragment.buildReturnAirlineList(fragment.routes));
            FlightDetailsFragment.returnFilterApplied = false;
        } else {
            fragment.airlineOptions.addAll(fragment.buildAirlineFilterList(fragment.routes, false));
        }
        fragment.airlineFilterAdapter.notifyDataSetChanged();
        SelectedFilterHolderModel selectedFilterHolser = FlightDetailsFragment.filterHolder;
        // The checkbox is unchecked only when the shared holder reports that the option is on.
        if (selectedFilterHolser.isHideMultipleAirlines()) {
            fragment.binding.cbHideMultipleAirlines.setChecked(false);
        }

        // The price and trip-duration bars are set up again from the fragment's selected minimums
        // with 0.0. The layover-changed flag is cleared before the layover bar is set up.
        double resetValue = 0.0;
        fragment.setupPriceSeekBar(fragment.selectedMinPrice, resetValue);
        fragment.setupTripDurationSeekBar(fragment.selectedMinTripSeconds, resetValue);
        selectedFilterHolser.setLayoverDurationChanged(false);
        fragment.setupLayoverSeekBar(resetValue);
    }
}
