/*
 * Each result is stored on the fragment, any airline selection is cleared, and then exactly one of
 * three update paths runs. The single-route path applies when there is no return date and only one
 * route. The domestic path fills separate outbound and return lists. The international path fills
 * one round-trip list. Any exception is logged and swallowed, so the lists may be left partly
 * updated.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talletor.flights.model.FilterResultModel;

import java.util.ArrayList;

/**
 * Applies a new filter result to FlightResultsFragment's flight lists. Which list and adapter get
 * updated depends on the kind of trip.
 */
public final class FilterResultObserver implements Observer {
    public final FlightResultsFragment fragment;

    public FilterResultObserver(FlightResultsFragment flightDetailsFragment) {
        this.fragment = flightDetailsFragment;
    }

    @Override
    public final void onChanged(Object response) {
        FilterResultModel filterResultModel = (FilterResultModel) response;
        FlightResultsFragment flightDetailsFragment = this.fragment;
        try {
            flightDetailsFragment.filterResult = filterResultModel;
            // The fragment's isViewAttached flag is set to whether a filter is currently applied.
            flightDetailsFragment.isViewAttached = filterResultModel.isFilterApply();
            FlightNamesAdapter flightNamesAdapter = flightDetailsFragment.airlineAdapter;
            if (flightNamesAdapter != null) {
                // A position of -1 clears the highlighted airline, so a choice made before
                // filtering does not carry over to the new list.
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }
            // Example: an empty returnDisplayDate and one route go here. Solutions are grouped by
            // fare and airline into singleRouteAdapter, and the early return keeps the other
            // branches from running.
            if (TextUtils.isEmpty(flightDetailsFragment.returnDisplayDate) && flightDetailsFragment.detailsResponse.getRoutes().size() == 1) {
                ArrayList arrayList = flightDetailsFragment.outboundFiltered;
                // The list is cleared and refilled in place, so any existing reference to it stays
                // valid; it is also assigned to the adapter.
                arrayList.clear();
                flightDetailsFragment.outboundFiltered.addAll(FlightResultsFragment.groupByFareAndAirline(flightDetailsFragment.filterResult.getMainSolutionList()));
                FlightResultAdapter flightResultAdapter = flightDetailsFragment.singleRouteAdapter;
                flightResultAdapter.solutions = flightDetailsFragment.outboundFiltered;
                flightResultAdapter.notifyDataSetChanged();
                return;
            }
            // For a domestic trip with a return, the outbound and return lists come from the main
            // and flyback solution lists, and each goes into its own adapter.
            if (!flightDetailsFragment.international) {
                flightDetailsFragment.outboundFiltered.clear();
                flightDetailsFragment.outboundFiltered.addAll(flightDetailsFragment.filterResult.getMainSolutionList());
                flightDetailsFragment.outboundAdapter.notifyDataSetChanged();
                FlightSolutionAdapter flightSolutionAdapter = flightDetailsFragment.outboundAdapter;
                flightSolutionAdapter.solutions = flightDetailsFragment.outboundFiltered;
                flightSolutionAdapter.notifyDataSetChanged();
                flightDetailsFragment.returnFiltered.clear();
                flightDetailsFragment.returnFiltered.addAll(flightDetailsFragment.filterResult.getMainFlybackSolutionList());
                flightDetailsFragment.returnAdapter.notifyDataSetChanged();
                SolutionAdapter solutionAdapter = flightDetailsFragment.returnAdapter;
                solutionAdapter.solutions = flightDetailsFragment.returnFiltered;
                solutionAdapter.notifyDataSetChanged();
                return;
            }
            // For an international trip, only the outbound list is rebuilt, grouped by fare and
            // round-trip airline, and shown in samePriceAdapter.
            flightDetailsFragment.outboundFiltered.clear();
            flightDetailsFragment.outboundFiltered.addAll(FlightResultsFragment.groupByFareAndRoundTripAirline(flightDetailsFragment.filterResult.getMainSolutionList()));
            FlightResultsAdapter flightResultsAdapter = flightDetailsFragment.samePriceAdapter;
            flightResultsAdapter.solutions = flightDetailsFragment.outboundFiltered;
            flightResultsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("FilterResultObserver", "Could not apply filter result", e);
        }
    }
}
