/*
 * Handles the reply to a gift card product list request for the GiftCardSearchFragment reached
 * through the host. A successful reply with products appends them to the fragment's egvProducts
 * and runs the search again with the text now in its search view. Every other outcome, failure,
 * unsuccessful status, null reply or empty list, hides the product list.
 */
package app.ui;

import android.view.View;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProductListCallback5 implements ApiCallback {

    /**
     * Wrapper whose presenter is the GiftCardSearchFragment that this callback updates.
     */
    public final ActivityContext host;

    public ProductListCallback5(ActivityContext gridSearchFragment) {
        this.host = gridSearchFragment;
    }



    @Override
    public void onFailure(AppException appException) {
        this.host.presenter.binding.productList.setVisibility(View.GONE);
    }



    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        this.host.presenter.binding.productList.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonArrayModel output = (CommonJsonArrayModel) object;
        if (output != null && output.isSuccess()) {
            if (output.getData() == null || output.getData().isEmpty()) {
                this.host.presenter.binding.productList.setVisibility(View.GONE);
                return;
            }
            GiftCardSearchFragment gridSearchFragment = this.host.presenter;
            // Products are added to what egvProducts already holds; nothing here clears it first.
            gridSearchFragment.egvProducts.addAll(output.getData());
            // Runs the search again with the current query so the new products are filtered by
            // whatever the user has already typed.
            gridSearchFragment.searchGiftCards(gridSearchFragment.searchView.getQuery().toString());
            return;
        }
        this.host.presenter.binding.productList.setVisibility(View.GONE);
    }
}
