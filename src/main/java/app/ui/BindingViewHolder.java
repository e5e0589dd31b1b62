package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item binding so the adapter can reach child views directly.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
