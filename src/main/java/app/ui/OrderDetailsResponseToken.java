/*
 * Gson TypeToken capturing CommonJsonObjModel<OrderDetailsResponse>, so the generic type survives
 * erasure when a response is deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.OrderDetailsResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class OrderDetailsResponseToken extends TypeToken<CommonJsonObjModel<OrderDetailsResponse>> {
    public OrderDetailsResponseToken() {}
}
