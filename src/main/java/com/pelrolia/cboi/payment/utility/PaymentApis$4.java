/*
 * Gson type token for a response envelope whose data is read as OrderConfirmResponseModel.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.payment.models.OrderConfirmResponseModel;

public class PaymentApis$4 extends TypeToken<CommonJsonObjModel<OrderConfirmResponseModel>> {

}
