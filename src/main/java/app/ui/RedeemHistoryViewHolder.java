package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RedeemHistoryBinding; the item view is the binding's root view.
 */
public final class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {

    public final RedeemHistoryBinding binding;

    public RedeemHistoryViewHolder(RedeemHistoryBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
