/*
 * Recycler view holder whose item view is the binding's root; the binding is kept for later access
 * to its child views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {

  public final ItemBinding2 binding;

  public ItemBindingViewHolder(ItemBinding2 itemBloodscreeningBinding) {
    super(itemBloodscreeningBinding.root);
    this.binding = itemBloodscreeningBinding;
  }
}
