/*
 * Gson type token capturing CommonJsonObjModel<HomePageDataModel>, so a home page reply parses
 * with its typed data.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageResponseType2 extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
    public HomePageResponseType2() {}
}
