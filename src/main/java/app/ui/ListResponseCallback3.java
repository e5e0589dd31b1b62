package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

/**
 * The offers of the wish list: handed to the list as one page holding them all; an empty list or
 * a failed call shows the no-offers state (a failure with the retry button).
 */
public final class ListResponseCallback3 implements ApiCallback {
    public final OfferPinManager pinManager;

    public ListResponseCallback3(OfferPinManager pinManager) {
        this.pinManager = pinManager;
    }

    @Override
    public void onFailure(AppException e) {
        pinManager.listener.showNoOffers(true);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        pinManager.listener.showNoOffers(true);
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonArrayModel response = (CommonJsonArrayModel) result;
        if (response == null || !response.isSuccess()) {
            pinManager.listener.showNoOffers(true);
        } else if (response.getData() == null || response.getData().isEmpty()) {
            pinManager.listener.showNoOffers(false);
        } else {
            ArrayList offers = new ArrayList(response.getData());
            pinManager.listener.showOffers(offers, offers.size());
        }
    }
}
