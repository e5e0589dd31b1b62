/*
 * Keeps the generic type CommonJsonObjModel<CartModel> so Gson can deserialize responses into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

class CartModelType extends TypeToken<CommonJsonObjModel<CartModel>>{
	public CartModelType() {}
}
