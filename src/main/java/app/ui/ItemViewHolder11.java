/*
 * Holds one row of the flight stops filter list, keeping both the row binding and the adapter that
 * created it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder11 extends RecyclerView.ViewHolder {

  public final StopFilterRowBinding item;
  public final FlightStopsAdapter adapter;

  public ItemViewHolder11(FlightStopsAdapter flightStopsAdapter,
      StopFilterRowBinding stopFilterItemBinding) {
    super(stopFilterItemBinding.root);
    this.adapter = flightStopsAdapter;
    this.item = stopFilterItemBinding;
    // The click listener is given this holder, so a tap on the row can reach both the adapter and
    // the row binding.
    stopFilterItemBinding.root.setOnClickListener(new DepartureStopClickListener(this));
  }
}
