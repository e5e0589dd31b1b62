/*
 * Holds one account's mask, type, optional subtype and institution identifier.
 */
package io.zalnero.anubhav.result

data class AnubhavAccount(
    val mask: String,
    val type: String,
    val subType: String?,
    val institutionId: String
)
