package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of HomeDealsAdapter: the row's binding and the adapter that made it.
 */
public final class HomeDealViewHolder extends RecyclerView.ViewHolder {
    public final HomeDealsAdapter adapter;
    public final HomeDealBinding binding;

    public HomeDealViewHolder(HomeDealsAdapter adapter, HomeDealBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
