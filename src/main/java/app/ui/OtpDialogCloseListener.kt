package app.ui

import android.app.Dialog
import android.view.View
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment

/** The close icon of the virtual card's OTP dialog: the dialog goes, the card screen stays. */
class OtpDialogCloseListener(val dialog: Dialog, val fragment: ManageVirtualDebitCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
