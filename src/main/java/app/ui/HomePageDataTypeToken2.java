/*
 * Captures CommonJsonObjModel<HomePageDataModel> as a runtime type so Gson can deserialize home
 * page data.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageDataTypeToken2 extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
    public HomePageDataTypeToken2() {}
}
