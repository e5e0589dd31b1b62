/*
 * RecyclerView view holder that keeps an ImageCardBinding and hands its rootView to the base
 * class.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final ImageCardBinding binding;

    public ProductViewHolder(ImageCardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
