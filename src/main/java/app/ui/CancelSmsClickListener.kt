/*
 * Handles a click on the cancel bottom sheet of a CancelWithAccountFragment, with the action
 * picked by the mode fixed at construction. Mode 1 dismisses the sheet and hands an SMS cancel
 * request to MMIDSMSHelper, with the fragment as the success callback. Any other mode only
 * dismisses the sheet.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.CancelWithAccountFragment
import com.zaltelin.centralbank.utils.MMIDSMSHelper

class CancelSmsClickListener : View.OnClickListener {

    val mode: Int
    val fragment: CancelWithAccountFragment

    constructor(fragment: CancelWithAccountFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val defaultValue = CancelWithAccountFragment.Companion.DEFAULT_VALUE
                fragment.bottomSheet!!.dismiss()
            }
            1 -> {
                val defaultValue = CancelWithAccountFragment.Companion.DEFAULT_VALUE
                fragment.bottomSheet?.dismiss()
                // The text is "MMIDCANCEL " plus the last four characters of the selected account,
                // so an account ending in 123456 gives "MMIDCANCEL 3456". The account number must
                // be non-null and at least four characters long, or substring throws.
                val mmidNumber =
                    "MMIDCANCEL " + fragment.selectedAccountNumber!!.substring(fragment.selectedAccountNumber!!.length - 4)
                // The text and callback are set on the helper before checkSimAndPermissions is
                // called, so both are already set when that call starts.
                MMIDSMSHelper.getInstance(fragment.requireActivity()).smsText = mmidNumber
                MMIDSMSHelper.getInstance(fragment.requireActivity()).successCallback = fragment
                MMIDSMSHelper.getInstance(fragment.requireActivity()).checkSimAndPermissions()
            }
            else -> {
                val defaultValue = CancelWithAccountFragment.Companion.DEFAULT_VALUE
                fragment.bottomSheet!!.dismiss()
            }
        }
    }
}
