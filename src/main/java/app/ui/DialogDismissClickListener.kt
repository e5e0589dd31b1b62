/*
 * Closes the dialog given at construction on every click. Each action value leads to dismiss(), so
 * the action changes only how a null dialog is handled.
 */
package app.ui

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(val dialog: Dialog?, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each action belongs to a dialog shown by a different screen; all of them just close it.
        when (action) {
            0 -> dialog!!.dismiss()
            1 -> dialog!!.dismiss()
            2 -> dialog!!.dismiss()
            3 -> dialog!!.dismiss()
            4 -> dialog!!.dismiss()
            5 -> dialog!!.dismiss()
            6 -> dialog!!.dismiss()
            7 -> dialog!!.dismiss()
            // Only action 8 tolerates a null dialog. Every other action, including the fallback,
            // uses !! and throws when dialog is null.
            8 -> dialog?.dismiss()
            9 -> dialog!!.dismiss()
            10 -> dialog!!.dismiss()
            11 -> dialog!!.dismiss()
            12 -> dialog!!.dismiss()
            13 -> dialog!!.dismiss()
            14 -> dialog!!.dismiss()
            15 -> dialog!!.dismiss()
            else -> dialog!!.dismiss()
        }
    }
}
