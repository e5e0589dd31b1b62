/*
 * Sends offer requests to the offers API through ApiClient: a paged offers query built from
 * optional filters, plus pin and unpin calls for a single offer. fetchOffers routes its response
 * to a HomeOffersCallback3 that wraps this manager, which carries whichever collaborator the
 * constructor received; the other field stays null. pinOffer and unpinOffer are static and send
 * the current customer's unique id along with the offer id. Their responses go to an
 * EmptyApiCallback. Every call casts the activity to AppCompatActivity.
 */
package app.ui;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.eliteoffers.models.PinUnpinRequest;

public final class OfferPinManager {

    /**
     * Static and shared by all instances; none of the methods here set it.
     */
    public static boolean busy;
    /**
     * Only one of offersHolder and listener is set, depending on which constructor was used.
     */
    public FragmentHolder offersHolder;
    public ListUpdateListener listener;

    public OfferPinManager(final FragmentHolder holder) {
        this.offersHolder = holder;
    }

    public OfferPinManager(final ListUpdateListener listener) {
        this.listener = listener;
    }

    public void fetchOffers(final FragmentActivity activity, final String categoryId, final boolean isPinnedOffers,final boolean isRecommended,
                     final boolean isSellable, final String offerType, final int pageIndex, final int pageSize, final double lat, final double lng, final String intent) {

        // Page index and size are always included, and each filter is appended only when present.
        // For page 1, size 20, category "c1", isSellable true and everything else empty, false or
        // 0.0, the path is
        // eliteoffers/offers?request.pageIndex=1&request.pageSize=20&request.categoryId=c1&request.isSellable=true.
        // A coordinate of exactly 0.0 is treated as absent.
        String query = "eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize +
                (TextUtils.isEmpty(categoryId) ? "" : ViewInflater.concatStrings("&request.categoryId=", categoryId)) +
                (TextUtils.isEmpty(offerType) ? "" : ViewInflater.concatStrings("&request.type=", offerType)) +
                (isRecommended ? "&request.isRecommended=" + isRecommended : "")+
                (isPinnedOffers ? "&request.isPinnedOffers=" + isPinnedOffers : "")+
                (isSellable ? "&request.isSellable=" + isSellable : "")+
                (lat == 0.0 ? "" : "&request.latitude=" + lat) +
                (lng == 0.0 ? "" : "&request.longitude=" + lng) +
                (TextUtils.isEmpty(intent) ? "" : ViewInflater.concatStrings("&request.Intent=", intent));

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl(AppConfig.offersApiUrl);
        request.setUrl(query);
        request.setHeaders(ModuleIdParams.getOffersHeaders());
        request.setResponseType(new HomePageDataToken());

        ApiClient.getInstance().get(request, new HomeOffersCallback3(this), false);
    }

    public static void pinOffer(FragmentActivity activity, String offerId) {
        PinUnpinRequest request = new PinUnpinRequest();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl(AppConfig.offersApiUrl);
        request.setUrl("eliteoffers/pin");
        request.setHeaders(ModuleIdParams.getOffersHeaders());
        request.setResponseType(new PinUnpinJsonTypeToken());
        request.setOfferId(offerId);
        // The member id comes from the app-wide data singleton, so that data must be loaded before
        // an offer is pinned.
        request.setMemberUniqueId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());

        ApiClient.getInstance().request(request, new EmptyApiCallback(), false);
    }

    public static void unpinOffer(FragmentActivity activity, String offerId) {
        PinUnpinRequest request = new PinUnpinRequest();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl(AppConfig.offersApiUrl);
        request.setUrl("eliteoffers/unpin");
        request.setHeaders(ModuleIdParams.getOffersHeaders());
        // Differs from pinOffer only in this response token and the "eliteoffers/unpin" path.
        request.setResponseType(new PinUnpinResponseToken());
        request.setOfferId(offerId);
        request.setMemberUniqueId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());

        ApiClient.getInstance().request(request, new EmptyApiCallback(), false);
    }

}
