/*
 * Click handler that flips the pinned state of the offer at the captured position in
 * OfferListAdapter. A pinned offer is marked unpinned and passed to OfferPinManager.unpinOffer; an
 * unpinned one is marked pinned and passed to pinOffer. Both calls are keyed by the offer id and
 * use the adapter's context.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class PinToggleClickListener implements View.OnClickListener {
    public final OfferListAdapter holder;
    public final int position;

    public PinToggleClickListener(OfferListAdapter offerListAdapter, int i) {
        this.holder = offerListAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferListAdapter offerListAdapter = this.holder;
        int i = this.position;
        // The model flag and the stored pin change together so they stay in step; for example,
        // tapping a pinned offer clears isPinned and calls unpinOffer with that offer's id.
        if (((HomeOffersModel) offerListAdapter.offers.get(i)).isPinned()) {
            ((HomeOffersModel) offerListAdapter.offers.get(i)).setPinned(false);
            OfferPinManager.unpinOffer(offerListAdapter.context, ((HomeOffersModel) offerListAdapter.offers.get(i)).getId());
            EliteOfferHomeFragment eliteOfferHomeFragment = offerListAdapter.listener;
            ((HomeOffersModel) offerListAdapter.offers.get(i)).getId();
            eliteOfferHomeFragment.getClass();
            return;
        }
        ((HomeOffersModel) offerListAdapter.offers.get(i)).setPinned(true);
        OfferPinManager.pinOffer(offerListAdapter.context, ((HomeOffersModel) offerListAdapter.offers.get(i)).getId());
        EliteOfferHomeFragment eliteOfferHomeFragment2 = offerListAdapter.listener;
        ((HomeOffersModel) offerListAdapter.offers.get(i)).getId();
        eliteOfferHomeFragment2.getClass();
    }
}
