/*
 * Fills the exclusive offers heading from a top category offer request. The heading becomes the
 * name of the first category of the first returned offer, or is cleared when that offer has no
 * categories. An empty or failed answer clears the text and resets the label to its default
 * string.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment$16 implements EliteOffersListApiManager.OnOfferListApiResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$16(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyState(boolean isError) {
        if (fragment.getActivity() != null) {
            // Leaving the text empty matters, because onResume requests the heading again whenever
            // txtExclusiveOffers is empty.
            fragment.txtExclusiveOffers.setText("");
            fragment.labelExclusiveOffers.setText(fragment.getString(R.string.elite_sdk_exclusive_offers));
        }
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
        if (fragment.getActivity() != null) {
            if (list.get(0).getOfferCategories() != null && !list.get(0).getOfferCategories().isEmpty()) {
                fragment.txtExclusiveOffers.setText(list.get(0).getOfferCategories().get(0).getName());
            } else {
                fragment.txtExclusiveOffers.setText("");
            }
        }
    }
}
