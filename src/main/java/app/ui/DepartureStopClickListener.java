/*
 * Click handler for a stop-filter row that flips the row's departure-selected flag, redraws the
 * whole list, and then recomputes the fragment's static returnFilterApplied flag from the inbound
 * departure options.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.talletor.flights.model.FlightFilteredStopsModel;

public final class DepartureStopClickListener implements View.OnClickListener {
	private final ItemViewHolder11 holder;

	public DepartureStopClickListener(ItemViewHolder11 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Ignores clicks that arrive after the holder has left the adapter, when the position is
		// NO_POSITION and indexing the items would fail.
		if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
			return;
		if (((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).isDepartureSelected())
			((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).setDepartureSelected(false);
		else
			((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).setDepartureSelected(true);

		holder.adapter.notifyDataSetChanged();

		FlightDetailsFragment listener = holder.adapter.listener;
		// The static flag is recomputed only when inbound options exist, so with an empty list it
		// keeps its previous value; it becomes true if any single option is selected.
		if (listener.inboundDepartureOptions.size() > 0) {
			boolean returnFilterSelected = false;

			for (int i = 0; i < listener.inboundDepartureOptions.size(); i++) {
				if (((FlightFilteredStopsModel) listener.inboundDepartureOptions.get(i)).isDepartureSelected()) {
					returnFilterSelected = true;
					break;
				}
			}

			if (returnFilterSelected) FlightDetailsFragment.returnFilterApplied = true;
			else FlightDetailsFragment.returnFilterApplied = false;
		}
	}
}
