/*
 * Sends a GET for a product-list URL against AppConfig.merchandiseApiUrl. The reply is parsed as
 * SalesProductTypeToken describes and handed to a ProductsLoadCallback built around this fetcher,
 * which gives it access to items and listener.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class CategoryFetcher {
    public final ArrayList items = new ArrayList<>();
    public final FragmentActivity activity;
    public final ListCallback listener;

    public CategoryFetcher(FragmentActivity activity, ListCallback listener) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.activity = activity;
        this.listener = listener;
    }

    public final void fetchUrl(String url) {
        ApiRequest request = new ApiRequest();
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setUrl(url);
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException before
        // any request is sent.
        request.setmActivityContext((AppCompatActivity) activity);
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new SalesProductTypeToken());
        ApiClient.getInstance().get(request, new ProductsLoadCallback(this), false);
    }
}
