/*
 * Loads the next page of exclusive offers when the list is scrolled to its bottom.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final ExclusiveOffersFragment fragment;

    public PaginationScrollListener(ExclusiveOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) is false at the bottom. The loading flag is cleared first, so
        // later scroll events skip loading until it is set true again. For example, page 2 is
        // requested once rather than once per event.
        if (!fragment.binding.offersRecycler.canScrollVertically(1) && fragment.loading) {
            fragment.loading = false;
            fragment.pageIndex++;
            fragment.loadOffers();
            fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }
    }
}
