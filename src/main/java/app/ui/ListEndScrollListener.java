/*
 * Scroll listener that requests the next page of offers once the list reaches its bottom, using
 * the fragment's flag, page counter and loader.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListEndScrollListener extends RecyclerView.OnScrollListener {

    public final OffersListFragment2 fragment;

    public ListEndScrollListener(OffersListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        OffersListFragment2 listFragment = this.fragment;

        // canScrollVertically(1) is false once the list cannot move further down, meaning the last
        // items are showing.
        if (!listFragment.binding.recyclerView.canScrollVertically(1)) {
            if (listFragment.loading) {
                // A true flag means another page may be requested. Clearing it first means further
                // scroll events at the bottom do nothing until something sets it true again.
                listFragment.loading = false;
                listFragment.pageIndex++;
                listFragment.loadOffers();
                listFragment.binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
