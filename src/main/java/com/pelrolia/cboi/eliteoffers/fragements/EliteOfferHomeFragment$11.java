/*
 * Receives the gift card product list for the fragment's gift card section. The held products are
 * replaced in place, so the adapter built over that same list sees them, and the shimmer gives way
 * to the list. An error hides the section instead.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.egiftcard.apimanager.EgvProductPresenter;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;

import java.util.List;

public class EliteOfferHomeFragment$11 implements EgvProductPresenter.EgvProductListener {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$11(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductsLoaded(List<EgvProductModel> products) {
        // The attachment check keeps an answer that arrives after the fragment leaves from
        // touching its views.
        if (fragment.getActivity() != null) {
            fragment.giftCardOffers.clear();
            fragment.giftCardOffers.addAll(products);
            fragment.giftCardOffersAdapter.notifyDataSetChanged();
            fragment.viewGiftCardOffersList.setVisibility(View.VISIBLE);
            fragment.shimmerRvGiftCardOffers.setVisibility(View.GONE);
            fragment.rvGiftCardOffers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        if (fragment.getActivity() != null) {
            fragment.viewGiftCardOffersList.setVisibility(View.GONE);
        }
    }
}
