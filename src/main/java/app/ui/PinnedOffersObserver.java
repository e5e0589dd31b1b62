/*
 * LiveData observer that receives an offer id and flips the pinned flag of the matching offer in
 * each of the fragment's three offer lists. It then refreshes the adapter of each list that
 * changed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talletor.eliteoffers.models.HomeOffersModel;

public final class PinnedOffersObserver implements Observer<String> {
    public final EliteOfferHomeFragment fragment;

    public PinnedOffersObserver(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each list is searched on its own and only its first match is toggled, so an id present in
     * several lists flips in each. For example, an id found in the recommended and nearby lists
     * refreshes those two adapters. A null list is skipped.
     */
    @Override
    public void onChanged(String offerId) {
        if (fragment.recommendedOffers != null) {
            for (Object item : fragment.recommendedOffers) {
                HomeOffersModel offer = (HomeOffersModel) item;
                if (offerId.equals(offer.getId())) {
                    offer.setPinned(!offer.isPinned());
                    fragment.recommendedOffersAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        if (fragment.exclusiveOffers != null) {
            for (Object item : fragment.exclusiveOffers) {
                HomeOffersModel offer = (HomeOffersModel) item;
                if (offerId.equals(offer.getId())) {
                    offer.setPinned(!offer.isPinned());
                    // The exclusive list is shown by spotlightOffersAdapter.
                    fragment.spotlightOffersAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        if (fragment.nearbyOffers != null) {
            for (Object item : fragment.nearbyOffers) {
                HomeOffersModel offer = (HomeOffersModel) item;
                if (offerId.equals(offer.getId())) {
                    offer.setPinned(!offer.isPinned());
                    fragment.nearbyOffersAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
