/*
 * Runs one of two actions for the SMS registration fragment, chosen by actionId. Action 0 starts
 * mobile-number verification by CIF or by account, depending on which radio button is checked, and
 * any other value opens this app's system details settings page.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment

class SendSmsActionRunnable(
    private val fragment: SendSmsFragment,
    private val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                // If neither radio button is checked, nothing runs.
                if (fragment.cifRadio!!.isChecked) {
                    fragment.verifyMobileNumber()
                } else if (fragment.accountRadio!!.isChecked) {
                    fragment.verifyAccountMobileNumber()
                }
            }
            else -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.context!!.packageName, null)
                intent.setData(uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }
}
