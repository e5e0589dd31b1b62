/*
 * RecyclerView holder that keeps a sales product item binding and uses its root as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final SalesProductItemBinding binding;

    public ItemViewHolder3(SalesProductItemBinding bind) {
        super(bind.getRoot());
        binding = bind;
    }
}
