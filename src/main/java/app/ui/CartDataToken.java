/*
 * Captures the full generic type of a cart response, so Gson can parse it despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartDataToken extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartDataToken() {
    }
}
