/*
 * Captures CommonJsonObjModel<SalesProductModel> as a runtime Type so Gson can parse sales product
 * responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductTypeToken extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductTypeToken() {}
}
