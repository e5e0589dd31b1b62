package com.zaltelin.centralbank.baseActivities

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.centralbank.utils.Utilities

/** A logout that did not reach the middleware: the local logout stands, the failure is logged. */
class AfterLoginBaseActivityWebServiceCallErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.log("Logout", "" + error?.message)
    }
}
