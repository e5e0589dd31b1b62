package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Uses binding.root as the item view and keeps the binding for onBind access.
 */
public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
  public final ItemBinding binding;
  public BindingViewHolder3(ItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
