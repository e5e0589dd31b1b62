/*
 * Gson type token for CommonJsonObjModel of SalesProductModel; subclassing keeps the type argument
 * at runtime for parsing.
 */
package app.ui;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

/** Gson TypeToken wrapper for CommonJsonObjModel<SalesProductModel>. */
class SalesProductJsonTypeToken
        extends com.google.gson.reflect.TypeToken<CommonJsonObjModel<SalesProductModel>> {

    public SalesProductJsonTypeToken() {
    }
}
