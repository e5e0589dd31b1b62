/*
 * RecyclerView view holder that keeps an AffiliatePartnersBinding and passes its rootView to the
 * base class.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final AffiliatePartnersBinding binding;

    public BindingViewHolder(AffiliatePartnersBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
