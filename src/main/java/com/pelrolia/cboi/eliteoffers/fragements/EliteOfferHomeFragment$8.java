/*
 * Handles failure of the collected offers request started in onResume by hiding the collected
 * offers section, if the fragment is still attached.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;

public class EliteOfferHomeFragment$8 implements EliteOffersListApiManager.OnCollectedOfferListResponse {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$8(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCollectedOffersError() {
        if (fragment.getActivity() != null) {
            fragment.viewCollectedOffersList.setVisibility(View.GONE);
        }
    }
}
