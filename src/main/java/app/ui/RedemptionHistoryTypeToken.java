/*
 * Captures CommonJsonObjModel<RedemptionHistoryModel> as a runtime type so Gson can parse this
 * generic wrapper despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.RedemptionHistoryModel;
import com.talletor.networking.model.CommonJsonObjModel;

class RedemptionHistoryTypeToken extends TypeToken<CommonJsonObjModel<RedemptionHistoryModel>> {
    public RedemptionHistoryTypeToken() {
    }
}
