package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One gift card tile of the e-voucher list.
 */
public final class EgvViewHolder extends RecyclerView.ViewHolder {
    public final ItemNewEgvLayoutBinding binding;

    public EgvViewHolder(ItemNewEgvLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
