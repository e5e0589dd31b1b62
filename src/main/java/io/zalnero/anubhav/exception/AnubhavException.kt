/*
 * Defines a throwable that carries a numeric error code along with its message.
 */
package io.zalnero.anubhav.exception

class AnubhavException internal constructor(
    val errorCode: Int,
    message: String
) : Throwable(message)
