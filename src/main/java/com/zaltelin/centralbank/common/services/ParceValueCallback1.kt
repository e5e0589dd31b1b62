/*
 * Dialog handler bound to an AppJSONObjectRequest, where the positive button does nothing and the
 * negative button shuts the app down.
 */
package com.zaltelin.centralbank.common.services

import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import kotlin.system.exitProcess

class ParceValueCallback1(
    val request: AppJSONObjectRequest
) : CustomDialogClick {

    override fun onPositiveClick(requestCode: Constants.ErrorDialogTag?) {}

    override fun onNegativeClick(requestCode: Constants.ErrorDialogTag?) {
        this.request.activity.finishAffinity()
        this.request.activity.finish()
        // Status 0 reports a normal exit rather than an error.
        exitProcess(0)
    }
}
