/*
 * Handles the cart API reply for WishListManager. A failure or an unsuccessful reply hands its
 * message to manager.callback.onSelect. A successful reply that carries data refills the shared
 * static WishListManager.items list, stores its size as "wishListCount" and then calls
 * manager.callback.onCancel.
 */
package app.ui;

import android.content.Context;

import com.talletor.common.SessionManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class CartCallback implements ApiCallback {
    public final WishListManager manager;
    public final Context context;

    public CartCallback(WishListManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onFailure(AppException exp) {
        this.manager.callback.onSelect(exp.getMessage());
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel obj) {
        this.manager.callback.onSelect(obj.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel cart = (CommonJsonObjModel) obj;
        // A reply that arrives as a success but is flagged unsuccessful, or has no data, takes the
        // message path and leaves the list untouched.
        if (!cart.isSuccess() || cart.getData() == null) {
            this.manager.callback.onSelect(cart.getMessage());
            return;
        }
        ArrayList list = WishListManager.items;
        // Clearing first replaces the static list's contents instead of appending, so repeated
        // loads do not duplicate products; three cart products store a count of 3.
        list.clear();
        list.addAll(((CartModel) cart.getData()).getCartProducts());
        SessionManager.getInstance(this.context);
        int size = list.size();
        PreferencesHelper.saveInt(size, "wishListCount");
        this.manager.callback.onCancel();
    }
}
