/*
 * Captures CommonJsonArrayModel<FlightCabinListModel> as a runtime type so Gson can parse this
 * generic wrapper despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightCabinListModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class FlightCabinListTypeToken extends TypeToken<CommonJsonArrayModel<FlightCabinListModel>> {
    public FlightCabinListTypeToken() {
    }
}
