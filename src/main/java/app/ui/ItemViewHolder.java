/*
 * Wraps a sales product item binding in a holder built on its root view, keeping the binding for
 * later binds.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SalesProductItemBinding binding;

    public ItemViewHolder(SalesProductItemBinding salesProductItemBinding) {
        super(salesProductItemBinding.getRoot());
        this.binding = salesProductItemBinding;
    }
}
