/*
 * Gson type token that captures CommonJsonObjModel<CartModel>, so a response can be parsed into
 * that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartType extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartType() {
    }
}
