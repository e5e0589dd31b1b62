/*
 * Starts loading the next page of offers when the list has scrolled to its bottom.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EliteOfferListFragment$3 extends RecyclerView.OnScrollListener {
    public final EliteOfferListFragment val$fragment;

    public EliteOfferListFragment$3(EliteOfferListFragment fragment) {
        val$fragment = fragment;
    }

    // Loads the next page once the list can no longer scroll down
    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // canScrollVertically(1) is false at the bottom. Clearing canLoadMore first stops further
        // scroll events there from requesting pages until it is set true again. For example,
        // pageNumber 2 becomes 3 before loadOffers runs.
        if (!this.val$fragment.rvOfferList.canScrollVertically(1) && this.val$fragment.canLoadMore) {
            this.val$fragment.canLoadMore = false;
            this.val$fragment.pageNumber = this.val$fragment.pageNumber + 1;
            this.val$fragment.loadOffers();
            this.val$fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
