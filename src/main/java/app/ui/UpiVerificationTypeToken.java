/*
 * Captures the type CommonJsonObjModel of UpiVerificationResponse so Gson can parse responses into
 * it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.UpiVerificationResponse;

class UpiVerificationTypeToken extends TypeToken<CommonJsonObjModel<UpiVerificationResponse>> {
    public UpiVerificationTypeToken() {}
}
