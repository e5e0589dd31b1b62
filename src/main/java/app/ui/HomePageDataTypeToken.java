/*
 * Gson type token capturing CommonJsonObjModel<HomePageDataModel>, so that generic type is kept
 * for deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageDataTypeToken extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
    public HomePageDataTypeToken() {}
}
