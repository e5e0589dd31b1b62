/*
 * Parses a notification-fetch response into the dashboard activity's notification list and then
 * signals completion. Each AlertDetails entry is mapped through Gson to a NotificationModel.
 */
package com.zaltelin.centralbank.dashboard

import com.android.volley.Response
import com.google.gson.Gson
import com.zaltelin.centralbank.hamburgernavigation.model.NotificationModel
import org.json.JSONObject

class FetchNotificationsListener(val activity: DashBoardNavigationActivity) :
    Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // Any other status, or a missing one, skips parsing but still reaches the completion call
        // at the end.
        if (response.has("status") && response.getString("status") == "00") {
            val responseParameter = response.getJSONObject("responseParameter")
            if (responseParameter.length() > 0) {
                val jsonArray = responseParameter.getJSONArray("AlertDetails")
                // The list is replaced only when responseParameter is non-empty, so an empty
                // object keeps the previous list. An empty AlertDetails array yields an empty
                // list.
                activity.notifications = ArrayList()
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val alertObject = jsonArray.getJSONObject(i)
                        val model = Gson().fromJson(alertObject.toString(), NotificationModel::class.java) as NotificationModel
                        activity.notifications!!.add(model)
                    }
                }
            }
        }
        activity.onNotificationsFetched()
    }
}
