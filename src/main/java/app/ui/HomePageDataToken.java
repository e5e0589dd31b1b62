/*
 * Captures the full generic type of a home-page data response, so Gson can parse it despite type
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageDataToken extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
    public HomePageDataToken() {
    }
}
