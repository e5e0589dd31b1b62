/*
 * Gson type token capturing CommonJsonObjModel<AccrualModel>, so an accrual reply can be parsed
 * with its typed data.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.AccrualModel;
import com.talletor.networking.model.CommonJsonObjModel;

class AccrualResponseType extends TypeToken<CommonJsonObjModel<AccrualModel>> {
    public AccrualResponseType() {}
}
