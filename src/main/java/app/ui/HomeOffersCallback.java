/*
 * Handles the reply to an offers request for OffersListFragment. A success with a non-empty offer
 * list appends the offers, refreshes the adapter, swaps the shimmer for the list and content
 * views, and sets the fragment's loading flag by whether more records remain. Every other outcome
 * goes to OffersListFragment.updateEmptyState: a null response, data or list, an empty list, a
 * failure or an unsuccessful reply.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class HomeOffersCallback implements ApiCallback {
    public final OffersListFragment presenter;

    public HomeOffersCallback(OffersListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        CommonJsonObjModel<HomePageDataModel> response = (CommonJsonObjModel<HomePageDataModel>) result;
        OffersListFragment presenter = this.presenter;
        if (response != null && response.getData() != null && response.getData().getLstOffers() != null) {
            if (response.getData().getLstOffers().size() > 0) {

                // addAll appends, so offers from earlier replies stay in the list.
                presenter.offers.addAll(response.getData().getLstOffers());
                presenter.adapter.notifyDataSetChanged();

                presenter.binding.shimmerLayout.stopShimmer();
                presenter.binding.shimmerLayout.setVisibility(View.GONE);

                presenter.binding.offersList.setVisibility(View.VISIBLE);
                presenter.binding.contentLayout.setVisibility(View.VISIBLE);
                presenter.binding.noDataView.setVisibility(View.GONE);

                // For example, totalRecords 25 with 20 offers held sets loading to true, while 20
                // of 20 sets it to false.
                if (response.getData().getTotalRecords() <= presenter.offers.size()) {
                    presenter.loading = false;
                } else {
                    presenter.loading = true;
                }
            } else {
                OffersListFragment.updateEmptyState(presenter);
            }
        } else {
            OffersListFragment.updateEmptyState(presenter);
        }
    }

    @Override
    public void onFailure(AppException appException) {
        OffersListFragment.updateEmptyState(presenter);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        OffersListFragment.updateEmptyState(presenter);
    }
}
