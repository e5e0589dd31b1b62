/*
 * View holder over a CollectedOfferBinding that sets a NoOpClickListener3 on its root view once,
 * at construction, rather than on each bind.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final CollectedOfferBinding binding;

    public ClickableViewHolder(CollectedOfferBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        binding.rootView.setOnClickListener(new NoOpClickListener3());
    }
}
