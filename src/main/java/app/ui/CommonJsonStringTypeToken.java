/*
 * Gson type token for CommonJsonObjModel<String>, keeping the generic argument available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class CommonJsonStringTypeToken extends TypeToken<CommonJsonObjModel<String>> {
    public CommonJsonStringTypeToken() {}
}
