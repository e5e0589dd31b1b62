/*
 * Sends wishlist requests to the merchandise API under the Wishlist path: a GET to load, a request
 * built from AddWishListRequestModel to add, and a DELETE to remove. Each call uses the
 * merchandise module headers and hands its result to a new CartCallback built from this manager
 * and the given activity or context.
 */
package app.ui;

import com.talletor.merchandise.models.CartProduct;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.merchandise.models.AddWishListRequestModel;

import java.util.ArrayList;

public final class WishListManager {

    /**
     * Static, so every instance shares this one list.
     */
    public static final ArrayList<CartProduct> items = new ArrayList<>();
    /**
     * Stays null when the no-argument constructor is used.
     */
    public StringCallback callback;

    /** For the add and remove calls, which report to the callback they are given. */
    public WishListManager() {
    }

    public WishListManager(StringCallback callback) {
        this.callback = callback;
    }

    public final void loadWishList(FragmentActivity sActivity) {
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) sActivity);
        request.setResponseType(new CartType());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setHeaders(ModuleIdParams.getMerchandiseModuleHeaders());
        request.setUrl("Wishlist");
        ApiClient.getInstance().get(request, new CartCallback(this, sActivity), false);
    }

    public final void addToWishList(Context context, String productId) {
        AddWishListRequestModel request = new AddWishListRequestModel();
        // The context must be an AppCompatActivity, or this cast throws; the same holds for the
        // activities passed to the other two calls.
        request.setmActivityContext((AppCompatActivity) context);
        request.setResponseType(new CartTypeToken2());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // Adding sends the product id in the request model, while removing puts it in the path, so
        // product P7 is removed through Wishlist/P7.
        request.setProductId(productId);
        request.setHeaders(ModuleIdParams.getMerchandiseModuleHeaders());
        request.setUrl("Wishlist");
        ApiClient.getInstance().request(request, new CartCallback(this, context), false);
    }

    public final void removeFromWishList(FragmentActivity activity, String productId) {
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setResponseType(new CartResponseTypeToken());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setHeaders(ModuleIdParams.getMerchandiseModuleHeaders());
        request.setUrl("Wishlist/" + productId);
        ApiClient.getInstance().delete(request, new CartCallback(this, activity), false);
    }
}
