/*
 * Keeps the full generic type CommonJsonObjModel<CartModel> so Gson can deserialize cart responses
 * with their type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartResponseTypeToken2 extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartResponseTypeToken2() { }
}
