/*
 * When the near-by offers list reaches its bottom while more offers remain, raises the owner's
 * page counter, asks its presenter for more offers and shows the load-more indicator.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLoadMoreListener extends RecyclerView.OnScrollListener {

    public final NearByOffersFragment owner;

    public ScrollLoadMoreListener(NearByOffersFragment nearByOffersFragment) {
        this.owner = nearByOffersFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int n, int n2) {
        super.onScrolled(recyclerView, n, n2);

        // canScrollVertically(1) is false at the bottom. hasMore is cleared before fetching, so
        // repeated bottom events send one request until the reply sets it again.
        if (!owner.binding.rvNearByOffers.canScrollVertically(1) && owner.hasMore) {
            owner.hasMore = false;
            owner.pageSize += 1;
            owner.presenter.fetchOffers(
                    owner.getActivity(),
                    null,
                    true,
                    false,
                    false,
                    null,
                    owner.pageSize,
                    owner.spanCount,
                    owner.latitude,
                    owner.longitude,
                    null);
            owner.binding.layoutLoadMore.setVisibility(View.VISIBLE);
        }

    }
}
