/*
 * Gson type token that captures the generic type CommonJsonObjModel of CheckoutResponse, for
 * deserializing checkout responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.CheckoutResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class CheckoutResponseToken extends TypeToken<CommonJsonObjModel<CheckoutResponse>> {
    public CheckoutResponseToken() {}
}
