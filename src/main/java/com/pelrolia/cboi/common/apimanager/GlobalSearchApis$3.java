/*
 * Gson type token for offer responses whose data is a HomePageDataModel object.
 */
package com.pelrolia.cboi.common.apimanager;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.eliteoffers.models.HomePageDataModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class GlobalSearchApis$3 extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
}
