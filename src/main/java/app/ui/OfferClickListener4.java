/*
 * Click handler for one offer in HomeOffersAdapter3 that passes the offer at the captured position
 * to the adapter's listener, and does nothing while no listener is set.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferClickListener4 implements View.OnClickListener {
    public final HomeOffersAdapter3 holder;
    public final int position;

    public OfferClickListener4(HomeOffersAdapter3 homeOffersAdapter3, int i) {
        this.holder = homeOffersAdapter3;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeOffersAdapter3 homeOffersAdapter3 = this.holder;
        // The listener is read at click time rather than at construction, so a listener set after
        // the row was bound still receives the click.
        OfferSelectListener offerSelectListener = homeOffersAdapter3.listener;
        if (offerSelectListener != null) {
            offerSelectListener.onOfferSelected((HomeOffersModel) homeOffersAdapter3.offers.get(this.position));
        }
    }
}
