package com.zaltelin.centralbank.registration.fragment

/**
 * Shared no-op callback. The Void result carries nothing to act on.
 */
object SubscribeTopicCallback : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        // The result is ignored
    }
}
