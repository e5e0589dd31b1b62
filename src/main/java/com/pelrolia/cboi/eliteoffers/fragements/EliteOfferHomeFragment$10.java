/*
 * Fills the exclusive deals section of the offers home fragment from one offer list request. When
 * offers arrive, the shared list is replaced in place, its adapter is refreshed, and the list is
 * shown in place of its shimmer placeholder. When the answer is empty or failed, the whole section
 * is hidden.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment$10 implements EliteOffersListApiManager.OnOfferListApiResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$10(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
        // Every view change is skipped once the fragment is detached, because getActivity() is
        // then null and the views may be gone.
        if (fragment.getActivity() != null) {
            fragment.exclusiveDeals.clear();
            fragment.exclusiveDeals.addAll(list);
            fragment.exclusiveDealsAdapter.notifyDataSetChanged();
            fragment.viewExclusiveDealsList.setVisibility(View.VISIBLE);
            fragment.shimmerRvExclusiveDeals.setVisibility(View.GONE);
            fragment.rvExclusiveDeals.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyState(boolean isError) {
        if (fragment.getActivity() != null) {
            fragment.viewExclusiveDealsList.setVisibility(View.GONE);
        }
    }
}
