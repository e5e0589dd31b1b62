/*
 * Gson type token for CommonJsonObjModel<SalesProductModel>; subclassing TypeToken captures the
 * full generic type at runtime for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductTypeToken3 extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductTypeToken3() {}
}
