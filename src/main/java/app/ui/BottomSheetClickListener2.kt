/*
 * Handles a click inside a bottom sheet. Every mode except 7 dismisses the dialog. Modes 3 and 4
 * skip the dismiss when dialog is null, while the other dismissing modes throw on null through !!.
 * Mode 7 instead passes the possibly null dialog and the clicked view to
 * Utils.onReceiptCancelClick.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talletor.Utility.Utils

class BottomSheetClickListener2(val dialog: BottomSheetDialog?, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog!!.dismiss()
            }
            1 -> {
                dialog!!.dismiss()
            }
            2 -> {
                dialog!!.dismiss()
            }
            3 -> {
                dialog?.dismiss()
            }
            4 -> {
                dialog?.dismiss()
            }

            5 -> {
                dialog!!.dismiss()
            }
            6 -> {
                dialog!!.dismiss()
            }
            7 -> {
                Utils.onReceiptCancelClick(dialog, v)
            }
            8 -> {
                dialog!!.dismiss()
            }
            9 -> {
                dialog!!.dismiss()
            }

            else -> {
                dialog!!.dismiss()
            }
        }
    }
}
