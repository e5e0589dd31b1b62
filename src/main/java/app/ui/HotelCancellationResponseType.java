/*
 * Subclasses Gson's TypeToken to capture CommonJsonObjModel<HotelCancellationRequestResponse>, so
 * deserialization keeps the type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelCancellationRequestResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class HotelCancellationResponseType extends TypeToken<CommonJsonObjModel<HotelCancellationRequestResponse>> {
    public HotelCancellationResponseType() {
    }
}
