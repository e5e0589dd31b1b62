/*
 * Reports an offer use to the offers API's track path, sending the offer id, the first six and
 * last four card digits, and a mobile number. The response goes to an OfferTrackCallback that
 * wraps this tracker. offerListener is not set anywhere in this class.
 */
package app.ui;

import com.talletor.common.activity.BaseActivity;
import com.talletor.eliteoffers.models.OfferTrackRequestModel;

public final class OfferTracker {

    public final BaseActivity activity;
    public OffersListFragment2 offerListener;

    public OfferTracker(BaseActivity activity) {
        this.activity = activity;
    }

    public void trackOffer(String offerId, String cardFirstSix, String cardLastFour,String mblNo) {
        OfferTrackRequestModel request = new OfferTrackRequestModel();
        request.setCardFirstSix(cardFirstSix);
        request.setCardLastFour(cardLastFour);
        request.setMobileNo(mblNo);
        request.setOfferId(offerId);
        request.setmActivityContext(activity);
        request.setBaseUrl(AppConfig.offersApiUrl);
        request.setHeaders(ModuleIdParams.getOffersHeaders());
        request.setUrl("eliteoffers/track");
        request.setResponseType(new OfferTrackResponseType());

        // The callback holds this tracker, so it can reach activity and offerListener when the
        // response arrives.
        ApiClient.getInstance().request(request, new OfferTrackCallback(this), true);
    }

}
