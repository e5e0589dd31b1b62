/*
 * Handles a button click in a dialog. It dismisses the dialog first, then reports the click to the
 * CustomDialogClick callback together with the tag given at construction.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

class DialogActionClickListener(
    private val dialog: Dialog,
    private val callback: CustomDialogClick,
    private val tag: Constants.ErrorDialogTag,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Types 0 to 3 all report onNegativeClick. Any other type, such as 4 or -1, reports
        // onPositiveClick.
        when(type) {
            0 -> {
                dialog.dismiss()
                callback.onNegativeClick(tag)
            }
            1 -> {
                dialog.dismiss()
                callback.onNegativeClick(tag)
            }
            2 -> {
                dialog.dismiss()
                callback.onNegativeClick(tag)
            }
            3 -> {
                dialog.dismiss()
                callback.onNegativeClick(tag)
            }
            else -> {
                dialog.dismiss()
                callback.onPositiveClick(tag)
            }
        }
    }
}
