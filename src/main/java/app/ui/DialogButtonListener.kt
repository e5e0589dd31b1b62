/*
 * Runs the button action for dialogs on several screens: a restart from the splash screen, closing
 * an activity, or closing a location dialog. The target is cast to the type each case expects.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.utils.SimChange.SimChangeDialogActivity
import com.zaltelin.centralbank.utils.Utilities

// Shared dialog button handler; type selects which screen's action runs.
class DialogButtonListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {
    /**
     * Every button does the same thing, since `which` is ignored. The caller must pair each type
     * with a matching target, or the cast throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {

            0 -> {
                val context = target as SimChangeDialogActivity
                // Restart the app from the splash screen in a fresh task
                if (!Utilities.isActivityClosing(context)) {
                    val i = Intent(context, SplashActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(i)
                }
            }

            1 -> {
                val activity = target as Activity
                activity.finish()
            }

            else -> {
                // Any type other than 0 or 1 ends up here.
                val fragment = target as EliteOfferHomeFragment
                fragment.locationDialog.dismiss()
            }
        }
    }

}
