/*
 * Holds an institution's identifier and its optional display name.
 */
package io.zalnero.anubhav.result

data class AnubhavInstitution(
    val id: String,
    val name: String?
)
