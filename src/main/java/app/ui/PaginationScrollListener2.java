package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener2 extends RecyclerView.OnScrollListener {
    public final ProductListFragment fragment;

    public PaginationScrollListener2(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);

        boolean canMoveDown = fragment.binding.recyclerView.canScrollVertically(1);
        if (!canMoveDown) {
            if (fragment.loading) {
                // The flag is cleared before fetching, so repeated scroll events at the bottom do
                // not request the same page twice.
                fragment.loading = false;
                fragment.refreshRequested = false;
                // pageIndex is incremented first, so the fetch asks for the next page.
                // refreshRequested is passed as false.
                fragment.pageIndex = fragment.pageIndex + 1;
                fragment.fetchProducts(fragment.pageIndex, fragment.pageSize, fragment.sortEnabled, fragment.sortApplied, fragment.priceFilterOn, fragment.brandFilterOn, fragment.brandSelected, fragment.refreshRequested, fragment.loaderEnabled);

                fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }
        }
    }
}
