/*
 * Row holder for the home offers list that opens the tapped offer. The row, its buy-now text and
 * its know-more text all share this one listener. A click on any of them hands the offer at the
 * row's current adapter position, with its id and brand name, to Utils.onClickOfferItem using the
 * adapter's activity.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferViewHolder8 extends RecyclerView. ViewHolder implements View.OnClickListener{
    public final HomeOffersAdapter4 host;
    public final OfferItemBinding2 binding;

    public OfferViewHolder8(HomeOffersAdapter4 homeOffersAdapter4, OfferItemBinding2 offerItemBinding2) {
        super(offerItemBinding2.root);
        host = homeOffersAdapter4;
        binding = offerItemBinding2;
        offerItemBinding2.root.setOnClickListener(this);
        offerItemBinding2.tvBuyNow.setOnClickListener(this);
        offerItemBinding2.tvKnowMore.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        HomeOffersAdapter4 offersAdapter4 = host;
        OfferItemBinding2 offerItemBinding2 = binding;
        // NO_POSITION means the row no longer maps to an item, for example after it was removed
        // and before the next layout, so indexing the offers list with it would throw.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // All three checked views lead to the same action.
        if (view.getId() == offerItemBinding2.root.getId() || view.getId() == offerItemBinding2.tvBuyNow.getId() || view.getId() == offerItemBinding2.tvKnowMore.getId()) {
            Utils.onClickOfferItem(offersAdapter4.activity, ((HomeOffersModel) offersAdapter4.offers.get(getAdapterPosition())).getId(), ((HomeOffersModel) offersAdapter4.offers.get(getAdapterPosition())).getLstBrandDetails().getName(), (HomeOffersModel) offersAdapter4.offers.get(getAdapterPosition()));
        }
    }
}
