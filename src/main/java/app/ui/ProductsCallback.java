/*
 * Applies one page of a product listing reply to a ProductListFragment. A successful page with
 * products hides the error view, appends the products and notifies the adapter. It then shows the
 * list, sort, filter and bottom areas and sets refreshPending from the next page index. An empty
 * page after earlier pages only ends paging. An empty first page, a failed or unsuccessful reply,
 * or a detached fragment shows the empty view.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProductsCallback implements ApiCallback {

    public final ProductListFragment fragment;

    public ProductsCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CommonJsonObjModel<SalesProductModel> model =
                (CommonJsonObjModel<SalesProductModel>) data;

        if(model!=null && fragment.getActivity()!=null && model.isSuccess()) {

            if (model.isSuccess() && model.getData() != null && model.getData().getProducts()!= null &&
                    !model.getData().getProducts().isEmpty()) {

                if(fragment.binding.errorLayout.errorContainer.getVisibility()==View.VISIBLE)
                    fragment.binding.errorLayout.errorContainer.setVisibility(View.GONE);

                // Brands and price limits are taken only while all three are still unset, so the
                // first page's values, say a max of 5000 and a min of 100, stay for later pages.
                if(fragment.brandList.isEmpty() && fragment.maxPriceLimit == 0 &&
                        fragment.minPriceLimit == 0){

                    fragment.brandList.addAll(model.getData().getBrands());
                    fragment.maxPriceLimit = model.getData().getMaxPrice();
                    fragment.minPriceLimit = model.getData().getMinPrice();
                }

                // Products are appended, so each page extends the list already shown.
                fragment.products.addAll(model.getData().getProducts());
                fragment.adapter.notifyDataSetChanged();

                fragment.binding.progressBar.setVisibility(View.GONE);
                // A next page index of 0 means no further page, so refreshPending turns false; any
                // other index leaves loading open.
                if (model.getData().getNextPageIndex() == 0)
                    fragment.refreshPending = false;
                else
                    fragment.refreshPending = true;

                fragment.binding.shimmerLayout.stopShimmer();
                fragment.binding.shimmerLayout.setVisibility(View.GONE);
                fragment.binding.productsRecyclerView.setVisibility(View.VISIBLE);
                fragment.binding.sortLayout.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                fragment.binding.filterLayout.setVisibility(View.VISIBLE);
            } else if (!fragment.products.isEmpty()) {
                // An empty or missing later page ends paging and keeps the pages loaded before it.
                fragment.refreshPending = false;
                fragment.binding.progressBar.setVisibility(View.GONE);
            } else {
                // An empty or missing first page shows the empty view.
                fragment.products.clear();
                fragment.showEmptyView();
            }
        }
        else {
            fragment.showEmptyView();
        }
    }

    @Override
    public void onFailure(AppException e) {
        fragment.showEmptyView();
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        fragment.showEmptyView();
    }
}
