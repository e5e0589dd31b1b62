/*
 * Handles the buttons of a SIM-choice bottom sheet for SendSmsFragment. The mode is set by which
 * constructor is used: (fragment, dialog) gives mode 0 and (dialog, fragment) gives mode 1. Mode 0
 * sends the SMS through the chosen SIM. Mode 1 closes the sheet and runs the permission and SIM
 * check again.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.utils.Utilities

class SimSelectClickListener : View.OnClickListener {

    val mode: Int
    val dialog: BottomSheetDialog?
    val fragment: SendSmsFragment

    constructor(fragment: SendSmsFragment, dialog: BottomSheetDialog?) {
        mode = 0
        this.fragment = fragment
        this.dialog = dialog
    }

    constructor(dialog: BottomSheetDialog?, fragment: SendSmsFragment) {
        mode = 1
        this.dialog = dialog
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val defaultCode = SendSmsFragment.Companion.defaultCode
                // A value of -1 means no SIM has been chosen, so the sheet stays open and a
                // message is shown. Any other value is used as an index into subscriptionIds, so
                // the two must line up.
                if (fragment.selectedSimIndex == -1) {
                    Utilities.showMessage(fragment.context!!, "Please select any sim to proceed.")
                    return
                }
                dialog?.dismiss()
                val subscriptionId = fragment.subscriptionIds!![fragment.selectedSimIndex]
                fragment.sendSmsMessage(subscriptionId, true)
            }
            1 -> {
                val defaultCode = SendSmsFragment.Companion.defaultCode
                dialog?.dismiss()
                fragment.checkSmsPermissionsAndSim()
            }
        }
    }
}
