/*
 * Fills the recommended offers section of the home fragment. When offers arrive, the list the
 * recommended adapter was built over is replaced in place, the adapter is refreshed, and the list
 * is shown in place of its shimmer. An empty or failed answer hides the whole section.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment$6 implements EliteOffersListApiManager.OnOfferListApiResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$6(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
        if (fragment.getActivity() != null) {
            // Clearing and refilling, rather than assigning a new list, keeps the object the
            // adapter was given in onCreateView.
            fragment.recommendedOffers.clear();
            fragment.recommendedOffers.addAll(list);
            fragment.recommendedOffersAdapter.notifyDataSetChanged();
            fragment.viewRecommendedOffersList.setVisibility(View.VISIBLE);
            fragment.shimmerRvRecommendedOffers.setVisibility(View.GONE);
            fragment.rvRecommendedOffers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyState(boolean isError) {
        if (fragment.getActivity() != null) {
            fragment.viewRecommendedOffersList.setVisibility(View.GONE);
        }
    }
}
