package app.ui;

import android.view.View;

import com.talletor.common.model.GlobalSearchModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.List;

/**
 * Fills the presenter's search results with product names and ids. A failed, unsuccessful or empty
 * response hides the results panel.
 */
public final class SalesProductCallback implements ApiCallback {

    @Override
    public void onFailure(AppException appException) {
        owner.presenter.binding.searchResultsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        owner.presenter.binding.searchResultsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonObjModel model = (CommonJsonObjModel) response;
        if (model != null && model.isSuccess()) {
            if (model.getData() != null && ((SalesProductModel) model.getData()).getProducts() != null && !((SalesProductModel) model.getData()).getProducts().isEmpty()) {
                List<SalesProductModel.Products> products = ((SalesProductModel) model.getData()).getProducts();
                // Results are replaced only when a non-empty product list arrives. Otherwise the
                // earlier entries stay in the list while the panel is hidden.
                owner.presenter.searchResults.clear();
                for (SalesProductModel.Products product : products) {
                    owner.presenter.searchResults.add(new GlobalSearchModel(product.getName(), product.getId(), owner.presenter.searchType, null));
                }
                if (owner.presenter.searchResults.isEmpty()) {
                    owner.presenter.binding.searchResultsLayout.setVisibility(View.GONE);
                    return;
                }
                owner.presenter.searchAdapter.notifyDataSetChanged();
                owner.presenter.binding.searchResultsLayout.setVisibility(View.VISIBLE);
            } else {
                owner.presenter.binding.searchResultsLayout.setVisibility(View.GONE);
            }
        } else {
            owner.presenter.binding.searchResultsLayout.setVisibility(View.GONE);
        }
    }

    public SalesProductCallback(ActivityContext owner) {
        this.owner = owner;
    }

    public final ActivityContext owner;
}
