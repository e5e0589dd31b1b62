/*
 * Row holder for a PurchasedOfferBinding; the constructor gives the root a NoOpClickListener2,
 * which also makes the root clickable.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder9 extends RecyclerView.ViewHolder {
    public final PurchasedOfferBinding binding;

    public ItemViewHolder9(@NonNull PurchasedOfferBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new NoOpClickListener2());
    }
}
