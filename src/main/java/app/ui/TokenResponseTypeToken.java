/*
 * Gson type token for CommonJsonObjModel<TokenResponse>, keeping the generic type available at
 * runtime despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

class TokenResponseTypeToken extends TypeToken<CommonJsonObjModel<TokenResponse>> {
    public TokenResponseTypeToken() {}
}
