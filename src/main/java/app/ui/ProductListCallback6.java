/*
 * Handles each page response for a paged product list and appends successful pages to the
 * fragment's shared products list. Brand and price-range filters are taken once, from the first
 * response, while none are set. On each successful page, isLoading is set from the server's next
 * page index. A later page that fails keeps what is already shown. An empty or failed response
 * with nothing loaded goes to the fragment's static empty/error state.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ProductListCallback6 implements ApiCallback {
    public final ProductListFragment3 fragment;

    public ProductListCallback6(ProductListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        // A later page that fails keeps the pages already shown, and scrolling loads it again.
        if (!fragment.products.isEmpty()) {
            fragment.binding.layoutLoadMore.setVisibility(View.GONE);
            // The page index steps back by one so the retry asks for the same page. For example,
            // if page 3 fails, the index returns to 2 before the next increment.
            fragment.pageIndex -= 1;
            fragment.isLoading = true;
            return;
        }
        // With no products shown yet, a failure shows the error state (true) instead.
        ProductListFragment3.showEmptyOrError(fragment, true);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result) {
        // An unsuccessful reply shows the error state even when earlier pages are already listed.
        ProductListFragment3.showEmptyOrError(fragment, true);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel result = (CommonJsonObjModel) o;
        ProductListFragment3 frag = fragment;
        // A detached fragment is treated like a failed reply.
        if (result != null && frag.getActivity() != null && result.isSuccess()) {
            if (result.getData() != null &&
                    ((SalesProductModel) result.getData()).getProducts() != null &&
                    !((SalesProductModel) result.getData()).getProducts().isEmpty()) {

                if (frag.binding.stateLayout.stateView.getVisibility() == View.VISIBLE) {
                    frag.binding.stateLayout.stateView.setVisibility(View.GONE);
                }

                ArrayList brandsList = frag.brandList;
                // Filters are captured only while there are no brands and both price bounds are 0,
                // which in practice means the first page. A range whose bounds are both 0 is read
                // again on later pages.
                if (brandsList.isEmpty() && frag.maxPriceFilter == 0 && frag.minPriceFilter == 0) {
                    brandsList.addAll(((SalesProductModel) result.getData()).getBrands());
                    frag.maxPriceFilter = ((SalesProductModel) result.getData()).getMaxPrice();
                    frag.minPriceFilter = ((SalesProductModel) result.getData()).getMinPrice();
                }

                ArrayList products = frag.products;
                // Pages are appended, so the list grows with each page delivered.
                products.addAll(((SalesProductModel) result.getData()).getProducts());
                frag.productAdapter.notifyDataSetChanged();
                frag.binding.bottomLoader.setVisibility(View.GONE);

                // A next page index of 0 sets isLoading to false; any other value sets it to true.
                if (((SalesProductModel) result.getData()).getNextPageIndex() == 0) {
                    frag.isLoading = false;
                } else {
                    frag.isLoading = true;
                }

                frag.binding.shimmerLayout.stopShimmer();
                frag.binding.shimmerLayout.setVisibility(View.GONE);
                frag.binding.recyclerView.setVisibility(View.VISIBLE);
                frag.binding.filterLayout.setVisibility(View.VISIBLE);
                frag.binding.sortLayout.setVisibility(View.VISIBLE);
                frag.binding.toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                // A successful reply with no products shows the empty state (false), even on a
                // later page.
                ProductListFragment3.showEmptyOrError(frag, false);
            }
        } else {
            ProductListFragment3.showEmptyOrError(frag, true);
        }
    }
}
