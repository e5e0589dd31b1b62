/*
 * Captures CommonJsonObjModel<SslKeyResponse> as a runtime Type so Gson can parse key responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.sslPinning.SslKeyResponse;

class SslKeyTypeToken extends TypeToken<CommonJsonObjModel<SslKeyResponse>> {
    public SslKeyTypeToken() {}
}
