/*
 * Captures CommonJsonObjModel<FlightPriceCheckResponseModel> as a full generic type so Gson can
 * deserialize price-check responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightPriceCheckResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class FlightPriceCheckTypeToken extends TypeToken<CommonJsonObjModel<FlightPriceCheckResponseModel>> {
  public FlightPriceCheckTypeToken() {
  }
}
