/*
 * Gson type token for a response envelope whose data is read as CancelOrderResponse.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.payment.models.CancelOrderResponse;

public class PaymentApis$6 extends TypeToken<CommonJsonObjModel<CancelOrderResponse>> {
}
