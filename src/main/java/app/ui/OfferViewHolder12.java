/*
 * Row holder for the filtered stops list, keeping its adapter and row binding together. Its click
 * listener gets this holder, which gives the listener both.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder12 extends RecyclerView.ViewHolder {

    public final FilteredStopsAdapter parentAdapter;
    public final StopFilterRowBinding offerBinding;

    public OfferViewHolder12(final FilteredStopsAdapter parentAdapter, final StopFilterRowBinding binding) {
        super(binding.rootView);
        this.parentAdapter = parentAdapter;
        this.offerBinding = binding;
        // The listener is attached once, when the holder is created, not on each bind.
        binding.rootView.setOnClickListener(new FilteredStopClickListener(this));
    }
}
