/*
 * Captures CommonJsonObjModel<PaymentResponseModel> as a runtime Type so Gson can parse payment
 * responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentResponseModel;

class PaymentResponseTypeToken extends TypeToken<CommonJsonObjModel<PaymentResponseModel>> {
    public PaymentResponseTypeToken() {}
}
