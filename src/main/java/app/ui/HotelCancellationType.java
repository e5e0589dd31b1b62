/*
 * Gson type token that captures CommonJsonObjModel<HotelCancellationResponse>, so responses parse
 * into that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelCancellationResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class HotelCancellationType extends TypeToken<CommonJsonObjModel<HotelCancellationResponse>> {
    public HotelCancellationType() {
    }
}
