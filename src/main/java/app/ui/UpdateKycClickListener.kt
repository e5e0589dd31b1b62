/*
 * Handles the KYC update screen's buttons by action code. The odd codes 1, 3, 5 and 8 open a PDF
 * picker after recording which document it is for, and the even codes 2, 4 and 6, plus the
 * fallback, discard one document. Code 7 opens the FATCA form outside the app. Code 0 checks that
 * all four document Uris are set and that the password is valid, then asks for confirmation
 * through fragment.dialogCallback. The picked Uris live on the fragment and are filled in by the
 * launcher result.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.UpdateKYCReKYCFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

class UpdateKycClickListener(
    val fragment: UpdateKYCReKYCFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // error keeps the first failing check's message, and isValid becomes true only if no check
        // fails; only action 0 uses them.
        var error= ""
        var isValid = false
        when (action) {
            // Proceed: validate uploaded documents and transaction password
            0 -> {
                // The order is fixed: passport, visa, utility bill, FATCA, then password, and only
                // the first gap is shown.
                if (fragment.passportUri == null) {
                    error = "Please upload Passport Pdf file to proceed"
                } else if (fragment.visaUri == null) {
                    error = "Please upload Visa/Work Permit/Permanent Residence Pdf file to proceed"
                } else if (fragment.utilityUri == null) {
                    error = "Please upload Utility Bills Pdf file to proceed"
                } else if (fragment.FatcaUri == null) {
                    error = "Please upload Fatca Declaration Pdf file to proceed"
                } else if(fragment.binding!!.transactionPassword.text.isNullOrBlank() || fragment.binding!!.transactionPassword.text.length < 8){
                    error = "Please enter valid Transaction Password."
                }
                else
                {
                    isValid = true
                }

                if(error.isNotBlank()){
                    Utilities.showMessageOnView(fragment.binding!!.rootLayout,fragment.activity,error)
                }
                // Passing all checks opens a Yes/No dialog under the Upload_Documents tag and does
                // not upload anything here.
                if (isValid){
                    Utilities.showConfirmDialog(fragment.requireActivity(),
                        Constants.ErrorDialogTag.Upload_Documents,
                        fragment.dialogCallback!!,
                        fragment.resources.getString(R.string.srt_do_u_want_to_proceed),
                        "Yes","No"
                    )
                }

            }

            // Browse passport PDF
            1 -> {
                // All four browse actions use one launcher and differ only in the documentType
                // string written just before the launch.
                val intent = Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "application/pdf"
                }
                fragment.documentType = "passport"
                fragment.activityResultLauncher?.launch(intent)
            }

            // Remove passport file
            2 -> {
                // Each remove action hides the file row, clears its name and nulls the matching
                // Uri, so code 0 will ask for that document again.
                fragment.binding!!.passportFileLayout.visibility = View.GONE
                fragment.binding!!.passportFileName.setText("")
                fragment.passportUri = null
            }

            // Browse visa PDF
            3 -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "application/pdf"
                }
                fragment.documentType = "visa"
                fragment.activityResultLauncher?.launch(intent)
            }

            // Remove visa file
            4 -> {
                fragment.binding!!.visaFileLayout.visibility = View.GONE
                fragment.binding!!.visaFileName.setText("")
                fragment.visaUri = null
            }

            // Browse utility bill PDF
            5 -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "application/pdf"
                }
                fragment.documentType = "utility"
                fragment.activityResultLauncher?.launch(intent)
            }

            // Remove utility bill file
            6 -> {
                fragment.binding!!.utilityFileLayout.visibility = View.GONE
                fragment.binding!!.utilityFileName.setText("")
                fragment.utilityUri = null
            }

            // Open the FATCA declaration form
            7 -> {
                // Unlike the other codes, this one picks no file: it hands a fixed web document to
                // whatever app handles ACTION_VIEW.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/sites/default/files/2024-02/annexure-ii-fatca.pdf")))
            }

            // Browse FATCA declaration PDF
            8 -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "application/pdf"
                }
                // The FATCA browse uses code 8, after the code 7 that views the form.
                fragment.documentType = "fatca"
                fragment.activityResultLauncher?.launch(intent)
            }

            // Remove FATCA declaration file
            else -> {
                // Any code above 8 or below 0 also lands here and clears the FATCA file.
                fragment.binding!!.fatcaFileLayout.visibility = View.GONE
                fragment.binding!!.fatcaFileName.setText("")
                fragment.FatcaUri = null
            }
        }
    }
}
