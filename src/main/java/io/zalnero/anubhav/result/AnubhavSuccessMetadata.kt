/*
 * Builds success metadata that keeps the raw payload string as its JSON.
 */
package io.zalnero.anubhav.result

data class AnubhavSuccessMetadata(
    val accounts: List<AnubhavAccount>,
    val institutions: List<AnubhavInstitution>,
    val metadataJson: String?
) {

    companion object {
        fun fromMap(
            data: Map<String, Any>,
            rawPayload: String
        ): AnubhavSuccessMetadata {
            // The data map is not read: both lists are always empty, and metadataJson is the
            // rawPayload argument unchanged.
            return AnubhavSuccessMetadata(
                accounts = emptyList(),
                institutions = emptyList(),
                metadataJson = rawPayload
            )
        }
    }
}
