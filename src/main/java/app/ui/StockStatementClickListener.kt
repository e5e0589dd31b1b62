/*
 * Handles taps on the stock statement screen, with the index given at construction picking the
 * action. Index 0 opens a PDF document picker through the fragment's activityLauncher, 1 clears
 * the chosen file, and any other index validates the form and opens a confirmation screen. The
 * chosen file is tracked in the fragment's pendingText, which validation requires to be non-empty.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class StockStatementClickListener(
    val fragment: ApplyStockStatementFragment,
    val index: Int
) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when(index)
        {
            0 ->
            {
                val intent = Intent()
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                intent.type = "application/pdf"
                // If activityLauncher is null, the safe call skips the launch and nothing opens.
                fragment.activityLauncher?.launch(intent)
            }
            1 ->
            {
                // Clears the selected statement file
                fragment.binding!!.uploadedFileLayout.visibility = View.GONE
                fragment.binding!!.uploadedFileName.setText("")
                // Setting pendingText to null makes the submit path report the missing file again.
                fragment.pendingText = null
            }
            else ->
            {
                // Validates the inputs, then opens the confirmation screen
                var isCalled = false
                var ERROR_MESSAGE = ""

                // The checks run in order and stop at the first failure, so only one message
                // shows: account, then file, then a transaction password of at least 8 characters.
                // For example, a 7-character password with an account and a file set fails only
                // the third check.
                if(fragment.selectedAccount == null || fragment.selectedAccount!!.accNum.isNullOrEmpty())
                    ERROR_MESSAGE = "Please select Account Number"
                else if(fragment.pendingText.isNullOrEmpty())
                    ERROR_MESSAGE = "Please upload the stock statement file to proceed"
                else if(fragment.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment.binding!!.transactionPasswordInput.text.length < 8)
                    ERROR_MESSAGE = "Please enter valid Transaction Password."
                else
                    isCalled = true

                if(ERROR_MESSAGE.isNotBlank())
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, ERROR_MESSAGE)

                if(isCalled)
                {
                    val confirmationList = ArrayList<ConfirmationModel>()
                    confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_account_number), fragment.selectedAccount?.accNum!!))
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("ConfirmationList", confirmationList)
                    // The confirmation fragment is added and this one is hidden, passing the
                    // one-row list under ConfirmationList. spareFragment is dereferenced here, so
                    // it must be set.
                    MyFragmentManager.addAndHideFragment(fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.spareFragment!!), R.id.container, bundle)
                }
            }
        }

    }
}
