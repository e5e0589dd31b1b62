/*
 * Toggles the departure selection of a tapped stop row and recomputes the static departure-filter
 * flag. The holder's adapter keeps the rows and records the tapped position. The flag is then read
 * from the fragment's departure list: it is true when the entry at that position is selected, and
 * otherwise true only if any entry is still selected.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.talletor.bus.model.FlightFilteredStopsModel;

public final class FlightStopClickListener
        implements View.OnClickListener {
    public final ListItemViewHolder owner;

    public FlightStopClickListener(ListItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Taps on a row that is no longer bound are ignored.
        if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (((FlightFilteredStopsModel) owner.owner.stops.get(owner.getAdapterPosition())).isDepartureSelected()) {
            ((FlightFilteredStopsModel) owner.owner.stops
                    .get(owner.getAdapterPosition()))
                    .setDepartureSelected(false);
        } else {
            ((FlightFilteredStopsModel) owner.owner.stops
                    .get(owner.getAdapterPosition()))
                    .setDepartureSelected(true);
        }

        owner.owner.selectedPosition = owner.getAdapterPosition();
        // The whole list is redrawn so the new selection state shows.
        owner.owner.notifyDataSetChanged();
        FlightStopsAdapter3 adapter = owner.owner;
        BusFilterFragment listener = adapter.listener;
        int selectedPosition = adapter.selectedPosition;
        ((FlightFilteredStopsModel) listener.mDepartureList.get(selectedPosition)).getHeading();

        if (((FlightFilteredStopsModel) listener.mDepartureList.get(selectedPosition)).isDepartureSelected()) {
            BusFilterFragment.isDepartureFilterApplied = true;
        } else {
            // After a deselect, the list is scanned so the filter stays applied while another stop
            // remains selected. For example, deselecting one of two selected stops leaves the flag
            // true.
            boolean anySelected = false;
            for (int i = 0; i < listener.mDepartureList.size(); i++) {
                if (((FlightFilteredStopsModel) listener.mDepartureList.get(i)).isDepartureSelected()) {
                    anySelected = true;
                    break;
                }
            }
            BusFilterFragment.isDepartureFilterApplied = anySelected;
        }

    }
}
