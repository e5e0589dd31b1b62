/*
 * Handles the two actions on the nominee-details screen, chosen by the action code given to the
 * constructor: editing the nominee and confirming its deletion. Both read state from the fragment:
 * flowIdentifier, nomineeDetails, context and errorDialogCallback. Any dialog answer goes to
 * errorDialogCallback, and the dialog tag tells the callback which dialog it came from.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.EditNomineeDetailFragment
import com.zaltelin.centralbank.vas.fragments.ViewNomineeDetailsFragment

class NomineeDetailsActionListener(val fragment : ViewNomineeDetailsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Edit the nominee, or ask to visit the branch in the add-nominee flow
            0 -> {
                // The match is case-sensitive. In this flow, editing is replaced by an information
                // dialog with only an OK button, since the second button text is empty.
                if (fragment.flowIdentifier!!.contains("ADD_NOMINEE_FLOW", false)) {
                    Utilities.showDialog(fragment.context!!, Constants.ErrorDialogTag.CommonError, fragment.errorDialogCallback!!, fragment.resources.getString(R.string.str_information), fragment.resources.getString(R.string.str_visit_branch), fragment.getString(R.string.btn_ok), "")
                } else {
                    val addNomineeFragment = EditNomineeDetailFragment()
                    val bundle = Bundle()
                    // The edit screen gets the current nominee's details under this key. This
                    // branch assumes the fragment's context is an AppCompatActivity.
                    bundle.putParcelable("RegisteredNomineeDetailsResponseModel", fragment.nomineeDetails)
                    MyFragmentManager.replaceFragmentWithTag(
                        (fragment.context as AppCompatActivity).supportFragmentManager,
                        addNomineeFragment,
                        R.id.container,
                        bundle
                    )
                }
            }
            // Confirm deleting the nominee
            else -> {
                // No deletion happens here. The dialog is tagged DeleteNominee, and the yes or no
                // answer is passed to errorDialogCallback.
                Utilities.showDialog(fragment.context!!, Constants.ErrorDialogTag.DeleteNominee, fragment.errorDialogCallback!!, fragment.resources.getString(R.string.str_confirmation), fragment.resources.getString(R.string.str_delete_nominee_msg), fragment.getString(R.string.btn_yes), fragment.getString(R.string.btn_no))
            }
        }
    }
}
