/*
 * Subclass that carries the generic type ArrayList<EFRMsQnAModel>, so Gson can read a JSON array
 * into that list type.
 */
package com.zaltelin.centralbank.registration.fragment

import com.google.gson.reflect.TypeToken
import com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel

import java.util.ArrayList

class EFRMsQnAListTypeToken
    : TypeToken<ArrayList<EFRMsQnAModel>>()
