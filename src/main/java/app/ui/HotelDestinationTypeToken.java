/*
 * Subclasses Gson's TypeToken so that the full generic type CommonJsonArrayModel of
 * HotelDestinationResponseModel stays available when a response is parsed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class HotelDestinationTypeToken extends TypeToken<CommonJsonArrayModel<HotelDestinationResponseModel>> {

    public HotelDestinationTypeToken() {}
}
