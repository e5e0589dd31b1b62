/*
 * Reacts to a dialog's buttons: the negative button asks the user for camera permission through
 * the dashboard activity, while the positive button does nothing.
 */
package com.zaltelin.centralbank.dashboard

import android.Manifest
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

class CameraImagePickListener(val activity: DashBoardNavigationActivity) : CustomDialogClick {
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        activity.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            CODE_CAMERA_PERMISSION
        )
    }

    companion object {
        /**
         * The activity's permission-result callback receives this code; it differs from the
         * gallery listener's 102, so the two requests can be told apart.
         */
        private const val CODE_CAMERA_PERMISSION = 101
    }
}
