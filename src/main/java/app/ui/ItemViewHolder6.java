/*
 * Holds one PointsItemBinding for a RecyclerView row and uses the binding's root layout as the
 * row's item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public final PointsItemBinding binding;

    public ItemViewHolder6(PointsItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
