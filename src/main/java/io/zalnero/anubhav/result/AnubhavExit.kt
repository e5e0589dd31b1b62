/*
 * An exit result holding an optional error, exit metadata and a request id.
 */
package io.zalnero.anubhav.result

import app.flow.GsonHolder

data class AnubhavExit internal constructor(
    val error: AnubhavError?,
    val metadata: AnubhavExitMetadata,
    val requestId: String
) : AnubhavResult {

    /**
     * Renders the whole result, nested metadata included, as JSON through the shared Gson
     * instance.
     */
    override fun toString(): String = GsonHolder.gson.toJson(this)
}
