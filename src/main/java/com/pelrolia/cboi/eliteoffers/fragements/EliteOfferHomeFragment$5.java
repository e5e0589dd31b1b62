/*
 * Opens the offer screen for an offer tapped in the sellable offers list, passing the offer id and
 * a title for that screen.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;

import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.HomeSellableOffersAdapter;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

public class EliteOfferHomeFragment$5 implements HomeSellableOffersAdapter.OnItemOfferClick {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$5(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOfferClick(HomeOffersModel offer) {
        Intent i = new Intent(fragment.getActivity(), EliteOfferActivity.class);
        i.putExtra("offer_id", offer.getId());
        // The title extra is the brand name from the offer's brand details, not the offer's own
        // name.
        i.putExtra("offer_title", offer.getLstBrandDetails().getName());
        fragment.startActivity(i);
    }
}
