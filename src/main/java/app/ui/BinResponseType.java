/*
 * Gson TypeToken that keeps the full type CommonJsonObjModel<BinResponseModel> for parsing bin
 * replies.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.member.models.BinResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class BinResponseType extends TypeToken<CommonJsonObjModel<BinResponseModel>> {
    public BinResponseType() {
    }
}
