/*
 * Responds to splash dialog buttons by action number. Action 0 closes the splash activity. Actions
 * 1 and 2 do the same thing: they try to view activity.appUrl, fall back to a chooser if no
 * activity matched, and then close the app's activities. Any other action dismisses the dialog and
 * goes on to the activity's SIM registration check.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.zaltelin.centralbank.SplashActivity

// action selects which splash dialog button this listener handles
class SplashDialogClickListener(
    val activity: SplashActivity,
    val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(pDialog: DialogInterface?, id: Int) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Open the app link, then close the app
                try {
                    // Tries a direct ACTION_VIEW first. If no activity can handle it, an
                    // ActivityNotFoundException is thrown and caught below.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.appUrl)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // The fallback wraps the same view intent in a system chooser with no title.
                    activity.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(activity.appUrl)
                            ),
                            null
                        )
                    )
                }

                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity. The app closes whether or not the link opened.
                activity.finishAffinity()
                activity.finish()
            }
            // Identical to action 1, including the fallback and closing the app.
            2 -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.appUrl)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(activity.appUrl)
                            ),
                            null
                        )
                    )
                }

                activity.finishAffinity()
                activity.finish()
            }
            else -> {
                // The dialog passed in must be non-null. It is dismissed before the SIM check
                // runs.
                pDialog!!.dismiss()
                activity.validateRegisteredSim()
            }
        }
    }
}
