/*
 * Fetches the first page (index 0) of up to 10 merchandise products priced between a milestone's
 * minimum and maximum, sorted by price descending. It keeps the given listener on the loader and
 * hands the loader to ProductsCallback2. The loader flag is off, and the activity must be an
 * AppCompatActivity for the cast.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.rpgoals.models.MilestonePoints;

public final class ProductLoader {
    public ListLoadListener listener;

    public final void loadProducts(FragmentActivity fragmentActivity, MilestonePoints milestonePoints, ListLoadListener listener) {
        this.listener = listener;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) fragmentActivity);

        apiRequest.setBaseUrl(AppConfig.merchandiseApiUrl);

        apiRequest.setUrl("Products?" + ("e.pageIndex=" + 0) + "&" + ("e.pageSize=" + 10) + "&" + ("e.minPrice=" + milestonePoints.getMinPrice()) + "&" + "e.maxPrice=" +
                milestonePoints.getMaxPrice() + "&e.sortBy=Price&e.sortType=desc");

        apiRequest.setHeaders(ModuleIdParams.getHeaders());
        apiRequest.setResponseType(new SalesProductListType());

        ApiClient.getInstance().get(apiRequest, new ProductsCallback2(this), false);
    }
}
