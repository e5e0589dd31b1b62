/*
 * Turns the result of an offer-list request into calls on the presenter's listener. Failures show
 * the no-offers state, and so do unsuccessful or missing responses. A non-empty list is sorted
 * with OfferStartDateComparator and passed to showOffers together with 0.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;
import java.util.Collections;

public final class OfferListCallback implements ApiCallback {

    public final OfferPinManager presenter;

    public OfferListCallback(OfferPinManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(AppException error) {
        presenter.listener.showNoOffers(true);
    }

    @Override
    public void onSuccess(Object response) {

        CommonJsonArrayModel commonJsonObj = (CommonJsonArrayModel) response;

        // A failure, a null response or an unsuccessful one calls showNoOffers(true). A successful
        // but empty list calls showNoOffers(false), so the flag tells the two cases apart.
        if (commonJsonObj == null || !commonJsonObj.isSuccess()) {
            presenter.listener.showNoOffers(true);

        } else {

            if (commonJsonObj.getData() == null || commonJsonObj.getData().isEmpty()) {
                presenter.listener.showNoOffers(false);
            } else {
                // The sort runs in place, so it reorders the response's own list before that list
                // is handed to the listener.
                Collections.sort(commonJsonObj.getData(), new OfferStartDateComparator());

                presenter.listener.showOffers((ArrayList) commonJsonObj.getData(), 0);
            }
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel error) {
        presenter.listener.showNoOffers(true);
    }
}
