/*
 * RecyclerView holder that keeps the cart item binding and hands its root view to the base holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final ItemCartListBinding binding;

    public SimpleViewHolder(ItemCartListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
