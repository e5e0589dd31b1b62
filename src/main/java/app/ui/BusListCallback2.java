/*
 * Receives offer results for EliteOfferHomeFragment: offers replace the contents of its
 * affiliateOffers list, refresh its adapter and swap the shimmer for the list, while no offers
 * hides that section.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class BusListCallback2 implements ListUpdateListener {
    public final EliteOfferHomeFragment fragment;

    public BusListCallback2(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showOffers(ArrayList offersList, int offersCount) {
        EliteOfferHomeFragment fragment = this.fragment;
        // Both callbacks do nothing once the fragment has no activity, so a result that arrives
        // after detach touches no views.
        if (fragment.getActivity() != null) {
            ArrayList affiliateOffersList = fragment.affiliateOffers;
            affiliateOffersList.clear();
            affiliateOffersList.addAll(offersList);
            fragment.affiliateOffersAdapter.notifyDataSetChanged();
            fragment.binding.relativeFour.setVisibility(View.VISIBLE);
            fragment.binding.shimmerSeven.setVisibility(View.GONE);
            fragment.binding.recyclerOne.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showNoOffers(boolean isRefreshing) {
        EliteOfferHomeFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.binding.relativeFour.setVisibility(View.GONE);
        }
    }
}
