/*
 * Gson type token that keeps the full nested generic type of a wrapped cart response for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartResponseTypeToken extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartResponseTypeToken() {}
}
