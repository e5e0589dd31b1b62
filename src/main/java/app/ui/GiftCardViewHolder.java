/*
 * Holds an ItemViewBinding so bind code can reach its views; its root becomes the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftCardViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewBinding binding;

    public GiftCardViewHolder(ItemViewBinding itemViewBinding) {
        super(itemViewBinding.root);
        this.binding = itemViewBinding;
    }
}
