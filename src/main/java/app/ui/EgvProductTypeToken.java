/*
 * Gson type token for a CommonJsonArrayModel of EgvProductModel, keeping the element type that
 * erasure would lose.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class EgvProductTypeToken extends TypeToken<CommonJsonArrayModel<EgvProductModel>> {
    public EgvProductTypeToken() {
    }
}
