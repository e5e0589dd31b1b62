/*
 * Drives the GSTIN screen's buttons. Type 0 asks the system for a PDF through the fragment's
 * activity launcher, type 1 clears the chosen document, and any other type validates the form and
 * opens a confirmation screen. Validation reads the fragment's binding, selectedAccount,
 * primaryOption and pendingText, so the picker and selection controls must have stored their
 * results there first.
 */
package app.ui

import unnamed.UiHelpers
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import java.util.regex.Pattern

class GstinClickListener(val fragment: GSTINFragment,val type:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val chooseFile = Intent()
                chooseFile.action = Intent.ACTION_GET_CONTENT
                chooseFile.type = "application/pdf"
                // The launcher is called with ?., so nothing happens when the fragment has not set
                // it; the picked file comes back through that launcher's result callback.
                fragment.activityLauncher?.launch(chooseFile)

            }
            1->{
                fragment.binding!!.clSelectedDocument.visibility=View.GONE
                fragment.binding!!.tvSelectedFileName.text = ""
                // Clearing pendingText makes the upload check below fail again until a new file is
                // picked.
                fragment.pendingText = null
            }
            else -> {
                // Two-digit state code (01-37) followed by the GSTIN body
                val panNumberPattern =
                    Pattern.compile("^([0][1-9]|[1-2][0-9]|[3][0-7])([A-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Z]{1}[zZ]{1}[0-9A-Z]{1})$")


                // The checks run in order: account, GSTIN, both addresses, primary option, PDF,
                // then transaction password. Only the first failure is reported, and result
                // becomes true only when all pass.
                var result = false

                var errorMessage: String? = ""

                val selectedAccountModel = fragment.selectedAccount
                if (selectedAccountModel==null || selectedAccountModel.accNum.isNullOrEmpty()) {
                    errorMessage = "Please select Loan Account"
                }
                else if(fragment.binding!!.etGstin.text.isEmpty() || !panNumberPattern.matcher(fragment.binding!!.etGstin.text.toString()).matches()){
                    errorMessage = "Please enter valid GST Number"

                }
                else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.etAddress1) == 0) {
                    errorMessage = "Please enter valid Address 1"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.etAddress2) == 0) {
                    errorMessage = "Please enter valid Address 2"
                }
                else if (fragment.primaryOption==null ||fragment.primaryOption?.length == 0) {
                    errorMessage = "Please select if your GST is Primary or not."
                }
                else if ( fragment.pendingText == null || fragment.pendingText!!.length == 0) {
                    errorMessage = "Please upload Pdf file to proceed"
                }
                else if (fragment.binding!!.etTpin.text.isNullOrBlank() || fragment.binding!!.etTpin.text.length <8) {
                    errorMessage = "Please enter valid Transaction Password."
                }
                else {
                    result = true
                    errorMessage = null
                }

                // On success errorMessage is null, so a message appears only when a check failed.
                if (errorMessage?.isNotBlank() == true) {
                    Utilities.showMessage(fragment.binding!!.btnSubmit, fragment.activity, errorMessage)
                }


                if (result) {


                    val bundle = Bundle()
                    val confirmationList = ArrayList<ConfirmationModel>()
                    // Each row pairs a label from string resources with a value; the GSTIN and
                    // address values are the trimmed field texts.
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_loan_account), selectedAccountModel.toString()))
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_gstin_number), UiHelpers.getTrimmedText(fragment.binding!!.etGstin)))
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_address_1), UiHelpers.getTrimmedText(fragment.binding!!.etAddress1)))
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_address_2), UiHelpers.getTrimmedText(fragment.binding!!.etAddress2)))
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_primary_lbl), fragment.primaryOption))
                    // The list travels to the confirmation screen under the key
                    // "ConfirmationList".
                    bundle.putParcelableArrayList("ConfirmationList", confirmationList)
                    // The confirmation screen is built from hostFragment, which must be non-null,
                    // and handed to addAndHideFragment together with this fragment and the bundle.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.hostFragment!!),
                        R.id.container,
                        bundle
                    )
                }
            }
        }
    }
}
