/*
 * Reports the result of the home-page offers request to the pin manager's listener. A failure, an
 * unsuccessful status, a null response or a false success flag calls showNoOffers(true). A
 * successful response with no offer list, or an empty one, calls showNoOffers(false). Otherwise
 * showOffers gets the offer list and the total record count, with the data cast to
 * HomePageDataModel.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class HomeOffersCallback3 implements ApiCallback {
    public final OfferPinManager pinManager;

    public HomeOffersCallback3(OfferPinManager pinManager) {
        this.pinManager = pinManager;
    }

    @Override
    public void onFailure(AppException t) {
        //home page offers failure
        pinManager.listener.showNoOffers(true);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel response) {
        //home page offers failure
        pinManager.listener.showNoOffers(true);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel response = (CommonJsonObjModel) o;
        if (response != null) {
            if (response.isSuccess()) {
                // The true and false values passed to showNoOffers tell an error apart from a
                // successful but empty result.
                if (response.getData() != null && ((HomePageDataModel) response.getData()).getLstOffers() != null
                        && !((HomePageDataModel) response.getData()).getLstOffers().isEmpty()) {

                    pinManager.listener.showOffers(((HomePageDataModel) response.getData()).getLstOffers(),
                            ((HomePageDataModel) response.getData()).getTotalRecords());

                } else {
                    //no records found
                    pinManager.listener.showNoOffers(false);
                    return;
                }
            } else {
                //home page offers failure
                pinManager.listener.showNoOffers(true);
            }
        } else {
            //home page offers failure
            pinManager.listener.showNoOffers(true);
        }
    }
}
