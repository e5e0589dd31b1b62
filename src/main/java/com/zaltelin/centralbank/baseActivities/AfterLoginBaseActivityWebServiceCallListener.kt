package com.zaltelin.centralbank.baseActivities

import com.android.volley.Response
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject

/**
 * The reply to the logout sent from the session dialog. The local logout has already run, so the
 * reply is only logged.
 */
class AfterLoginBaseActivityWebServiceCallListener : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        Utilities.log("Logout", response.toString())
    }
}
