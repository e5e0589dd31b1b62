/*
 * Suspends the calling coroutine for the activity's redirectionTimeMillis, then finishes the
 * activity.
 */
package app.flow

import io.zalnero.internal.Anubhav
import kotlinx.coroutines.delay

class FinishAfterDelayFallbackLambda(private val activity: Anubhav) {
    suspend operator fun invoke() {
        delay(activity.redirectionTimeMillis)
        activity.finish()
    }
}
