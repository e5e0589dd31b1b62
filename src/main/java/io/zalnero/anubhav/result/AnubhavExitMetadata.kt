/*
 * Builds exit metadata from a loosely typed map, keeping only a status string.
 */
package io.zalnero.anubhav.result

import app.utils.AppUtils

data class AnubhavExitMetadata(
    val institutions: List<AnubhavInstitution>?,
    val status: String?
) {

    companion object {
        fun fromMap(data: Map<String, Any>): AnubhavExitMetadata {
            // Tries "exitStatus" first, then "status", and falls back to "unknown" when both
            // lookups give null, so status is never null here.
            val status =
                AppUtils.getStringOrDefault(data, "exitStatus", null)
                    ?: AppUtils.getStringOrDefault(data, "status", null)
                    ?: "unknown"

            // The map's institution data is not read; the list is always empty.
            return AnubhavExitMetadata(
                institutions = emptyList(),
                status = status
            )
        }
    }
}
