/*
 * Gson type token capturing CommonJsonObjModel<HotelCancellationInitiateResponse>, so a hotel
 * cancellation-initiate reply parses with its typed data.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelCancellationInitiateResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class CancellationResponseType extends TypeToken<CommonJsonObjModel<HotelCancellationInitiateResponse>> {
    public CancellationResponseType() {}
}
