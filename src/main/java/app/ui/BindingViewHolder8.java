/*
 * Holds an ItemViewBinding2 for a RecyclerView row, using the binding's root as the row view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder8 extends RecyclerView.ViewHolder {
    public final ItemViewBinding2 binding;

    public BindingViewHolder8(ItemViewBinding2 itemViewBinding2) {
        super(itemViewBinding2.root);
        this.binding = itemViewBinding2;
    }
}
