/*
 * Drives the URC number screen by action code. Code 0 opens a PDF picker and code 1 discards the
 * picked file. Any other code validates the URC parts, the attached file and the transaction
 * password, then opens a confirmation screen. The picked file is shared with the fragment through
 * pendingValue: this class only reads it and clears it, while the launcher result fills it in.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.URCNumberFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class URCNumberClickListener(
    val fragment: URCNumberFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Pick the URC PDF file
            0 -> {
                // The system content picker is limited to PDFs, and nothing opens if the
                // fragment's launcher is null.
                val intent = Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "application/pdf"
                }
                fragment.activityResultLauncher?.launch(intent)
            }

            // Remove the picked URC file
            1 -> {
                // Hiding the row and nulling pendingValue together keep the screen and the submit
                // check in step, because submit treats a null or empty pendingValue as no file.
                fragment.binding!!.clSelectedFile.visibility = View.GONE
                fragment.binding!!.tvSelectedFile.setText("")
                fragment.pendingValue = null
            }

            // Validate URC number, file and password, then open the confirmation screen
            else -> {
                // The state and district codes need at least 2 characters and the serial part at
                // least 7; any shortfall shows the generic URC error.
                if (ViewInflater.getTextLength(fragment.binding!!.etStateCode) >= 2 &&
                    ViewInflater.getTextLength(fragment.binding!!.etDistCode) >= 2 &&
                    fragment.binding!!.et7DigitNo.text.length != 0 &&
                    fragment.binding!!.et7DigitNo.text.length >= 7
                ) {
                    val pendingValue = fragment.pendingValue
                    // The file is checked before the password, so with both missing the user sees
                    // only the upload message.
                    if (pendingValue.isNullOrEmpty()) {
                        Utilities.showMessage(fragment.context, "Please upload the URC file.")
                    } else if (ViewInflater.getTextLength(fragment.binding!!.passwordInput) < 8) {
                        Utilities.showMessage(fragment.context, "Please enter valid Transaction Password")
                    } else {
                        val bundle = Bundle()
                        val list = ArrayList<ConfirmationModel>()
                        // For example, type "UDYAM", state " MH ", district "19" and serial
                        // "1234567" give "UDYAM-MH-19-1234567"; only state and district are
                        // trimmed.
                        val str = fragment.binding!!.etEnterpriseType.text.toString() + "-" +
                                fragment.binding!!.etStateCode.text.toString().trim() + "-" +
                                fragment.binding!!.etDistCode.text.toString().trim() + "-" +
                                fragment.binding!!.et7DigitNo.text
                        list.add(ConfirmationModel("URC Number", str))
                        bundle.putParcelableArrayList("ConfirmationList", list)
                        val activity = fragment.activity
                        // ConfirmationFragment gets the host fragment and a one-row list under
                        // "ConfirmationList". This fragment is passed in as the one to hide, with
                        // R.id.container as the target.
                        MyFragmentManager.addAndHideFragment(
                            activity!!.supportFragmentManager,
                            fragment,
                            ConfirmationFragment.newInstance(fragment.hostFragment!!),
                            R.id.container,
                            bundle
                        )
                    }
                } else {
                    Utilities.showMessage(fragment.context, fragment.getString(R.string.str_enter_urc_error))
                }
            }
       }
    }
}
