/*
 * A success result pairing a request id with metadata; toString renders it as JSON.
 */
package io.zalnero.anubhav.result

import app.flow.GsonHolder

data class AnubhavSuccess internal constructor(
    val requestId: String,
    val metadata: AnubhavSuccessMetadata
) : AnubhavResult {

    override fun toString(): String =
        GsonHolder.gson.toJson(this)
}
