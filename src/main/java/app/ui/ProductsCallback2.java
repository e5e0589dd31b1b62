/*
 * Forwards a sales-product API reply to the ProductLoader's listener: onLoaded gets the products
 * from a reply that has data.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Passes product results to the loader's listener. Every error path ends in onEmpty.
 */
public final class ProductsCallback2 implements ApiCallback {
    public final ProductLoader fragment;

    public ProductsCallback2(ProductLoader fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException e) {
        fragment.listener.onEmpty();
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        fragment.listener.onEmpty();
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel<SalesProductModel> resp = (CommonJsonObjModel<SalesProductModel>) result;
        final ProductLoader f = fragment;
        // Only the reply and its data are checked. isSuccess is not read, and a null products list
        // is still passed to onLoaded.
        if (resp != null && resp.getData() != null) {
            f.listener.onLoaded(resp.getData().getProducts());
        } else {
            f.listener.onEmpty();
        }
    }
}
