/*
 * Updates the exclusive deals section of the offer home fragment. Offers replace the adapter's
 * list and show the section; an empty result hides it. Both methods do nothing once the fragment
 * has lost its activity.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class ListLoadCallback implements ListUpdateListener {

    public final EliteOfferHomeFragment fragment;

    public ListLoadCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showOffers(ArrayList arrayList, int i) {
        if (this.fragment.getActivity() != null) {
            this.fragment.exclusiveDeals.clear();
            // The list is replaced in place, because the adapter reads this same list object.
            this.fragment.exclusiveDeals.addAll(arrayList);
            this.fragment.exclusiveDealsAdapter.notifyDataSetChanged();
            this.fragment.binding.relativeFive.setVisibility(View.VISIBLE);
            // The shimmer placeholder is hidden only when offers arrive; the no-offers path hides
            // the whole section instead.
            this.fragment.binding.shimmerEleven.setVisibility(View.GONE);
            this.fragment.binding.recyclerFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoOffers(boolean isRefreshing) {
        if (this.fragment.getActivity() != null) {
            this.fragment.binding.relativeFive.setVisibility(View.GONE);
        }
    }
}
