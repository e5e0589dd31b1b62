/*
 * RecyclerView holder that keeps a DealItemBinding2 and uses the binding's root as its item view.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DealViewHolder extends RecyclerView.ViewHolder {
    public final DealItemBinding2 binding;

    public DealViewHolder(@NonNull DealItemBinding2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
