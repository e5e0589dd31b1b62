/*
 * Requests the next page of offers once the list cannot scroll down any further. The fragment's
 * loading flag gates the request, so only one page is asked for at a time.
 */
package app.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener
{
	public final OffersListFragment listFragment;

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		OffersListFragment offersListFragment = this.listFragment;
		// Here loading being true means another page may be requested. It is cleared at once, so
		// further scroll events do nothing until something sets it again.
		if (offersListFragment.binding.recyclerView.canScrollVertically(1) || !offersListFragment.loading) {
			return;
		}
		offersListFragment.loading = false;
		offersListFragment.pageIndex = offersListFragment.pageIndex.intValue() + 1;
		offersListFragment.loadOffers();
		offersListFragment.binding.progressLoadMore.setVisibility(View.VISIBLE);
	}

	public PagingScrollListener(OffersListFragment offersListFragment) {
		super();
		this.listFragment = offersListFragment;
	}
}
