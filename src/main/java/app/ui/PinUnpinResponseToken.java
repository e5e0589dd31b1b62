/*
 * Subclassing TypeToken preserves the generic type CommonJsonObjModel<PinUnpinResponse> so Gson
 * can read it at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.PinUnpinResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class PinUnpinResponseToken extends TypeToken<CommonJsonObjModel<PinUnpinResponse>> {
    public PinUnpinResponseToken() {}
}
