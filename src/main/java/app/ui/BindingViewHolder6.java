/*
 * Wraps a ListItemBinding in a RecyclerView holder, using its rootView as the item view and
 * keeping the binding for later binding calls.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder6 extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public BindingViewHolder6(ListItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
