/*
 * Opens the offer detail screen when an offer is chosen, passing the offer's id and its brand name
 * as the title.
 */
package app.ui;

import android.content.Intent;

import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;

public final class EliteOfferOpener implements OfferSelectListener {

    public final OfferCategoriesListener fragment;

    public EliteOfferOpener(OfferCategoriesListener offerCategoriesListener) {
        fragment = offerCategoriesListener;
    }

    @Override
    public void onOfferSelected(HomeOffersModel offer) {
        // The intent is built and started through the host fragment reached via the stored
        // listener, so that host must be attached when an offer is picked.
        Intent intent = new Intent(fragment.host.getActivity(), EliteOfferActivity.class);
        intent.putExtra("offer_id", offer.getId());
        intent.putExtra("offer_title", offer.getLstBrandDetails().getName());
        fragment.host.startActivity(intent);
    }
}
