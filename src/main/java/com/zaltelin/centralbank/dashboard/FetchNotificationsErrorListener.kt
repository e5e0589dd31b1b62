/*
 * On any Volley error, still tells the dashboard that fetching is finished, leaving its
 * notification list untouched.
 */
package com.zaltelin.centralbank.dashboard

import com.android.volley.Response
import com.android.volley.VolleyError

class FetchNotificationsErrorListener(val activity: DashBoardNavigationActivity) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        activity.onNotificationsFetched()
    }
}
