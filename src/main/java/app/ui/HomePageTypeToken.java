/*
 * Gson type token that keeps the CommonJsonObjModel<HomePageDataModel> response type readable at
 * runtime despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class HomePageTypeToken extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
  public HomePageTypeToken() {
  }
}
