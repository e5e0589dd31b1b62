/*
 * Opens a follow-up nominee dialog when a button in an earlier dialog is clicked, then dismisses
 * that earlier dialog. Type 0 shows a confirmation dialog whose two radio buttons share one holder
 * with the proceed button's listener. Any other type shows a dialog that lists the dashboard
 * activity's selected accounts and has an OK button. Both paths need activity and selectedAccounts
 * to be non-null; otherwise the !! throws before any dialog is built.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.adapter.SelectedAccountForNomineeDisplayAdapter
import com.zaltelin.centralbank.databinding.AddNomineeConfirmationDailogViewBinding
import com.zaltelin.centralbank.databinding.RefuseNomineeInfoDialogViewBinding
import com.zaltelin.centralbank.utils.APP
import kotlin.jvm.internal.Ref
import unnamed.DialogActionClickListener

class NomineeDialogClickListener(
    private val dashboardActivity: DashBoardNavigationActivity,
    private val activity: Activity?,
    private val callerDialog: Dialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // Read at click time rather than at construction, so this uses whatever list the
                // activity holds when the button is pressed.
                val selectedAccounts = dashboardActivity.selectedAccounts!!
                val nomineeDialog = Dialog(activity!!)
                val inflater = APP.getInstanceOrThrow().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = AddNomineeConfirmationDailogViewBinding.inflate(inflater)
                nomineeDialog.setContentView(binding.root)
                val window = nomineeDialog.window
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Shared holder for the option picked through the radio buttons, read when proceeding
                val selectedAction = Ref.ObjectRef<String>()
                // Both radio listeners get the same holder instance, each with its own option
                // number, 0 or 1.
                binding.rbAddSingleNomineeForAll.setOnCheckedChangeListener(NomineeOptionCheckedListener(0, selectedAction))
                binding.rbAddDifferentNomineeForAll.setOnCheckedChangeListener(NomineeOptionCheckedListener(1, selectedAction))
                // The proceed listener receives that same holder, the account list and the new
                // dialog, so it can read the option later and close this dialog.
                binding.btnProceed.setOnClickListener(
                        NomineeSelectionClickListener(selectedAction, selectedAccounts, dashboardActivity, nomineeDialog, 1))
                // Not cancelable, so the back key and outside taps do not close this dialog.
                nomineeDialog.setCancelable(false)
                nomineeDialog.show()
                callerDialog.dismiss()
            }
            else->{
                val selectedAccounts = dashboardActivity.selectedAccounts!!
                val nomineeDialog = Dialog(activity!!)
                val inflater = APP.getInstanceOrThrow().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = RefuseNomineeInfoDialogViewBinding.inflate(inflater)
                nomineeDialog.setContentView(binding.root)
                val window = nomineeDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Uses a vertical, non-reversed layout with the application instance as context
                // instead of the activity.
                binding.rvSelectedNomineeAcc.layoutManager = LinearLayoutManager(APP.getInstanceOrThrow(), RecyclerView.VERTICAL, false)
                binding.rvSelectedNomineeAcc.adapter = SelectedAccountForNomineeDisplayAdapter(
                        APP.getInstanceOrThrow(),selectedAccounts)
                binding.btnOk.setOnClickListener(DialogActionClickListener(selectedAccounts, dashboardActivity, 3, nomineeDialog))
                nomineeDialog.setCancelable(false)
                nomineeDialog.show()
                callerDialog.dismiss()
            }
        }
    }
}
