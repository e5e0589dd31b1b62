/*
 * Holds one exclusive-deal row and opens the tapped offer, which is read from the adapter's list
 * at click time.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ExclusiveDealItemBinding binding;
    public final ExclusiveDealsAdapter adapter;

    @Override
    public final void onClick(View v) {
        // The position is read when the click happens. NO_POSITION (row removed or adapter change
        // pending) is ignored so the list is never indexed with -1.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        ExclusiveDealsAdapter adapter1 = adapter;
        OfferNavigator.openOffer((HomeOffersModel) adapter1.offers.get(getAdapterPosition()), adapter1.activity, false);
    }

    public OfferViewHolder2(ExclusiveDealsAdapter adapter, ExclusiveDealItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        binding.card.setOnClickListener(this);
    }
}
