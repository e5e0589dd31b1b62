/*
 * Reacts to a dialog's buttons: the negative button asks for permission to read external storage
 * through the dashboard activity, while the positive button does nothing.
 */
package com.zaltelin.centralbank.dashboard

import android.Manifest
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

class GalleryImagePickListener(val activity: DashBoardNavigationActivity) : CustomDialogClick {
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        activity.requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            CODE_GALLERY_PERMISSION
        )
    }

    companion object {
        /**
         * The activity's permission-result callback receives this code; it differs from the camera
         * listener's 101.
         */
        private const val CODE_GALLERY_PERMISSION = 102
    }
}
