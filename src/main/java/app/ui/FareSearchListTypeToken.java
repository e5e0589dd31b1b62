/*
 * Subclass that fixes the generic type CommonJsonArrayModel of FareSearchResponseModel, so Gson
 * can read it at run time despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FareSearchResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class FareSearchListTypeToken extends TypeToken<CommonJsonArrayModel<FareSearchResponseModel>> {
    public FareSearchListTypeToken() {
    }
}
