/*
 * Handles the reply to a cart request made through a CartRequester. A successful reply with data
 * passes the CartModel and isFetch to the requester's listener, then saves the merchandise product
 * count under the preference key cartCount. A failure, an unsuccessful reply, or a successful
 * reply without data sends the message to the listener's onCartResponseError and also shows it as
 * a toast.
 */
package app.ui;

import android.content.Context;

import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CartResponseCallback implements ApiCallback {
    public final CartRequester state;
    // Copied when the request is sent, so a later call on any requester does not change it.
    public final boolean isFetch = CartRequester.busy;

    public CartResponseCallback(CartRequester cartRequester) {
        this.state = cartRequester;
    }

    @Override
    public final void onFailure(AppException appException) {
        CartRequester cartRequester = this.state;
        cartRequester.callback.onCartResponseError(appException.getMessage());
        Utils.getToastMsg(cartRequester.context, appException.getMessage(), 0);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        CartRequester cartRequester = this.state;
        cartRequester.callback.onCartResponseError(commonJsonObjModel.getMessage());
        Utils.getToastMsg(cartRequester.context, commonJsonObjModel.getMessage(), 0);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        // A null reply, or a requester with no context, returns silently; neither the listener nor
        // a toast is reached.
        if (commonJsonObjModel == null) {
            return;
        }
        CartRequester cartRequester = this.state;
        Context context = cartRequester.context;
        if (context == null) {
            return;
        }
        boolean isSuccess = commonJsonObjModel.isSuccess();
        CartResponseListener cartResponseListener = cartRequester.callback;
        if (isSuccess && commonJsonObjModel.getData() != null) {
            cartResponseListener.setCartCount((CartModel) commonJsonObjModel.getData(), isFetch);
            SessionManager sessionManager = SessionManager.getInstance(context);
            // The count comes from Utils over the cart's products rather than from the list size,
            // and is stored as an int.
            int merchandiseProductsCount = Utils.getMerchandiseProductsCount(((CartModel) commonJsonObjModel.getData()).getCartProducts());
            sessionManager.getClass();
            SessionManager.prefs.getClass();
            PreferencesHelper.saveInt(merchandiseProductsCount, "cartCount");
            return;
        }
        // Reached when isSuccess is false or the data is null; for example, a success flag with
        // null data is still reported as an error carrying getMessage().
        cartResponseListener.onCartResponseError(commonJsonObjModel.getMessage());
        Utils.getToastMsg(context, commonJsonObjModel.getMessage(), 0);
    }
}
