/*
 * Row holder whose item view is the binding's root, kept with the binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RowHolder extends RecyclerView.ViewHolder {

    public final ItemRowBinding binding;

    public RowHolder(ItemRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
