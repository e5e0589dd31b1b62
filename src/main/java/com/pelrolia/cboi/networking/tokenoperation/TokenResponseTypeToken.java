/*
 * Keeps the full generic type CommonJsonObjModel<TokenResponse> for Gson, which a plain class
 * literal loses through erasure.
 */
package com.pelrolia.cboi.networking.tokenoperation;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.model.TokenResponse;

public class TokenResponseTypeToken extends TypeToken<CommonJsonObjModel<TokenResponse>> {
}
