/*
 * Fills the sellable offers section of the home fragment. When offers arrive, the shared
 * salableOffers list is refilled in place for its adapter, the adapter is refreshed, and the list
 * is shown in place of the shimmer. An empty or failed answer hides the whole section.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment$7 implements EliteOffersListApiManager.OnOfferListApiResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$7(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
        if (fragment.getActivity() != null) {
            // The list object must stay the same, because the adapter holds it from onCreateView
            // on.
            fragment.salableOffers.clear();
            fragment.salableOffers.addAll(list);
            fragment.salableOffersAdapter.notifyDataSetChanged();
            fragment.viewSalableOffersList.setVisibility(View.VISIBLE);
            fragment.shimmerRvSalableOffers.setVisibility(View.GONE);
            fragment.rvSalableOffers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyState(boolean isError) {
        if (fragment.getActivity() != null) {
            fragment.viewSalableOffersList.setVisibility(View.GONE);
        }
    }
}
