package io.zalnero.internal.webview

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import app.flow.FinishAfterDelayFallbackLambda
import app.flow.FinishAfterDelayLambda
import app.flow.GsonHolder
import app.utils.AppUtils
import io.zalnero.anubhav.event.AnubhavEvent
import io.zalnero.anubhav.event.AnubhavEventMetadata
import io.zalnero.anubhav.result.AnubhavError
import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavExitMetadata
import io.zalnero.anubhav.result.AnubhavSuccess
import io.zalnero.anubhav.result.AnubhavSuccessMetadata
import io.zalnero.internal.Anubhav
import io.zalnero.internal.data.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "Android" bridge of the consent page. The page reports each step of the journey as
 * anubhavExchange(eventName, payloadJson): "app_success" ends it with a success result,
 * "app_failure" with an exit result (both close the screen after the redirection time); every
 * other event goes to the host's event listener.
 */
class WebAppInterface(
    private val activity: Anubhav,
    private val eventListener: (AnubhavEvent) -> Unit
) {

    private val requestId: String
        get() = DataManager.sharedPreferences.getString("requestId", "") ?: ""

    @JavascriptInterface
    fun anubhavExchange(eventName: String, payload: String) {
        @Suppress("UNCHECKED_CAST")
        val data = (GsonHolder.gson.fromJson(payload, Map::class.java) ?: emptyMap<String, Any>()) as Map<String, Any>
        activity.runOnUiThread {
            when (eventName) {
                "app_success" -> {
                    val success = AnubhavSuccess(requestId, AnubhavSuccessMetadata.fromMap(data, payload))
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("AnubhavSuccess",
                        GsonHolder.gson.toJson(success, AnubhavSuccess::class.java)))
                    CoroutineScope(Dispatchers.Main).launch { FinishAfterDelayLambda(activity)() }
                }
                "app_failure" -> {
                    val error = AnubhavError(
                        AppUtils.getStringOrDefault(data, "errorCode", null) ?: "UNKNOWN",
                        AppUtils.getStringOrDefault(data, "errorMessage", null) ?: "Journey failed",
                        AppUtils.getStringOrDefault(data, "errorType", null) ?: "FLOW_ERROR",
                        AppUtils.getStringOrDefault(data, "displayMessage", null)
                    )
                    activity.setExitResult(AnubhavExit(error, AnubhavExitMetadata.fromMap(data), requestId))
                    CoroutineScope(Dispatchers.Main).launch { FinishAfterDelayFallbackLambda(activity)() }
                }
                else -> eventListener(AnubhavEvent(eventName, AnubhavEventMetadata.fromMap(data, payload), requestId))
            }
        }
    }
}
