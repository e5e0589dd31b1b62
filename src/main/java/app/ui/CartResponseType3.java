/*
 * Gson type token for CommonJsonObjModel<CartModel>, which keeps the generic argument that erasure
 * would otherwise drop.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartResponseType3 extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartResponseType3() {}
}
