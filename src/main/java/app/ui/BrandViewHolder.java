package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One brand row of the filter sheet: its check box and name.
 */
public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public final ItemBrandListBinding binding;

    public BrandViewHolder(ItemBrandListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
