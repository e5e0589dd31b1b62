/*
 * Carries an event name, optional metadata and a fixed request id.
 */
package io.zalnero.anubhav.event

import app.flow.GsonHolder

data class AnubhavEvent constructor(var name: String, var metadata: AnubhavEventMetadata?, val requestId: String) {
  /**
   * Serializes every field through the shared Gson instance, so printing an event yields JSON.
   */
  override fun toString(): String {
    return GsonHolder.gson.toJson(this)
  }
}
