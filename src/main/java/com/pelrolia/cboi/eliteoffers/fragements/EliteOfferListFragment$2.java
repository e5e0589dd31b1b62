/*
 * Reacts to pin and unpin taps from the offers adapter. It flips the pinned flag of the offer at
 * the tapped position, refreshes the whole list and tells the fragment's viewModel, when one
 * exists, which offer id changed.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import com.pelrolia.cboi.eliteoffers.adapters.OffersListAdapter;

public class EliteOfferListFragment$2 implements OffersListAdapter.OnOfferPinUnpinSelected {
    public final EliteOfferListFragment val$fragment;

    public EliteOfferListFragment$2(EliteOfferListFragment fragment) {
        val$fragment = fragment;
    }

    @Override
    public void onOfferUnpinned(String offerId, int position) {
        // Flips rather than sets the flag, so a pinned offer becomes unpinned. When removeOnUnpin
        // is on, the offer is also dropped and later positions shift down by one.
        this.val$fragment.offers.get(position).setPinned(!this.val$fragment.offers.get(position).isPinned());
        if (val$fragment.removeOnUnpin) {
            this.val$fragment.offers.remove(position);
        }
        this.val$fragment.offersAdapter.notifyDataSetChanged();
        if (this.val$fragment.viewModel != null) {
            this.val$fragment.viewModel.onOfferPinnedOrUnpinned(offerId);
        }
    }

    @Override
    public void onOfferPinned(String offerId, int position) {
        this.val$fragment.offers.get(position).setPinned(!this.val$fragment.offers.get(position).isPinned());
        this.val$fragment.offersAdapter.notifyDataSetChanged();
        if (this.val$fragment.viewModel != null) {
            this.val$fragment.viewModel.onOfferPinnedOrUnpinned(offerId);
        }
    }
}
