/*
 * Handles the product category request for ProductCategoryFragment. A failure, an unsuccessful
 * reply, a null body or a detached fragment shows the empty state with true. A successful reply
 * with no data shows it with false. Otherwise the categories fill the adapter, the expandable list
 * is shown and its listeners are attached.
 */
package app.ui;

import android.view.View;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ListResponseCallback implements ApiCallback {

    public final ProductCategoryFragment fragment;

    public ListResponseCallback(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException appException) {
        ProductCategoryFragment.showEmptyState(this.fragment, true);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel jsonObjModel) {
        ProductCategoryFragment.showEmptyState(this.fragment, true);
    }

    @Override
    public void onSuccess(Object body) {
        CommonJsonArrayModel commonJsonArrayModel = (CommonJsonArrayModel) body;
        // A detached fragment is sent to the empty state before any data is read.
        if (commonJsonArrayModel == null || this.fragment.getActivity() == null) {
            ProductCategoryFragment.showEmptyState(this.fragment, true);
        } else if (!commonJsonArrayModel.isSuccess()) {
            ProductCategoryFragment.showEmptyState(this.fragment, true);
        } else if (commonJsonArrayModel.getData() == null || commonJsonArrayModel.getData().isEmpty()) {
            // An empty result is told apart from an error only by the flag passed here.
            ProductCategoryFragment.showEmptyState(this.fragment, false);
        } else {
            // The list is cleared first, so an overlapping reply replaces the categories instead of
            // adding them twice.
            this.fragment.categories.clear();
            this.fragment.categories.addAll(commonJsonArrayModel.getData());
            this.fragment.categoryAdapter.notifyDataSetChanged();
            this.fragment.binding.blurTransition.setVisibility(View.VISIBLE);
            // Both listeners are set again on each successful reply, replacing the earlier ones.
            this.fragment.binding.blurTransition.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
            this.fragment.categoryAdapter.merchandiseOptionsListener = new MerchandiseOptionsListener(this, 10);
            this.fragment.binding.errorTextView.setVisibility(View.GONE);
        }
    }
}
