/*
 * Declares the Gson type token for a response model wrapping a Boolean payload.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class BooleanResponseType extends TypeToken<CommonJsonObjModel<Boolean>> {
    public BooleanResponseType() {
    }
}
