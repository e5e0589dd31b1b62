/*
 * Captures CommonJsonObjModel<HotelDetailResponse> as a runtime Type so Gson can parse hotel
 * detail responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelDetailResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class HotelDetailTypeToken extends TypeToken<CommonJsonObjModel<HotelDetailResponse>> {
    public HotelDetailTypeToken() {}
}
