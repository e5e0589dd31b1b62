package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Subclass keeps the generic type at runtime so Gson can parse it.
 */
class CartTypeToken extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartTypeToken() {}
}
