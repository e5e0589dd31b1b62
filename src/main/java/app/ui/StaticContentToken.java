/*
 * Gson TypeToken capturing CommonJsonArrayModel<StaticContentResponseModel>, so the generic array
 * type survives erasure during deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class StaticContentToken extends TypeToken<CommonJsonArrayModel<StaticContentResponseModel>> {
    public StaticContentToken() {}
}
