/*
 * Gson type token for a response envelope whose data is read as CreateOrderResponseModel.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.payment.models.CreateOrderResponseModel;

public class PaymentApis$1 extends TypeToken<CommonJsonObjModel<CreateOrderResponseModel>> {
}
