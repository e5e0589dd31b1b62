/*
 * Gson type token for CommonJsonObjModel<HotelListResponseModel>, passed as the hotel search
 * request's response type.
 */
package com.pelrolia.cboi.hotel.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.hotel.model.HotelListResponseModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class HotelsListFragment$2 extends TypeToken<CommonJsonObjModel<HotelListResponseModel>> {

}
