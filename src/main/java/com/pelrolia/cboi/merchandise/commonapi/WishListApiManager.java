/*
 * Fetches, adds and removes merchandise wish list entries and reports the outcome to a
 * WishListListener. Each request takes its context per call and reads the reply as a CartModel. On
 * success, WishListResponseClass replaces the static EliteDashboardFragment.cartProducts list with
 * the returned items and then calls onWishListLoaded with no arguments, so screens read the result
 * from that shared list. Every failure reaches onWishListError with a message.
 */
package com.pelrolia.cboi.merchandise.commonapi;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.merchandise.models.AddWishListRequestModel;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public class WishListApiManager {


    /**
     * Stays null after the no-argument constructor; the response callbacks call it without a
     * check, so it must be set before any reply arrives.
     */
    public WishListListener listener;

    public WishListApiManager() {
    }

    public WishListApiManager(WishListListener listener) {
        this.listener = listener;
    }

    /**
     * Method to create a WishListApiManager Object
     *
     * @return WishListApiManager
     */
    public static WishListApiManager create(WishListListener listener) {
        // Gives the same result as the one-argument constructor.
        WishListApiManager mManager = new WishListApiManager();
        mManager.listener = listener;
        return mManager;
    }

    public interface WishListListener
    {
        void onWishListLoaded();
        void onWishListError(String error);
    }

    /**
     * Method to fetchWishList
     */
    public void fetchWishList(Context context)
    {
        // The context must be an AppCompatActivity, as in the other two calls, or the cast throws
        // ClassCastException.
        Request mRequestClass = new Request();
        mRequestClass.setmActivityContext((AppCompatActivity) context);
        mRequestClass.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        mRequestClass.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        mRequestClass.setHeaders(FcmExecutors.n0());
        mRequestClass.setUrl("Wishlist");
        // Wishlist fetch uses post, single-item removal uses delete and add uses put. All three
        // hide errors in the network layer.
        NetworkService.getInstance().postRequest(mRequestClass, new WishListResponseClass(), false);
    }

    /**
     * Method to fetchWishListItem: removes the entry from the wish list
     */
    public void fetchWishListItem(Context context, String productId)
    {
        Request mRequestClass = new Request();
        mRequestClass.setmActivityContext((AppCompatActivity) context);
        mRequestClass.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        mRequestClass.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        mRequestClass.setHeaders(FcmExecutors.n0());
        // The product id is a path segment here, while addToWishList sends it in the request body;
        // a null id becomes the text "null" in the path.
        mRequestClass.setUrl("Wishlist/" + productId);
        NetworkService.getInstance().deleteRequest(mRequestClass, new WishListResponseClass(), false);
    }

    /**
     * Method to addToWishList
     */
    public void addToWishList(Context context, String productId)
    {
        AddWishListRequestModel request = new AddWishListRequestModel();
        request.setmActivityContext((AppCompatActivity) context);
        request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        request.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        request.setProductId(productId);
        request.setHeaders(FcmExecutors.n0());
        request.setUrl("Wishlist");
        NetworkService.getInstance().putRequest(request, new WishListResponseClass(), false);
    }

    public class WishListResponseClass implements RetrofitListener {

        @Override
        public void onResponse2(CommonJsonObjModel clssobj) {
            listener.onWishListError(clssobj.getMessage());
        }

        @Override
        public void onDataReceived(Object data) {
            CommonJsonObjModel clssobj = (CommonJsonObjModel) data;
            if (clssobj.isSuccess() && clssobj.getData() != null) {
                // Clearing first makes the shared list match exactly what this reply returned,
                // whether it answers a fetch, an add or a removal; earlier entries do not survive.
                EliteDashboardFragment.cartProducts.clear();
                EliteDashboardFragment.cartProducts.addAll(((CartModel) clssobj.getData()).getCartProducts());
                listener.onWishListLoaded();
            } else {
                // A reply that is not successful or has no data is reported with the server
                // message; unlike the cart presenter, no toast is shown here.
                listener.onWishListError(clssobj.getMessage());
            }
        }

        @Override
        public void onError2(RetrofitException clssobj) {
            listener.onWishListError(clssobj.getMessage());
        }
    }
}
