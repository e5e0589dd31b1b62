/*
 * Recycler row holder that keeps an AirlineItemBinding and uses its root as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder9 extends RecyclerView.ViewHolder {
    public final AirlineItemBinding binding;

    public OfferViewHolder9(AirlineItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
