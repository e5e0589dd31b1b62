/*
 * Captures the generic type CommonJsonObjModel<FlightCancellationInitiateResponse> so Gson can
 * deserialize that wrapped response at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightCancellationInitiateResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class FlightCancellationTypeToken2 extends TypeToken<CommonJsonObjModel<FlightCancellationInitiateResponse>> {
    public FlightCancellationTypeToken2() {}
}
