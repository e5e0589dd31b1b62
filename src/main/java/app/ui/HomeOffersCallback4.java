/*
 * Fills the offers section of the gift card search screen from a home page API reply. A failure,
 * an unsuccessful reply, missing data or an empty offer list hides the section. Otherwise the
 * fragment's offersList is rebuilt from the reply and the section is shown. The callback reaches
 * the search fragment through the presenter field of the ActivityContext it was built with.
 */
package app.ui;

import android.view.View;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomeOffersCallback4 implements ApiCallback {

    public final ActivityContext fragment;

    public HomeOffersCallback4(ActivityContext activityContext) {
        this.fragment = activityContext;
    }

    @Override
    public final void onFailure(AppException appException) {
        this.fragment.presenter.binding.viewOffersList.setVisibility(View.GONE);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        this.fragment.presenter.binding.viewOffersList.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        ActivityContext activityContext = this.fragment;
        if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess()) {
            activityContext.presenter.binding.viewOffersList.setVisibility(View.GONE);
            return;
        }
        if (commonJsonObjModel.getData() == null || ((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers() == null || ((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers().isEmpty()) {
            activityContext.presenter.binding.viewOffersList.setVisibility(View.GONE);
            return;
        }
        GiftCardSearchFragment giftCardSearchFragment = activityContext.presenter;
        ArrayList<HomeOffersModel> lstOffers = ((HomePageDataModel) commonJsonObjModel.getData()).getLstOffers();
        // Clearing first makes the rebuild replace rather than append, so a repeated reply does
        // not duplicate entries.
        giftCardSearchFragment.offersList.clear();
        Iterator<HomeOffersModel> it = lstOffers.iterator();
        while (it.hasNext()) {
            HomeOffersModel next = it.next();
            // Each offer becomes a search entry with its name and id, the fragment's
            // offersCategory, and the offer model itself.
            giftCardSearchFragment.offersList.add(new GlobalSearchModel(next.getName(), next.getId(), giftCardSearchFragment.offersCategory, next));
        }
        if (giftCardSearchFragment.offersList.isEmpty()) {
            giftCardSearchFragment.binding.viewOffersList.setVisibility(View.GONE);
        } else {
            giftCardSearchFragment.offersAdapter.notifyDataSetChanged();
            // The adapter is notified before the section is shown, so it
            // appears with the new items.
            giftCardSearchFragment.binding.viewOffersList.setVisibility(View.VISIBLE);
        }
    }
}
