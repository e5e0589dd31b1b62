/*
 * Captures CommonJsonObjModel<EgvDetailModel> as a runtime type for Gson, which erasure would
 * otherwise lose.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.networking.model.CommonJsonObjModel;

class EgvDetailTypeToken extends TypeToken<CommonJsonObjModel<EgvDetailModel>> {
    public EgvDetailTypeToken() {}
}
