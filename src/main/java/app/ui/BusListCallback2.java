package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class BusListCallback2 implements ListUpdateListener {
    public final EliteOfferHomeFragment fragment;

    public BusListCallback2(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemsUpdated(ArrayList offersList, int offersCount) {
        EliteOfferHomeFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            ArrayList affiliateOffersList = fragment.affiliateOffers;
            affiliateOffersList.clear();
            affiliateOffersList.addAll(offersList);
            fragment.affiliateOffersAdapter.notifyDataSetChanged();
            fragment.binding.offersContainer.setVisibility(View.VISIBLE);
            fragment.binding.offersPlaceholder.setVisibility(8);
            fragment.binding.offersList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setRefreshing(boolean isRefreshing) {
        EliteOfferHomeFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.binding.offersContainer.setVisibility(8);
        }
    }
}
