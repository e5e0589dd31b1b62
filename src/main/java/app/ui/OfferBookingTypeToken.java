/*
 * Gson type token carrying CommonJsonObjModel<OfferBookingResponse>, so the generic argument
 * survives erasure during parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.OfferBookingResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class OfferBookingTypeToken extends TypeToken<CommonJsonObjModel<OfferBookingResponse>> {
    public OfferBookingTypeToken() {
    }
}
