/*
 * Captures CommonJsonObjModel<ReviewFlightResponseModel> as a runtime type so Gson can deserialize
 * flight reviews.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class ReviewFlightTypeToken extends TypeToken<CommonJsonObjModel<ReviewFlightResponseModel>> {
    public ReviewFlightTypeToken() {}
}
