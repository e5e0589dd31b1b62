package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * This subclass keeps the generic type, so Gson can parse CommonJsonObjModel<CartModel>.
 */
class CartTypeToken extends TypeToken<CommonJsonObjModel<CartModel>> {
}
