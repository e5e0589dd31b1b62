/*
 * Captures the generic product response type so Gson can parse replies into it.
 */
package com.pelrolia.cboi.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class SearchValuePressFragment$2 extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
}
