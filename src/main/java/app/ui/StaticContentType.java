/*
 * Gson type token that captures CommonJsonArrayModel<StaticContentResponseModel>, so array replies
 * parse into that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class StaticContentType extends TypeToken<CommonJsonArrayModel<StaticContentResponseModel>> {
    public StaticContentType() {
    }
}
