/*
 * Receives the outcome of a product-details load for a MerchandiseProductClickHandler. A loaded
 * ProductDetailsModel opens the milestone details sheet in the handler's fragment activity, with a
 * ProductActionHandler built from this callback and the details. A cleared result instead shows
 * the goal-failure message as a toast.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductDetailsCallback2 implements ProductDetailsListener {
    public final SalesProductModel.Products products;
    public final MerchandiseProductClickHandler handler;

    public ProductDetailsCallback2(MerchandiseProductClickHandler handler, SalesProductModel.Products products) {
        this.handler = handler;
        this.products = products;
    }

    @Override
    public void onProductLoaded(ProductDetailsModel productDetails) {
        MilestoneDetailsSheet.showMilestoneDetails(handler.fragment.getActivity(), productDetails, new ProductActionHandler(this, productDetails));
    }

    @Override
    public void onDataCleared() {
        Utils.getToastMsg(handler.fragment.getActivity(), handler.fragment.getActivity().getResources().getString(R.string.elite_sdk_goal_failure_txt), 0);
    }
}
