package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.BusSeatsAvailResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Response type of Bus/Chart: the seat chart of the chosen bus.
 */
class BusSeatChartResponseType extends TypeToken<CommonJsonObjModel<BusSeatsAvailResponseModel>> {
    public BusSeatChartResponseType() {}
}
