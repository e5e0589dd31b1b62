package app.flow

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.zalnero.internal.Anubhav
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The result of the SMS user-consent dialog that SmsConsentReceiver opens: the OTP in the message
 * the user let the app read goes to the consent page (anubhavExchange OTP_DETECTED); without one
 * the user types it in. app.ui.PermissionResultCallback kind 9 hands its result here; the class
 * stands in the SDK so that the SDK does not wait for the host app's dispatcher.
 */
class SmsConsentResultCallback(private val fragment: Anubhav) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        var otp = ""
        // The otp stays empty when the user cancels, the intent is absent, the message is
        // empty, or nothing matches. All of these lead to the manual-entry toast.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val message = result.data!!
                .getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            var pattern: Pattern? = null
            var matcher: Matcher? = null
            if (message?.isNotEmpty() == true) {
                // The empty alternative lets a match start anywhere, so this takes the
                // first run of 6 to 9 digits. For example, "Code 12345678 is valid" gives
                // "12345678", and a 10-digit run gives its first 9 digits.
                pattern = Pattern.compile("(|^)\\d{6,9}")
                matcher = pattern.matcher(message)
                if (matcher.find()) {
                    otp = matcher.group()
                }
            }
        }
        if (otp.length == 0) {
            Toast.makeText(
                fragment, "Please enter OTP manually",
                Toast.LENGTH_LONG
            ).show()
        } else {
            val map: Map<String, String> = mapOf("value" to otp)
            // This produces {"value":"12345678"}. The otp holds only digits, so the JSON
            // contains no single quote that could end the JavaScript string literal below.
            val data = GsonHolder.gson.toJson(map, Map::class.java)
            fragment.webView.loadUrl("javascript:anubhavExchange('OTP_DETECTED','$data')")
        }
    }
}
