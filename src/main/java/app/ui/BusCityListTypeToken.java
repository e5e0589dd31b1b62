/*
 * Gson type token for a CommonJsonArrayModel of GetBusCityListResponseModel, keeping the element
 * type that erasure would lose.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class BusCityListTypeToken extends TypeToken<CommonJsonArrayModel<GetBusCityListResponseModel>> {
    public BusCityListTypeToken() {
    }
}
