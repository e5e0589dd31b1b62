/*
 * Listens for SMS Retriever broadcasts on behalf of the Anubhav activity. When a broadcast reports
 * a successful status, it passes the consent intent it carries to the activity's resultLauncher.
 * The activity then handles the user's answer to the consent dialog.
 */
package app.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.zalnero.internal.Anubhav

class SmsConsentReceiver(private val activity: Anubhav) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Missing extras or a missing status make the cast of null to Status throw.
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Any status other than SUCCESS, a timeout for example, launches nothing.
            if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent =
                    extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // An exception from the launch is logged under the "Anubhav" tag and dropped, so
                // the receiver keeps running.
                try {
                    // Start activity to show consent dialog to user
                    consentIntent?.let { activity.resultLauncher.launch(it) }
                } catch (e: Exception) {
                    Log.e("Anubhav",e.message.toString())
                }
            }
        }
    }
}
