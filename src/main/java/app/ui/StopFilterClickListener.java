/*
 * Click handler for a stop-filter row. It flips the selected flag of the FlightFilteredStopsModel
 * at the row's current adapter position, records that position as the adapter's selectedPosition,
 * and redraws the whole list. Clicks on a row no longer bound to a position are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public final class StopFilterClickListener implements View.OnClickListener {
    public final OfferViewHolder holder;

    public StopFilterClickListener(OfferViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION (-1) is reported while a row is being removed or before its layout, and
        // indexing items with it would throw.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).isSelected()) {
            ((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).setSelected(false);
        } else {
            ((FlightFilteredStopsModel) holder.adapter.items.get(holder.getAdapterPosition())).setSelected(true);
        }

        // Save selected item
        holder.adapter.selectedPosition = holder.getAdapterPosition();

        // The adapter's listener must be a FlightDetailsFragment, or this cast throws.
        FlightDetailsFragment filterFragment = (FlightDetailsFragment) holder.adapter.listener;
        if (holder.adapter.selectedPosition != -1) {
            ArrayList stops = filterFragment.stopOptions;
            if (stops != null) {
                stops.size();
            }
        }

        // Refresh adapter
        holder.adapter.notifyDataSetChanged();
    }
}
