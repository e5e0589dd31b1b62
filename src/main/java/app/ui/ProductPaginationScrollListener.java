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
        // hasMore is cleared first, so repeated scroll events at the bottom send only one request
        // until hasMore is set again.
        if (!owner.binding.rvProducts.canScrollVertically(1) && owner.hasMore) {
            owner.hasMore = false;
            owner.forceReload = false;
            // The page number goes up before the call, so the request asks for the next page.
            owner.pageNumber += 1;
            owner.loadProducts(owner.pageNumber, owner.pageSize, owner.isFeatured, owner.isTopRated, owner.isOnSale,
                    owner.isFreeDelivery, owner.isFirstPage,
                    owner.forceReload, owner.isCached);
            owner.binding.layoutLoadMore.setVisibility(View.VISIBLE);
        }
    }
}
