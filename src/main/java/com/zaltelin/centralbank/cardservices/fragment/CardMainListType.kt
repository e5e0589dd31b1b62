/*
 * Captures the generic list type that Gson needs to deserialize card-type arrays.
 */
package com.zaltelin.centralbank.cardservices.fragment

import com.google.gson.reflect.TypeToken
import com.zaltelin.centralbank.cardservices.model.DebitCardTypeResponseModel

class CardMainListType : TypeToken<ArrayList<DebitCardTypeResponseModel>>(){}
