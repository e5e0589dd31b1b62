/*
 * Sends the merchandise cart requests (fetch, add, remove and change quantity) through the shared
 * ApiClient. Each method builds a request against the merchandise API base URL with the
 * merchandise headers and the stored context. It routes the response to a new CartResponseCallback
 * that wraps this requester, which holds the listener given at construction. Every method casts
 * the context to AppCompatActivity, so it must be one. The static busy flag is set true only by
 * fetchCart and false by the other three methods.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.merchandise.models.AddToCartRequest;
import com.talletor.merchandise.models.CartUpdateRequest;

public final class CartRequester {
    public final CartResponseListener callback;
    public final Context context;

    public CartRequester(final Context context,final CartResponseListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Static, so all requesters read and write the same flag: true after a fetch, false after any
     * change request.
     */
    public static boolean busy;

    /**
     * isProgressBarRequired is forwarded to ApiClient; add and remove always pass true, and
     * updateCart takes no such argument.
     */
    public void fetchCart(Boolean isProgressBarRequired) {
        busy = true;

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setUrl("cart");
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new CartTypeToken());

        ApiClient.getInstance().get(request, new CartResponseCallback(this), isProgressBarRequired);
    }

    public void addToCart(String productId) {
        busy = false;

        AddToCartRequest request = new AddToCartRequest();
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setProductId(productId);
        request.setmActivityContext((AppCompatActivity) context);
        // Each add asks for a single unit; setting a larger count goes through updateCartItem.
        request.setQuantity(1);
        request.setUrl("cart");
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new CartResponseType());

        ApiClient.getInstance().request(request, new CartResponseCallback(this), true);
    }

    public void removeCartItem(String cartId) {
        busy = false;

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new CartDataToken());
        // The cart id is appended to the path, so an id of "abc" gives "cart/abc" and the DELETE
        // targets that one entry.
        request.setUrl("cart/" + cartId);

        ApiClient.getInstance().delete(request, new CartResponseCallback(this), true);
    }

    public void updateCartItem(int quantity, String cartId) {
        busy = false;

        CartUpdateRequest request = new CartUpdateRequest();
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // Unlike removeCartItem, the id is set on the request object rather than in the path, and
        // the request uses the same "cart" path as add.
        request.setId(cartId);
        request.setmActivityContext((AppCompatActivity) context);
        request.setQuantity(quantity);
        request.setUrl("cart");
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new CartResponseType3());

        ApiClient.getInstance().updateCart(request, new CartResponseCallback(this));
    }

}
