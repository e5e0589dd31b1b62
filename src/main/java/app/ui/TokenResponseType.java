/*
 * A Gson TypeToken subclass, so the type Gson sees keeps the CommonJsonObjModel<TokenResponse>
 * argument that erasure would otherwise drop.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

class TokenResponseType extends TypeToken<CommonJsonObjModel<TokenResponse>> {
    public TokenResponseType() {}
}
