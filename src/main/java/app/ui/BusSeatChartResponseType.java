package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.BusSeatsAvailResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Response type of the bus seat chart: the seats of one trip.
 */
class BusSeatChartResponseType extends TypeToken<CommonJsonObjModel<BusSeatsAvailResponseModel>> {
}
