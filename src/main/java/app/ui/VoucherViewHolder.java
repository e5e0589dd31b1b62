/*
 * Recycler view holder that keeps a search product item binding and uses its root as the item
 * view, so each row reaches its child views through the binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    
    public final SearchProductItemBinding binding;

    public VoucherViewHolder(SearchProductItemBinding searchProductItemBinding) {
        super(searchProductItemBinding.rootView);
        this.binding = searchProductItemBinding;
    }
}
