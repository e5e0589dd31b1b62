/*
 * Handles clicks on the solvency certificate screen, with the action chosen by the kind fixed at
 * construction. Kind 0 launches a PDF picker through the fragment's result launcher. Kind 1 hides
 * the selected-file row and clears cachedValue. Any other kind validates the form and opens the
 * confirmation screen. Kind 1 and the validate path both reach the fragment's binding with
 * non-null assertions, so a click must not arrive while the binding is null.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplySolvencyCertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

// Click handler for the solvency certificate screen.
// kind 0 = pick a PDF file, kind 1 = remove the selected file, other kinds = validate + navigate
// to ConfirmationFragment.
class SolvencyCertificateClickListener(
    val fragment: ApplySolvencyCertificateFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(anchor: View) {
        when (kind) {
            0 -> { // pick a PDF file
                val captured = ApplySolvencyCertificateFragment.defaultFlag
                val intent = Intent()
                intent.action = "android.intent.action.GET_CONTENT"
                intent.type = "application/pdf"
                // If resultLauncher is null, the click does nothing.
                fragment.resultLauncher?.launch(intent)
            }
            1 -> { // remove selected file
                val captured = ApplySolvencyCertificateFragment.defaultFlag
                fragment.binding!!.layoutSelectedFile.visibility = View.GONE
                fragment.binding!!.tvSelectedFileName.text = ""
                // Clearing cachedValue makes the later validation report a missing Financial
                // Report file until another file is chosen.
                fragment.cachedValue = null
            }
            else -> { // validate then go to confirmation
                val captured = ApplySolvencyCertificateFragment.defaultFlag
                var s = ""
                val valid: Boolean
                // Checks run in order and stop at the first failure, so only one message is shown;
                // for example "0.5" fails the leading-zero rule before any numeric check runs.
                if (fragment.binding!!.etApplicationAmount.text.isBlank()) {
                    s = "Please enter the application amount"
                    valid = false
                } else if (fragment.binding!!.etApplicationAmount.text.toString().trim().startsWith("0") ||
                    fragment.binding!!.etApplicationAmount.text.toString().trim().startsWith(".")
                ) {
                    s = "Please enter a valid amount (It should not start with 0 or .)"
                    valid = false
                } else if (((fragment.binding!!.etApplicationAmount.text).toString().toDouble()) <= 0.0) {
                    s = "Please enter a valid amount"
                    valid = false
                } else if (fragment.cachedValue == null ||
                    fragment.cachedValue?.isEmpty() == true
                ) {
                    s = "Please upload Financial Report file."
                    valid = false
                } else {
                    val passwordText = fragment.binding!!.etTransactionPassword.text
                    // The password is checked last, after the amount and the file; it needs at
                    // least 8 characters, and a blank value gets the same message as a short one.
                    if (passwordText == null || passwordText.isBlank()) {
                        s = "Please enter valid Transaction Password."
                        valid = false
                    } else if (fragment.binding!!.etTransactionPassword.text.length < 8) {
                        s = "Please enter valid Transaction Password."
                        valid = false
                    } else {
                        valid = true
                    }
                }
                // s stays empty only when every check passed, so a message and a navigation never
                // happen on the same click.
                if (s.length > 0) {
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, s)
                }
                if (valid) {
                    val args = Bundle()
                    val list = ArrayList<ConfirmationModel>()
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.str_application_amount),
                            Utilities.formatAmount(
                                fragment.binding!!.etApplicationAmount.text.toString().trim().toDouble(),
                            ),
                        ),
                    )
                    // The confirmation screen receives a single row, the amount as formatted by
                    // Utilities.formatAmount, under the key ConfirmationList.
                    args.putParcelableArrayList("ConfirmationList", list)
                    // activity and hostFragment are asserted non-null here, so a detached fragment
                    // or a missing host throws.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.hostFragment!!),
                        R.id.container,
                        args,
                    )
                }
            }
        }
    }
}
