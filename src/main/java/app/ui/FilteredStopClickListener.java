/*
 * Toggles the departure-selected flag of the tapped stop row and redraws the whole list. It then
 * recomputes the shared static FlightDetailsFragment.departureFilterApplied flag from the
 * fragment's outbound departure options.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.talletor.flights.model.FlightFilteredStopsModel;

public final class FilteredStopClickListener implements View.OnClickListener {
    public final OfferViewHolder12 holder;

    public FilteredStopClickListener(OfferViewHolder12 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        OfferViewHolder12 this_ = this.holder;
        // A row that is being removed or is not yet laid out has no position, and indexing the
        // stops list with it would fail.
        if (this_.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (((FlightFilteredStopsModel) this_.parentAdapter.stops.get(this_.getAdapterPosition())).isDepartureSelected()) {
            ((FlightFilteredStopsModel) this_.parentAdapter.stops.get(this_.getAdapterPosition())).setDepartureSelected(false);
        } else {
            ((FlightFilteredStopsModel) this_.parentAdapter.stops.get(this_.getAdapterPosition())).setDepartureSelected(true);
        }
        this_.parentAdapter.notifyDataSetChanged();
        FlightDetailsFragment flightFilterFragment = this_.parentAdapter.listener;
        // With no outbound options the flag keeps its old value; otherwise it becomes true at the
        // first selected option and false only if none is selected.
        if (flightFilterFragment.outboundDepartureOptions.size() > 0) {
            for (int i = 0; i < flightFilterFragment.outboundDepartureOptions.size(); i++) {
                if (((FlightFilteredStopsModel) flightFilterFragment.outboundDepartureOptions.get(i)).isDepartureSelected()) {
                    FlightDetailsFragment.departureFilterApplied = true;
                    return;
                }
            }
            FlightDetailsFragment.departureFilterApplied = false;
        }
    }
}
