/*
 * Shared helpers: a formatter for UTC timestamps with milliseconds, and a map lookup that returns
 * a String or falls back to a default.
 */
package app.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AppUtils {
    val utcTimestampFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * A key that is present but holds null or a non-String also gives the default, so {"a" to 5}
     * with key "a" gives the default.
     */
    fun getStringOrDefault(input: Map<String, Any>, key: String, default: String?): String? =
        if (input.containsKey(key)) input[key] as? String ?: default else default
}
