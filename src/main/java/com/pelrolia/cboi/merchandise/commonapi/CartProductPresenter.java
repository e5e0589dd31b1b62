/*
 * Sends cart requests to the merchandise service and hands each reply to a CartCountListener.
 * fetchCart posts to the cart path, addToCart puts a product and quantity there, and updateCart
 * sends the item id and quantity through the network layer's delete request. All three build a
 * fresh AddToCart callback. On success that callback passes the CartModel to the listener and
 * stores the product count from Utils.getMerchandiseProductsCount in SessionManager. The static
 * cartFetched flag is set before each callback is built, so the callback can tell a fetch reply
 * from an add or update reply.
 */
package com.pelrolia.cboi.merchandise.commonapi;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.merchandise.models.AddToCartRequest;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.merchandise.models.CartUpdateRequest;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public class CartProductPresenter {
    public Context context;
    public CartCountListener listener;
    /**
     * Static, so every presenter shares it. Each callback copies it when created, so isFetch
     * reflects the call that sent the request.
     */
    public static boolean cartFetched = false;
    /**
     * Creates a presenter that reports cart changes to the given listener.
     * @param context activity context used for the requests
     * @param listener receives the cart updates and errors
     */
    public CartProductPresenter(Context context,CartCountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Implemented by the screen; isFetch is true only for replies to fetchCart, and onCartError
     * gets the server or network message.
     */
    public interface CartCountListener
    {
        void onCartUpdated(CartModel cartModel, boolean isFetch);
        void onCartError(String error);
    }

    public void fetchCart(Boolean isDisplayErrorMsg)
    {
        // Must be set before new AddToCart() below, because the callback copies the flag when it
        // is created; setting it afterwards would mark this fetch as an add or update.
        cartFetched = true;
        Request mRequestClass = new Request();
        // The context must be an AppCompatActivity or this cast throws ClassCastException;
        // addToCart and updateCart cast the same way.
        mRequestClass.setmActivityContext((AppCompatActivity) context);
        mRequestClass.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        mRequestClass.setUrl("cart");
        mRequestClass.setHeaders(FcmExecutors.n0());
        mRequestClass.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        // The caller chooses whether the network layer shows errors, while addToCart and
        // updateCart always pass true.
        NetworkService.getInstance().postRequest(mRequestClass, new AddToCart(), isDisplayErrorMsg);
    }

    /**
     * Adds the product to the cart with the given quantity.
     */
    public void addToCart(int qty, String productID)
    {
        cartFetched = false;
        AddToCartRequest request = new AddToCartRequest();
        request.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        request.setProductId(productID);
        request.setmActivityContext((AppCompatActivity) context);
        request.setQuantity(qty);
        request.setUrl("cart");
        request.setHeaders(FcmExecutors.n0());
        request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>(){});
        NetworkService.getInstance().putRequest(request, new AddToCart(), true);
    }

    /**
     * Sets the quantity of the given cart item.
     */
    public void updateCart(int qty, String productID)
    {
        cartFetched = false;
        CartUpdateRequest request = new CartUpdateRequest();
        request.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        request.setId(productID);
        request.setmActivityContext((AppCompatActivity) context);
        request.setQuantity(qty);
        request.setUrl("cart");
        request.setHeaders(FcmExecutors.n0());
        request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>(){});

        NetworkService.getInstance().deleteRequest(request, new AddToCart(), true);
    }
    /**
     * One callback type serves fetch, add and update alike. The cartFetched value copied at
     * creation tells them apart.
     */
    public class AddToCart implements RetrofitListener {
        /**
         * For example, if fetchCart and then addToCart run before either reply returns, there are
         * two callbacks: the first holds true and the second false, whichever reply arrives first.
         */
        private final boolean isFetch = cartFetched;

        @Override
        public void onDataReceived(Object data) {
            CommonJsonObjModel clssobj = (CommonJsonObjModel) data;
            // A null reply or a null context ends here, with no listener call and no toast.
            if (clssobj != null && context != null) {

                // Success needs both the success flag and data; the listener is told first, then
                // the session cart count is recomputed from the returned products.
                if (clssobj.isSuccess() && clssobj.getData() != null) {
                    listener.onCartUpdated((CartModel) clssobj.getData(), isFetch);
                    SessionManager.getInstance(context).setCartCount(Utils.getMerchandiseProductsCount(((CartModel) clssobj.getData()).getCartProducts()));
                } else {
                    // A failed reply, or one without data, goes to the listener and is also shown
                    // as a toast with the server message.
                    listener.onCartError(clssobj.getMessage());
                    Utils.getToastMsg(context, clssobj.getMessage(), 0);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel clssobj) {
            // Both error paths report the message to the listener and as a toast, without the null
            // checks used in onDataReceived.
            listener.onCartError(clssobj.getMessage());
            Utils.getToastMsg(context, clssobj.getMessage(), 0);
        }

        @Override
        public void onError2(RetrofitException clssobj) {
            listener.onCartError(clssobj.getMessage());
            Utils.getToastMsg(context, clssobj.getMessage(), 0);
        }
    }
}
