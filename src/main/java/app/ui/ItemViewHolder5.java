/*
 * Holds one redemption item row for a RecyclerView and keeps its binding, so the adapter can reach
 * the row's views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final RedemptionItemBinding binding;

    public ItemViewHolder5(RedemptionItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
