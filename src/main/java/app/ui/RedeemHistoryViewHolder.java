package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a SaveForLaterItemBinding; the item view is the binding's root view.
 */
public final class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {

    public final SaveForLaterItemBinding binding;

    public RedeemHistoryViewHolder(SaveForLaterItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
