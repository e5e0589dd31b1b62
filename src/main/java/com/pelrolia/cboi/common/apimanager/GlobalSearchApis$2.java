package com.pelrolia.cboi.common.apimanager;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

/*-----------Products -------------*/
public class GlobalSearchApis$2 extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
}
