/*
 * Reports errors raised by PostAPISingletonClass by logging the message, showing a generic error
 * dialog and then starting an update through UpdateManager.
 */
package com.zaltelin.centralbank.retrofitNetworking

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UpdateManager
import com.zaltelin.centralbank.utils.Utilities
import java.nio.charset.StandardCharsets

object RetrofitClient {
    private val mSecretKey: ByteArray
    init {
        val secretKey = "your_encryption_key" // Use a strong, unique key
        mSecretKey = secretKey.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * errMsg is only logged. The dialog shows generic string resources, OK does nothing, and the
     * negative button finishes every activity in the task.
     */
    fun showerrorAlertMsgAndCeckforUpdate(activity: Activity?, errMsg: String)
    {
        Utilities.logError(
            activity,
            errMsg)

        Utilities.showErrorDialog(
            activity,
            Constants.ErrorDialogTag.DeregisterService,
            object : CustomDialogClick {
                override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
                }

                override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
                    activity?.finishAffinity()
                }
            },
            activity?.getString(R.string.title_error),
            activity?.getString(R.string.something_went_wrong),
            activity?.getString(R.string.btn_ok)
        )
        // The activity must be an AppCompatActivity or null, otherwise this cast throws.
        // startUpdate runs right after the dialog is shown, without waiting for a click.
        val manager = UpdateManager.getInstance(activity as AppCompatActivity?)
        manager.setUpdateMode(1)
        manager.startUpdate()
    }

    /**
     * Only PostAPISingletonClass assigns this, and it sets it to this same object.
     */
    var sharedClient: RetrofitClient? = null
}
