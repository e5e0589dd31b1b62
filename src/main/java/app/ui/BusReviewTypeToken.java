/*
 * Captures the generic type CommonJsonObjModel<BusReviewResponseModel> so Gson can parse bus
 * review responses into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.BusReviewResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class BusReviewTypeToken extends TypeToken<CommonJsonObjModel<BusReviewResponseModel>> {
    public BusReviewTypeToken() {}
}
