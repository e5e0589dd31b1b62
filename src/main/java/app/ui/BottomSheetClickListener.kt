/*
 * Closes a bottom sheet dialog on any click and then reports the press to a callback, passing
 * along the dialog's tag. The action number decides which report is made: actions 0 to 7 alternate
 * between negative (even) and positive (odd), and any other value reports negative.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

// action selects which bottom sheet button this listener handles
class BottomSheetClickListener(
    val dialog: BottomSheetDialog,
    val callback: CustomDialogClick?,
    val tag: Constants.ErrorDialogTag,
    val action: Int
) : View.OnClickListener {
    /**
     * The dialog is always dismissed before the callback runs. For example, action 3 dismisses the
     * dialog and then calls onPositiveClick(tag).
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                // Only actions 0 and 1 allow a null callback; with no callback, the click just
                // closes the dialog.
                if (callback != null) callback.onNegativeClick(tag)
            }
            1 -> {
                dialog.dismiss()
                if (callback != null) callback.onPositiveClick(tag)
            }
            2 -> {
                dialog.dismiss()
                // From action 2 onward, including the else branch, the callback must be non-null
                // because of the !! operator.
                callback!!.onNegativeClick(tag)
            }
            3 -> {
                dialog.dismiss()
                callback!!.onPositiveClick(tag)

            }
            4 -> {
                dialog.dismiss()
                callback!!.onNegativeClick(tag)
            }
            5 -> {
                dialog.dismiss()
                callback!!.onPositiveClick(tag)

            }
            6 -> {
                dialog.dismiss()
                callback!!.onNegativeClick(tag)

            }
            7 -> {
                dialog.dismiss()
                callback!!.onPositiveClick(tag)

            }
            else -> {
                dialog.dismiss()
                callback!!.onNegativeClick(tag)
            }
        }
    }
}
