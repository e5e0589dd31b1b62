/*
 * Captures CommonJsonObjModel<CartModel> as a runtime Type, letting Gson build the generic cart
 * response.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartTypeToken2 extends TypeToken<CommonJsonObjModel<CartModel>> {
    public CartTypeToken2() {}
}
