/*
 * Row holder that keeps the adapter and the item binding, and routes clicks on the whole row to a
 * BusClickListener built with this holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder4 extends RecyclerView.ViewHolder {
    public final BusDetailsAdapter listener;
    public final ItemBinding binding;

    public ClickableViewHolder4(BusDetailsAdapter listener, ItemBinding binding) {
        super(binding.root);

        this.listener = listener;
        this.binding = binding;

        itemView.setOnClickListener(new BusClickListener(this));
    }
}
