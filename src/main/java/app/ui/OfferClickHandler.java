/*
 * Opens the offer detail screen for a selected home offer. It builds an Intent from the fragment's
 * activity to EliteOfferActivity and passes the offer id and brand name as extras. The start goes
 * through the fragment.
 */
package app.ui;

import android.content.Intent;

import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferClickHandler implements OfferSelectListener {
    public final EliteOfferHomeFragment fragment;

    public OfferClickHandler(EliteOfferHomeFragment eliteOfferHomeFragment) {
        this.fragment = eliteOfferHomeFragment;
    }

    @Override
    public final void onOfferSelected(HomeOffersModel homeOffersModel) {
        EliteOfferHomeFragment eliteOfferHomeFragment = fragment;
        Intent intent = new Intent(eliteOfferHomeFragment.getActivity(), EliteOfferActivity.class);
        intent.putExtra("offer_id", homeOffersModel.getId());
        // The title extra is the brand-details name, not a field of the offer itself.
        intent.putExtra("offer_title", homeOffersModel.getLstBrandDetails().getName());
        eliteOfferHomeFragment.startActivity(intent);
    }
}
