/*
 * RecyclerView holder that keeps a deal item binding and uses its root as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferCardViewHolder extends RecyclerView.ViewHolder {

    public final DealItemBinding binding;

    public OfferCardViewHolder(DealItemBinding bind) {
        super(bind.getRoot());
        this.binding = bind;
    }

}
