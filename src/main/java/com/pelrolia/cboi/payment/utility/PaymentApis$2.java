/*
 * Gson type token for a response envelope whose data is read as PaymentOtpResponse.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.payment.models.PaymentOtpResponse;

public class PaymentApis$2 extends TypeToken<CommonJsonObjModel<PaymentOtpResponse>> {
}
