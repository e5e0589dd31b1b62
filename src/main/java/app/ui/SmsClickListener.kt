/*
 * Handles the buttons of the fragment's bottom sheet. Type 1 closes the sheet and starts an SMS
 * whose text is "MMID" plus the last four characters of the selected account, through
 * MMIDSMSHelper with the fragment as success callback. Every other type only closes the sheet.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.CreateWithAccountFragment
import com.zaltelin.centralbank.utils.MMIDSMSHelper

class SmsClickListener : View.OnClickListener {
    @JvmField val fragment: CreateWithAccountFragment
    @JvmField val type: Int

    constructor(fragment: CreateWithAccountFragment, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.bottomSheetDialog!!.dismiss() // close bottom sheet
            }
            1 -> {
                // Close the dialog if it is showing
                fragment.bottomSheetDialog?.dismiss()

                // Build SMS text
                val last4 = fragment.selectedAccountNumber!!.substring(fragment.selectedAccountNumber!!.length - 4)
                val smsBody = "MMID " + last4

                // Start helper using the singleton approach
                val helper = MMIDSMSHelper.getInstance(fragment.requireActivity())
                // smsText and successCallback are set before checkSimAndPermissions is called, so
                // the helper has both when it starts.
                helper.smsText = smsBody
                MMIDSMSHelper.getInstance(fragment.requireActivity()).successCallback = fragment
                MMIDSMSHelper.getInstance(fragment.requireActivity()).checkSimAndPermissions()
            }
            else -> {
                fragment.bottomSheetDialog!!.dismiss() // close bottom sheet
            }
        }
    }
}
