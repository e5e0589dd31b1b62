package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Subclass keeps the generic type at runtime so Gson can parse it.
 * This subclass keeps the generic type, so Gson can parse CommonJsonObjModel<CartModel>.
 */
class CartTypeToken extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartTypeToken() {}
}
