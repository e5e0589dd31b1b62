/*
 * Renders a landscape passbook. Each MiniStatementModel becomes a row with the date, narration,
 * withdrawal or deposit amount, running balance and a remark, on alternating backgrounds. Each
 * remark cell gets a StatementRemarksClickListener holding the statement, this adapter, the holder
 * and the position. On click, that listener copies the statement's transaction fields onto the
 * screen set as remarksListener, asks for a remark in a dialog and, on OK, hands it to that
 * screen. remarksListener must be set to that fragment before remark clicks do anything.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.model.MiniStatementModel

class LandscapeStatementAdapter(
    context: FragmentActivity?,
    val statements: ArrayList<MiniStatementModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RemarksListener

    val context: Context?

    init {
        this.context = context
    }

    /**
     * Read on each remark click. Any value that is not a LandscapeMpassbookFragment makes the
     * click do nothing.
     */
    var remarksListener: RemarksListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateView: TextView = view.findViewById(R.id.tvDate)
        val particularsView: TextView = view.findViewById(R.id.tvParticular)
        val withdrawalView: TextView = view.findViewById(R.id.tvwithdrawal)
        val depositView: TextView = view.findViewById(R.id.tvdeposit)
        val amountView: TextView = view.findViewById(R.id.tvamount)
        val remarkView: TextView = view.findViewById(R.id.tvRemark)
        val rowLayout: LinearLayout = view.findViewById(R.id.landdate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = View.inflate(context, R.layout.item_mpassbook_landscape, null)
        layoutView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rootPos: Int) {
        holder as ViewHolder
        val position = rootPos
        val statement = statements[position]

        // Show the amount in the withdrawal or deposit column by transaction type
        val txnType = statement.txn_type
        if (txnType != null) {
            // Only the exact codes "DR" and "CR" fill a column. Any other non-null type leaves
            // both cells blank, the same as a null type.
            val isDebit = txnType == "DR"
            holder.withdrawalView.text = if (isDebit) "₹ " + statement.txn_amount else ""
            val isCredit = txnType == "CR"
            holder.depositView.text = if (isCredit) "₹ " + statement.txn_amount else ""
        } else {
            holder.withdrawalView.text = ""
            holder.depositView.text = ""
        }

        // The date is shown only when the transaction has an amount
        if (statement.txn_amount != null) {
            holder.dateView.text = statement.txn_date
        } else {
            holder.dateView.text = ""
        }

        holder.amountView.text = "₹ " + statement.postTxnBalance
        holder.particularsView.text = statement.narration

        // Handle remarks view with click listener and text color based on content
        val remark = statement.remarks
        // The match is case-sensitive, so "add remarks" in lower case is shown in black like an
        // entered remark.
        val hasAddRemark = remark?.contains("Add Remarks", false) == true
        if (hasAddRemark) {
            holder.remarkView.text = statement.remarks
            holder.remarkView.setTextColor(Color.parseColor("#008DCF"))
        } else {
            holder.remarkView.text = statement.remarks
            holder.remarkView.setTextColor(Color.parseColor("#000000"))
        }
        // A new listener is built on each bind, so it holds this bind's statement and position
        // rather than those of the row the holder showed earlier.
        holder.remarkView.setOnClickListener(
            StatementRemarksClickListener(
                statement,
                this,
                holder,
                position
            )
        )
        // Odd positions get the gray background and even ones white. For example, position 3 gives
        // 3 % 2 = 1, so that row is gray. Both colors are set explicitly because holders are
        // recycled.
        val rowNumber = position % 2
        if (rowNumber == 1) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#bbbbbb"))
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun getItemCount(): Int {
        return statements.size
    }
}

/**
 * A statement row's remark: the row's transaction is handed to the screen listening for remarks
 * (LandscapeMpassbookFragment), the remark is typed in a dialog, and OK sends it
 * (UpdatePassBookRecordsService, through the screen's dialog callback).
 */
class StatementRemarksClickListener(
    val statement: MiniStatementModel,
    val adapter: LandscapeStatementAdapter,
    val holder: LandscapeStatementAdapter.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast is the only check. A null or different listener returns before anything is
        // copied or shown.
        val screen = adapter.remarksListener as? com.zaltelin.centralbank.hamburgernavigation.fragments.LandscapeMpassbookFragment ?: return
        // These fields are written to the screen before the dialog opens, and they stay there even
        // if the user cancels. A later click on another row overwrites them.
        screen.txnDate = statement.tranDate
        screen.transactionType = statement.tranType
        screen.balAfterTxn = statement.balAfterTran
        screen.txnAmount = statement.tranAmount
        screen.narration = statement.tranParticulars
        val input = android.widget.EditText(holder.remarkView.context)
        val current = statement.remarks
        // The current remark fills the box unless it contains the "Add Remarks" placeholder. So
        // the user edits an entered remark but otherwise starts with an empty box.
        if (current != null && !current.contains("Add Remarks")) input.setText(current)
        androidx.appcompat.app.AlertDialog.Builder(holder.remarkView.context)
            .setTitle(R.string.str_enter_remarks)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                screen.remarks = input.text.toString().trim()
                // The trimmed remark is set on the screen before onNegativeClick is called with
                // the CommonError tag. That call therefore runs after the screen holds both the
                // remark and the transaction fields. Cancel only closes the dialog.
                screen.onNegativeClick(com.zaltelin.centralbank.utils.Constants.ErrorDialogTag.CommonError)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
