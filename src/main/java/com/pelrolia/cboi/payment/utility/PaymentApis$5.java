/*
 * Gson type token for a response envelope whose data is a Boolean.
 */
package com.pelrolia.cboi.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class PaymentApis$5 extends TypeToken<CommonJsonObjModel<Boolean>> {
}
