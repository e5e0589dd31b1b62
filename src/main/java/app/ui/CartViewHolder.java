/*
 * RecyclerView view holder built on the root of a BrandItemBinding, keeping that binding so bind
 * code can reach the row's views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final BrandItemBinding binding;

    public CartViewHolder(BrandItemBinding brandItemBinding) {
        super(brandItemBinding.root);
        this.binding = brandItemBinding;
    }
}
