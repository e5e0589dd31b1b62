/*
 * Keeps the generic type CommonJsonObjModel<HotelListResponseModel> at runtime so Gson can parse
 * into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelListResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HotelListTypeToken extends TypeToken<CommonJsonObjModel<HotelListResponseModel>> {

    public HotelListTypeToken() {}

}
