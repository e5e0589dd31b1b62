/*
 * View holder for a stop-filter row in FlightStopsAdapter2. It keeps the adapter so that the click
 * listener, attached once here, can toggle that adapter's items.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public final FlightStopsAdapter2 adapter;
    public final StopFilterRowBinding binding;

    public OfferViewHolder(FlightStopsAdapter2 adapter, StopFilterRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;

        binding.rootView.setOnClickListener(new StopFilterClickListener(this));
    }
}
