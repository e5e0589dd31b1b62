/*
 * Applies one page of sales-product results to MerchandiseListFragment. A successful reply with
 * products hides any message and fills the brand and price filter options the first time. It then
 * appends the products, refreshes the adapter and sets mIsLoading from the next page index. Every
 * other outcome ends in showListMessage: false for a successful reply with no products, and true
 * for failures, error replies, a null reply or a detached fragment.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProductsPageCallback implements ApiCallback {
    public final MerchandiseListFragment fragment;

    public ProductsPageCallback(MerchandiseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException e) {
        MerchandiseListFragment.showListMessage(fragment, true);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        MerchandiseListFragment.showListMessage(fragment, true);
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel<SalesProductModel> resp = (CommonJsonObjModel<SalesProductModel>) result;
        final MerchandiseListFragment f = fragment;
        // A detached fragment, with a null activity, takes the error branch.
        if (resp != null && f.getActivity() != null) {
            if (resp.isSuccess()) {
                if (resp.getData() != null && resp.getData().getProducts() != null && !resp.getData().getProducts().isEmpty()) {
                    if (f.binding.listMessage.messageLayout.getVisibility() == View.VISIBLE) {
                        f.binding.listMessage.messageLayout.setVisibility(View.GONE);
                    }
                    // Filter options are captured once: only while brands are empty and both price
                    // bounds are still 0.0, which holds on the first page that has products.
                    if (f.brandOptions.isEmpty() && f.maxPriceBound == 0.0 && f.minPriceBound == 0.0) {
                        f.brandOptions.addAll(resp.getData().getBrands());
                        f.maxPriceBound = resp.getData().getMaxPrice();
                        f.minPriceBound = resp.getData().getMinPrice();
                    }
                    // Appends, so products from successive pages build up in one list.
                    f.products.addAll(resp.getData().getProducts());
                    f.adapter.notifyDataSetChanged();
                    f.binding.progressBar.setVisibility(View.GONE);
                    // A next page index of 0 sets mIsLoading false; any other index sets it true.
                    if (resp.getData().getNextPageIndex() == 0) {
                        f.mIsLoading = false;
                    } else {
                        f.mIsLoading = true;
                    }
                    f.showProductList();
                } else {
                    MerchandiseListFragment.showListMessage(f, false);
                }
            } else {
                MerchandiseListFragment.showListMessage(f, true);
            }
        } else {
            MerchandiseListFragment.showListMessage(f, true);
        }
    }
}
