package app.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.VASActivity
import kotlin.jvm.internal.Ref

/**
 * Proceed of the add-nominee choice: opens the add-nominee form (VASActivity, flow
 * "AddNomineeFragment") for the selected accounts, with one nominee for all of them or not. No
 * choice made yet: a toast, and the dialog stays.
 */
class NomineeSelectionClickListener(
    private val selected: Ref.ObjectRef<String>,
    private val accounts: ArrayList<FetchAccountForNomineeResponseModel>,
    private val activity: DashBoardNavigationActivity,
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val choice = selected.element
        if (choice == null) {
            Utilities.showToast(activity, "Please select an option")
            return
        }
        dialog.dismiss()
        val intent = Intent(activity, VASActivity::class.java)
        intent.putExtra("flowIdentifier", "AddNomineeFragment")
        intent.putExtra("isSingleNomineeForAll", choice == NomineeOptionCheckedListener.SINGLE)
        intent.putParcelableArrayListExtra("list", accounts)
        activity.startActivity(intent)
    }
}
