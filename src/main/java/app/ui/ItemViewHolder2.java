/*
 * RecyclerView view holder that keeps a RedeemItemBinding and gives its rootView to the base
 * class.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final RedeemItemBinding binding;

    public ItemViewHolder2(RedeemItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
