/*
 * Receives one page of exclusive offers for ExclusiveOffersFragment. On a failure, an unsuccessful
 * reply or an empty page, it only calls the fragment's updateLoadingState. Otherwise it sorts the
 * page, appends it to the fragment's offer list, refreshes the adapter, shows the list and records
 * whether more pages remain.
 */
package app.ui;

import android.view.View;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Collections;

public final class HomeOffersCallback2 implements ApiCallback {
    public final ExclusiveOffersFragment fragment;

    public HomeOffersCallback2(ExclusiveOffersFragment exclusiveOffersFragment) {
        this.fragment = exclusiveOffersFragment;
    }

    @Override
    public final void onFailure(AppException appException) {
        ExclusiveOffersFragment.updateLoadingState(this.fragment);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        ExclusiveOffersFragment.updateLoadingState(this.fragment);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        ExclusiveOffersFragment exclusiveOffersFragment = this.fragment;
        if (commonJsonObjModel == null || commonJsonObjModel.getData() == null || ((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers() == null || ((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers().size() <= 0) {
            ExclusiveOffersFragment.updateLoadingState(exclusiveOffersFragment);
            return;
        }
        // Only this page is sorted before it is appended, so order across pages follows arrival
        // order, not the comparator.
        Collections.sort(((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers(), new HomeOffersDisplayOrderComparator());
        // Appends rather than replaces, so the fragment's list builds up every page received.
        exclusiveOffersFragment.offers.addAll(((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers());
        exclusiveOffersFragment.offersAdapter.notifyDataSetChanged();
        exclusiveOffersFragment.binding.offersShimmer.stopShimmer();
        exclusiveOffersFragment.binding.offersShimmer.setVisibility(View.GONE);
        exclusiveOffersFragment.binding.offersRecycler.setVisibility(View.VISIBLE);
        exclusiveOffersFragment.binding.offersContainer.setVisibility(View.VISIBLE);
        exclusiveOffersFragment.binding.emptyView.setVisibility(View.GONE);
        // loading ends up true only while fewer offers are held than totalRecords: with 45 in
        // total and 20 held it is true, and with 45 held it is false.
        if (((HomePageDataModel) commonJsonObjModel.getData()).getTotalRecords() <= exclusiveOffersFragment.offers.size()) {
            exclusiveOffersFragment.loading = false;
        } else {
            exclusiveOffersFragment.loading = true;
        }
    }
}
