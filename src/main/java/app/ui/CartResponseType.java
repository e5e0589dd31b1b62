/*
 * Captures the full generic type CommonJsonObjModel<CartModel>, so Gson can deserialize a cart
 * response together with its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartResponseType extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartResponseType() {
    }
}
