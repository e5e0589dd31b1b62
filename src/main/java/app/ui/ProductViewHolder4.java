/*
 * Recycler view holder that wraps a ProfileItemBinding, with the binding's root as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder4 extends RecyclerView.ViewHolder {

    public final ProfileItemBinding binding;

    public ProductViewHolder4(ProfileItemBinding focusableViewAvailableFix) {
        super(focusableViewAvailableFix.rootView);
        this.binding = focusableViewAvailableFix;
    }
}
