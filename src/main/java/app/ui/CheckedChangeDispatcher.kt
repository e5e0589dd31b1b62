/*
 * Reacts to a compound button's check change by branching on a kind code fixed at construction and
 * casting the stored target to the adapter that kind expects. Kind 0 drives a virtual debit card
 * pager: checking opens a TPIN dialog, and unchecking hides that card's CVV and refreshes the
 * pager. Kind 1 rebuilds the owning activity's nominee account selection and enables or disables
 * the add-nominee and refuse controls to match. Any other kind makes a nominee list behave as
 * single-choice and reports the whole list to the adapter's listener. The row index is fixed at
 * construction, so each row needs its own instance.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.adapter.VirtualDebitCardPagerAdapter
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment.SetCardData3
import com.zaltelin.centralbank.dashboard.NomineeAccountSelectListener
import com.zaltelin.centralbank.dashboard.adapter.SelectAccountForNomineeAdapter
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import unnamed.DialogActionClickListener

// Shared checked-change listener; `kind` picks the adapter in `target`, `position` is the row.
class CheckedChangeDispatcher(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The cast requires kind 0 to be paired with a VirtualDebitCardPagerAdapter; any
                // other target type throws ClassCastException here.
                val adapter = target as VirtualDebitCardPagerAdapter
                val fragment = (adapter.toggleListener!! as SetCardData3).fragment
                // The card index is recorded before branching so that both the dialog's click
                // handlers and the uncheck path see which card this row is.
                fragment.cardIndex = position
                if (isChecked) {
                    val dialog = Dialog(fragment.requireContext())
                    val dialogView =
                        (fragment.requireContext() as AppCompatActivity)
                            .layoutInflater
                            .inflate(R.layout.tpin_authentication_dialog, null)

                    dialog.setContentView(dialogView)
                    // A transparent window background lets the inflated layout's own shape show;
                    // the window fills the width and wraps its content height.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.setLayout(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val btnProceed = dialogView.findViewById<Button>(R.id.btn_proceed)
                    val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
                    val etTpin = dialogView.findViewById<EditText>(R.id.et_tpin)
                    val crossIM = dialogView.findViewById<ImageView>(R.id.crossIM)
                    // Proceed gets the TPIN field, the fragment, code 1 and the dialog; cancel and
                    // the close icon share one handler class, told apart by codes 1 and 2.
                    btnProceed.setOnClickListener(
                        DialogActionClickListener(etTpin, fragment, 1, dialog)
                    )
                    btnCancel.setOnClickListener(CvvDialogClickListener(dialog, fragment, 1))
                    crossIM.setOnClickListener(CvvDialogClickListener(dialog, fragment, 2))
                    dialog.setContentView(dialogView)
                    // The dialog is not cancelable, so back presses and taps outside do not
                    // dismiss it; closing is left to the button handlers.
                    dialog.setCancelable(false)
                    dialog.show()
                } else {


                    // Unchecking hides the CVV for this row's card, and cardList must be non-null
                    // or the !! throws.
                    fragment.cardList!!.get(position).showCvvDetails = false

                    // The pager is refreshed only when one exists, so the hidden CVV is redrawn
                    // without touching a null adapter.
                    if (fragment.pagerAdapter != null) {
                        fragment.pagerAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val adapter = target as SelectAccountForNomineeAdapter
                // The row's flag is written first so that the rebuild below already includes this
                // change.
                adapter.accounts!!.get(position).isselected = isChecked
                val wrapper = adapter.listener!! as NomineeAccountSelectListener
                wrapper.activity!!.selectedNomineeAccounts = null
                // The selection is replaced by a fresh list of every flagged row in adapter order,
                // not click order; for example, with rows 0 and 2 flagged the list holds two
                // items, row 0 first, even if row 2 was checked earlier.
                wrapper.activity!!.selectedNomineeAccounts = ArrayList<FetchAccountForNomineeResponseModel>()
                for (`object` in adapter.accounts!!) {
                    if (`object`!!.isselected) {
                        wrapper.activity!!.selectedNomineeAccounts!!.add(`object`)
                    }
                }
                var issEmpty = false
                if (wrapper.activity!!.selectedNomineeAccounts == null || wrapper.activity!!.selectedNomineeAccounts!!.isEmpty()) {
                    issEmpty = true
                }
                // With nothing selected, the add button and refuse text are disabled and greyed;
                // otherwise both are enabled with the active styling.
                if (issEmpty) {
                    wrapper.binding!!.btnAddNominee.isEnabled = false
                    wrapper.binding!!.btnAddNominee.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    wrapper.binding!!.btnAddNominee.setTextColor(
                        wrapper.activity!!.resources.getColor(R.color.dark_grey)
                    )
                    // Padding is set again after the background because a new background drawable
                    // can replace a view's padding; both branches use 150 horizontal pixels.
                    wrapper.binding!!.btnAddNominee.setPadding(150, 0, 150, 0)
                    wrapper.binding!!.tvRefuseNominee.isEnabled = false
                    wrapper.binding!!.tvRefuseNominee.setTextColor(
                        wrapper.activity!!.resources.getColor(R.color.gray_disable)
                    )
                } else {
                    wrapper.binding!!.btnAddNominee.isEnabled = true
                    wrapper.binding!!.btnAddNominee.setBackgroundResource(R.drawable.bg_btn_outline)
                    wrapper.binding!!.btnAddNominee.setTextColor(
                        wrapper.activity!!.resources.getColor(R.color.white)
                    )
                    wrapper.binding!!.btnAddNominee.setPadding(150, 0, 150, 0)
                    wrapper.binding!!.tvRefuseNominee.isEnabled = true
                    wrapper.binding!!.tvRefuseNominee.setTextColor(
                        wrapper.activity!!.resources.getColor(R.color.colorSecondary)
                    )
                }
            }

            else -> {
                val adapter = target as SelectNomineeAdapter
                // Clearing every row and then setting only this one makes the list single-choice;
                // unchecking the current row leaves nothing selected.
                for (`object` in adapter.accounts!!) {
                    `object`!!.isselected = false
                }
                adapter.accounts!!.get(position)!!.isselected = isChecked
                // The listener gets the whole list rather than the single row, so it has to find
                // the selected entry itself.
                adapter.listener!!.onAccountsSelected(adapter.accounts)
            }
        }
    }
}
