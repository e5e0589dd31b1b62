package io.zalnero.anubhav

import io.zalnero.anubhav.event.AnubhavEvent

/**
 * Initial listener until setEventListener is called; it discards every event it receives.
 */
object DefaultEventListener : (AnubhavEvent) -> Unit {
    override fun invoke(event: AnubhavEvent) {
        // nothing to implement as the goal is ignore events
    }
}
