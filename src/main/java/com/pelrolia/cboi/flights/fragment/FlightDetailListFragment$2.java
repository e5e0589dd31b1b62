/*
 * Gson type token naming CommonJsonObjModel<FlightDetailsResponseModel> as the search reply type,
 * which generic erasure would otherwise hide.
 */
package com.pelrolia.cboi.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.flights.model.FlightDetailsResponseModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class FlightDetailListFragment$2 extends TypeToken<CommonJsonObjModel<FlightDetailsResponseModel>> {
}
