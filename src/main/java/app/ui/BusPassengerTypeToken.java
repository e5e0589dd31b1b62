/*
 * Gson TypeToken subclass that captures CommonJsonObjModel<BusPassengerResponseModel> as a full
 * generic type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.BusPassengerResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class BusPassengerTypeToken extends TypeToken<CommonJsonObjModel<BusPassengerResponseModel>> {
}
