/*
 * Process-wide holder for the SDK event callback. It starts as a listener that ignores events;
 * clearEventListener swaps in another no-op listener, and setEventListener replaces it with the
 * caller's function.
 */
package io.zalnero.anubhav

import androidx.annotation.Keep
import io.zalnero.anubhav.event.AnubhavEvent
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object Zalnero {

    internal var isCreated = AtomicBoolean(false)

    internal var eventListener: (event: AnubhavEvent) -> Unit = DefaultEventListener

    @JvmStatic
    fun clearEventListener() {
        eventListener = ClearedEventListener
    }

    @JvmStatic
    fun setEventListener(eventListener: (AnubhavEvent) -> Unit) {
        this.eventListener = eventListener
    }
}
