/*
 * Sends the gift card products request through ApiClient.get, using the gift card base URL, the
 * "GiftCard/Products" path and the gift card headers. EgvProductTypeToken gives the response type
 * for parsing.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * Requests the gift card product list. ListResponseCallback5 receives this fetcher, which gives
 * it access to listener.
 */
public final class GiftCardProductFetcher {
    public final FragmentActivity activity;
    public final DataListener listener;

    public GiftCardProductFetcher(FragmentActivity activity, DataListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void fetchProducts() {
        ApiRequest request = new ApiRequest();
        // The activity is cast to AppCompatActivity, so a fetcher built with any other
        // FragmentActivity throws when fetchProducts runs.
        request.setmActivityContext((AppCompatActivity) this.activity);
        request.setBaseUrl(AppConfig.giftCardApiUrl);
        request.setUrl("GiftCard/Products");
        request.setHeaders(ModuleIdParams.getGiftCardHeaders());
        request.setResponseType(new EgvProductTypeToken());

        ApiClient.getInstance().get(request, new ListResponseCallback5(this), false);
    }
}
