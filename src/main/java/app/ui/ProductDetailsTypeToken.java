/*
 * Holds the generic type CommonJsonObjModel<ProductDetailsModel> so that Gson can parse a reply
 * into it at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

class ProductDetailsTypeToken extends TypeToken<CommonJsonObjModel<ProductDetailsModel>> {
    public ProductDetailsTypeToken() {}
}
