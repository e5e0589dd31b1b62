/*
 * Row holder for BusSeatAdapter: it hands the binding's root to RecyclerView and keeps the binding
 * and the adapter for use when rows are bound.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder3 extends RecyclerView.ViewHolder {

    public final BusSeatRowBinding binding;
    public final BusSeatAdapter adapter;

    public ProductViewHolder3(BusSeatAdapter adapter, BusSeatRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
