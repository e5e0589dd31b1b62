/*
 * Click listener bound to one offer position in OffersAdapter. On each click it flips that offer's
 * pinned flag and records the change through OfferPinManager: an offer that was pinned is
 * unpinned, and one that was not pinned is pinned. The list entry is updated before the manager
 * call in both cases.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferPinClickListener implements View.OnClickListener {
    public final OffersAdapter adapter;
    public final int position;

    public OfferPinClickListener(OffersAdapter offersAdapter, int i) {
        this.adapter = offersAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        OffersAdapter offersAdapter = this.adapter;
        int i = this.position;
        // The position is fixed when the listener is built, but the offer is read from the list at
        // click time. If the list has changed since binding, the click acts on whatever offer now
        // sits at that index.
        if (((HomeOffersModel) offersAdapter.offers.get(i)).isPinned()) {
            ((HomeOffersModel) offersAdapter.offers.get(i)).setPinned(!((HomeOffersModel) offersAdapter.offers.get(i)).isPinned());
            OfferPinManager.unpinOffer(offersAdapter.activity, ((HomeOffersModel) offersAdapter.offers.get(i)).getId());
            return;
        }
        ((HomeOffersModel) offersAdapter.offers.get(i)).setPinned(!((HomeOffersModel) offersAdapter.offers.get(i)).isPinned());
        OfferPinManager.pinOffer(offersAdapter.activity, ((HomeOffersModel) offersAdapter.offers.get(i)).getId());
    }
}
