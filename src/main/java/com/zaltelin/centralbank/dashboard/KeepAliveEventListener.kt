/*
 * Turns each event from the session library into a keep-alive call. It logs the event, builds a
 * session request that uses KeepMeAlive as both the action and the sub-action, and passes it to
 * the activity's service call. The call carries a please-wait message and the tag
 * keepMeAliveService.
 */
package com.zaltelin.centralbank.dashboard

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Utilities
import io.zalnero.anubhav.event.AnubhavEvent

class KeepAliveEventListener(val activity: DashBoardNavigationActivity) :
    (AnubhavEvent) -> Unit {
    override fun invoke(event: AnubhavEvent) {
        Utilities.printLog("Event", event.toString())
        activity.callService(
            activity,
            DashboardInnerJson(
                activity,
                BaseRequest.SubAction.KeepMeAlive,
                BaseRequest.Action.KeepMeAlive
            ).buildSessionRequest(),
            activity.getString(R.string.please_wait),
            "keepMeAliveService"
        )
    }
}
