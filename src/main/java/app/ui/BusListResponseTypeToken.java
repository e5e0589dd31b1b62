/*
 * Captures the full generic type CommonJsonObjModel<BusListResponseModel> at runtime, so Gson can
 * deserialize a response into that parameterized type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class BusListResponseTypeToken extends TypeToken< CommonJsonObjModel<BusListResponseModel>>
{
    public BusListResponseTypeToken() {
    }
}
