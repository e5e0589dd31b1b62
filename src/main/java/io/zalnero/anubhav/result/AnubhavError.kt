/*
 * Holds an error's code, message and type, plus an optional display message.
 */
package io.zalnero.anubhav.result

class AnubhavError internal constructor(
    val errorCode: String,
    val errorMessage: String,
    val errorType: String,
    val displayMessage: String? = null
)
