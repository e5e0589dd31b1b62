/*
 * Dialog handler bound to an AppJSONObjectRequest: a positive click is ignored, and a negative
 * click closes the request's activities and then exits.
 */
package com.zaltelin.centralbank.common.services

import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import kotlin.system.exitProcess

class ParceValueCallback3(val request: AppJSONObjectRequest) : CustomDialogClick {
    override fun onPositiveClick(requestCode: Constants.ErrorDialogTag?) {}

    override fun onNegativeClick(requestCode: Constants.ErrorDialogTag?) {
        // Inside with, activity resolves to request.activity for the three calls below.
        with(request) {
            activity.finishAffinity()
            activity.finish()
            exitProcess(0)
        }
    }
}
