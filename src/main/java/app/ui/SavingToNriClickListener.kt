/*
 * Handles every tap on the savings-to-NRI conversion screen, with the index given at construction
 * choosing the action. Three pairs of indexes each pick or clear one PDF (KYC, visa and FATCA)
 * through the fragment's filePickerLauncher. Before each launch, fragment.documentType records
 * which of the three the launch is for. Any other index checks that all three URIs are set and the
 * password is valid, then asks for confirmation.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

// Handles the clicks of the saving to NRI conversion screen; index selects which view was clicked.
class SavingToNriClickListener(
    val fragment: SavingToNRIConversionFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // errMsg and isValid are used only by the submit branch at the end.
        var errMsg: String  = ""
        var isValid: Boolean  = false
        when (index) {
            0 -> {
                val intent = Intent()
                // ACTION_GET_CONTENT with type "application/pdf" asks for a PDF. documentType is
                // set even when filePickerLauncher is null and nothing launches.
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "application/pdf"
                fragment.documentType = "kyc"
                fragment.filePickerLauncher?.launch(intent)
            }

            1 -> {
                // Clearing kycUri makes the submit check ask for the KYC file again until a new
                // one is picked.
                fragment.binding!!.clSelectedKycDoc.visibility = View.GONE
                fragment.binding!!.tvSelectedKycFile.setText("")
                fragment.kycUri = null
            }

            2 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "application/pdf"
                fragment.documentType = "visa"
                fragment.filePickerLauncher?.launch(intent)
            }

            3 -> {
                fragment.binding!!.clSelectedVisaDoc.visibility = View.GONE
                fragment.binding!!.tvSelectedVisaFile.setText("")
                fragment.visaUri = null
            }

            4 -> {
                // The fixed FATCA form address is written to the log and opened with ACTION_VIEW
                // in whatever app handles it.
                val url = "https://bank.example/sites/default/files/2024-02/annexure-ii-fatca.pdf"
                Utilities.printLog("Alex  >> ", url)

                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            5 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "application/pdf"
                fragment.documentType = "fatca"
                fragment.filePickerLauncher?.launch(intent)
            }

            6 -> {
                // Clearing fatcaUri hides the chosen-file row and makes submission need a new
                // FATCA file.
                fragment.binding!!.clSelectedFatcaDoc.visibility = View.GONE
                fragment.binding!!.tvSelectedFatcaFile.setText("")
                fragment.fatcaUri = null
            }

            else -> {
                // The checks run in order: visa, KYC, FATCA, then the password. For example, with
                // visa and KYC chosen but no FATCA file, only the FATCA message shows.
                if (fragment.visaUri==null){
                    errMsg = "Please upload Visa/Work Permit/Permanent Residence Pdf file to proceed"
                }
                else if (fragment.kycUri==null ){
                    errMsg = "Please upload Kyc Pdf file to proceed"
                }
                else if (fragment.fatcaUri==null){
                    errMsg = "Please upload Fatca Declaration Pdf file to proceed"
                }
                else if (fragment.binding!!.edtTransPass.text.isNullOrBlank()) {
                    errMsg = "Please enter valid Transaction Password."
                } else if (fragment.binding!!.edtTransPass.text.length < 8) {
                    errMsg = "Please enter valid Transaction Password."
                } else {
                    isValid = true
                }
                if (errMsg.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.btnSubmit,
                        fragment.activity,
                        errMsg
                    )
                }
                if (isValid){
                    // On a valid form, a Yes/No dialog tagged Upload_Documents is shown with the
                    // fragment's callbackFragment, and that callback handles the answer.
                    Utilities.showConfirmationDialog(fragment.requireActivity(), Constants.ErrorDialogTag.Upload_Documents,
                        fragment.callbackFragment!!,
                        fragment.resources.getString(R.string.srt_do_u_want_to_proceed),"Yes","No")

                }
            }


        }
    }
}
