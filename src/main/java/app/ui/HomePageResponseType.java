/*
 * Gson type token for CommonJsonObjModel<HomePageDataModel>, keeping the generic argument for
 * parsing the home page reply.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageResponseType extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
    public HomePageResponseType() {}
}
