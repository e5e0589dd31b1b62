/*
 * Holds one home-offer row and sends clicks on the row, or on either of its two action views, to
 * Utils.onClickOfferItem with that row's offer id, brand name and offer model.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.HomeOffersModel;

public final class HomeOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final OfferListAdapter adapter;
    public final HomeOfferItemBinding binding;

    public HomeOfferViewHolder(OfferListAdapter adapter, HomeOfferItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        // The holder is the one listener for all three views, so onClick tells them apart by id.
        binding.root.setOnClickListener(this);
        binding.firstAction.setOnClickListener(this);
        binding.secondAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.root.getId() ||  v.getId() == binding.firstAction.getId()
                || v.getId() == binding.secondAction.getId()) {
            // The position is NO_POSITION while the row is being removed or the data is
            // refreshing; such clicks are ignored rather than indexing the list.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Utils.onClickOfferItem(adapter.context, ((HomeOffersModel) adapter.offers.get(position)).getId(),
                    ((HomeOffersModel) adapter.offers.get(position)).getLstBrandDetails().getName(),
                    (HomeOffersModel) adapter.offers.get(position));
        }
    }
}
