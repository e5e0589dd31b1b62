/*
 * Gson type token carrying CommonJsonObjModel<SalesProductModel>, so the generic argument survives
 * erasure during parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductTypeToken2 extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductTypeToken2() {
    }
}
