/*
 * RecyclerView view holder that keeps a CancelPaxRowBinding and uses its root view as the item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {

    public final CancelPaxRowBinding binding;
    public ProductViewHolder2(CancelPaxRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;

    }
}
