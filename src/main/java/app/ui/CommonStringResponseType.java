/*
 * Gson TypeToken subclass that captures CommonJsonObjModel<String>, so the generic type is
 * available when parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class CommonStringResponseType extends TypeToken<CommonJsonObjModel<String>> {
    public CommonStringResponseType() {}
}
