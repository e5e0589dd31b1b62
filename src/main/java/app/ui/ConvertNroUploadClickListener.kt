/*
 * Handles the clicks on the NRO-to-savings conversion screen, choosing its behaviour by the action
 * code given at construction. Picker actions write a tag into the fragment's documentType and then
 * launch a system content picker limited to PDFs, so the tag is already set when the picked
 * document comes back. Clear actions hide one file row, blank its label and null the matching URI
 * on the fragment. The submit action reads those three URIs and the transaction password field,
 * and either shows a snackbar for the first problem found or opens a confirmation dialog.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

/**
 * Even actions pick a PDF document, odd actions clear the picked one, any other action validates and submits.
 */
class ConvertNroUploadClickListener(
    private val fragment: ConvertNROToSavingAccountFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Holds the snackbar message and stays empty when every check passes, so the later
        // isNotBlank test shows a snackbar only on a failure.
        var str = ""
        when (action) {
            0 -> {
                // GET_CONTENT with the type application/pdf asks the system for a single PDF
                // document. If pickerLauncher is null, nothing is launched, but documentType has
                // still been changed.
                Intent().also { intent ->
                    intent.action = "android.intent.action.GET_CONTENT"
                    intent.type = "application/pdf"
                    // Action 0 tags the pick as "utilityBills", while action 1 clears the ID proof
                    // row.
                    fragment.documentType = "utilityBills"
                    val pickerLauncher = fragment.pickerLauncher
                    pickerLauncher?.launch(intent)
                }
            }
            1 -> {
                // The clear and submit branches need the fragment's view binding and throw if it
                // is null.
                val binding = fragment.binding!!
                // This hides the file row and drops the stored URI, so submit
                // treats the document as missing.
                binding.layoutIdProofFile.setVisibility(View.GONE)
                binding.tvIdProofFileName.setText("")
                fragment.idProofUri = null
            }
            2 -> {
                Intent().also { intent ->
                    intent.action = "android.intent.action.GET_CONTENT"
                    intent.type = "application/pdf"
                    // Action 2 tags the pick as "idProof", while action 3 clears the utility bill
                    // row.
                    fragment.documentType = "idProof"
                    val pickerLauncher = fragment.pickerLauncher
                    pickerLauncher?.launch(intent)
                }
            }
            3 -> {
                val binding = fragment.binding!!
                binding.layoutUtilityBillsFile.setVisibility(View.GONE)
                binding.tvUtilityBillsFileName.setText("")
                fragment.utilityBillsUri = null
            }
            4 -> {
                Intent().also { intent ->
                    intent.action = "android.intent.action.GET_CONTENT"
                    intent.type = "application/pdf"
                    // Action 4 tags the pick as "selfDecl", and action 5 clears that same row.
                    fragment.documentType = "selfDecl"
                    val pickerLauncher = fragment.pickerLauncher
                    pickerLauncher?.launch(intent)
                }
            }
            5 -> {
                val binding = fragment.binding!!
                binding.layoutSelfDeclFile.setVisibility(View.GONE)
                binding.tvSelfDeclFileName.setText("")
                fragment.selfDeclUri = null
            }
            else -> {
                // Set to 1 only when all checks pass, and only then does the confirmation dialog
                // open.
                var i = 0
                // Checks run in a fixed order: utility bill and ID proof first, then the self
                // declaration, then the password. Only the first failure's message is kept, so a
                // missing self declaration with both other documents set gives "Upload file".
                if ((fragment.utilityBillsUri != null && fragment.idProofUri != null)) {
                    if (fragment.selfDeclUri != null) {
                        val password = fragment.binding!!.etTransactionPassword.getText()
                        if (password != null && password.isNotBlank()) {
                            // The password must be non-blank and at least 8 characters long. A
                            // 7-character entry gets the message, and so does an entry made only
                            // of spaces, because isNotBlank rejects it first.
                            if (fragment.binding!!.etTransactionPassword.getText().length >= 8) {
                                i = 1
                            } else {
                                str = "Please enter valid Transaction Password."
                            }
                        } else {
                            str = "Please enter valid Transaction Password."
                        }
                    } else {
                        str = "Upload file"
                    }
                } else {
                    str = "Upload Document"
                }
                // Runs before the dialog test, but the two are exclusive, because str is set only
                // on the paths where i stays 0.
                if (str.isNotBlank()) {
                    Utilities.showSnackBar(fragment.binding!!.root, fragment.getActivity(), str)
                }
                if (i != 0) {
                    // The dialog is tagged Upload_Documents, and its Yes/No answer goes to the
                    // fragment's dialogCallback, which must be non-null here.
                    Utilities.showConfirmationDialog(
                        fragment.requireActivity(),
                        Constants.ErrorDialogTag.Upload_Documents,
                        fragment.dialogCallback!!,
                        fragment.resources.getString(R.string.srt_do_u_want_to_proceed),
                        "Yes",
                        "No"
                    )
                }
            }
        }
    }
}
