/*
 * Gson type token for a response envelope whose data is read as PaymentResponseModel.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.payment.models.PaymentResponseModel;

public class PaymentApis$3 extends TypeToken<CommonJsonObjModel<PaymentResponseModel>> {
}
