/*
 * Fills a presenter's merchandise suggestions from a sales product reply. Each product becomes a
 * search model tagged with the presenter's merchandiseCategory, and the new models replace the
 * previous list. The list view is shown only when products arrived. A failure, an unsuccessful
 * reply, null data or an empty product list hides it.
 */
package app.ui;

import android.view.View;

import com.talletor.common.model.GlobalSearchModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.List;

public final class SalesProductCallback implements ApiCallback {

    @Override
    public void onFailure(AppException appException) {
        owner.presenter.binding.viewMerchandiseList.setVisibility(View.GONE);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        owner.presenter.binding.viewMerchandiseList.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonObjModel model = (CommonJsonObjModel) response;
        if (model != null && model.isSuccess()) {
            if (model.getData() != null && ((SalesProductModel) model.getData()).getProducts() != null && !((SalesProductModel) model.getData()).getProducts().isEmpty()) {
                List<SalesProductModel.Products> products = ((SalesProductModel) model.getData()).getProducts();
                // The old entries are cleared only here. On every other outcome they stay in the
                // list while the view is hidden.
                owner.presenter.merchandiseList.clear();
                for (SalesProductModel.Products product : products) {
                    owner.presenter.merchandiseList.add(new GlobalSearchModel(product.getName(), product.getId(), owner.presenter.merchandiseCategory, null));
                }
                if (owner.presenter.merchandiseList.isEmpty()) {
                    owner.presenter.binding.viewMerchandiseList.setVisibility(View.GONE);
                    return;
                }
                // The adapter is notified before the view is shown, so it appears with the new
                // rows.
                owner.presenter.merchandiseAdapter.notifyDataSetChanged();
                owner.presenter.binding.viewMerchandiseList.setVisibility(View.VISIBLE);
            } else {
                owner.presenter.binding.viewMerchandiseList.setVisibility(View.GONE);
            }
        } else {
            owner.presenter.binding.viewMerchandiseList.setVisibility(View.GONE);
        }
    }

    public SalesProductCallback(ActivityContext owner) {
        this.owner = owner;
    }

    public final ActivityContext owner;
}
