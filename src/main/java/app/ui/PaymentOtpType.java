/*
 * Gson type token that captures CommonJsonObjModel<PaymentOtpResponse>, so payment OTP replies
 * parse into that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.PaymentOtpResponse;

class PaymentOtpType extends TypeToken<CommonJsonObjModel<PaymentOtpResponse>> {
    public PaymentOtpType() {
    }
}
