/*
 * Captures CommonJsonObjModel<OfferTrackResponseModel> as a runtime type so Gson can parse offer
 * tracking responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.OfferTrackResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class OfferTrackResponseType extends TypeToken<CommonJsonObjModel<OfferTrackResponseModel>> {
    public OfferTrackResponseType() {
    }
}
