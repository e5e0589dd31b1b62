/*
 * Loads the next page of offers once the list is scrolled to its bottom.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
	public final EliteOfferListFragment fragment;
	public ScrollPaginationListener(EliteOfferListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		if (fragment.binding.offersRecyclerView.canScrollVertically(1)) return;
		// A false canScrollVertically(1) means nothing is left below. hasMore is cleared before
		// loading so further scroll events cannot start a second load, and the page rises by one,
		// for example from 2 to 3.
		if(!fragment.hasMore) return;

		fragment.hasMore = false;
		fragment.page = ++fragment.page;
		fragment.loadOffers();
		fragment.binding.progressBar.setVisibility(View.VISIBLE);
	}
}
