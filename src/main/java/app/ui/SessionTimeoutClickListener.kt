/*
 * Runs one of two jobs for a logged-in activity, chosen by the action code. Action 0 builds a
 * non-cancelable session-expired dialog, stores it on the activity, starts the countdown timer on
 * its message and keep button, and wires both buttons to LogoutClickListener with codes 0 and 1.
 * Any other action opens the system settings details page for this app's package.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.baseActivities.ShowSessionTimeoutTimer
import com.zaltelin.centralbank.utils.APP

/**
 * Action 0 shows the session timeout dialog, any other action opens the app's system settings page.
 */
class SessionTimeoutClickListener(
    private val activity: AfterLoginBaseActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Skips the dialog while the activity is finishing, since a dialog shown on a
                // finishing activity's window can fail.
                if (!activity.isFinishing) {
                    val dialog = Dialog(activity)
                    // The dialog is stored on the activity before it is shown, so the activity
                    // holds a reference to the instance on screen.
                    activity.sessionDialog = dialog
                    val sessionDialog = dialog.apply {
                        requestWindowFeature(1)
                        // Back presses and outside touches do not dismiss the dialog, so only its
                        // two buttons can close it.
                        setCancelable(false)
                        setContentView(R.layout.session_expired)
                        // A transparent window background leaves only the layout's own drawing
                        // visible.
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Width fills the screen and height wraps the content.
                        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    val messageView = sessionDialog.findViewById<TextView>(R.id.tvMessage)
                    val keepButton = sessionDialog.findViewById<Button>(R.id.btnKeep)
                    val logoutButton = sessionDialog.findViewById<Button>(R.id.btnLogOut)
                    // The timer gets the message view and keep button before the dialog is shown.
                    ShowSessionTimeoutTimer(messageView, keepButton).start()
                    keepButton.setOnClickListener(LogoutClickListener(activity, 0))
                    logoutButton.setOnClickListener(LogoutClickListener(activity, 1))
                    sessionDialog.show()
                }
            }
            else -> {
                val intent =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", APP.getInstance().getPackageName(), null))
                // NEW_TASK lets the settings page start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }
}
