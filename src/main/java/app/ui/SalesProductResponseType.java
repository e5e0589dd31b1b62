/*
 * Gson TypeToken capturing CommonJsonObjModel<SalesProductModel> with its type argument for
 * parsing a sales product reply.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductResponseType extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductResponseType() {
    }
}
