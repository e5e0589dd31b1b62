package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next product page when the list can no longer scroll down.
 */
public final class ProductPaginationScrollListener extends RecyclerView.OnScrollListener {

    public final ProductListFragment3 owner;

    public ProductPaginationScrollListener(ProductListFragment3 productListFragment) {
        this.owner = productListFragment;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public final void onScrolled(RecyclerView recyclerView, int axisDirection, int distance) {
        super.onScrolled(recyclerView, axisDirection, distance);
        // isLoading (more pages to fetch) is cleared first, so repeated scroll events at the bottom
        // send only one request until the next page's reply sets it again.
        if (!owner.binding.rvProducts.canScrollVertically(1) && owner.isLoading) {
            owner.isLoading = false;
            owner.resetPaging = false;
            // The page number goes up before the call, so the request asks for the next page.
            owner.pageIndex += 1;
            owner.loadProducts(owner.pageIndex, owner.pageSize, owner.hasSort, owner.hasSortBy, owner.hasMinPrice,
                    owner.hasMaxPrice, owner.hasBrand,
                    owner.resetPaging, owner.showLoader);
            owner.binding.layoutLoadMore.setVisibility(View.VISIBLE);
        }
    }
}
