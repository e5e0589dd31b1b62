package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One stop option of the flight filter.
 */
public final class FilteredStopViewHolder extends RecyclerView.ViewHolder {
    public final FilteredStopsAdapter adapter;
    public final StopFilterRowBinding binding;

    public FilteredStopViewHolder(FilteredStopsAdapter adapter, StopFilterRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
