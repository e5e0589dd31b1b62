/*
 * Gson type token for CommonJsonObjModel<FlightDetailsResponseModel>, so the generic response type
 * is kept when the JSON is parsed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class FlightDetailsResponseType extends TypeToken<CommonJsonObjModel<FlightDetailsResponseModel>> {
    public FlightDetailsResponseType() {}
}
