package io.zalnero.anubhav

import io.zalnero.anubhav.event.AnubhavEvent

/**
 * Installed by clearEventListener; it discards every event, so callers need no null check.
 */
object ClearedEventListener : (AnubhavEvent) -> Unit {
    override fun invoke(event: AnubhavEvent) {
        // nothing to implement as the goal is ignore events
    }
}
