/*
 * Subclasses Gson's TypeToken so the generic type CommonJsonObjModel<CheckoutResponse> survives
 * erasure for checkout response parsing.
 */
package com.pelrolia.cboi.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.merchandise.models.CheckoutResponse;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class ShoppingCartFragment$3 extends TypeToken<CommonJsonObjModel<CheckoutResponse>> {
}
