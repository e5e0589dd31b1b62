/*
 * Subclasses Gson's TypeToken so the generic type CommonJsonArrayModel<AddressModel> survives
 * erasure for response parsing.
 */
package com.pelrolia.cboi.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.merchandise.models.AddressModel;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;

public class ShoppingCartFragment$2 extends TypeToken<CommonJsonArrayModel<AddressModel>> {
}
