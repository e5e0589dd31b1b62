/*
 * Captures the generic type CommonJsonObjModel<CartModel> so Gson can parse a cart response.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartObjResponseType extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartObjResponseType() {
    }
}
