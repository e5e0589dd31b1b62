/*
 * Row holder for the category list. It keeps the row's binding and its adapter, and at
 * construction attaches one click listener to the row root, handing it this holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final EliteCategoryAdapter2 owner;
    public final CategoryBinding item;

    public CardViewHolder(EliteCategoryAdapter2 eliteCategoryAdapter2, CategoryBinding categoryBinding) {
        super(categoryBinding.root);
        this.owner = eliteCategoryAdapter2;
        this.item = categoryBinding;
        View view = categoryBinding.root;
        view.setOnClickListener(new EliteCategoryClickListener(this));
    }
}
