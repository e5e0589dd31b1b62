package com.pelrolia.cboi.common.apimanager;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;

/*-----------e-Gift Card/e-Voucher List -------------*/
public class GlobalSearchApis$1 extends TypeToken<CommonJsonArrayModel<EgvProductModel>> {
}
