/*
 * Captures the generic type CommonJsonObjModel of FlightCancellationResponseModel, so Gson can
 * deserialize into it despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightCancellationResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class FlightCancellationTypeToken extends TypeToken<CommonJsonObjModel<FlightCancellationResponseModel>> {
    public FlightCancellationTypeToken() {}
}
