/*
 * Row holder that keeps a ProductItemBinding and gives its root view to RecyclerView as the item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder2 extends RecyclerView.ViewHolder {

    public final ProductItemBinding binding;

    public ListItemViewHolder2(final ProductItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
