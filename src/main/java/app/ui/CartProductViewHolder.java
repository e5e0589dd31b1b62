package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One product card of the cart and wish-list grids.
 */
public final class CartProductViewHolder extends RecyclerView.ViewHolder {
    public final SalesProductItemBinding binding;

    public CartProductViewHolder(SalesProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
