/*
 * Runnable that does one of two jobs, chosen by mode. Mode 0 hides the helper's progress dialog
 * and calls its optional success callback. Any other mode opens this app's details page in system
 * settings.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.Utilities

class SmsHelperRunnable(private val helper: MMIDSMSHelper, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                helper.hideProgressDialog("6")
                // successCallback is nullable, so when none is set only the dialog is hidden.
                helper.successCallback?.onSuccess()
                Utilities.printLog("CENT", "Alex - Success")
            }
            else -> {
                // Opens the system settings page of this app
                val context = helper.context!!
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
                // NEW_TASK lets startActivity work when the helper's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
