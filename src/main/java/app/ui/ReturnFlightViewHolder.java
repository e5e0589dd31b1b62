package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One return-flight row of the flight results.
 */
public final class ReturnFlightViewHolder extends RecyclerView.ViewHolder {
    public final FlightResultsAdapter adapter;
    public final FlightRowBinding binding;

    public ReturnFlightViewHolder(FlightResultsAdapter adapter, FlightRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
