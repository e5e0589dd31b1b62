/*
 * Captures CommonJsonArrayModel<HomeOffersModel> as a full generic type so Gson can deserialize
 * home offer lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class HomeOffersTypeToken extends TypeToken<CommonJsonArrayModel<HomeOffersModel>> {
    public HomeOffersTypeToken() {}
}
