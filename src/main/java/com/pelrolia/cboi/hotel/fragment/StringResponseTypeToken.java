package com.pelrolia.cboi.hotel.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

/*
 * Type token for a response whose data is a String
 * */
public class StringResponseTypeToken extends TypeToken<CommonJsonObjModel<String>> {

}
