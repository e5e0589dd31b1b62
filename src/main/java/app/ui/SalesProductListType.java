/*
 * Gson TypeToken that keeps the full CommonJsonObjModel<SalesProductModel> type for parsing a
 * product list reply.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductListType extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductListType() {
    }
}
