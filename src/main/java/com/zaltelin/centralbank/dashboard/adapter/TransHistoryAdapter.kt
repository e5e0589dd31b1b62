/*
 * Renders transaction history rows and exposes two optional callbacks: SelectListener for the
 * repeat button and RaiseCompListener for the raise-complaint button, both given the bound
 * position. For each row, onBindViewHolder reformats the timestamp, shows or hides the transaction
 * id, picks the status text and colour, and decides from the processing code whether a repeat is
 * offered. The listeners are plain nullable properties that the caller sets after construction;
 * while one is null, its button's tap does nothing.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.utils.Utilities

class TransHistoryAdapter(
    context: FragmentActivity?,
    transactions: ArrayList<TxnHistoryModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    var raiseCompListener: RaiseCompListener? = null

    var selectListener: SelectListener? = null
    /**
     * Throws at construction if the activity is null.
     */
    val context: Context = context!!

    var transactions: ArrayList<TxnHistoryModel>? = ArrayList()

    init {
        this.transactions = transactions
    }

    override fun getItemCount(): Int {
        return if (transactions != null) transactions!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transhistoryitem = holder as ViewHolder
        val data = transactions!![position]
        // dateTime is expected in the compact yyyyMMddHHmmss form; the row shows only day, short
        // month and two-digit year, dropping the time.
        val date = Utilities.convertDateFormat(
            data.dateTime, "yyyyMMddHHmmss", "dd MMM yy"
        )
        transhistoryitem.dateText.text = date
        var transacId = data.txnId
        // Null and empty ids both hide the view with GONE, so it takes no space; otherwise the
        // label and id are shown on two lines.
        val isEmpty = transacId == null || transacId.isEmpty()
        if (!isEmpty) {
            transhistoryitem.transactionIdText.setText(
                context.getString(R.string.transaction_id) + ": \n" + data.txnId
            )
            transhistoryitem.transactionIdText.setVisibility(android.view.View.VISIBLE)
        } else {
            transhistoryitem.transactionIdText.setVisibility(android.view.View.GONE)
        }

        val refNo = "Reference No: \n" + data.rrn
        transhistoryitem.rrnText.setText(refNo)
        transhistoryitem.payeeName.setText(data.payeeName)
        if (data.trnStatus != null) {
            transhistoryitem.statusText.setText(
                Utilities.formatStatus(data.trnStatus)
            )
        } else {
            // A missing status is written back into the model as "NA", so later binds of this item
            // take the non-null branch and pass "NA" to Utilities.formatStatus.
            data.trnStatus = "NA"
            transhistoryitem.statusText.setText("NA")
        }
        // The comparison ignores case, so "completed" and "COMPLETED" are green; anything else,
        // including NA, is red.
        if (data.trnStatus.equals(
                "COMPLETED",
                true
            )
        ) {
            transhistoryitem.statusText.setTextColor(context.resources.getColor(R.color.green))
        } else {

            transhistoryitem.statusText.setTextColor(context.resources.getColor(R.color.red))
        }
        transhistoryitem.processingCodeText.setText(data.processingCode)
        // The amount always gets the rupee symbol and a " Dr" suffix, regardless of status or
        // processing code.
        val amount = context.getString(R.string.rupee_symbol) + " " + data.amount + " Dr"

        transhistoryitem.amountText.setText(amount)

        val isProCodeEmpty: Boolean = data.processingCode == null || data.processingCode.length == 0

        // Repeat is hidden for ACCOUNTOPENING in any letter case and for any code containing UPI,
        // so "upi_collect" hides it, while "IMPS", null or an empty code show it.
        if (!isProCodeEmpty && (data.processingCode.equals(
                "ACCOUNTOPENING",
                true
            ) || data.processingCode.contains(
                "UPI",
                true
            ))
        ) {
            transhistoryitem.repeatButton.setVisibility(android.view.View.GONE)
        } else {
            transhistoryitem.repeatButton.setVisibility(android.view.View.VISIBLE)
        }

        transhistoryitem.repeatButton.setOnClickListener {
            // The position is the bind-time index captured by the lambda; nothing happens if no
            // SelectListener is set.
            selectListener?.selectTransaction(position)
        }

        transhistoryitem.raiseComplaintButton.setOnClickListener {
            raiseCompListener?.raiseCompl(position)
        };
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so full-width, wrap-height params are set here.
        val layoutInflater = android.view.View.inflate(context, R.layout.transhistoryitem, null)
        layoutInflater.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        return ViewHolder(layoutInflater)
    }

    inner class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val payeeName:TextView
        val rrnText:TextView
        val transactionIdText:TextView
        val processingCodeText:TextView
        val statusText:TextView
        val amountText:TextView
        val dateText:TextView
        /**
         * The repeat and complaint controls are TextViews used as buttons; their clicks are wired
         * in onBindViewHolder.
         */
        val repeatButton:TextView
        val raiseComplaintButton:TextView
        init {
            payeeName = view.findViewById<TextView>(R.id.name)
            rrnText = view.findViewById<TextView>(R.id.someid)
            transactionIdText = view.findViewById<TextView>(R.id.transactionType)
            // Looked up but not kept
            val referenceText: TextView = view.findViewById<TextView>(R.id.ibreference)
            processingCodeText = view.findViewById<TextView>(R.id.refno)
            statusText = view.findViewById<TextView>(R.id.status)
            amountText = view.findViewById<TextView>(R.id.amount)
            dateText = view.findViewById<TextView>(R.id.date)
            repeatButton = view.findViewById<TextView>(R.id.repeate_btn)
             raiseComplaintButton= view.findViewById<TextView>(R.id.raise_complaint_btn)

        }}

    interface SelectListener {
        fun selectTransaction(position: Int)
    }

    interface RaiseCompListener {
        fun raiseCompl(position: Int)
    }
}
