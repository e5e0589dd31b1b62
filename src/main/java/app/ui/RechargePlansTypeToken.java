/*
 * Gson type token for CommonJsonArrayModel of RechargePlans, letting the generic element type
 * survive erasure when parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.recharge.model.RechargePlans;

class RechargePlansTypeToken extends TypeToken<CommonJsonArrayModel<RechargePlans>> {
    public RechargePlansTypeToken() {
    }
}
