/*
 * Gson type token for CommonJsonArrayModel<RegionListModel>, keeping the generic type available at
 * runtime despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.recharge.model.RegionListModel;

class RegionListTypeToken extends TypeToken<CommonJsonArrayModel<RegionListModel>> {
    public RegionListTypeToken() {}
}
