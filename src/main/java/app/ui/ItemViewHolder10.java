/*
 * Row holder that keeps a DestinationRowBinding and gives its root view to RecyclerView as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder10 extends RecyclerView.ViewHolder {
    public final DestinationRowBinding binding;

    public ItemViewHolder10(final DestinationRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
