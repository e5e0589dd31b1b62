/*
 * Routes a click on the MMID enquiry screen to one of three outcomes fixed at construction: going
 * back, closing the fragment's bottom sheet, or closing it and sending an SMS through the shared
 * MMIDSMSHelper instance, with the fragment registered as that helper's success callback.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.MMIDEnquiryFragment
import com.zaltelin.centralbank.utils.MMIDSMSHelper

// action picks the fragment button this listener serves: 0 back, 1 and others close the dialog, 2 sends the MMID SMS
class MmidEnquiryClickListener(val fragment: MMIDEnquiryFragment,val action:Int) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                fragment.requireActivity().onBackPressed()
            }
            1->{
                fragment.bottomSheetDialog!!.dismiss()
            }
            2->{
                fragment.bottomSheetDialog?.dismiss()
                // The SMS body is "MMID " followed by the last four characters of the selected
                // account number, so the account "1234567890" gives "MMID 7890".
                val smsText = "MMID ${fragment.selectedAccountNumber!!.substring(fragment.selectedAccountNumber!!.length-4)}"
                // The text and the callback are set on the same helper instance before sendSms, so
                // the send picks up both.
                MMIDSMSHelper.getInstance(fragment.requireActivity()).smsText = smsText
                MMIDSMSHelper.getInstance(fragment.requireActivity()).successCallback = fragment
                MMIDSMSHelper.getInstance(fragment.requireActivity()).sendSms()
            }
            else->{
                fragment.bottomSheetDialog!!.dismiss()
            }
        }
    }
}
