/*
 * Handles clicks on a row of the standing instruction list, using an action code fixed when the
 * listener is built. Action 0 stores the row's item on the list fragment as selectedSI and opens a
 * YES/NO dialog tagged DeleteSI through the fragment's dialogCallback. Any other code only shows a
 * coming-soon toast. Both paths reach the fragment by casting the adapter's itemSelectListener to
 * SIListItemSelectListener.
 */
package app.ui

import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.ViewStandingInstructionAdapter
import com.zaltelin.centralbank.vas.fragments.SIListItemSelectListener
import com.zaltelin.centralbank.vas.models.FetchStandingInstructionsListModel

class StandingInstructionClickListener2(
    val adapter: ViewStandingInstructionAdapter,
    val item: FetchStandingInstructionsListModel,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Asks for confirmation before deleting the standing instruction
            0 -> {
                val fragment = (adapter.itemSelectListener!! as SIListItemSelectListener).fragment
                fragment.selectedSI = item
                // The dialog message names the selected account's customerName and the row's
                // siaccounts value.
                Utilities.showConfirmDialog(
                    fragment.activity!!,
                    fragment.dialogCallback!!,
                    "Do you want to delete " + fragment.selectedAccount!!.customerName + " Saving A/c " + item.siaccounts + " from standing instruction list?",
                    Constants.ErrorDialogTag.DeleteSI, "YES", "NO"
                )
            }

            else -> {
                val fragment = (adapter.itemSelectListener!! as SIListItemSelectListener).fragment
                Utilities.showToast(fragment.context, fragment.getString(R.string.str_coming_soon))
            }
        }
    }
}
