/*
 * RecyclerView holder built from one of two row bindings. The constructor used decides which
 * binding field is set, and the other field stays null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class DualBindingViewHolder extends RecyclerView.ViewHolder {
    public TextPairBinding textPairBinding;
    public PaxTypeRowBinding paxTypeRowBinding;

    public DualBindingViewHolder(TextPairBinding binding) {
        super(binding.titleView);
        textPairBinding = binding;
    }

    public DualBindingViewHolder(PaxTypeRowBinding binding) {
        super(binding.rootLayout);
        paxTypeRowBinding = binding;
    }
}
