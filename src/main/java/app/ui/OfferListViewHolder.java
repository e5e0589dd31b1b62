package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of OfferListAdapter: the row's binding and the adapter that made it.
 */
public final class OfferListViewHolder extends RecyclerView.ViewHolder {
    public final OfferListAdapter adapter;
    public final ItemOffersListLinearHorizontalBinding binding;

    public OfferListViewHolder(OfferListAdapter adapter, ItemOffersListLinearHorizontalBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
