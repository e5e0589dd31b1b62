/*
 * Handles taps in the bottom sheet of CreateWithOutAccountFragment, choosing the action by the
 * type given at construction.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.CreateWithOutAccountFragment
import com.zaltelin.centralbank.utils.MMIDSMSHelper

class DialogClickListener(val fragment: CreateWithOutAccountFragment,val type:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                fragment.bottomSheetDialog!!.dismiss()

            }
            1->{
                fragment.bottomSheetDialog?.dismiss()
                // Type 1 closes the sheet and then sets up the shared MMIDSMSHelper with the SMS
                // text and the fragment as success callback. Both assignments must come before
                // checkSimAndPermissions.
                MMIDSMSHelper.getInstance(fragment.requireActivity()).smsText = "5550100"
                MMIDSMSHelper.getInstance(fragment.requireActivity()).successCallback = fragment
                MMIDSMSHelper.getInstance(fragment.requireActivity()).checkSimAndPermissions()

            }
            else->{
                fragment.bottomSheetDialog!!.dismiss()
            }
        }
    }
}
