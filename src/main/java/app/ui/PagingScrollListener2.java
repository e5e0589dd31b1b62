/*
 * Scroll listener that loads the next page of ProductListFragment results once the list reaches
 * its bottom. It reuses the fragment's current query and filter settings.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener2 extends RecyclerView.OnScrollListener {
    public final ProductListFragment fragment;

    public PagingScrollListener2(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ProductListFragment fragment = this.fragment;
        // canScrollVertically(1) is false only at the bottom. Clearing refreshPending at once
        // stops the many scroll events there from each requesting a page, so another page loads
        // only after the flag is set true again. For example, pageIndex moves from 2 to 3 once per
        // trigger.
        if (!fragment.binding.recyclerView.canScrollVertically(1) && fragment.refreshPending) {
            fragment.refreshPending = false;
            fragment.showLoading = false;
            fragment.pageIndex = Integer.valueOf(fragment.pageIndex.intValue() + 1);
            if (fragment.queryUrl.isEmpty()) {
                fragment.showEmptyView();
                return;
            }
            fragment.loadProducts(ProductListFragment.extractQueryValue(fragment.queryUrl), fragment.pageIndex, fragment.pageSize, fragment.sortTypeEnabled, fragment.sortByEnabled, fragment.minPriceEnabled, fragment.maxPriceEnabled, fragment.brandEnabled, fragment.showLoading, fragment.showEmptyState);
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
