/*
 * Holds the binding for one redeem-steps row, giving RecyclerView its root view and keeping the
 * binding for later access.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CartItemViewHolder extends RecyclerView.ViewHolder{
    public final EgvRedeemStepsItemBinding binding;
    public CartItemViewHolder(EgvRedeemStepsItemBinding binding ) {
        super(binding.rootView);
        this.binding = binding;
    }
}
