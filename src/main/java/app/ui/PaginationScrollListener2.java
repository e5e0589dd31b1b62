/*
 * Loads the next page of merchandise when the list is scrolled to its bottom. The fragment's
 * mIsLoading flag acts as a gate that this listener clears, so only one fetch starts until
 * something sets it again.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener2 extends RecyclerView.OnScrollListener {
    public final MerchandiseListFragment fragment;

    public PaginationScrollListener2(MerchandiseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);

        // canScrollVertically(1) is false at the bottom edge, and also when the content does not
        // fill the view.
        boolean canMoveDown = fragment.binding.recyclerView.canScrollVertically(1);
        if (!canMoveDown) {
            if (fragment.mIsLoading) {
                fragment.mIsLoading = false;
                fragment.isRefresh = false;
                // pageIndex is incremented first, so the fetch asks for the next page.
                // isRefresh is passed as false.
                fragment.pageIndex = fragment.pageIndex + 1;
                fragment.fetchProducts(fragment.pageIndex, fragment.pageSize, fragment.sortEnabled, fragment.sortApplied, fragment.priceFilterOn, fragment.brandFilterOn, fragment.brandSelected, fragment.isRefresh, fragment.shouldShowError);

                // Shows the load-more spinner after the request has been started.
                fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }
        }
    }
}
