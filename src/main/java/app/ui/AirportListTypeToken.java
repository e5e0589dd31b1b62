/*
 * Captures the full generic type CommonJsonArrayModel<GetAirportListResponseModel> so Gson can
 * deserialize airport list responses despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.GetAirportListResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class AirportListTypeToken extends TypeToken<CommonJsonArrayModel<GetAirportListResponseModel>> {
    public AirportListTypeToken() {}
}
