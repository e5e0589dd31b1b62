/*
 * Row holder that keeps an AddressListItemBinding and gives its root view to RecyclerView as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder9 extends RecyclerView.ViewHolder {

   public final AddressListItemBinding binding;

   public BindingViewHolder9(AddressListItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }

}
