/*
 * Row holder for a category list item that keeps the item binding and its adapter, and makes the
 * whole row clickable through OfferCategoryClickListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder2 extends RecyclerView.ViewHolder {
    public final EliteCategoryItemBinding binding;
    public final EliteCategoryAdapter owner;

    public ClickableViewHolder2(EliteCategoryAdapter owner, EliteCategoryItemBinding itemView) {
        super(itemView.root);
        this.owner = owner;
        binding = itemView;
        itemView.root.setOnClickListener(new OfferCategoryClickListener(this));
    }
}
