/*
 * Handles each page of a product list request for ProductListFragment2. It appends products to the
 * fragment's list and switches the progress, list and empty-state views. The fragment's loading
 * flag is set from the page's next page index, and pageIndex is stepped back when a later page
 * fails. An empty result or a failure while the list is still empty goes to showEmptyState.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Callback for fetching product list
 */
public final class ProductListCallback4 implements ApiCallback {

    public final ProductListFragment2 fragment;

    public ProductListCallback4(ProductListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException e) {
        // A later page that fails keeps the pages already shown, and scrolling loads it again.
        if (!fragment.products.isEmpty()) {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.pageIndex--;
            fragment.loading = true;
            return;
        }
        //product list failure
        ProductListFragment2.showEmptyState(fragment);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel response) {
        // An unsuccessful status shows the empty state even when earlier pages are already listed.
        ProductListFragment2.showEmptyState(fragment);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel response = (CommonJsonObjModel) o;
        // A detached fragment, with no activity, is treated the same as a null response.
        if (response != null && fragment.getActivity() != null) {
            if (response.isSuccess()) {
                if (response.getData() != null && ((SalesProductModel) response.getData()).getProducts() != null
                        && !((SalesProductModel) response.getData()).getProducts().isEmpty()) {

                    fragment.products.addAll(((SalesProductModel) response.getData()).getProducts());

                    fragment.adapter.notifyDataSetChanged();

                    fragment.binding.emptyStateView.setVisibility(View.GONE);

                    // A nextPageIndex of 0 sets loading to false; any other value, such as 2, sets
                    // it to true.
                    if (((SalesProductModel) response.getData()).getNextPageIndex() == 0) {
                        fragment.loading = false;
                    } else {
                        fragment.loading = true;
                    }

                    fragment.binding.progressView.stopShimmer();
                    fragment.binding.progressView.setVisibility(View.GONE);

                    fragment.binding.productsView.setVisibility(View.VISIBLE);
                    fragment.binding.headerView.setVisibility(View.VISIBLE);
                    fragment.binding.emptyStateView.setVisibility(View.GONE);

                } else if (!fragment.products.isEmpty()) {
                    // A later page with no products keeps the pages already shown.
                    fragment.binding.progressBar.setVisibility(View.GONE);
                } else {
                    //no records found
                    fragment.products.clear();
                    ProductListFragment2.showEmptyState(fragment);
                }
            } else {
                //product list failure
                ProductListFragment2.showEmptyState(fragment);
            }
        } else {
            //product list failure
            ProductListFragment2.showEmptyState(fragment);
        }
    }
}
