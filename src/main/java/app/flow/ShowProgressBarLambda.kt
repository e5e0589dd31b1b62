/*
 * Makes the activity's progress bar visible; ApiFailureLambda sets it to GONE again.
 */
package app.flow

import android.view.View
import io.zalnero.internal.Anubhav

class ShowProgressBarLambda(private val activity: Anubhav) {
    operator fun invoke() {
        activity.progressBar.visibility = View.VISIBLE
    }
}
