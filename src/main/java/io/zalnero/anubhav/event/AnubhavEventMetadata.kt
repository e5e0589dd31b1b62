/*
 * Bundles an event's timestamp, raw payload text and error fields, all nullable with null
 * defaults. fromMap fills one from a parsed map and the text it came from, reading each key with a
 * null default.
 */
package io.zalnero.anubhav.event

import app.utils.AppUtils
import java.util.Date

data class AnubhavEventMetadata(
    var timestamp: String? = null,
    var metadataJson: String? = null,
    var errorCode: String? = null,
    var errorType: String? = null,
    var errorMessage: String? = null
) {
    companion object {
        /**
         * rawPayload is kept verbatim as metadataJson, and only the timestamp and three error keys
         * are read from data, so any other keys are ignored.
         */
        fun fromMap(data: Map<String, Any>, rawPayload: String): AnubhavEventMetadata {
            // Falls back to the current time when the map carries no timestamp
            val timestamp =
                AppUtils.getStringOrDefault(data, "timestamp", null) ?: AppUtils.utcTimestampFormat.format(
                    Date()
                )
            val errorCode = AppUtils.getStringOrDefault(data, "errorCode", null)
            val errorType = AppUtils.getStringOrDefault(data, "errorType", null)
            val errorMessage = AppUtils.getStringOrDefault(data, "errorMessage", null)
            return AnubhavEventMetadata(
                timestamp = timestamp,
                errorCode = errorCode,
                errorType = errorType,
                errorMessage = errorMessage,
                metadataJson = rawPayload
            )
        }
    }
}
