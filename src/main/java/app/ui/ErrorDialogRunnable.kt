/*
 * Runs after a network request to close its progress dialog or show an error alert on the
 * request's activity. The mode code chooses the action.
 */
package app.ui

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.AppJSONObjectRequest
import com.zaltelin.centralbank.common.services.ParceValueCallback1
import com.zaltelin.centralbank.common.services.ParceValueCallback2
import com.zaltelin.centralbank.common.services.ParceValueCallback3
import com.zaltelin.centralbank.common.services.ParceValueCallback4
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

import unnamed.UiHelpers

// Runs on the UI thread after a request; mode selects whether to close the progress dialog or show an error.
class ErrorDialogRunnable(private val request: AppJSONObjectRequest, private val mode: Int) : Runnable {
    /**
     * Modes 0 and 1 both only close the progress dialog. Modes 2, 3 and 4 each show an alert with
     * their own callback, and any other value, such as -1 or 7, uses the final alert.
     */
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // A null dialog is skipped. Any exception from dismissing is swallowed, so
                    // this runnable never throws.
                    request.progressDialog?.dismiss()
                } catch (e: java.lang.Exception) {
                }
            }

            1 -> {
                try {
                    request.progressDialog?.dismiss()
                } catch (e: java.lang.Exception) {
                }
            }

            // The alert is built from the request's activity, and ParceValueCallback1 is given the
            // request itself.
            2 -> Utilities.showAlertDialog(
                request.activity,
                ParceValueCallback1(request),
                request.activity.getString(R.string.title_session_timeout),
                Constants.ErrorDialogTag.SessionLogout,
                "OK", ""
            )
            // The message resource gets the current time as its format argument, in "dd-MM-yyyy
            // HH:mm:ss" form. Unlike modes 2 and 4, this callback receives no request.
            3 -> Utilities.showAlertDialog(
                request.activity,
                ParceValueCallback2(),
                request.activity.getString(
                    R.string.str_something_went_wrong,
                    UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                ),
                Constants.ErrorDialogTag.SessionLogout,
                "OK", ""
            )

            // This alert uses a message with no timestamp, and its callback is given the request.
            4 -> Utilities.showAlertDialog(
                request.activity,
                ParceValueCallback3(request),
                request.activity.getString(R.string.something_went_wrong),
                Constants.ErrorDialogTag.SessionLogout,
                "OK", ""
            )

            else -> Utilities.showAlertDialog(
                request.activity,
                ParceValueCallback4(),
                request.activity.getString(
                    R.string.str_something_went_wrong,
                    UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                ),
                Constants.ErrorDialogTag.SessionLogout,
                "OK", ""
            )
        }
    }

}
