/*
 * Row holder for the flight stops filter list. It keeps the row binding and its adapter, and at
 * construction attaches one click listener to the row root, handing it this holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final FlightStopsAdapter3 owner;
    public final StopFilterRowBinding item;

    public ListItemViewHolder(FlightStopsAdapter3 flightStopsAdapter3, StopFilterRowBinding stopFilterRowBinding) {
        super(stopFilterRowBinding.root);
        this.owner = flightStopsAdapter3;
        this.item = stopFilterRowBinding;
        View view = stopFilterRowBinding.root;
        view.setOnClickListener(new FlightStopClickListener(this));
    }
}
