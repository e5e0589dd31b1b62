/*
 * Holds one offer row's binding and passes clicks on the row, its buy-now view or its know-more
 * view to the adapter's OfferClickListener3, with the offer's id, the name from getLstBrandDetails
 * and the offer itself.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OffersAdapter owner;
    public final OfferItemBinding2 binding;

    public OfferViewHolder3(OffersAdapter owner, OfferItemBinding2 binding) {
        super(binding.rootView);
        this.owner = owner;
        this.binding = binding;
        // All three views share this holder as listener, so onClick tells them apart by id.
        binding.rootView.setOnClickListener(this);
        binding.tvBuyNow.setOnClickListener(this);
        binding.tvKnowMore.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // A row being removed or rebound has no adapter position; returning here keeps offers.get
        // from being called with -1.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        if (v.getId() == binding.rootView.getId() || v.getId() == binding.tvBuyNow.getId()
                || v.getId() == binding.tvKnowMore.getId()) {
            ((OfferClickListener3) owner.actions).onOfferClick(((HomeOffersModel)
                    owner.offers.get(getAdapterPosition())).getId(), ((HomeOffersModel)
                    owner.offers.get(getAdapterPosition())).getLstBrandDetails().getName(), (HomeOffersModel) owner.offers.get(getAdapterPosition()));
        }
    }


}
