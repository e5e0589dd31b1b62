/*
 * Handles the permission dialog's buttons. The positive button ends the whole process with exit
 * status 0. The negative button posts a DispatchRunnable for the activity to run on the current
 * thread's Looper after 500 ms.
 */
package com.zaltelin.centralbank.dashboard

import android.os.Handler
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import app.ui.DispatchRunnable
import kotlin.system.exitProcess

class ShowGoToSettingDialogForPermissionListener(val activity: DashBoardNavigationActivity) :
    CustomDialogClick {
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
        exitProcess(0)
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        val handler = Handler()
        handler.postDelayed(DispatchRunnable(activity, 10), 500)
    }
}
