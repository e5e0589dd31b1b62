/*
 * Captures the generic list-of-nominee-accounts type so Gson can deserialize into it despite type
 * erasure.
 */
package com.zaltelin.centralbank.dashboard

import com.google.gson.reflect.TypeToken
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel

class AccountListTypeToken : TypeToken<ArrayList<FetchAccountForNomineeResponseModel?>?>()
