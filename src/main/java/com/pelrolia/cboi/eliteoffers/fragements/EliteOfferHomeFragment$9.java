/*
 * Fills the affiliate partner section of the home fragment. When offers arrive, affiliateOffers is
 * refilled in place so the adapter built over it sees the new entries, and the list is shown in
 * place of the shimmer. An empty or failed answer hides the whole section.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment$9 implements EliteOffersListApiManager.OnOfferListApiResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$9(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
        if (fragment.getActivity() != null) {
            // Refilling in place keeps the list object the adapter was given in onCreateView.
            fragment.affiliateOffers.clear();
            fragment.affiliateOffers.addAll(list);
            fragment.affiliateOffersAdapter.notifyDataSetChanged();
            fragment.viewAffiliateOffersList.setVisibility(View.VISIBLE);
            fragment.shimmerRvAffiliateOffers.setVisibility(View.GONE);
            fragment.rvAffiliateOffers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyState(boolean isError) {
        if (fragment.getActivity() != null) {
            fragment.viewAffiliateOffersList.setVisibility(View.GONE);
        }
    }
}
