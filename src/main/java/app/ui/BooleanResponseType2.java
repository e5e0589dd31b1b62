/*
 * Captures the full generic type CommonJsonObjModel<Boolean> so Gson can parse responses into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class BooleanResponseType2 extends TypeToken<CommonJsonObjModel<Boolean>> {
    public BooleanResponseType2() {
    }
}
