/*
 * Handles a failed API response on the Anubhav activity. It hides the progress bar and shows a
 * toast. It then builds an AnubhavExit that carries the HTTP status and the stored requestId,
 * passes it to setExitResult, and finishes the activity.
 */
package app.flow

import android.view.View
import android.widget.Toast
import app.auth.AuthTokenManager
import io.zalnero.anubhav.result.AnubhavError
import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavExitMetadata
import io.zalnero.internal.Anubhav
import retrofit2.Response

class ApiFailureLambda(private val response: Response<*>, private val activity: Anubhav) {
    operator fun invoke() {
        if (response.isSuccessful) {
            // If a successful response reaches this handler, its body must be null, or check
            // throws IllegalStateException.
            check(response.body() == null)
        }
        activity.progressBar.visibility = View.GONE
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show()
        // the data manager has to be set up before the shared preferences are read
        activity.dataManager
        // A status of 500 becomes the code "500". A missing requestId becomes an empty string.
        val exit = AnubhavExit(
            AnubhavError(
                response.raw().code.toString(),
                "API call failure",
                "",
                "API_ERROR"
            ), AnubhavExitMetadata(emptyList(), "unknown"),
            AuthTokenManager.sharedPreferences.getString("requestId", "") ?: ""
        )
        exit.let {
            activity.setExitResult(it)
        }
        activity.finish()
    }
}
