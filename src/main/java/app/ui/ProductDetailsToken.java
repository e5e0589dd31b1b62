/*
 * Gson TypeToken capturing CommonJsonObjModel<ProductDetailsModel>, so the generic type survives
 * erasure when a response is deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

class ProductDetailsToken extends TypeToken<CommonJsonObjModel<ProductDetailsModel>> {
    public ProductDetailsToken() {}
}
