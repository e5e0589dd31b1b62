/*
 * Handles a product fetch result for its CategoryFetcher. Failures and unsuccessful responses
 * clear the fetcher's listener. A usable response replaces the fetcher's items with the returned
 * products and passes that list to the listener.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ProductsLoadCallback implements ApiCallback {
    public final CategoryFetcher owner;

    public ProductsLoadCallback(CategoryFetcher categoryFetcher) {
        owner = categoryFetcher;
    }

    @Override public final void onFailure(AppException error) {
        owner.listener.clear();
    }

    @Override public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        owner.listener.clear();
    }

    @Override public final void onSuccess(Object result) {
        CommonJsonObjModel<SalesProductModel> commonJsonObjModel = (CommonJsonObjModel<SalesProductModel>) result;
        // A null result, or a fetcher with no activity, is dropped and leaves the listener
        // untouched.
        if (commonJsonObjModel == null) return;
        CategoryFetcher fetcher = owner;
        if (fetcher.activity == null) return;
        Object data = commonJsonObjModel.getData();
        ListCallback listCallback = fetcher.listener;
        // Missing data, a false success flag, or a null or empty product list all clear the
        // listener, so no stale items stay shown.
        if (data == null || !commonJsonObjModel.isSuccess() || commonJsonObjModel.getData().getProducts() == null || commonJsonObjModel.getData().getProducts().isEmpty()) {
            listCallback.clear();
            return;
        }
        // The fetcher's own list is cleared and refilled in place, so the listener receives the
        // same list instance on every load.
        ArrayList arrayList = fetcher.items;
        arrayList.clear();
        arrayList.addAll(commonJsonObjModel.getData().getProducts());
        listCallback.setItems(arrayList);
    }
}
