/*
 * Handles the reply to the home offers request tracked by an OfferTracker, whose offerListener is
 * the OffersListFragment2 to update. A reply with offers is sorted with DisplayOrderComparator and
 * appended to the fragment's offers. The adapter is then refreshed, the shimmer and empty view are
 * hidden, and the list and header are shown. A missing reply, data or offer list, a failure, or an
 * unsuccessful reply each call showList instead, but only while a fragment is set.
 */
package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Collections;

public final class HomeOffersResponseCallback implements ApiCallback {
    public final OfferTracker state;

    public HomeOffersResponseCallback(OfferTracker offerTracker) {
        this.state = offerTracker;
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel<HomePageDataModel> commonJsonObjModel = (CommonJsonObjModel) obj;
        OfferTracker offerTracker = this.state;
        if (commonJsonObjModel == null || commonJsonObjModel.getData() == null || commonJsonObjModel.getData().getLstOffers() == null) {
            OffersListFragment2 listFragment = offerTracker.offerListener;
            if (listFragment != null) {
                if (commonJsonObjModel != null) {
                    commonJsonObjModel.getMessage();
                }
                listFragment.showList();
                return;
            }
            return;
        }
        OffersListFragment2 listFragment = offerTracker.offerListener;
        // A non-null but empty list returns without touching the UI, so showList is not called in
        // that case.
        if (listFragment == null || commonJsonObjModel.getData().getLstOffers().size() <= 0) {
            return;
        }
        // Only the newly received page is sorted before it is appended, so the order holds within
        // each page but not across pages.
        Collections.sort(commonJsonObjModel.getData().getLstOffers(), new DisplayOrderComparator());
        listFragment.offers.addAll(commonJsonObjModel.getData().getLstOffers());
        listFragment.offersAdapter.notifyDataSetChanged();
        listFragment.binding.loadingShimmer.stopShimmer();
        listFragment.binding.loadingShimmer.setVisibility(View.GONE);
        listFragment.binding.offersRecycler.setVisibility(View.VISIBLE);
        listFragment.binding.offersHeader.setVisibility(View.VISIBLE);
        listFragment.binding.noOffersView.setVisibility(View.GONE);
        // loading stays true while totalRecords exceeds the number of offers held; for example, 45
        // total with 20 loaded gives true, and 45 with 45 loaded gives false.
        if (commonJsonObjModel.getData().getTotalRecords() <= listFragment.offers.size()) {
            listFragment.loading = false;
        } else {
            listFragment.loading = true;
        }
    }

    @Override
    public final void onFailure(AppException appException) {
        OfferTracker offerTracker = this.state;
        OffersListFragment2 listFragment = offerTracker.offerListener;
        if (listFragment != null) {
            offerTracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong);
            listFragment.showList();
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        OfferTracker offerTracker = this.state;
        OffersListFragment2 listFragment = offerTracker.offerListener;
        if (listFragment != null) {
            offerTracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong);
            listFragment.showList();
        }
    }
}
