/*
 * Handles taps in the cancel-with-MMID bottom sheet, choosing its behaviour by the action code
 * fixed at construction. Code 1 closes the sheet, builds a cancel SMS from the fragment's MMID
 * input, and hands it to MMIDSMSHelper with the fragment as success callback. Every other code
 * only dismisses the sheet.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.CancelWithMMIDFragment
import com.zaltelin.centralbank.utils.MMIDSMSHelper

class CancelWithMMIDClickListener(
    val fragment: CancelWithMMIDFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Close the dialog
            0 -> {
                fragment.bottomSheet!!.dismiss()
            }
            // Send the MMID cancel SMS
            1 -> {
                fragment.bottomSheet?.dismiss()

                // Surrounding spaces are trimmed, so an input of " 1234 " gives "MMIDCANCEL 1234".
                val text = "MMIDCANCEL ${fragment.mmidInput!!.text.toString().trim()}"

                MMIDSMSHelper.getInstance(fragment.requireActivity()).apply {
                    this.smsText = text
                }

                MMIDSMSHelper.getInstance(fragment.requireActivity()).apply {
                    this.successCallback = fragment
                }

                // The text and callback are assigned first, and the SIM and permission check is
                // called last.
                MMIDSMSHelper.getInstance(fragment.requireActivity()).checkSimAndPermissions()
            }
            // Close the dialog
            else -> {
                fragment.bottomSheet!!.dismiss()
            }
       }
    }
}
