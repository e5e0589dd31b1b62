/*
 * RecyclerView view holder that keeps a SearchProductItemBinding and uses its root view as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferItemViewHolder extends RecyclerView.ViewHolder {
    public final SearchProductItemBinding binding;

    public OfferItemViewHolder(SearchProductItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
