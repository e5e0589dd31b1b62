/*
 * Gson TypeToken for CommonJsonObjModel<SalesProductModel>, keeping its type argument for parsing
 * a product page reply.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductPageType extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductPageType() {
    }
}
