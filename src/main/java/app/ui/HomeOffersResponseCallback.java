package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Collections;

/**
 * Appends one fetched page of offers to the fragment's list and sets loading from the total record
 * count.
 */
public final class HomeOffersResponseCallback implements ApiCallback {
    public final OfferTracker state;

    public HomeOffersResponseCallback(OfferTracker offerTracker) {
        this.state = offerTracker;
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel<HomePageDataModel> commonJsonObjModel = (CommonJsonObjModel) obj;
        OfferTracker offerTracker = this.state;
        // A missing response, data or offer list only calls showList(), and only when a fragment
        // is attached.
        if (commonJsonObjModel == null || commonJsonObjModel.getData() == null || commonJsonObjModel.getData().getLstOffers() == null) {
            OffersListFragment2 offersListFragment2 = offerTracker.offerListener;
            if (offersListFragment2 != null) {
                if (commonJsonObjModel != null) {
                    commonJsonObjModel.getMessage();
                }
                offersListFragment2.showList();
                return;
            }
            return;
        }
        OffersListFragment2 offersListFragment22 = offerTracker.offerListener;
        // An empty page returns without touching the views, so shimmer and empty-state visibility
        // stay unchanged.
        if (offersListFragment22 == null || commonJsonObjModel.getData().getLstOffers().size() <= 0) {
            return;
        }
        // Each page is sorted before it is appended, so display order holds within a page but not
        // across pages.
        Collections.sort(commonJsonObjModel.getData().getLstOffers(), new DisplayOrderComparator());
        offersListFragment22.offers.addAll(commonJsonObjModel.getData().getLstOffers());
        offersListFragment22.offersAdapter.notifyDataSetChanged();
        offersListFragment22.binding.loadingShimmer.stopShimmer();
        offersListFragment22.binding.loadingShimmer.setVisibility(View.GONE);
        offersListFragment22.binding.offersRecycler.setVisibility(View.VISIBLE);
        offersListFragment22.binding.offersHeader.setVisibility(View.VISIBLE);
        offersListFragment22.binding.noOffersView.setVisibility(View.GONE);
        // loading stays true while totalRecords exceeds the offers held. With a total of 45,
        // having 40 keeps it true and having 45 sets it false.
        if (commonJsonObjModel.getData().getTotalRecords() <= offersListFragment22.offers.size()) {
            offersListFragment22.loading = false;
        } else {
            offersListFragment22.loading = true;
        }
    }

    @Override
    public final void onFailure(AppException appException) {
        OfferTracker offerTracker = this.state;
        OffersListFragment2 offersListFragment2 = offerTracker.offerListener;
        if (offersListFragment2 != null) {
            // Failure and unsuccessful responses behave the same: showList() only, when a fragment
            // is attached.
            offerTracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong);
            offersListFragment2.showList();
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        OfferTracker offerTracker = this.state;
        OffersListFragment2 offersListFragment2 = offerTracker.offerListener;
        if (offersListFragment2 != null) {
            offerTracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong);
            offersListFragment2.showList();
        }
    }
}
